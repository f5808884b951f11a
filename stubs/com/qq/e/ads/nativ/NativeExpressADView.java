/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.ads.nativ.NativeExpressADView: the view of one native ad. The stand-in SDK never fills one. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
    }
}
