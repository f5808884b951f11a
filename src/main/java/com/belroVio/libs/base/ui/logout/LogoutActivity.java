/*
 * Runs the account-cancellation flow. At start it requests member info for the device's
 * phone-state value; the result sets priceType and isSingData. The logout button leads through
 * four chained confirmation dialogs. The last one shows a progress dialog and starts a background
 * thread, which sends an agreement-break request when isSingData is true, pauses three seconds,
 * then sends the logoff request. The logoff callbacks hop to the UI thread, close the progress
 * dialog and show a result dialog. If member info has not arrived before the final confirmation,
 * the defaults are used and no agreement-break request is sent.
 */
package com.belroVio.libs.base.ui.logout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberLogoffPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementBreakPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberLogoutView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.utils.DrawUtilss;
import com.lib.cooby.R;

public class LogoutActivity extends BaseActivity implements MemberLogoutView, MemberGetInfoView, PayVipAgreementBreakView {
    /**
     * Set only by isSingData(...) from a member-info response of type 4 or 5; it stays false when
     * the info call fails, so getPayVipAgreementBreak then sends nothing.
     */
    private boolean isSingData = false;
    /**
     * Sent as the price type of the agreement-break request; it becomes "4" only for member type 4
     * and otherwise keeps "5".
     */
    private String priceType = "5";

    @Override
    protected void afterCreate() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Requested at start so priceType and isSingData are already filled when the user reaches
        // the final confirmation.
        getMemberGetInfo();
    }

    /**
     * 获取用户信息
     */
    private void getMemberGetInfo() {
        String phone = DrawUtilss.getPhoneState(LogoutActivity.this);
        MemberGetInfoPresenter memberGetInfoPresenter = new MemberGetInfoPresenter(LogoutActivity.this);
        // The package name is passed for both of the last two parameters; the response arrives in
        // showMenberGetInfo or getMemberGetInfoFailure.
        memberGetInfoPresenter.getMemberGetInfo(phone, LogoutActivity.this.getPackageName(), LogoutActivity.this.getPackageName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    /**
     * Left empty, so both fields keep their defaults and a later logoff goes ahead without an
     * agreement-break request.
     */
    @Override
    public void getMemberGetInfoFailure() {

    }

    /**
     * 注销账户
     */
    public void btn_logout(View view) {
        // Each positive button opens the next dialog (1 to 2 to 3 to 4), so the user confirms four
        // times before any request is sent; any "关闭" just closes that step.
        showlogout1();

    }

    public void btn_logout_wy(View view) {
        // Opens a fixed cancellation-agreement page and involves none of this activity's state.
        WebActivity.newIntent(mContext, "https://agreement.example/agreement/logout");

    }

    /**
     * Result dialog. Its positive button finishes the activity and moves the task to the back; its
     * negative button only closes the dialog, so the user stays here and can retry.
     */
    private void showlogout5(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("账户注销");
        builder.setMessage(title);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                moveTaskToBack(true);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Final confirmation. Only its positive button starts the network work.
     */
    private void showlogout4() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("账户注销");
        builder.setMessage("请再次确认是否注销账户");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The progress message is posted to the UI thread and shown only when the
                    // inherited mDialog exists.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog != null) {
                                mDialog.setMessage("账户注销中。。。");
                                mDialog.show();
                            }
                        }
                    });
                    // The work runs on a new thread so the three-second sleep does not block the
                    // UI.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The agreement-break request goes first and only when isSingData is
                            // true. Its callbacks are empty, so the logoff below goes ahead
                            // whatever it returns.
                            getPayVipAgreementBreak();
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                // An interrupted sleep is only printed; the logoff request is
                                // still sent.
                                e.printStackTrace();
                            }
                            MemberLogoffPresenter memberLogoffPresenter = new MemberLogoffPresenter(LogoutActivity.this);
                            String phone = DrawUtilss.getPhoneState(LogoutActivity.this);
                            // This activity is the presenter's view, so the outcome comes back
                            // through showMenbeLogout or getMemberLogoutFailure.
                            memberLogoffPresenter.getMemberLogoff(phone, mContext.getPackageName());
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Third step: the data-deletion notice.
     */
    private void showlogout3() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("数据安全");
        builder.setMessage("1、账户注销成功之后，本APP将不会保留您的一切个人信息。\n2、你的一切权益数据等将全部清空，请你谨慎操作。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout4();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Second step: the notice that VIP and activity rights are given up.
     */
    private void showlogout2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("账户注销代表你放弃一切权益");
        builder.setMessage("1、放弃当前已经存在的VIP权益。不在享受VIP的一切权益。\n2、放弃本APP提供的所有活动权益。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout3();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * First step, reached from btn_logout.
     */
    private void showlogout1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("账户注销");
        builder.setMessage("你提交的注销申请生效前，将进行多次确认，为了保证你的权益，请你谨慎操作。");
        builder.setPositiveButton("申请账户注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showlogout2();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void showMenbeLogout() {
        try {
            // The callback may arrive off the UI thread, so closing the progress dialog and
            // showing the result are posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    showlogout5("账户注销成功。");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMemberLogoutFailure() {
        try {
            // Same path as success, but with a failure message; the activity stays open after
            // "关闭", so the flow can be started again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    showlogout5("账户申请注销失败，请你稍后再试。");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean menberGetInfoBean) {
        try {
            // Example: m_type 4 with sign data "[{...}]" sets priceType to "4" and isSingData to
            // true, so the later break request carries "4". Types 3 and 2, and any other value,
            // change neither field.
            switch (menberGetInfoBean.getM_type()) {
                case 5:
                    priceType = "5";
                    isSingData(menberGetInfoBean);
                    break;
                case 4:
                    priceType = "4";
                    isSingData(menberGetInfoBean);
                    break;
                case 3:
                case 2:
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A null bean fails inside the try and is only printed, leaving both fields at their
            // defaults.
            e.printStackTrace();
        }
    }

    private void isSingData(MenberGetInfoBean menberGetInfoBean) {
        // Sign data counts as present unless it is null or empty, the literal "[]" or the literal
        // "null". For example, "[]" gives false and "[{...}]" gives true.
        isSingData = TextUtils.isEmpty(menberGetInfoBean.getSign_data()) ? false : "[]".equals(menberGetInfoBean.getSign_data()) ? false : "null".equals(menberGetInfoBean.getSign_data()) ? false : true;
    }

    @Override
    public void getPayVipAgreementBreakSuccess(String data) {
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
    }

    /**
     * 违约
     */
    private void getPayVipAgreementBreak() {
        // Without a member-info response of type 4 or 5 that has sign data, this request is
        // skipped.
        if (isSingData) {
            PayVipAgreementBreakPresenter payVipAgreementBreakPresenter = new PayVipAgreementBreakPresenter(LogoutActivity.this);
            // Arguments are the phone-state value, priceType, and the package name twice.
            payVipAgreementBreakPresenter.getpayVipAgreementBreak(DrawUtilss.getPhoneState(LogoutActivity.this), priceType, getPackageName(), getPackageName());
        }
    }
}
