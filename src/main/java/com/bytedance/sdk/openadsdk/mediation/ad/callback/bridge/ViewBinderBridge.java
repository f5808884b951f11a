/*
 * Gives the resource IDs stored in an IMediationViewBinder to a caller that asks by numeric method
 * ID. IDs 271021 to 271033 each return one int ID, such as the layout, title, images or shake
 * container, boxed as Integer. ID 271034 returns the extras object. Unknown IDs reach
 * onUnhandledCall, and call then returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

public class ViewBinderBridge implements Bridge {

    /**
     * Set once in the constructor and only read by values().
     */
    private ValueSet valueSet;
    private final IMediationViewBinder viewBinder;

    public ViewBinderBridge(IMediationViewBinder viewBinder) {
        this.viewBinder = viewBinder;
        this.valueSet = com.bykv.a.a.a.a.b.a;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cs) {
        // Without a binder, every ID returns null and the hook is skipped.
        if (viewBinder != null) {
            switch (method) {

                // Each int getter is autoboxed and cast to Integer. A caller that passes a cs
                // other than Integer still gets an Integer and fails only where it uses the
                // result.
                case 271021:
                    return (T) Integer.class.cast(viewBinder.getLayoutId());
                case 271022:
                    return (T) Integer.class.cast(viewBinder.getTitleId());
                case 271023:
                    return (T) Integer.class.cast(viewBinder.getDecriptionTextId());
                case 271024:
                    return (T) Integer.class.cast(viewBinder.getCallToActionId());
                case 271025:
                    return (T) Integer.class.cast(viewBinder.getIconImageId());
                case 271026:
                    return (T) Integer.class.cast(viewBinder.getMainImageId());
                case 271027:
                    return (T) Integer.class.cast(viewBinder.getMediaViewId());
                case 271028:
                    return (T) Integer.class.cast(viewBinder.getSourceId());
                case 271029:
                    return (T) Integer.class.cast(viewBinder.getGroupImage1Id());
                case 271030:
                    return (T) Integer.class.cast(viewBinder.getGroupImage2Id());
                case 271031:
                    return (T) Integer.class.cast(viewBinder.getGroupImage3Id());
                case 271032:
                    return (T) Integer.class.cast(viewBinder.getLogoLayoutId());
                case 271033:
                    return (T) Integer.class.cast(viewBinder.getShakeViewContainerId());


                // Extras are returned as-is through the unchecked cast, with no type check against
                // cs.
                case 271034:

                    return (T) viewBinder.getExtras();

            }
            // Because every case returns, this runs only for IDs outside 271021 to 271034.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    /**
     * No-op hook; subclasses may override it, but the result of call stays null.
     */
    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
