/*
 * Loads link entries from the bundled asset agreement.json rather than through the model, filters
 * them by application id and hands the result to a GetLinkView. Each loader reads and parses the
 * file with fastjson on a new background thread, then posts to the UI thread through UIHandlerUtil
 * to filter and deliver. getlink keeps entries matching the app's package name, and getLinkAliPay
 * keeps those matching the package name plus ".alipay". onSuccess and onFailure handle results
 * arriving through the base-class path.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.model.GetLinkModel;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class GetLinkPresenter extends BasePresenter<GetLinkView,GetLinkModel, List<GetLinkBean.DataBean>> {
    public GetLinkPresenter(Object view) {
        super(view);
    }

    public  void getlink( final String isAliPay){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without an application context, the thread ends silently and the view is
                    // never notified.
                    if (RxApp.application == null){
                        return;
                    }
                    final String msg = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    // Any exception from reading or parsing falls into the catch below, which only
                    // prints the stack trace, so the view gets no callback.
                    final List<GetLinkBean.DataBean> linkList = JSON.parseArray(msg,GetLinkBean.DataBean.class);
                    // A null or empty parse result also ends the thread with no view callback, so
                    // callers never see an empty list from this case.
                    if (linkList == null || linkList.size() == 0){
                        return;
                    }
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Filtering runs on the UI thread. If no entry matches, showGetLink is
                            // still called, with an empty list. For package "a.b", entries with
                            // ids "a.b" and "a.b.alipay" keep only the first.
                            List<GetLinkBean.DataBean> newlist = new ArrayList<>();
                            for (GetLinkBean.DataBean item :linkList) {
                                if (RxApp.application.getPackageName().equals(item.getApp_application_id())){
                                    newlist.add(item);
                                }
                            }
                            mIview.showGetLink(newlist);
                            // The parsed list is cleared after delivery. The view holds newlist, a
                            // separate list, so this does not empty what it received.
                            linkList.clear();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    public void getLinkAliPay(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (RxApp.application == null){
                        return;
                    }
                    final String msg = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    final List<GetLinkBean.DataBean> linkList = JSON.parseArray(msg,GetLinkBean.DataBean.class);
                    if (linkList == null || linkList.size() == 0){
                        return;
                    }
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<GetLinkBean.DataBean> newlist = new ArrayList<>();
                            // For package "a.b" this gives "a.b.alipay", so only entries
                            // registered under that suffixed id are kept.
                            String pn = RxApp.application.getPackageName() + ".alipay";
                            for (GetLinkBean.DataBean item :linkList) {
                                if (pn.equals(item.getApp_application_id())){
                                    newlist.add(item);
                                }
                            }
                            mIview.showGetLink(newlist);
                            linkList.clear();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void onFailure(Throwable e){
        super.onFailure(e);
        // Failures are reported through getRandomInfoFailure, the same callback name the ad views
        // use.
        mIview.getRandomInfoFailure();
    }

    @Override
    public void onSuccess(List<GetLinkBean.DataBean> getLinkBean) {
        mIview.showGetLink(getLinkBean);
    }
}
