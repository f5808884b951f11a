/*
 * Shows a full-screen first-launch consent popup whose text carries tappable agreement links, and
 * records acceptance so it does not appear again. The static entry point checks a stored flag,
 * then creates or reuses one shared instance per Activity and shows it centered. initPopup
 * inflates the layout, wires the decline and accept buttons, builds the link text and starts a
 * link request. The presenter delivers that request's result to showGetLink, and the agreement
 * spans read the stored list when tapped. Accepting stores the flag, sends
 * ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL and hands control back through the caller's runApp.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements GetLinkView so the link presenter created in requestData can return its results to
 * this popup.
 */
public class PopupProtocol extends PopupWindow implements GetLinkView {

    private View view;
    /**
     * Shared instance across calls; either button sets it back to null, so the next call builds a
     * fresh popup.
     */
    public  static PopupProtocol popupShowAd;
    private Activity mContext;
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    /**
     * Links from the last successful request. It stays null until showGetLink runs, so a tap
     * before then sends a new request instead of opening a page.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    /**
     * The class-load time is appended, so the action differs on each process start; receivers must
     * register with this constant rather than with the literal text.
     */
    public static final String ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL = "ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL"
            + System.currentTimeMillis();


    public static void showPopupProtocol(Activity mContext, View view, IProtocolPopupView popupView) {
        showPopupProtocol(mContext,view,popupView,"");
    }

    public static void showPopupProtocol(Activity mContext, View view, IProtocolPopupView popupView,String privacy_suffix) {
        // Any non-empty value stored under Constants.IS_FIRST_OPEN, which the accept button writes
        // as "1", means consent was already given, so nothing is shown.
        Boolean isNotFirst = !TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        if(isNotFirst){
            return;
        }

        // A single static instance is reused for its own Activity, keeping that caller's callback
        // and suffix until a button clears it; another Activity, such as a recreated one, gets a
        // new popup.
        if (popupShowAd == null || popupShowAd.mContext != mContext) {
            popupShowAd = new PopupProtocol(mContext,popupView,privacy_suffix);
        }
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            // The popup is MATCH_PARENT in both directions, so centering with zero offsets makes
            // it cover the window that view belongs to.
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Reads the launcher label of the running package; if the lookup throws, it returns null,
     * which string concatenation prints as "null".
     */
    private String getAppName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Passes an empty suffix, which initPopup then extends with the default ending.
     */
    public PopupProtocol(Activity mContext,IProtocolPopupView popupView) {
        initPopup(mContext,popupView,"");
    }

    public PopupProtocol(Activity mContext,IProtocolPopupView popupView,String privacy_suffix) {
        initPopup(mContext,popupView,privacy_suffix);
    }

    private void initPopup(Activity mContext,IProtocolPopupView popupView,String privacy_suffix) {
        // Appends Constants.PERMISSIONS_POPUP_END unless the suffix already contains the consent
        // phrase, so a caller that supplies its own ending does not get two. An empty suffix
        // always gets the default, and a null suffix throws a NullPointerException here.
        if(privacy_suffix.indexOf("如你同意以上协议内容") == -1){
            privacy_suffix += Constants.PERMISSIONS_POPUP_END;
        }
        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_protocol_layout, null);
        // The link request starts while the popup is being built, so the list is usually in place
        // before the user taps. The result arrives asynchronously through showGetLink.
        requestData();
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining finishes the host Activity and clears the shared instance, so the app
                // does not go on without consent.
                mContext.finish();
                dismiss();
                popupShowAd = null;
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores "1" under both Constants.IS_FIRST_OPEN, the key
                // showPopupProtocol checks, and this class's IS_FIRST_OPEN key. It then sends the
                // broadcast and lets the caller continue through runApp.
                dismiss();
                SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
                Intent intent = new Intent();
                intent.setAction(ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL);
                mContext.sendBroadcast(intent);
                SharedPreferencesUtils.setSting(IS_FIRST_OPEN, "1");
                popupView.runApp();
                popupShowAd = null;

            }
        });

        String string = "　 欢迎使用 "+getAppName(mContext)+" APP！在你使用时，" +
                "需要连接数据网络或者WIFI网络，产生的流量费用请咨询当地运营商。"+getAppName(mContext)+"APP非常重视您的隐私保护和个人信息保护。在你使用"
                +getAppName(mContext)+"APP服务之前，请认真阅读";



        TextView tv = (TextView) view.findViewById(R.id.tv_protocol_name);

        SpannableString spannableString = new SpannableString(string);

        SpannableString userAgreementSpan = new SpannableString("《用户服务协议》");
        // 设置前景色为蓝色
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens every entry of type 1 through the caller's showWeb. With a null or empty
                // list it sends a new request instead, so a later tap can succeed once the data
                // has arrived.
                if(getLinkBean!=null&&getLinkBean.size()>0){
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if(dataBean.getType() == 1){
                            popupView.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                }else{
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link text blue and turns off the underline that ClickableSpan adds by
                // default.
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        };
        userAgreementSpan.setSpan(clickableSpan, 0, userAgreementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicySpan = new SpannableString("《隐私政策》");
        // 设置前景色为蓝色
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if(getLinkBean!=null&&getLinkBean.size()>0){
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        // Type 2 entries are the privacy policy; they are opened the same way as
                        // the service agreement.
                        if(dataBean.getType() == 2){
                            popupView.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                }else{
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        };
        privacyPolicySpan.setSpan(clickableSpan, 0, privacyPolicySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString gdtSdkPrivacySpan = new SpannableString("《优量汇SDK隐私保护声明》");
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《优量汇SDK隐私保护声明》");
                // Opens a fixed page in WebActivity directly, without the fetched list or the
                // caller's callback.
                WebActivity.newIntent("优量汇SDK隐私保护声明", "https://qzs.gdtimg.com/union/res/union_cdn/page/dev_rules/ylh_sdk_privacy_statement.html", mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        };
        gdtSdkPrivacySpan.setSpan(clickableSpan, 0, gdtSdkPrivacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString umengSdkPrivacySpan = new SpannableString("《友盟SDK隐私政策》");
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《UMENG》");
                // Uses the two-argument newIntent, so no title is passed.
                WebActivity.newIntent(mContext, "https://www.umeng.com/page/policy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        };
        umengSdkPrivacySpan.setSpan(clickableSpan, 0, umengSdkPrivacySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString andSpan = new SpannableString("及");

        SpannableString separatorSpan = new SpannableString("、");




        // The text is assembled in order: intro text, agreement link, separator, privacy link,
        // closing sentences, then the suffix.
        tv.append(spannableString);
        tv.append(userAgreementSpan);
        tv.append(separatorSpan);
        tv.append(privacyPolicySpan);
        tv.append("全部条款，你同意并接受全部条款再开始使用我们的服务。\n 　我们将按法律法规要求，采取相应安全保护措施。");
        tv.append(privacy_suffix);
        // Without LinkMovementMethod the TextView would not pass taps on a ClickableSpan to its
        // onClick.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                view.findViewById(R.id.pop_layout).getTop();
                event.getY();
                event.getAction();
                // Returning true consumes every touch that reaches the content view.
                return true;
            }
        });
        setContentView(view);


        /*设置弹窗的宽度和高度*/
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        /*设置取消即关闭*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Being focusable lets the popup receive the back key, which dismisses it without running
        // either button handler, so no flag is stored.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        /*设置弹窗的动画*/
        this.setAnimationStyle(R.style.dialogAnim);
    }



    /**
     * Creates a new presenter for each request. Success goes to showGetLink; failure goes to
     * getRandomInfoFailure, which does nothing, so the list keeps its previous value.
     */
    private void requestData() {
        new  GetLinkPresenter(this).getlink(Utils.getPackageName(RxApp.application));
    }
    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean){
        // Replaces the whole list; the spans read it only at tap time, so no view update is
        // needed.
        this.getLinkBean= getLinkBean;
    }
    @Override
    public void getRandomInfoFailure() {

    }
}
