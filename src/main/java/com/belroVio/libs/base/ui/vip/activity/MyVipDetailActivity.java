/*
 * Shows the user's current membership level and the prices of two plans, then buys the selected
 * plan through Alipay. afterCreate binds the views and asks MemberGetInfoPresenter for member
 * info, which arrives in showMenberGetInfo. Tapping a plan card sets priceType, and the open
 * button sends it to MemberPayVipPresenter, whose order arrives in showMemberPayVip. The order is
 * paid on a worker thread; mHandler turns the raw result into a status code for handler, and a
 * 9000 status requests member info again so the screen redraws. On destroy, a listener set in the
 * static field may be told to close.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PayResult;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyVipDetailActivity extends BaseActivity implements MemberGetInfoView, MemberPayVipView {
    /**
     * Public constant that this class does not read.
     */
    public static final String START_MY_VIP_DETAIL_3="3";
    private Button btn_open_vip;
    private TextView tv_vip_type,tv_vip_time,tv_ykyh,tv_nkyh,tv_now_price,tv_nkhy_now_price;
    private TextView tv_price_old_ykhy,tv_price_old_nkhy;
    private CheckBox cb_vip_7;
    private LinearLayout ll_ykhy_bg,ll_nkhy_bg;
    /**
     * Last member info delivered by the presenter; it is overwritten on every refresh, including
     * the one after a successful payment.
     */
    private MenberGetInfoBean result;
    /**
     * Plan code sent to the pay presenter: "1" for the monthly card and "2" for the yearly card.
     * It starts at "1", so the monthly plan is bought if the user taps no card.
     */
    private String priceType="1";
    /**
     * Set only from the isShowCloseView intent extra; onDestroy checks it before notifying
     * myVipDetailView.
     */
    private boolean isShowCloseView = false;

    //接口回调关闭app
    public static IMyVipDetailView myVipDetailView;
    /**
     * Contract for whatever object is stored in the static myVipDetailView; onDestroy calls
     * closeActivity only when isShowCloseView is true.
     */
    public interface IMyVipDetailView{
        void closeActivity();
    }

    public static void newIntent(Activity activity){
        Intent intent = new Intent(activity,MyVipDetailActivity.class);
        activity.startActivity(intent);
    }
    //隐藏7天不显示按钮
    public static void newIntent(Activity activity,boolean isHisBtnVip7){
        Intent intent = new Intent(activity,MyVipDetailActivity.class);
        // Stored under the isHisBtnVip7 key that afterCreate checks after findUI has bound
        // cb_vip_7.
        intent.putExtra("isHisBtnVip7",isHisBtnVip7);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip_detail;
    }

    @Override
    protected void afterCreate() {
        // findUI must run first, because hisBtnVip7 uses cb_vip_7 and the member info callback
        // writes to the bound text views.
        findUI();
        requestData();
        if (getIntent().getBooleanExtra("isHisBtnVip7",false)){
            hisBtnVip7();
        }

        if (getIntent().getBooleanExtra("isShowCloseView",false)){
            isShowCloseView = true;
        }
    }

    private void requestData() {
        // The package name is passed for both of the last two arguments; rechargeSucceed repeats
        // this same request after a successful payment.
        new MemberGetInfoPresenter(this).getMemberGetInfo(DrawUtilss.getPhoneState(this),getPackageName(),getPackageName());
    }



    /**
     * 判读支付宝是否安装成功
     */
    public static boolean isAliPayInstalled(Context context) {
        // Resolves an ACTION_VIEW intent for the alipays scheme; a non-null ComponentName means
        // some installed activity handles it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean isInstalled = !(componentName == null) ? true : false;
        return isInstalled;
    }

    private void findUI() {
       btn_open_vip = this.findViewById(R.id.btn_open_vip);
       ll_ykhy_bg = this.findViewById(R.id.ll_ykhy_bg);
       ll_nkhy_bg = this.findViewById(R.id.ll_nkhy_bg);
       tv_vip_type = this.findViewById(R.id.tv_vip_type);
       tv_vip_time = this.findViewById(R.id.tv_vip_time);
       tv_now_price = this.findViewById(R.id.tv_now_price);
       tv_ykyh = this.findViewById(R.id.tv_ykhy);
        tv_nkyh = this.findViewById(R.id.tv_nkyh);
        tv_price_old_nkhy = this.findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = this.findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = this.findViewById(R.id.tv_nkhy_now_price);//年卡会员价格
        cb_vip_7 = this.findViewById(R.id.cb_vip_7);
        // setFlags replaces all paint flags, so the anti-alias flag has to be set again together
        // with the strike-through that marks the old price.
        tv_price_old_ykhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线加抗锯齿
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线加抗锯齿

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去支付
                if (!isAliPayInstalled(mContext)){
                    ToastUtils.showToast(mContext,"升级失败,您还未安装支付宝APP");
                }else {
                    // Reached only when the Alipay scheme resolves; the value of priceType at
                    // click time picks the plan, and the order returns through showMemberPayVip.
                    new MemberPayVipPresenter(MyVipDetailActivity.this).getMemberPayVip(DrawUtilss.getPhoneState(MyVipDetailActivity.this),priceType,getPackageName(),getPackageName());
                }
            }
        });
        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking the box stores nothing, so any date saved earlier stays in PublicSp.
                if (cb_vip_7.isChecked()){
                    //保存今天的时间，不再提示
                     PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }

            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceType="1";//月卡会员
                // The chosen card gets the _c drawable and the main VIP text color, and the other
                // card gets _n and grey; the yearly handler below mirrors this.
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
            }
        });
        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                priceType="2";//年卡会员
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
            }
        });
    }

    private void hisBtnVip7() {
        // The null check covers a call made before findUI has bound the view.
        if (cb_vip_7 != null){
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getMemberGetInfoFailure() {

    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        this.result = result;
        // The pattern gives year, month, day and hour joined by dashes, with no minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH");
        try {
            // Scans every config entry: type 2 fills the monthly price and type 3 the yearly
            // price. If several entries share a type, the last one wins.
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                if (2==result.getPeizhi().get(i).getType()){
                    tv_now_price.setText(result.getPeizhi().get(i).getPrice()+"");
                }
                if (3==result.getPeizhi().get(i).getType()){
                    tv_nkhy_now_price.setText(result.getPeizhi().get(i).getPrice()+"");
                }
            }
            //判断会员类型
            switch (result.getM_type()){
                case 2:
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip),null,null,null);
                    // getM_end_time is passed to Date as epoch milliseconds.
                    tv_vip_time.setText(format.format(new Date(result.getM_end_time())));
                    break;
                case 3:
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip),null,null,null);
                    tv_vip_time.setText(format.format(new Date(result.getM_end_time())));
                    break;
                    // Any m_type other than 2 or 3 shows the ordinary-member label and icon and
                    // clears the end time.
                    default:
                        tv_vip_type.setText("普通会员");
                        tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n),null,null,null);
                        tv_vip_time.setText("");
                        break;
            }
        }catch (Exception e){
            // Any exception, for example from a null config list, is only logged, so the views the
            // loop has not reached keep their previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void getMemberPayVipFailure() {

    }

    /**
     * The pay info string from the order is what the Alipay SDK consumes in pay.
     */
    @Override
    public void showMemberPayVip(VipPayOrder order) {
        //去支付
        pay(order.getPay_info());
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * PayTask.pay blocks until the payment flow finishes, so it runs on a new thread, and the
     * result string crosses back to the main thread through mHandler.
     */
    private void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(MyVipDetailActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                // The message carries the raw result string under SDK_PAY_FLAG, which is the only
                // code mHandler acts on.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string; only resultStatus decides the branch, and
                    // resultInfo is not used afterwards.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is passed on as what 9000 to handler, which calls
                        // rechargeSucceed.
                        handler.sendEmptyMessage(9000);
                    } else if (TextUtils.equals(resultStatus,"8000")){
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        handler.sendEmptyMessage(8000);
                    }else {
                        Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        // Failure sends the same 8000 code as a pending result, so handler does
                        // nothing more than the toast shown here.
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
     * Second stage of the result flow: 9000 triggers rechargeSucceed, and 8000 and every other
     * code are ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 9000:
                    //支付成功
                    rechargeSucceed();
                    break;
                case 8000:
                    break;
                default:
                    break;
            }
        }
    };

    private void rechargeSucceed() {
        ToastUtils.showToast(this,"升级成功");
        // Requesting member info again makes showMenberGetInfo redraw the new level and end time.
        new MemberGetInfoPresenter(this).getMemberGetInfo(DrawUtilss.getPhoneState(this),getPackageName(),getPackageName());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both a stored listener and the intent flag are needed. Because the listener is a static
        // field, it is whatever object was assigned to it last.
        if (myVipDetailView!=null && isShowCloseView){
            myVipDetailView.closeActivity();
        }
    }
}
