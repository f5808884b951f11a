/*
 * Fetches the ad switch settings for one app version and stores them globally in
 * VersionAdSwitchBean instead of reporting to a view. The response comes in as a JSON string and
 * is parsed with fastjson. If parsing fails, the error is printed and the stored settings stay as
 * they were.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionAdSwitchModel;
import com.belroVio.libs.net.RxApp;

/**
 * 请求版本广告总开关,结果存入VersionAdSwitchBean
 */
public class VersionAdSwitchPresenter extends BasePresenter<Object, VersionAdSwitchModel, String> {
    public VersionAdSwitchPresenter(Object view) {
        super(view);
    }

    public void getVersionAdSwitch(String appId, int versionCode) {
        // Callers without their own values pass ("", 1): the app's own package and version are sent.
        if (TextUtils.isEmpty(appId)) {
            // Both values are replaced together, so a version code passed with an empty appId is
            // ignored.
            appId = Utils.getPackageName(RxApp.application);
            versionCode = Utils.getVersionCode(RxApp.application);
        }
        // The version code travels as text; for example, 1 becomes "1".
        mModel.getVersionAdSwitch(appId, String.valueOf(versionCode));
    }

    @Override
    public void onSuccess(String data) {
        try {
            // Each success replaces the whole stored bean rather than merging fields into it.
            VersionAdSwitchBean.setVersionAdSwitchBean(JSON.parseObject(data, VersionAdSwitchBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
