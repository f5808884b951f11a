/*
 * Stand-in for GDT (Tencent Ads) SDK com.qq.e.ads.splash.SplashAD.
 * There is no ad to fetch: fetchAdOnly answers onNoAD on the main looper, never from the constructor.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private DownloadConfirmListener downloadConfirmListener;
    private int bidECPM;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onNoAD(new AdError(5004, "no ad for " + posId));
            }
        });
    }

    /** Nothing was fetched, so nothing is shown. */
    public void showAd(ViewGroup container) {
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setBidECPM(int price) {
        this.bidECPM = price;
    }
}
