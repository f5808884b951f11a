/*
 * Stand-in for GDT (Tencent Ads) SDK com.qq.e.ads.interstitial2.UnifiedInterstitialAD.
 * There is no ad to fetch: loadAD() answers onNoAD on the main looper, never from the constructor.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;
    private DownloadConfirmListener downloadConfirmListener;
    private VideoOption videoOption;

    /**
     * The activity is dropped here, while the GDT SDK shows the ad over it.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Only stored; nothing here calls onReward, which the SDK fires when a reward is earned.
     */
    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNoAD(new AdError(5004, "no ad for " + posId));
            }
        });
    }

    /** Nothing was received, so there is nothing to show. */
    public void show() {
    }
}
