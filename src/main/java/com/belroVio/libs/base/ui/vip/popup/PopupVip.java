/*
 * A full-screen PopupWindow that offers the user a paid membership, with static helpers that
 * decide whether to show it, open a membership detail activity, or go straight to a caller's
 * callback. Each helper first checks that PublicSp.getOpen_vip() equals "1" and
 * AdUtil.getIsvipStart() is false. The instance-creating helpers share the static popupVip,
 * dismissing any showing copy before building and showing a new one. The alipayType string picks
 * which detail activity the open button starts. isShowAliPayVipActivity chains these pieces: it
 * launches a detail activity, shows the popup after that activity's close hook fires, then ends in
 * IAliPayView.showFun through ad callbacks.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

public class PopupVip extends PopupWindow {
    /**
     * Inflated content root that every button lookup goes through. It stays null when showPopup
     * returned early for a null or finishing activity; only setBtnOpenVip checks for that, so the
     * other setters require a live activity at construction.
     */
    private View view;

    /**
     * The single popup the static show methods create and replace. Click listeners read it back at
     * click time, both to dismiss it and to read its alipayType, so they act on whichever instance
     * is current then.
     */
    private static PopupVip popupVip;
    /**
     * Hosting activity, kept so the default open-button listener can start detail activities from
     * it.
     */
    private Activity mContext;
    /**
     * Read at click time, so a later setAlipayType still affects the open button; any value other
     * than "1", "2" or "3" falls back to the AliPayVipDetailActivity screen.
     */
    public String alipayType = "1";    //1 支付宝（共用）  2 支付宝（使用额度）  3 其他会员详情


    /**
     * Builds the popup with no callback, so the extra button is hidden and the close icon only
     * dismisses.
     */
    public PopupVip(Activity mContext)
    {
        showPopup(mContext,null);
    }

    /**
     * With a callback the extra button starts visible, and tapping the close icon reports
     * showAdFail to it after dismissing.
     */
    public PopupVip(Activity mContext, IAdJlspView iAdJlspView)
    {
        showPopup(mContext,iAdJlspView);
    }

    /**
     * Inflates and wires the layout and configures the window but does not show it; callers must
     * call showAtLocation afterwards. A null or finishing activity makes it return before anything
     * is set.
     */
    private void showPopup(Activity mContext, IAdJlspView iAdJlspView)
    {
        if(mContext==null)
            return;
        if(mContext.isFinishing())
            return;
        this.mContext=mContext;
        view = LayoutInflater.from(this.mContext).inflate(R.layout.item_update_vip_popup, null);
        //设置弹窗外可点击
        this.setOutsideTouchable(true);

        //点击弹窗外区域关闭弹窗
        this.view.setOnTouchListener(new View.OnTouchListener()
        {
            // Closes the popup when a touch is released above the panel.
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // The top of pop_layout marks the edge of the panel. Example: with the top at 400
                // px, a release at y = 250 dismisses the popup, and one at y = 600 does not.
                final int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (y < height)
                    {
                        dismiss();
                    }
                }
                // Returning true consumes every event that reaches the root view, including taps
                // below the panel edge that no child handles.
                return true;
            }
        });

        // Default open-button action. The static helpers replace it through setBtnOpenVip with
        // variants that read popupVip instead.
        view.findViewById(R.id.btn_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(alipayType,"1")) { //1 支付宝（共用）
                    AliPayVipDetailActivity.newIntent(mContext);
                } else if (TextUtils.equals(alipayType,"2")) { //2 支付宝（使用额度）
                    AliPayVipDetailActivity2.newIntent(mContext);
                }  else if (TextUtils.equals(alipayType,"3")) {
                    MyVipDetailActivity.newIntent(mContext);
                } else {
                    AliPayVipDetailActivity.newIntent(mContext);
                }
                dismiss();

            }
        });

        // The close icon dismisses first and then reports failure. This is how the five-argument
        // showFunPopupVip turns a close into showSplashAdFail.
        view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(iAdJlspView!=null)
                {
                    iAdJlspView.showAdFail();
                }
            }
        });

        // The extra button's initial visibility follows whether a callback was given; the static
        // helpers may hide it again afterwards with hisShowJlspBtn.
        if(iAdJlspView!=null)
        {
            view.findViewById(R.id.btn_show_jlsp).setVisibility(View.VISIBLE);

        }
        else
        {
            view.findViewById(R.id.btn_show_jlsp).setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Full-screen size plus the translucent ColorDrawable dim everything behind the panel.
        // Being focusable lets the window receive the back key and close on it.
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        this.setFocusable(true);
        // 设置背景颜色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //设置PopupView动画
        this.setAnimationStyle(R.style.dialogAnim);
    }

    //隐藏 开通会员 按钮
    public void hisBtnOpenVip()
    {
        view.findViewById(R.id.btn_open_vip).setVisibility(View.GONE);
    }

    /**
     * visibleType is passed straight to setVisibility, so it should be View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    public void hisBtnOpenVip(int visibleType)
    {
        view.findViewById(R.id.btn_open_vip).setVisibility(visibleType);
    }

    //隐藏 额外福利 按钮
    public void hisShowJlspBtn()
    {
        view.findViewById(R.id.btn_show_jlsp).setVisibility(View.GONE);
    }

    /**
     * Replaces the default open-button listener. A null listener is ignored, so the default stays
     * in place. The view checks let it be called safely on a popup whose construction returned
     * early.
     */
    public void setBtnOpenVip(View.OnClickListener onClickListener)
    {
        if(onClickListener==null)
            return;
        if(view==null)
            return;
        if(view.findViewById(R.id.btn_open_vip)==null)
            return;
        view.findViewById(R.id.btn_open_vip).setOnClickListener(onClickListener);
    }

    public void setJlspOnClickListener()
    {
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Replaces the extra button's listener. Unlike setBtnOpenVip it has no null check on view.
     */
    public void setJlspOnClickListener(View.OnClickListener onClickListener)
    {
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(onClickListener);
    }

    /**
     * Null or empty input keeps the previous value, so passing null leaves the default "1".
     */
    public void setAlipayType(String alipayType) {
        if (TextUtils.isEmpty(alipayType)) {
            return;
        }
        this.alipayType = alipayType;
    }

    //    无广告vip详情
    public static boolean showFunMyVipDetail(Activity mContext,View view) {
        // Returns true when nothing was started: the activity is null or finishing, the view is
        // null, open_vip is not "1", or the flag is already set. The view is only checked for
        // null. It returns false after starting AliPayVipDetailActivity with isShowCloseView set
        // to true.
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    Intent intent = new Intent(mContext, AliPayVipDetailActivity.class);
                    intent.putExtra("isShowCloseView",true);
                    mContext.startActivity(intent);
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    //vip详情界面
    public static boolean showFunPopupVip(Activity mContext, View view) {
        // Same gate as the other helpers. When open_vip is "1" and the flag is false, it replaces
        // any showing popup and returns false. Otherwise it returns true without showing anything.
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    if(popupVip!=null)
                    {
                        if(popupVip.isShowing())
                        {
                            popupVip.dismiss();
                        }
                    }
                    // Re-reads the same setting as the outer check, so in practice the popup is
                    // built whenever this branch is reached.
                    if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
                    {
                        // This variant always hides the extra button, and its callback does
                        // nothing, so the close icon only dismisses.
                        popupVip=new PopupVip(mContext,new IAdJlspView(){
                            @Override
                            public void showAdSuccess() {

                            }

                            @Override
                            public void showAdFail() {

                            }
                        });
                        popupVip.hisShowJlspBtn();
                        popupVip.setJlspOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupVip!=null)
                                {
                                    if(popupVip.isShowing())
                                    {
                                        popupVip.dismiss();
                                    }
                                }
                                // Called with an empty string as the second argument and callbacks
                                // that ignore every outcome.
                                AdUtil.show_Jlsp(mContext,"", new IAdShowJlspTypeView() {
                                    @Override
                                    public void showSplashAdSuccess() {
                                    }

                                    @Override
                                    public void showSplashAdFail() {
                                    }

                                    @Override
                                    public void loadAdFail() {
                                    }
                                });

                            }
                        });
                        // Unlike the default listener, this one passes true as the second argument
                        // to each newIntent. It also checks that the activity is still live before
                        // starting anything.
                        popupVip.setBtnOpenVip(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mContext != null) {
                                    if(mContext.isFinishing())
                                        return;
                                    if (TextUtils.equals(popupVip.alipayType ,"1")) { //1 支付宝（共用）
                                        AliPayVipDetailActivity.newIntent(mContext, true);
                                    } else if (TextUtils.equals(popupVip.alipayType,"2")) { //2 支付宝（使用额度）
                                        AliPayVipDetailActivity2.newIntent(mContext, true);
                                    }  else if (TextUtils.equals(popupVip.alipayType,"3")) {
                                        MyVipDetailActivity.newIntent(mContext, true);
                                    } else {
                                        AliPayVipDetailActivity.newIntent(mContext, true);
                                    }
                                    if(popupVip!=null)
                                    {
                                        if(popupVip.isShowing())
                                        {
                                            popupVip.dismiss();
                                        }
                                    }
                                }
                            }
                        });
                        // The anchor view only supplies the window to attach to; Gravity.CENTER
                        // with zero offsets places the full-screen popup over it.
                        popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    /**
     * Delegates with a null alipayType, which setAlipayType ignores, so the open button uses type
     * "1".
     */
    public static boolean showFunPopupVip(Activity mContext, View view,boolean isShowJlsp,IAdShowJlspTypeView iAdShowJlspTypeView) {
        return showFunPopupVip(mContext,view,isShowJlsp,null,iAdShowJlspTypeView);
    }

    /**
     * Same gate and return values as the two-argument variant. Here the popup callback forwards
     * showAdSuccess and showAdFail to iAdShowJlspTypeView, which must be non-null, because the
     * close icon and the extra button both reach it without a check.
     */
    public static boolean showFunPopupVip(Activity mContext, View view,boolean isShowJlsp,String alipayType,IAdShowJlspTypeView iAdShowJlspTypeView) {
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    if(popupVip!=null)
                    {
                        if(popupVip.isShowing())
                        {
                            popupVip.dismiss();
                        }
                    }
                    if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
                    {
                        popupVip=new PopupVip(mContext,new IAdJlspView(){
                            @Override
                            public void showAdSuccess() {
                                iAdShowJlspTypeView.showSplashAdSuccess();
                            }

                            @Override
                            public void showAdFail() {
                                iAdShowJlspTypeView.showSplashAdFail();
                            }

                        });
                        // A true isShowJlsp hides the extra button. A false one leaves it visible,
                        // because the constructor received a non-null callback.
                        if(isShowJlsp==true)
                        {
                            popupVip.hisShowJlspBtn();
                        }
                        popupVip.setAlipayType(alipayType);
                        popupVip.setJlspOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupVip!=null)
                                {
                                    if(popupVip.isShowing())
                                    {
                                        popupVip.dismiss();
                                    }
                                }
                                // Passes the caller's callback straight through, so ad outcomes
                                // are reported to the caller unchanged.
                                AdUtil.show_Jlsp(mContext,"", iAdShowJlspTypeView);

                            }
                        });
                        // This variant calls the one-argument newIntent, unlike the two-argument
                        // and six-argument variants.
                        popupVip.setBtnOpenVip(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mContext != null) {
                                    if(mContext.isFinishing())
                                        return;
                                    if (TextUtils.equals(popupVip.alipayType ,"1")) { //1 支付宝（共用）
                                        AliPayVipDetailActivity.newIntent(mContext);
                                    } else if (TextUtils.equals(popupVip.alipayType,"2")) { //2 支付宝（使用额度）
                                        AliPayVipDetailActivity2.newIntent(mContext);
                                    }  else if (TextUtils.equals(popupVip.alipayType,"3")) {
                                        MyVipDetailActivity.newIntent(mContext);
                                    } else {
                                        AliPayVipDetailActivity.newIntent(mContext);
                                    }
                                    if(popupVip!=null)
                                    {
                                        if(popupVip.isShowing())
                                        {
                                            popupVip.dismiss();
                                        }
                                    }
                                }
                            }
                        });
                        popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    /**
     * Like the five-argument variant, but the popup callback is empty, so the close icon only
     * dismisses. isHisBtnOpenVip hides the open button, and ad outcomes reach the caller only
     * through the extra button's show_Jlsp call.
     */
    public static boolean showFunPopupVip(Activity mContext, View view,boolean isShowJlsp,boolean isHisBtnOpenVip,String alipayType, IAdShowJlspTypeView iAdShowJlspTypeView) {
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    if(popupVip!=null)
                    {
                        if(popupVip.isShowing())
                        {
                            popupVip.dismiss();
                        }
                    }
                    if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
                    {
                        popupVip=new PopupVip(mContext,new IAdJlspView(){
                            @Override
                            public void showAdSuccess() {

                            }

                            @Override
                            public void showAdFail() {

                            }

                        });
                        if(isShowJlsp==true)
                        {
                            popupVip.hisShowJlspBtn();
                        }
                        if (isHisBtnOpenVip) {
                            popupVip.hisBtnOpenVip();
                        }
                        popupVip.setAlipayType(alipayType);
                        popupVip.setJlspOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(popupVip!=null)
                                {
                                    if(popupVip.isShowing())
                                    {
                                        popupVip.dismiss();
                                    }
                                }
                                AdUtil.show_Jlsp(mContext,"", iAdShowJlspTypeView);

                            }
                        });
                        popupVip.setBtnOpenVip(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mContext != null) {
                                    if(mContext.isFinishing())
                                        return;
                                    if (TextUtils.equals(popupVip.alipayType ,"1")) { //1 支付宝（共用）
                                        AliPayVipDetailActivity.newIntent(mContext, true);
                                    } else if (TextUtils.equals(popupVip.alipayType,"2")) { //2 支付宝（使用额度）
                                        AliPayVipDetailActivity2.newIntent(mContext, true);
                                    }  else if (TextUtils.equals(popupVip.alipayType,"3")) {
                                        MyVipDetailActivity.newIntent(mContext, true);
                                    } else {
                                        AliPayVipDetailActivity.newIntent(mContext, true);
                                    }
                                    if(popupVip!=null)
                                    {
                                        if(popupVip.isShowing())
                                        {
                                            popupVip.dismiss();
                                        }
                                    }
                                }
                            }
                        });
                        popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
                    }
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    /**
     * Delegates with a null alipayType, which the flow treats like "1".
     */
    public static void isShowAliPayVipActivity(Activity mContext, View view, IAliPayView iAliPayView) {
        isShowAliPayVipActivity(mContext, view, iAliPayView, null);
    }

    /**
     * Runs the decision flow of isShowAliPayVipActivity once AdUtil.showCsjGdtSplashAd invokes
     * showFun on the IAliPayView passed to it.
     */
    public static void showCsjGdtSplashAd(Activity mContext,View view, IAliPayView iAliPayViewFun,String alipayType)
    {
        AdUtil.showCsjGdtSplashAd(mContext,new IAliPayView() {
            @Override
            public void showFun() {
                isShowAliPayVipActivity(mContext,view,iAliPayViewFun,alipayType);
            }
        });
    }

    /**
     * If the flag is already set, the caller's showFun runs at once. Otherwise, for type null or
     * "1", it starts AliPayVipDetailActivity; for type "2", it starts AliPayVipDetailActivity2.
     * When either screen's closeActivity hook fires, a popup with the extra button hidden appears.
     * For any other type, or when no screen is started, it plays an ad when there is a view; when
     * there is none, it calls showFun directly.
     */
    public static void isShowAliPayVipActivity(Activity mContext, View view, IAliPayView iAliPayView,String alipayType) {
        if(AdUtil.getIsvipStart())  //是否已经支付VIP标识
        {
            if(iAliPayView!=null)
            {
                iAliPayView.showFun();
            }
            return;
        }

        if ((TextUtils.isEmpty(alipayType) || TextUtils.equals(alipayType,"1"))) { //1 支付宝（共用）
            // The hook is stored in a static field before the launch decision, so it is set even
            // when no detail activity is started afterwards.
            AliPayVipDetailActivity.myVipDetailView=new AliPayVipDetailActivity.IMyVipDetailView() {
                @Override
                public void closeActivity() {
                    // Skips showing the popup if the activity finished or no anchor exists by the
                    // time the hook runs.
                    if(mContext.isFinishing())
                         return;
                    if(view==null)
                        return;
                    // isShowJlsp is true, so this popup hides the extra button. Tapping its close
                    // icon reports showSplashAdFail, which opens the fallback popup.
                    showFunPopupVip(mContext, view,true,alipayType, new IAdShowJlspTypeView() {
                        @Override
                        public void showSplashAdSuccess() {
                            if(mContext.isFinishing())
                                return;
                            if(iAliPayView!=null)
                            {
                                iAliPayView.showFun();
                            }
                        }

                        @Override
                        public void showSplashAdFail() {
                            // Trace: the close icon on the first popup leads here. The fallback
                            // popup then shows both buttons, and its extra button's ad calls
                            // showFun on any outcome.
                            isShowAliPayVipActivityShowFunPopupVip(mContext, view, iAliPayView, alipayType);
                        }

                        @Override
                        public void loadAdFail() {
                            isShowAliPayVipActivityShowFunPopupVip(mContext, view, iAliPayView, alipayType);
                        }
                    });
                }
            };
        }

        // Example: with open_vip "1", the flag false and a non-null view, isVipStart returns
        // false, so the detail activity starts and the method returns before the ad path.
        if ((TextUtils.isEmpty(alipayType) || TextUtils.equals(alipayType,"1")) && !isVipStart(mContext ,view)) {
            showAliPayVipDetailActivity(mContext,view);
            return;
        }
        // Same hook registration as for type "1", but on AliPayVipDetailActivity2.
        if (TextUtils.equals(alipayType,"2")) {
            AliPayVipDetailActivity2.myVipDetailView=new AliPayVipDetailActivity2.IMyVipDetailView() {
                @Override
                public void closeActivity() {
                    if(mContext.isFinishing())
                        return;
                    if(view==null)
                        return;
                    showFunPopupVip(mContext, view,true,alipayType, new IAdShowJlspTypeView() {
                        @Override
                        public void showSplashAdSuccess() {
                            if(mContext.isFinishing())
                                return;
                            if(iAliPayView!=null)
                            {
                                iAliPayView.showFun();
                            }
                        }

                        @Override
                        public void showSplashAdFail() {
                            isShowAliPayVipActivityShowFunPopupVip(mContext, view, iAliPayView, alipayType);
                        }

                        @Override
                        public void loadAdFail() {
                            isShowAliPayVipActivityShowFunPopupVip(mContext, view, iAliPayView, alipayType);
                        }
                    });
                }
            };
        }
        // Launches the second detail screen only for type "2" when the user could still buy.
        if (!isVipStart(mContext, view) && TextUtils.equals(alipayType,"2")) {
            showAliPayVipDetailActivity2(mContext,view);
            return;
        }

        // Reached for type "3" or any other type, or when isVipStart returned true, for example
        // when open_vip is not "1". With a view, the ad path calls showFun on any outcome unless
        // its own guard returns early.
        if(view!=null)
        {
            showJlspToAliPayVip(mContext, view, iAliPayView);
            return;
        }


        // Only reached with a null view, so the callback runs without any ad or popup.
        if (iAliPayView != null) {
            iAliPayView.showFun();
        }

    }

    /**
     * Passes a null type, which the four-argument overload replaces with "1".
     */
    private static void isShowAliPayVipActivityShowFunPopupVip(Activity mContext, View view, IAliPayView iAliPayViewFun) {
        isShowAliPayVipActivityShowFunPopupVip(mContext,view,iAliPayViewFun,null);
    }

    /**
     * Fallback popup with both buttons visible, because both hide flags are false. Every ad
     * outcome from its extra button calls showFun, so the chain ends there. Its empty popup
     * callback means the close icon only dismisses.
     */
    private static void isShowAliPayVipActivityShowFunPopupVip(Activity mContext, View view, IAliPayView iAliPayViewFun,String alipayType) {
       showFunPopupVip(mContext, view,false,false,TextUtils.isEmpty(alipayType)?"1":alipayType, new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                if(iAliPayViewFun!=null)
                {
                    iAliPayViewFun.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if(iAliPayViewFun!=null)
                {
                    iAliPayViewFun.showFun();
                }
            }

            @Override
            public void loadAdFail() {
                if(iAliPayViewFun!=null)
                {
                    iAliPayViewFun.showFun();
                }
            }
        });
    }

    /**
     * Returns false only when the activity is live, the view is non-null, open_vip is "1" and the
     * flag is false; every other case returns true. Example: open_vip "0" returns true even for a
     * user whose flag is false.
     */
    public static boolean isVipStart(Activity mContext,View view)
    {
        if (mContext == null) {
            return true;
        } else if (mContext.isFinishing()) {
            return true;
        } else if (view == null) {
            return true;
        } else if("1".equals(PublicSp.getOpen_vip()) == false) //如果open_vip=1则显示整个支付会员组件
        {
            return true;    //如果open_vip==0则显示无广告
        } else if (AdUtil.getIsvipStart() == true) //是否支付成功标识
        {
            return true;
        }
        return false;
    }

    public static boolean showAliPayVipDetailActivity(Activity mContext,View view)
    {
        // Same gate as showFunMyVipDetail; on success it starts AliPayVipDetailActivity with
        // isShowCloseView set to true and returns false.
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    Intent intent = new Intent(mContext, AliPayVipDetailActivity.class);
                    intent.putExtra("isShowCloseView",true);
                    mContext.startActivity(intent);
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    public static boolean showAliPayVipDetailActivity2(Activity mContext,View view)
    {
        // Identical to showAliPayVipDetailActivity except that it targets
        // AliPayVipDetailActivity2.
        if(mContext==null || mContext.isFinishing() || view==null)
        {
            return true;
        }
        else
        {
            if("1".equals(PublicSp.getOpen_vip())) //如果open_vip=1则显示整个支付会员组件
            {
                if(!AdUtil.getIsvipStart()) //是否支付成功标识
                {
                    Intent intent = new Intent(mContext, AliPayVipDetailActivity2.class);
                    intent.putExtra("isShowCloseView",true);
                    mContext.startActivity(intent);
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else //如果open_vip==0则显示无广告
            {
                return true;
            }
        }
    }

    /**
     * Returns without calling showFun if the activity is null or finishing or the view is null.
     * Otherwise each of the three ad outcomes calls showFun, so the caller proceeds whether or not
     * the ad played.
     */
    public static void showJlspToAliPayVip(Activity mContext,View view, IAliPayView iAliPayView){
        if(mContext==null)
            return;
        if(mContext.isFinishing())
        {
            return;
        }
        if(view==null)
            return;
        // The view's integer id is passed as a decimal string, so an id of 42 is sent as "42".
        AdUtil.show_Jlsp(mContext,String.valueOf(view.getId()), new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                if(iAliPayView!=null)
                {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if(iAliPayView!=null)
                {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void loadAdFail() {
                if(iAliPayView!=null)
                {
                    iAliPayView.showFun();
                }
            }
        });
    }

}
