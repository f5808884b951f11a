package com.bytedance.sdk.openadsdk.mediation.ad.callback.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

/**
 * Lets the Bridge side read the view and layout ids of a native ad layout from an
 * IMediationViewBinder.
 */
public class ViewBinderBridge implements Bridge {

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
        // A null viewBinder makes every query return null instead of an id, so callers must not
        // unbox the result blindly.
        if (viewBinder != null) {
            switch (method) {

                // Ids 271021 to 271033 each return one int id boxed as Integer. The cast to T is
                // unchecked, so a cs other than Integer fails where the caller uses the result.
                case 271021:
                    final int mediationLayoutId = viewBinder.getLayoutId();
                    return (T) Integer.class.cast(mediationLayoutId);
                case 271022:
                    final int mediationTitleId = viewBinder.getTitleId();
                    return (T) Integer.class.cast(mediationTitleId);
                case 271023:
                    final int mediationDrcsId = viewBinder.getDecriptionTextId();
                    return (T) Integer.class.cast(mediationDrcsId);
                case 271024:
                    final int mediationCtaId = viewBinder.getCallToActionId();
                    return (T) Integer.class.cast(mediationCtaId);
                case 271025:
                    final int mediationIconImgId = viewBinder.getIconImageId();
                    return (T) Integer.class.cast(mediationIconImgId);
                case 271026:
                    final int mediationMainImgId = viewBinder.getMainImageId();
                    return (T) Integer.class.cast(mediationMainImgId);
                case 271027:
                    final int mediationMediaViewId = viewBinder.getMediaViewId();
                    return (T) Integer.class.cast(mediationMediaViewId);
                case 271028:
                    final int mediationResourceId = viewBinder.getSourceId();
                    return (T) Integer.class.cast(mediationResourceId);
                case 271029:
                    final int mediationGroupImg1Id = viewBinder.getGroupImage1Id();
                    return (T) Integer.class.cast(mediationGroupImg1Id);
                case 271030:
                    final int mediationGroupImg2Id = viewBinder.getGroupImage2Id();
                    return (T) Integer.class.cast(mediationGroupImg2Id);
                case 271031:
                    final int mediationGroupImg3Id = viewBinder.getGroupImage3Id();
                    return (T) Integer.class.cast(mediationGroupImg3Id);
                case 271032:
                    final int mediationLogoLayoutId = viewBinder.getLogoLayoutId();
                    return (T) Integer.class.cast(mediationLogoLayoutId);
                case 271033:
                    final int mediationShakeViewContainerId = viewBinder.getShakeViewContainerId();
                    return (T) Integer.class.cast(mediationShakeViewContainerId);


                // 271034 passes the extras object through untouched, null included.
                case 271034:

                    return (T) viewBinder.getExtras();

            }
            // Only reached for unlisted ids, because every case above returns.
            onUnhandledCall(method, valueSet, cs);
        }
        return null;
    }

    protected void onUnhandledCall(int method, ValueSet valueSet, Class cs) {
    }
}
