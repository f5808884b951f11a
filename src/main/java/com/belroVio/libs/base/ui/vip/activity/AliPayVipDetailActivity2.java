/*
 * Shows the member's VIP status and lets them buy or sign up for auto-renewal through Alipay.
 * Loading starts with member info and agreement links; showMenberGetInfo fills the price cards and
 * status from the returned config, and tapping a card sets priceType. btnOpenVip uses priceType to
 * choose between a one-off order paid in-process with PayTask and a signing request opened in the
 * Alipay app. Pay results arrive on a worker thread and are relayed through mHandler to handler,
 * which reports success and reloads member info. The agreement checkbox gates every purchase, and
 * its clickable links depend on the list delivered to showGetLink.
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
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipAgreementPresenter;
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
import com.belroVio.libs.utils.CsjUtls.AdUtil;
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

/**
 * Serves as the view for five presenters. Most requests show the progress dialog before calling a
 * presenter, and the matching success or failure callback dismisses it.
 */
public class AliPayVipDetailActivity2 extends BaseActivity implements MemberGetInfoView, MemberPayVipView, PayVipAgreementView, GetLinkView, PayVipAgreementBreakView {



    /**
     * The what code for the message the payment thread posts to mHandler; mHandler ignores any
     * other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    //启动来自点击支付宝支付的启动
    public static final String START_PAY_VIP_DETAIL_2 = "2";
    private Button btn_open_vip;
    private CheckBox cb_vip_7, cb_agreement;
    private TextView tv_vip_type, tv_vip_time, tv_now_price, tv_type_4, tv_ykyh, tv_nkyh, tv_id, tv_price_old_nkhy, tv_price_old_ykhy, tv_nkhy_now_price;
    private LinearLayout ll_nkhy_bg, ll_ykhy_bg, ll_pay_view, ll_alipay_type;
    //购买类型
    private String priceType = "5";
    /**
     * Latest member info from the server. It stays null until showMenberGetInfo runs, and
     * getPayVipAgreementBreak reads its m_type, so that call needs the info loaded first.
     */
    private MenberGetInfoBean result;
    /**
     * Static so a caller can register it before this activity exists; onDestroy calls
     * closeActivity on it only when isShowCloseView is true.
     */
    public static IMyVipDetailView myVipDetailView;
    /**
     * Becomes true only when the launching intent carries the "isShowCloseView" extra set to true.
     */
    private boolean isShowCloseView = false;//是否显示closeView


    //一天的时间
    private long dayTime = 24 * 60 * 60 * 1000;
    /**
     * Agreement links from showGetLink; null until they arrive. Entries of type 1 open the service
     * agreement and entries of type 2 open the auto-renew agreement.
     */
    private List<GetLinkBean.DataBean> getLinkBean;


    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        activity.startActivity(intent);
    }

    /**
     * The boolean travels as the "isHisBtnVip7" extra, and afterCreate reads it to hide cb_vip_7.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        super.initView6();

    }

    /**
     * findUI must run before requestData, because getMemberGetInfo writes to tv_id and
     * initAgreement uses cb_agreement. Both launch extras default to false when absent.
     */
    @Override
    protected void afterCreate() {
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
     * Shows the progress dialog, then fires the member-info and agreement-link requests
     * independently. The member-info callbacks dismiss the dialog; the link callback only stores
     * the list. The agreement spans call this again when they are clicked before any links have
     * loaded.
     */
    private void requestData() {
        showDialog();
        getMemberGetInfo();
        new GetLinkPresenter(this).getLinkAliPay();
    }

    static public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * The gates run in a fixed order: the installed check first, then the agreement checkbox, and
     * only then the plan-specific request. Plan "4" asks PayVipAgreementPresenter for signing
     * parameters, which come back in getPayVipAgreementViewSuccess. Plan "5" goes to
     * MemberPayVipAgreementPresenter. Any other code, such as "2", falls through to a normal order
     * whose pay string reaches showMemberPayVip. Each branch returns right after its request, so
     * only one request is sent per tap.
     */
    private void btnOpenVip() {
        if (!isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
            return;
        }
        if (!cb_agreement.isChecked()) {
            // The dialog's confirm button ticks the checkbox and calls this method again, so the
            // purchase continues without a second tap.
            showAgreementDialog();
            return;
        } else if ("4".equals(priceType)) {
            showDialog();
            new PayVipAgreementPresenter(this).getPayVipAgreement(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
            return;
        } else if ("5".equals(priceType)) {
            showDialog();
            new MemberPayVipAgreementPresenter(this).getPayVipAgreement1(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
            return;
        }
        //支付宝升级VIP
        showDialog();
        new MemberPayVipPresenter(this).getMemberPayVip(DrawUtilss.getPhoneState(this), priceType, getPackageName(), getPackageName());
    }


    /**
     * Binds the views and wires their listeners. The last step, initAgreement, fills
     * cb_agreement's text, so it needs cb_agreement already found.
     */
    private void findUI() {
        btn_open_vip = findViewById(R.id.btn_open_vip);
        tv_vip_type = findViewById(R.id.tv_vip_type);
        tv_vip_time = findViewById(R.id.tv_vip_time);
        tv_now_price = findViewById(R.id.tv_now_price);
        tv_type_4 = findViewById(R.id.tv_type_4);
        tv_ykyh = findViewById(R.id.tv_ykhy);
        tv_nkyh = findViewById(R.id.tv_nkyh);
        tv_id = findViewById(R.id.tv_id);
        tv_price_old_nkhy = findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = findViewById(R.id.tv_nkhy_now_price);

        cb_vip_7 = findViewById(R.id.cb_vip_7);
        cb_agreement = findViewById(R.id.cb_agreement);
        ll_ykhy_bg = findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = findViewById(R.id.ll_nkhy_bg);
        ll_pay_view = findViewById(R.id.ll_pay_view);
        ll_alipay_type = findViewById(R.id.ll_alipay_type);

        //中划线
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price_old_ykhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOpenVip();
            }
        });

        // Only a tap that leaves the box checked stores today's value; unchecking it writes
        // nothing and does not clear the stored value.
        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Selects plan "5" and swaps the highlight between the two cards. The auto-renew note
        // tv_type_4 appears only for this plan, and stays hidden here too when
        // AdUtil.getIsvipStart() is true.
        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "5";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);

            }
        });
        // Selects plan "2". The auto-renew note is always hidden for this card.
        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "2";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });
        initAgreement();
    }

    private void hisBtnVip7() {
        if (cb_vip_7 != null) {
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a title-less dialog whose content reuses the two agreement links through
     * initAgreement(tvContent).
     */
    private void showAgreementDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //去除标题
        dialog.setContentView(R.layout.agreement_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText("温馨提示");   //可以动态更改提示内容
        tvTitle.setTextSize(16);   //可以动态更改字体大小
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        initAgreement(tvContent);

        Button btnText = dialog.findViewById(R.id.btn_text);
        btnText.setText("同意并开通");//可以动态更改按钮内容
        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses first, then checks the box, so the re-entered btnOpenVip passes the agreement
        // gate instead of opening another dialog.
        dialog.findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                cb_agreement.setChecked(true);
                //自动开通
                btnOpenVip();
            }
        });

        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }

    /**
     * Stores the bean, fills the price cards from each peizhi entry by its type, then sets the
     * status area from m_type. Each price type has its own try block, so a bad value in one entry
     * skips only that card. The outer try stops all remaining work if the config list itself or
     * the status step throws.
     */
    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        dismissDialog();
        this.result = result;
        //价钱设置
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                //填充价钱
                if (2 == result.getPeizhi().get(i).getType()) {
                    //原价
                    try {
                        tv_price_old_ykhy.setText("  原价 ¥ " + result.getPeizhi().get(i).getPrice() + "  ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Type 5 fills the ll_ykhy_bg card: the cycle length, the first-payment price and
                // the renewal note.
                if (5 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_ykyh.setText(result.getPeizhi().get(i).getCycle_day() + "天畅享");
                        tv_now_price.setText(result.getPeizhi().get(i).getFirst_pay_price());
                        double priceOld = Double.valueOf(result.getPeizhi().get(i).getPrice());
                        //保留小数点后两位 格式化
                        String priceOldStr = new DecimalFormat("#.##").format(priceOld);
                        // This sentence survives only if a later step in this block throws before
                        // the final setText. Normally it is replaced by the renewal-date sentence
                        // built below.
                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) + "会员，原价" + priceOldStr + "元，现价" + result.getPeizhi().get(i).getFirst_pay_price() + "元，可以随时取消");
                        //设置有效日期
                        int zengsongDay = Integer.valueOf(result.getPeizhi().get(i).getCycle_day());
                        //有效日期
                        long yxTime = System.currentTimeMillis() + dayTime * zengsongDay;
                        try {
                            // Parsing is kept in its own try, so missing or non-numeric bonus
                            // fields just leave yxTime at the base cycle.
                            int maxPayTime = Integer.valueOf(result.getPeizhi().get(i).getMax_pay_time());
                            long zengsongDayMax = Long.valueOf(result.getPeizhi().get(i).getLast_zengsong_day());
                            if (maxPayTime == 2) {
                                yxTime += dayTime * zengsongDayMax;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String time = "";
                        try {
                            // If formatting fails, time stays empty and the sentence below still
                            // shows, just without a date.
                            time = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒").format(new Date(yxTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tv_type_4.setText("到期后按照" + priceOldStr + "元自动续费至" + time + ",可随时取消。");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Type 3 fills the ll_nkhy_bg card. Its struck-through "original" price is three
                // times the current price, with a floor of 39.99.
                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_nkhy_now_price.setText("" + result.getPeizhi().get(i).getPrice());
                        //原价填充
                        double price = Double.valueOf(result.getPeizhi().get(i).getPrice());
                        // Example: "9.9" becomes 29.7, which is under 40, so 39.99 is shown.
                        // "19.9" becomes 59.7 after "#.##" rounding and is shown as is.
                        price *= 3;
                        if (price < 40) {
                            price = 39.99;
                        }
                        //保留小数点后两位 格式化
                        String priceStr = new DecimalFormat("#.##").format(price);
                        tv_price_old_nkhy.setText("  原价 ¥ " + priceStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //VIP显示设置
            switch (result.getM_type()) {
                //普通用户
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null, null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
                //月卡VIP用户
                case 2:
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                //年卡VIP用户
                case 3:
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                    //VIP用户
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(sdf.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);

                    //有签约信息时显示
                    if (!TextUtils.isEmpty(result.getSign_data()) && !"[]".equals(result.getSign_data()) && !"null".equals(result.getSign_data())) {
                        ll_alipay_type.setVisibility(View.VISIBLE);

                    } else {
                        ll_alipay_type.setVisibility(View.GONE);
                    }
                    break;
            }
            // This runs after the loop and overrides any tv_type_4 visibility a card tap set
            // earlier.
            tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a cycle length in days to a label: "30" gives "月", "15" gives "15天", and non-numeric
     * text such as "abc" gives "" after logging.
     */
    private String getPriceType(String d) {
        try {
            int dayInt = Integer.parseInt(d);
            if (dayInt == 7) {
                return "周";
            } else if (dayInt == 30) {
                return "月";
            } else if (dayInt == 90) {
                return "季";
            } else if (dayInt == 180) {
                return "半年";
            } else {
                return d + "天";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void getMemberGetInfoFailure() {
        dismissDialog();
    }

    /**
     * The order's pay string goes straight to pay; the dialog is dismissed first because pay
     * returns at once while the payment runs on its own thread.
     */
    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        dismissDialog();
        //调起支付界面
        pay(vipPayOrder.getPay_info());
    }

    @Override
    public void getShowMemberPayVipFailure() {
        dismissDialog();
    }

    /**
     * Returns quietly on a null bean or a null pay_info. The URL that comes back is converted into
     * a deep link for the Alipay signing page.
     */
    @Override
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean bean) {
        dismissDialog();

        if (bean != null) {
            if (bean.getPay_info() == null) {
                return;
            }

            // Only the query string after the gateway prefix is kept. replace leaves the string
            // unchanged if the prefix is missing.
            String signParams = bean.getPay_info().replace("https://openapi.alipay.com/gateway.do?", "");

            try {
                // The query is URL-encoded as a whole so its own & and = survive as the single
                // sign_params value. On the encoding exception the raw text is used.
                signParams = URLEncoder.encode(signParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //通过支付宝签约页打开签约参数
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + signParams);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent starts only when some app can handle it; otherwise nothing happens and
            // the user gets no message. Status changes after signing are picked up by the
            // getMemberGetInfo call in onStart.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }

    }

    @Override
    public void getMemberPayVipFailure() {
        dismissDialog();
    }


    /**
     * Returns silently for null or empty text; otherwise opens the parsed URI with a generic VIEW
     * intent.
     */
    private void startUri(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(s);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 支付
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its raw
        // result string is posted back to mHandler, which handles it on the thread that created
        // it.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AliPayVipDetailActivity2.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // UI work such as toasts cannot run on this worker thread, which is why the result
                // is handed to a Handler instead of handled here.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses the result string with PayResult. Status "9000" is forwarded as 9000 to handler,
     * which treats it as success. "8000" and every other status show a toast and forward 8000,
     * which handler ignores.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handler.sendEmptyMessage(9000);
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // "8000" is not treated as success here; per the code's own note, the
                            // final outcome depends on the server's asynchronous notice.
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessage(8000);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessage(8000);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 续约取消
     */
    public void getPayVipAgreementBreak(View view) {
        // Uses result's m_type as the plan to cancel, so it throws if member info never arrived.
        // Both break callbacks reload member info whatever the outcome.
        new PayVipAgreementBreakPresenter(this).getpayVipAgreementBreak(DrawUtilss.getPhoneState(this), String.valueOf(result.getM_type()), getPackageName(), getPackageName());
    }

    /**
     * Second stage of the payment relay: only code 9000 triggers rechargeSucceed, and every other
     * code is dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    rechargeSucceed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 充值成功方法
     */
    private void rechargeSucceed() {
        // Reloads member info so the status area shows the new VIP state. This does not show the
        // progress dialog.
        ToastUtils.showToast(this, "升级成功");
        getMemberGetInfo();
    }


    /**
     * Reloads member info every time the activity becomes visible, for example on return from the
     * Alipay signing page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getMemberGetInfo();
    }

    private void getMemberGetInfo() {
        String phoneState = DrawUtilss.getPhoneState(this);
        // The id label shows at most the last 8 characters: a 12-character state "1234567890AB"
        // shows "id:567890AB", and shorter states are shown whole.
        if (phoneState.length() > 8) {
            tv_id.setText("id:" + phoneState.substring(phoneState.length() - 8));

        } else {
            tv_id.setText("id:" + phoneState);
        }
        new MemberGetInfoPresenter(this).getMemberGetInfo(phoneState, getPackageName(), getPackageName());
    }

    /**
     * The registered listener is told to close only for launches that set the "isShowCloseView"
     * extra.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }

    @Override
    public void getPayVipAgreementBreakSuccess(String s) {
        getMemberGetInfo();
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
        getMemberGetInfo();
    }

    /**
     * Fills only the checkbox text; the dialog uses the overload with its own TextView.
     */
    private void initAgreement() {
        initAgreement(null);
    }

    /**
     * Clears and rebuilds the checkbox text on every call, so repeated calls do not duplicate the
     * links. The same two span strings are appended to the checkbox and, when tv is non-null, to
     * the dialog text, so the links behave the same in both.
     */
    private void initAgreement(TextView tv) {
        cb_agreement.setText("");
        SpannableString ss1 = new SpannableString("同意");
        Utils.getAppName(RxApp.application);
        SpannableString ss2 = new SpannableString("《会员服务协议》");
        // Opens the service agreement from link entries of type 1.
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                // Every entry of the matching type opens a page, so duplicates in the list open
                // several pages.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 1) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                } else {
                    // A click before the links arrive only re-requests them; the user must click
                    // again after they load.
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss3 = new SpannableString("《自动续费协议》");
        // Opens the auto-renew agreement from link entries of type 2, with the same retry when the
        // links are missing.
        ss3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 2) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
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
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss31 = new SpannableString("和");

        cb_agreement.append(ss1);
        cb_agreement.append(ss2);
        cb_agreement.append(ss31);
        cb_agreement.append(ss3);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod; without it
        // the links render but do nothing.
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        if (tv != null) {
            tv.setText("");
            SpannableString ss11 = new SpannableString("请先" + "同意");
            tv.append(ss11);
            tv.append(ss2);
            tv.append(ss31);
            tv.append(ss3);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Replaces the stored list on each delivery; the agreement spans read it at click time, so
     * later deliveries take effect without rebuilding the text.
     */
    @Override
    public void showGetLink(List<GetLinkBean.DataBean> links) {
        getLinkBean = links;
    }

    @Override
    public void getRandomInfoFailure() {

    }

    /**
     * Callback for closing another screen when this one is destroyed; it is used through the
     * static myVipDetailView field.
     */
    public interface IMyVipDetailView {
        void closeActivity();
    }


}
