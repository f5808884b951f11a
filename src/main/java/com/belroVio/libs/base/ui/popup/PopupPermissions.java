/*
 * Full-screen popup shown on first launch that asks the user to accept the user agreement and
 * privacy policy. showPopupProtocol returns at once when a value is stored under IS_FIRST_OPEN,
 * and otherwise builds the popup or reuses the static one built for the same Activity. The
 * constructor fills in text with two clickable spans and requests the link list; showGetLink
 * stores that list. A span tap passes every entry of the matching type to
 * IProtocolPopupView.showWeb, or requests the list again if it is still missing. Accept stores "1"
 * and calls runApp; reject finishes the Activity. Both buttons clear the static instance.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupPermissions extends PopupWindow implements GetLinkView {

    /**
     * The Activity the popup belongs to; it is compared in showPopupProtocol and finished on
     * reject.
     */
    private Activity mContext;
    private View view;


    /**
     * 获取第一次打开app的对应值
     */
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    /**
     * Null until showGetLink runs; both span handlers check it for null or empty before use.
     */
    private List<GetLinkBean.DataBean> getLinkBean;

    /**
     * Single shared instance; set to null by either button so the next call builds a new popup.
     */
    public static PopupPermissions popupShowAd;

    /**
     * @param activity 页
     * @param view     父view
     * @param popupView 执行方法
     */
    public static void showPopupProtocol(Activity activity, View view, final IProtocolPopupView popupView) {
        String isfirst = SharedPreferencesUtils.getSting(IS_FIRST_OPEN, "");
        // Only btn_ok writes this key, so rejecting means the popup appears again on the next
        // launch.
        if(!TextUtils.isEmpty(isfirst)){//如果不为空,表示不是第一次
            return;
        }

        // A popup built for another Activity, such as a recreated one, is not reused.
        if (popupShowAd == null || popupShowAd.mContext != activity)
            popupShowAd = new PopupPermissions(activity,  popupView);
        // Shown only when not already visible. Centre gravity with zero offsets places the
        // full-screen popup over the parent's window.
        if (!popupShowAd.isShowing()) {
            popupShowAd.dismiss();
            popupShowAd.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the name is null, and string concatenation then puts the text "null" into the
        // welcome message.
        return null;
    }

    public PopupPermissions(final Activity mContext, final IProtocolPopupView popupView) {
        this.mContext = mContext;
        this.view = LayoutInflater.from(mContext).inflate(R.layout.item_protocol_layout, null);
        // The link request starts during construction so the list is usually ready before the user
        // taps a link.
        requestData();
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject finishes the Activity without writing IS_FIRST_OPEN.
                mContext.finish();
                PopupPermissions.this.dismiss();
                popupShowAd = null;
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The flag is stored before runApp, so anything runApp starts that calls
                // showPopupProtocol returns at once.
                SharedPreferencesUtils.setSting(IS_FIRST_OPEN, "1");
                popupView.runApp();
                popupShowAd = null;
            }
        });

        // getAppName is called three times, and each call repeats the package lookup.
        final String textString = "　 " + "欢迎使用 " + getAppName(this.mContext) + " APP！在你使用时，需要连接数据网络或者WIFI网络，产生的流量费用请咨询当地运营商。"
                + getAppName(this.mContext) + "APP非常重视您的隐私保护和个人信息保护。在你使用" + getAppName(this.mContext) + "APP服务之前，请认真阅读";

        TextView tv_protocol_name = (TextView) view.findViewById(R.id.tv_protocol_name);
        SpannableString userAgreementSpan = new SpannableString("《用户服务协议》");
        userAgreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getLinkBean != null && getLinkBean.size() > 0) {

                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        // Every entry of type 1 is opened, so duplicate type-1 entries call
                        // showWeb more than once.
                        if (dataBean.getType() == 1) {
                            popupView.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                } else {
                    // The tap opens nothing while the list is missing; once the new request has
                    // delivered it, the user must tap again.
                    requestData();
                }


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, userAgreementSpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString privacypolicySpan = new SpannableString("《隐私政策》");
        privacypolicySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击了隐私政策

                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {

                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        // Type 2 selects the privacy-policy entries; both spans pass 1 as the
                        // first showWeb argument.
                        if (dataBean.getType() == 2) {
                            popupView.showWeb(1, dataBean.getLink_url(), dataBean.getTitle());
                        }
                    }
                } else {
                    requestData();
                }


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        }, 0, privacypolicySpan.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString andSpannableString = new SpannableString("及");

        SpannableString mSpannableString = new SpannableString(textString);
        // The appends build, in order: the welcome text, the agreement link, "及", the privacy
        // link, and the closing sentence.
        tv_protocol_name.append(mSpannableString);
        tv_protocol_name.append(userAgreementSpan);
        tv_protocol_name.append(andSpannableString);
        tv_protocol_name.append(privacypolicySpan);
        tv_protocol_name.append("全部条款，你同意并接受" + "全部条款再开始使用我们的服务。\n 　我们将按法律法规要求，采取相应安全保护措施，尽力保护您的信息安全。");
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        tv_protocol_name.setMovementMethod(LinkMovementMethod.getInstance());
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
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        setFocusable(true);
        // An ARGB colour: black with alpha 0xB0 (176 of 255), which dims the screen behind the
        // popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.dialogAnim);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Each call starts a new request. Success goes to showGetLink; failure goes to the empty
        // getRandomInfoFailure and leaves the list unchanged.
        new GetLinkPresenter(PopupPermissions.this).getlink(Utils.getPackageName(RxApp.application));
    }

    @Override
    public void getRandomInfoFailure() {

    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        // Replaces the stored list; later span taps read this value.
        this.getLinkBean = getLinkBean;
    }
}
