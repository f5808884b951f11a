/*
 * Keeps an app ID and version code in static fields and uses them to fetch that version's ad
 * switches, which are stored in VersionAdSwitchBean. The six get_ methods then read kp, hp and cp
 * from the csj and gdt entries. initFlyVersionAdData should run before initFlyVersionAd; otherwise
 * the request carries a null ID and version code 0. initFlyVersionAd also starts a
 * VersionUpdatePresenter request whose view callbacks are empty.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.api.VersionAdSwitchApi;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 按应用、渠道、版本区分的各广告位开关。
 * initFlyVersionAdData 记下本应用的包名和版本号；initFlyVersionAd 向后台 Version/versionAdSwitch
 * 请求这个版本的开关并存入 VersionAdSwitchBean，无论成功失败都会回调；同时取回本版本的应用开关
 * （Version/getCurrent，存入 PublicSp：广告、游戏、VIP 入口），与其他开屏页一样。
 * 开屏对应 kp，横幅对应 hp，插屏对应 cp，值为 "1" 时开启。
 */
public class FlyVersionAdBean {

    /**
     * Static, so every caller shares these values and the last call to initFlyVersionAdData wins.
     */
    private static String applicationId;
    private static int versionCode;

    public interface RequestFlyVersionAdBeanBack {
        void OnRequestFlyVersionAdBeanBack(boolean requestSuccess);
    }

    public static void initFlyVersionAdData(Context context, String applicationId, String flavor, int versionCode, String versionName) {
        // Only applicationId and versionCode are kept from the arguments.
        FlyVersionAdBean.applicationId = applicationId;
        FlyVersionAdBean.versionCode = versionCode;
    }

    public static void initFlyVersionAd(final RequestFlyVersionAdBeanBack back) {
        // The version result is not handled in this method, because both view callbacks do
        // nothing.
        new VersionUpdatePresenter(new IGetVersionView() {
            @Override
            public void getVersionSuccess(VersionDataBean versionDataBean) {
            }

            @Override
            public void getVersionFailure() {
            }
        }).getVersion();
        // The request is built directly here so that this listener can report success or failure
        // to back.
        VersionAdSwitchApi api = new VersionAdSwitchApi(new OnHttpListener<String>() {
            @Override
            public void onNext(String data) {
                // success becomes true only after parsing and storing both finish. A parse
                // exception leaves it false, and back is still called.
                boolean success = false;
                try {
                    VersionAdSwitchBean.setVersionAdSwitchBean(JSON.parseObject(data, VersionAdSwitchBean.class));
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                back.OnRequestFlyVersionAdBeanBack(success);
            }

            @Override
            public void onError(Throwable e) {
                // A network error reports false and leaves the stored settings untouched.
                back.OnRequestFlyVersionAdBeanBack(false);
            }
        }, RxApp.application);
        api.setApp_application_id(applicationId);
        api.setVersion_code(String.valueOf(versionCode));
        // Posted after both fields are set. The reply comes back through the listener above.
        HttpManager.getInstance().postAction(api);
    }

    public static boolean get_CSJ_IS_OPEN_SPLASH_POS_ID() {
        // "1".equals tolerates a null kp; for example, kp values of "0" or null both give false.
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getKp());
    }

    public static boolean get_GDT_IS_OPEN_SPLASH_POS_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getKp());
    }

    public static boolean get_CSJ_IS_OPEN_BANNER_POS_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getHp());
    }

    public static boolean get_GDT_IS_OPEN_BANNER_POS_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getHp());
    }

    public static boolean get_CSJ_IS_OPEN_INTERSTITIAL_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getCp());
    }

    public static boolean get_GDT_IS_OPEN_INTERSTITIAL_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getCp());
    }
}
