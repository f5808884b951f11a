/*
 * Fetches version data, stores the switches it carries in PublicSp and then notifies the view. A
 * failed request only calls the view's failure callback, so the stored switches stay as they were.
 */
package com.welterel.app.presenters;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.welterel.app.iviews.IGetVersionView;
import com.welterel.app.models.VersionUpdateModel;

public class VersionUpdatePresenter extends BasePresenter<IGetVersionView, VersionUpdateModel, VersionDataBean> {


    public VersionUpdatePresenter(Object mRxObject) {
        super(mRxObject);
    }

    public void getVersion() {
        mModel.getVersion();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getVersionFailure();
    }

    /**
     * The view is notified even when saving fails: a null data makes the first getter throw, the
     * exception is printed, and getVersionSuccess still receives null. If a setter throws partway
     * through, the flags after it in the block are not saved.
     */
    @Override
    public void onSuccess(VersionDataBean data) {
        // All flags sit in one try block. A reply without the ad kind list keeps the stored kinds
        // and still saves the flags after them.
        try {
            PublicSp.setIsOpenGame(data.getGame_switch());
            PublicSp.setIsOpenAd(data.getAd_switch());
            PublicSp.setad_left_on(data.getAd_left_on());
            PublicSp.setad_center_on(data.getAd_center_no());
            PublicSp.setad_table_on(data.getAd_table_on());
            PublicSp.setad_cp_on(data.getAd_cp_on());
            PublicSp.setad_hp_on(data.getAd_hp_on());
            PublicSp.setad_tc_on(data.getAd_tc_on());
            PublicSp.setad_zgn_on(data.getAd_zgn_on());
            PublicSp.setad_jcms_on(data.getAd_jcms_on());
            PublicSp.setLeftShang(data.getLeft_shang());
            PublicSp.setad_gn2_on(data.getAd_gn2_on());
            PublicSp.setad_gn3_on(data.getAd_gn3_on());
            if (data.getAd_kind_list() != null) {
                PublicSp.setad_is_open_gdt_on(data.getAd_kind_list().getGdt());
                PublicSp.setad_is_open_csj_on(data.getAd_kind_list().getCsj());
                PublicSp.setad_is_open_qs_on(data.getAd_kind_list().getQs());
            }
            PublicSp.setOpen_vip(data.getVip_upgrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIview.getVersionSuccess(data);

    }


}
