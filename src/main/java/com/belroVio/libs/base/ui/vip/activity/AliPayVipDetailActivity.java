/*
 * Shows this device's membership status and sells a membership through Alipay. On create it wires
 * the views, requests member info and the agreement links, and requests member info again on each
 * onStart and after a payment or cancellation result. Opening VIP checks that Alipay is installed
 * and that the agreement is accepted, then branches on priceType. Type "4" fetches signing data
 * and hands it to the Alipay app through an alipays URI. Other types fetch an order and run
 * PayTask on a worker thread, whose result goes through mHandler and then handler. The option
 * cards set priceType, the link callback fills getLinkBean for the agreement spans, and the
 * member-info callback fills result for cancellation.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementBreakPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PayResult;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AliPayVipDetailActivity extends BaseActivity implements MemberGetInfoView, MemberPayVipView, PayVipAgreementView, GetLinkView, PayVipAgreementBreakView {
    private Button btn_open_vip;
    private TextView tv_vip_type;
    private TextView tv_vip_time;
    private CheckBox  cb_vip_7;
    private CheckBox cb_agreement;
    /**
     * Agreement links from showGetLink. It stays null until that callback arrives, and while it is
     * null or empty a tap on an agreement span calls requestData instead of opening a page.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    private TextView tv_now_price;
    private TextView tv_type_4;
    private TextView tv_id;
    private TextView tv_ykyh;
    private LinearLayout ll_ykhy_bg;
    private LinearLayout ll_nkhy_bg;
    private TextView tv_nkyh;
    /**
     * Plan id sent to the server: "4" after tapping ll_ykhy_bg (the default) and "2" after tapping
     * ll_nkhy_bg. In btnOpenVip, "4" also selects the signing path instead of a one-off order.
     */
    private String priceType = "4";
    private TextView tv_price_old_nkhy;
    private TextView tv_price_old_ykhy;
    private TextView tv_nkhy_now_price;
    /**
     * Last member info from showMenberGetInfo. getPayVipAgreementBreak reads it, so it must not
     * run before that callback has arrived.
     */
    private MenberGetInfoBean result;
    /**
     * Set only from the "isShowCloseView" intent extra, which neither newIntent overload puts.
     * onDestroy notifies myVipDetailView only when this is true.
     */
    private boolean isShowCloseView = false;
    private LinearLayout ll_pay_view;
    private LinearLayout ll_alipay_type;
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. It is a long, so dayTime *
     * cycleDay is computed in long arithmetic and cannot overflow int for long cycles.
     */
    private  long dayTime = 24 * 60 * 60 * 1000;
    public static final String START_PAY_VIP_DETAIL_1 = "1";

    /**
     * Starts the screen with no extras, so cb_vip_7 stays visible and isShowCloseView stays false.
     */
    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, AliPayVipDetailActivity.class));
    }

    /**
     * With isHisBtnVip7 true, afterCreate hides cb_vip_7 through hisBtnVip7.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }

    @Override
    protected void afterCreate() {
        // findUI must run first, because getMemberGetInfo writes tv_id and the presenter callbacks
        // write into the views it looks up.
        findUI();
        requestData();
        if (getIntent().getBooleanExtra("isHisBtnVip7", false)) {
            hisBtnVip7();
        }

        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }
    }


    /**
     * Shows the loading dialog, which the member-info callbacks dismiss; the link callbacks never
     * touch it. The agreement spans also call this when links are missing, so it refreshes both
     * member info and links.
     */
    private void requestData() {
        showDialog();
        getMemberGetInfo();
        new GetLinkPresenter(this).getLinkAliPay();
    }


    /**
     * 判断支付宝是否安装
     */
    public static boolean isAliPayInstalled(Context mContext) {
        // Asks the package manager whether any activity handles a VIEW intent for the alipays
        // scheme, and returns true only if one resolves.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
        return componentName != null;
    }


    private void findUI() {
        btn_open_vip = (Button) findViewById(R.id.btn_open_vip);
        tv_vip_type = (TextView) findViewById(R.id.tv_vip_type);
        tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);
        tv_now_price = (TextView) findViewById(R.id.tv_now_price);
        tv_type_4 = (TextView) findViewById(R.id.tv_type_4);
        tv_ykyh = (TextView) findViewById(R.id.tv_ykhy);
        tv_nkyh = (TextView) findViewById(R.id.tv_nkyh);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_price_old_nkhy = (TextView) findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = (TextView) findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = (TextView) findViewById(R.id.tv_nkhy_now_price);
        cb_vip_7 = (CheckBox) findViewById(R.id.cb_vip_7);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        ll_ykhy_bg = (LinearLayout) findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = (LinearLayout) findViewById(R.id.ll_nkhy_bg);
        ll_pay_view = (LinearLayout) findViewById(R.id.ll_pay_view);
        ll_alipay_type = (LinearLayout) findViewById(R.id.ll_alipay_type);
        // setFlags replaces every paint flag, so anti-aliasing is passed together with
        // strike-through to keep text smoothing on the old annual price.
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOpenVip();
            }
        });

        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking the box stores today's value through PublicSp.setVip_7_no_show.
                // Unchecking stores nothing, so an earlier stored value stays.
                if (cb_vip_7.isChecked()) {
                    PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this card as selected with the _c drawable and the VIP colour, reverts the
                // other card, and shows the renewal notice, which applies only to this plan.
                priceType = "4";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.VISIBLE);
            }
        });

        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "2";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
                // INVISIBLE rather than GONE keeps the notice's space, so the layout does not
                // shift when the cards are switched.
                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });

        initAgreement();
    }

    /**
     * Checks run in a fixed order: Alipay installed, then agreement accepted, then plan. Each
     * request path shows the loading dialog, and the matching presenter callback dismisses it.
     */
    private void btnOpenVip() {
        if (!isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
            return;
        }
        else if (!cb_agreement.isChecked()) {
            // The dialog's confirm button checks cb_agreement and calls this method again, so the
            // second pass gets past this check.
            showAgreementDialog();
            return;
        }
        else if ("4".equals(priceType)) {
            showDialog();
            // Signing plan: the result arrives in getPayVipAgreementViewSuccess, which opens the
            // Alipay app.
            new PayVipAgreementPresenter(this).getPayVipAgreement(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
            return;
        }
        showDialog();
        // One-off order: showMemberPayVip passes the returned pay_info to pay.
        new MemberPayVipPresenter(this).getMemberPayVip(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
    }

    private void hisBtnVip7() {
        if (cb_vip_7 != null) {
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a no-title dialog that repeats the two agreement links. Dismiss leaves the box
     * unchecked; confirm accepts and continues the purchase.
     */
    private void showAgreementDialog() {
        final Dialog dialog = new Dialog(mContext);
        // 不显示标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agreement_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setTextSize(16);
        // Passing the dialog's content view makes initAgreement place the same clickable agreement
        // text inside the dialog.
        initAgreement(((TextView) dialog.findViewById(R.id.tv_content)));
        ((Button) dialog.findViewById(R.id.btn_text)).setText("同意并开通");
        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cb_agreement.setChecked(true);
                btnOpenVip();
            }
        });
        dialog.show();
    }

    /**
     * Clears cb_agreement first, because initAgreement() already appended the same text from
     * findUI; without clearing, each dialog would add another copy. The same span objects sb2, sb3
     * and sb4 are then appended to both the box and tv_content.
     */
    private void initAgreement(TextView tv_content) {
        cb_agreement.setText("");
        SpannableString sb1 = new SpannableString("同意");
        Utils.getAppName(RxApp.application);
        SpannableString sb2 = new SpannableString("《会员服务协议》");
        sb2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                // Opens a WebActivity for every entry of type 1; the renewal span below does the
                // same for type 2. With no matching entry, nothing opens.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 1) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                }else {
                    // Links not loaded yet: requests them again with the loading dialog, and the
                    // user has to tap again once they arrive.
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sb3 = new SpannableString("《自动续费协议》");
        sb3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 2) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                }else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, sb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sb4 = new SpannableString("和");

        cb_agreement.append(sb1);
        cb_agreement.append(sb2);
        cb_agreement.append(sb4);
        cb_agreement.append(sb3);
        // LinkMovementMethod is what delivers taps to the ClickableSpans inside a TextView or
        // CheckBox; without it the links do nothing.
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());


        if (tv_content != null) {
            tv_content.setText("");
            // The dialog text reads 请先同意 followed by the same two links joined by 和.
            SpannableString s1 = new SpannableString("请先" + "同意");
            tv_content.append(s1);
            tv_content.append(sb2);
            tv_content.append(sb4);
            tv_content.append(sb3);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Same spans as the overload above, but appended to the box's current text without clearing it
     * first.
     */
    private void initAgreement() {

        SpannableString sb1 = new SpannableString("同意");
        Utils.getAppName(RxApp.application);
        SpannableString sb2 = new SpannableString("《会员服务协议》");
        sb2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 1) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                }else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, sb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString sb3 = new SpannableString("《自动续费协议》");
        sb3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 2) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                }else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, sb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString sb4 = new SpannableString("和");


        cb_agreement.append(sb1);
        cb_agreement.append(sb2);
        cb_agreement.append(sb4);
        cb_agreement.append(sb3);
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void getMemberGetInfoFailure() {
        // Dismisses the dialog only; the views keep whatever they showed before.
        dismissDialog();
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        dismissDialog();
        this.result = result;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                if (4 == result.getPeizhi().get(i).getType()) {
                    try {
                        // Trial card: the headline uses get_free_day, and the current price shows
                        // 0.00 because the first period is free.
                        tv_ykyh.setText(result.getPeizhi().get(i).getGet_free_day() + "天畅享");
                        tv_now_price.setText("0.00");
                        tv_price_old_ykhy.setText("随后¥" + result.getPeizhi().get(i).getPrice() + "/" + getPriceType(result.getPeizhi().get(i).getCycle_day()));
                        // The reference price is three times the price with a floor of 9.99. Price
                        // "3.3" gives 9.9, which is below 10, so it becomes 9.99 and formats as
                        // "9.99". Price "5" gives 15, and "#.##" drops the zero decimals, giving
                        // "15".
                        double beiJing = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (beiJing < 10) {
                            beiJing = 9.99;
                        }
                        DecimalFormat fnum = new DecimalFormat("#.##");
                        String dd = fnum.format(beiJing);
                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) + "会员，原价" + dd + "元，现价" + result.getPeizhi().get(i).getPrice() + "元，可以随时取消");
                        // Renewal date = now + cycle_day days. For example, "30" adds 30 ×
                        // 86,400,000 = 2,592,000,000 ms. A non-numeric cycle_day throws, and the
                        // entry's catch skips the rest of this card's setup.
                        int cycleDay = Integer.valueOf(result.getPeizhi().get(i).getCycle_day());
                        String s = "";
                        long timer = dayTime * cycleDay;
                        long timer_2 = System.currentTimeMillis() + timer;

                        try {
                            SimpleDateFormat df2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");//设置日期格式
                            s = df2.format(new Date(timer_2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Final notice text: the renewal price and the computed renewal date. If
                        // the formatting failed, s stays empty and the date is left out.
                        tv_type_4.setText("到期后按照"+result.getPeizhi().get(i).getPrice()+"元自动续费至"+s+",可随时取消。");
                        tv_price_old_ykhy.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        // Annual card: the reference price is three times the price with a floor
                        // of 39.99. Price "12" gives 36, which becomes 39.99; price "15" gives
                        // "45".
                        tv_nkhy_now_price.setText("" + result.getPeizhi().get(i).getPrice());
                        double beiJing = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (beiJing < 40) {
                            beiJing = 39.99;
                        }
                        DecimalFormat fnum = new DecimalFormat("#.##");
                        String dd = fnum.format(beiJing);
                        tv_price_old_nkhy.setText("  原价：" + dd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // m_type 2, 3 and 4 count as members: they show the end time and hide ll_pay_view. Any
            // other value shows the ordinary-member badge and the purchase panel.
            switch (result.getM_type()) {
                case 2:
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null,
                            null, null);
                    tv_vip_time.setText(df.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null,
                            null, null);
                    tv_vip_time.setText(df.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 4:
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null,
                            null, null);
                    tv_vip_time.setText(df.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    // For type 4, ll_alipay_type stays visible only when sign_data is non-empty
                    // and not "[]" or "null". The empty if-branch means "keep it visible".
                    ll_alipay_type.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(result.getSign_data()) && !"[]".equals(result.getSign_data()) && !"null".equals(result.getSign_data())) {

                    } else {
                        ll_alipay_type.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null,
                            null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps cycle lengths 7, 30, 90 and 180 to labels. Any other number gets a day suffix, so "60"
     * gives "60天". A null or non-numeric value makes parseInt throw and returns "".
     */
    private String getPriceType(String cycle_day) {
        try {
            int day = Integer.parseInt(cycle_day);
            if (day == 7) {
                return "周";
            } else if (day == 30) {
                return "月";
            } else if (day == 90) {
                return "季";
            } else if (day == 180) {
                return "半年";
            } else {
                return cycle_day + "天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        // Dismisses the loading dialog before the SDK takes over, then passes the order string to
        // pay.
        dismissDialog();
        pay(vipPayOrder.getPay_info());
    }

    @Override
    public void getShowMemberPayVipFailure() {
        dismissDialog();
    }


    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        // Replaces the list; the agreement spans read this field at tap time, so taps after this
        // point find the links.
        this.getLinkBean = getLinkBean;
    }

    @Override
    public void getRandomInfoFailure() {
    }


    @Override
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean data) {
        // Removes the gateway prefix so only the query string is left, then URL-encodes it so that
        // its & and = stay inside the single sign_params value instead of splitting the alipays
        // URI. If pay_info lacks that prefix, replace leaves it unchanged. The app is started only
        // when the intent resolves; otherwise nothing happens. Status is refreshed through onStart
        // when the user returns.
        dismissDialog();
        if (data != null) {
            if (data.getPay_info() == null) return;
            String url = data.getPay_info().replace("https://openapi.alipay.com/gateway.do?", "");

            try {
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ComponentName componentName = intent.resolveActivity(getPackageManager());
            if (componentName != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void getMemberPayVipFailure() {
        dismissDialog();
    }


    /**
     * 网页URL跳转
     */
    private void startUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }
    /**
     * 必须异步调用
     */
    private void pay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The raw
        // result string is then posted to mHandler, which runs on the main thread where Toast and
        // view updates are allowed.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayVipDetailActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // Parses the raw SDK string. Status 9000 sends 9000 to handler, which runs
                    // rechargeSucceed. 8000 and every other status show a toast, and then 8000 is
                    // sent to handler, which ignores it.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handler.sendEmptyMessage(9000);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        }
                        handler.sendEmptyMessage(8000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Sends a cancellation request for the current m_type. result must already be set by
     * showMenberGetInfo, and both outcomes refresh member info.
     */
    public void getPayVipAgreementBreak(View view) {
        new PayVipAgreementBreakPresenter(this).getpayVipAgreementBreak(DrawUtilss.getPhoneState(this), String.valueOf(result.getM_type()), getPackageName(), getPackageName());
    }

    /**
     * Second stage of the payment result: 9000 refreshes membership, and 8000 is deliberately a
     * no-op.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    rechargeSucceed();
                    break;
                case 8000:
                    break;
            }
        }
    };

    /**
     * Requesting member info again switches the screen to the member view once the server reflects
     * the payment.
     */
    private void rechargeSucceed() {
        ToastUtils.showToast(this,"升级成功");
        getMemberGetInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMemberGetInfo();
    }

    private void getMemberGetInfo() {
        // Only the last 8 characters of a long id are shown, so "ABCDEFGHIJ" becomes
        // "id:CDEFGHIJ". The full id is what the server receives, and the package name fills both
        // of the remaining parameters.
        String id = DrawUtilss.getPhoneState(this);

        if (id.length() > 8) {
            tv_id.setText("id:" + id.substring(id.length() - 8));
        } else {
            tv_id.setText("id:" + id);
        }
        new MemberGetInfoPresenter(this).getMemberGetInfo(id, getPackageName(), getPackageName());
    }

    /**
     * Callback through which another screen is closed when this one is destroyed.
     */
    public interface IMyVipDetailView {
        void closeActivity();
    }

    /**
     * Static listener set from outside; onDestroy calls it only when isShowCloseView is true.
     */
    public static IMyVipDetailView myVipDetailView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }

    @Override
    public void getPayVipAgreementBreakSuccess(String data) {
        getMemberGetInfo();
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
        getMemberGetInfo();
    }
}
