/*
 * Fetches version data, copies its switch fields into PublicSp, then hands the bean to an
 * IGetVersionView. onSuccess runs three stages in order: store the flags, notify the view, log the
 * bean as JSON. The store and log stages each have their own try, so an exception in either does
 * not stop the view call. Request errors go to getVersionFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionUpdateModel;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;

public class VersionUpdatePresenter extends BasePresenter<IGetVersionView,VersionUpdateModel, VersionDataBean> {
    public VersionUpdatePresenter(Object view) {
        super(view);
    }

    public  void getVersion(){
        mModel.getVersion();
    }

    @Override
    public void onFailure(Throwable e){
        super.onFailure(e);
        mIview.getVersionFailure();
    }

    @Override
    public void onSuccess(VersionDataBean versionDataBean) {
        try {
            // The setters run one by one. An exception partway, such as a null getAd_kind_list at
            // the gdt line, leaves the earlier values written and the later ones unchanged.
            PublicSp.setIsOpenGame(versionDataBean.getGame_switch());
            PublicSp.setIsOpenAd(versionDataBean.getAd_switch());
            PublicSp.setad_left_on(versionDataBean.getAd_left_on());
            PublicSp.setad_center_on(versionDataBean.getAd_center_no());
            PublicSp.setad_table_on(versionDataBean.getAd_table_on());
            PublicSp.setad_cp_on(versionDataBean.getAd_cp_on());
            PublicSp.setad_hp_on(versionDataBean.getAd_hp_on());
            PublicSp.setad_tc_on(versionDataBean.getAd_tc_on());
            PublicSp.setad_zgn_on(versionDataBean.getAd_zgn_on());
            PublicSp.setad_jcms_on(versionDataBean.getAd_jcms_on());
            PublicSp.setLeftShang(versionDataBean.getLeft_shang());
            PublicSp.setad_gn2_on(versionDataBean.getAd_gn2_on());
            PublicSp.setad_gn3_on(versionDataBean.getAd_gn3_on());
            PublicSp.setad_is_open_gdt_on(versionDataBean.getAd_kind_list().getGdt());
            PublicSp.setad_is_open_csj_on(versionDataBean.getAd_kind_list().getCsj());
            PublicSp.setad_is_open_qs_on(versionDataBean.getAd_kind_list().getQs());
            PublicSp.setOpen_vip(versionDataBean.getVip_upgrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the view is notified even when storing failed. If
        // versionDataBean is null, the view receives null.
        mIview.getVersionSuccess(versionDataBean);
        try {
            // Logging happens only after the view has been updated, and a serialization error here
            // is caught and printed.
            Log.e("onSuccess", JSON.toJSONString(versionDataBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
