/*
 * Shows a tinted full-screen overlay dialog that can be turned on and off, coloured by mode and
 * night-slider settings, plus a slider that sets window and system screen brightness. afterCreate
 * first calls openAlertWindow, which builds the shared overlay once, restores the on/off label and
 * loads the saved ARGB channels into the overlay's image view through getData; only then are the
 * slider listeners attached. The five mode buttons (btn_youxi, btn_yinshi, btn_yuedu, btn_baitian,
 * btn_yejian) each check the overlay permission, hide the overlay, show a loading dialog for 2
 * seconds, then call setMode. setMode stores the channels, shows the overlay and records a start
 * time that initTimeView turns into a once-a-second elapsed-time label. The red, green, blue and
 * alpha fields are the state shared by the sliders, the modes and the preferences file.
 */
package com.welterel.app.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.widgets.LoadingDialog;
import com.welterel.app.R;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EyeshieldFragment extends BaseFragment {

    /**
     * Preference key written through the app's SharedPreferencesUtils: "1" when imv_switch turns
     * the overlay on, "" when it turns it off.
     */
    public static final String IS_OPEN_YEJIANMOSHI = "IS_OPEN_YEJIANMOSHI";//记录设置中的夜间模式打开状态
    /**
     * Request code passed with the write-settings screen opened from allowModifySettings.
     */
    private final static int REQUEST_CODE_WRITE_SETTINGS = 1000;
    /**
     * Indexed by currentMode: btn_yuedu uses 0, btn_yinshi 1, btn_baitian 2 and btn_youxi 4;
     * btn_yejian and btnEyeshield pass "" instead of entry 3.
     */
    private String[] modeTitle = new String[]{//模式名称
            "推荐色:轻度护眼模式",
            "黄色:适合双眼对蓝光刺激很敏感的用户",
            "绿色：适合白天使用，轻松不费眼",
            "红色：有效助眠，适宜晚8点后使用",
            "黑色：适合追剧党，游戏党"
    };
    /**
     * Preference key for the epoch milliseconds at which setMode last showed the overlay;
     * initTimeView subtracts it from the current time.
     */
    private static String TIME_KEY_DIALOG = "TIME_KEY_DIALOG";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.seekbar_yejianmoshi)
    SeekBar seekbar_yejian;//夜间模式seekbar
    @BindView(R.id.tv_yejian)
    RadioButton tvYejian;
    @BindView(R.id.tv_baitian)
    RadioButton tvBaitian;
    @BindView(R.id.tv_yuedu)
    RadioButton tvYuedu;
    @BindView(R.id.tv_yinshi)
    RadioButton tvYinshi;
    @BindView(R.id.tv_youxi)
    RadioButton tvYouxi;
    @BindView(R.id.imv_switch)
    ImageView imv_switch;
    @BindView(R.id.tv_eyeshield)
    TextView tv_eyeshield;
    @BindView(R.id.rl_1)
    LinearLayout rl_1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    /**
     * Colour channels for Color.argb on the overlay, each defaulting to 100; blue is changed only
     * by the night slider and getData, while the others come from setMode.
     */
    private int blue = 100;
    private int red = 100;
    private int green = 100;
    private int alpha = 100;
    /**
     * Last progress seen by the night slider, so each callback can work out how far it moved since
     * the previous one.
     */
    private int blueProgress = 0;
    /**
     * Toggle state of imv_switch; it starts false on each new fragment instance whatever
     * IS_OPEN_YEJIANMOSHI holds.
     */
    private boolean isChecked = false;
    Unbinder unbinder;
    @BindView(R.id.seekbar_yejian_liangdu)
    SeekBar seekBar;
    private AlertDialog alertDialog;
    private LoadingDialog mDialog;
    /**
     * Static, so the overlay dialog and whether it is showing outlive this fragment's view.
     * openAlertWindow builds it only once, and later screens read its isShowing() to restore the
     * labels. It is built on the application context, so it keeps no screen alive.
     */
    private static Dialog dialog;
    /**
     * Image view inside the overlay whose background colour is the tint; it is null until
     * openAlertWindow looks it up, so getData and the night slider need that call first.
     */
    private ImageView iv_main;
    /**
     * Only read as modeTitle[currentMode] right after a mode button assigns 0 to 4, so the initial
     * 5 is never used as an index.
     */
    private int currentMode = 5;//当前模式

    @Override
    protected int getLayoutId() {
        isOpenZGN_AD = false;
        return R.layout.fragment_eyeshield;
    }

    @Override
    protected void initView(View view) {
        super.initViewNative(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void afterCreate() {
        // Must run before the sliders are wired: it sets iv_main and loads blue, which the night
        // slider listener then adjusts.
        openAlertWindow();

        initUI();
        List<String> permissions = new ArrayList<>();
        if (_mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (_mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (_mActivity.checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
        }
        // Seeds the brightness slider with the system brightness (0 to 255), or 255 when the
        // setting is absent.
        int progress = Settings.System.getInt(_mActivity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
        // The listener is attached after this call, so seeding the slider does not trigger a
        // write.
        seekBar.setProgress(progress);
        // 拖动进度条的方式来改变屏幕亮度

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 只有获取了系统修改权限才能修改屏幕亮度值
                if (!Settings.System.canWrite(_mActivity)) {
                    // Without the write-settings grant, every progress change asks again instead
                    // of applying any brightness.
                    allowModifySettings();
                } else {
                    // Window brightness follows every change, including changes made in code; the
                    // system setting is written only when the user drags.
                    setScreenBrightness(progress);
                    // 仅在用户拖动时写入系统亮度
                    if (fromUser) {
                        Integer screenBrightness = seekBar.getProgress();
                        System.out.println(screenBrightness);
                        //将调整后的亮度设置为系统默认亮度
                        android.provider.Settings.System.putInt(_mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, screenBrightness);

                        // 获取当前系统屏幕亮度值0-255范围
                        Integer currentScreenBrightness = android.provider.Settings.System.getInt(_mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
                        /*获取当前窗口并设置窗口亮度值*/
                        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
                        // Only values strictly between 0 and 255 override what setScreenBrightness
                        // just set; for example 128 gives 0.502, while 0, 255 or a failed read
                        // (-1) leave the earlier value.
                        if (currentScreenBrightness > 0 && currentScreenBrightness < 255) {
                            lp.screenBrightness = currentScreenBrightness / 255f;
                        }
                        _mActivity.getWindow().setAttributes(lp);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekbar_yejian.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Subtracts the movement since the last callback from blue. With blue 100 and
                // blueProgress 0, dragging to 30 gives addBlue 30 and blue 70; going back to 10
                // gives addBlue -20 and blue 90.
                int addBlue = progress - blueProgress;
                blue = blue - addBlue;
                blueProgress = progress;
                // All four channels are saved on every callback, so the next getData restores this
                // tint.
                saveData();
                Log.e("this", "blue:" + blue);
                // The colour is applied to the overlay view whether or not the overlay is
                // currently shown.
                iv_main.setBackgroundColor(Color.argb(alpha, red, green, blue));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initUI() {

        // The loading dialog is created once per fragment instance and reused by every mode
        // button.
        if (mDialog == null) {
            mDialog = LoadingDialog.newInstance();
            mDialog.init(mContext);
        }

        if (mToolbar != null) {
            // The toolbar grows by the status bar height and takes it as top padding, so its
            // content sits below the status bar while its background, set to ThemeStyle.Primary,
            // fills behind it.
            final int statusHeight = Helper.getStatusHeight(mContext);
            mToolbar.getLayoutParams().height += statusHeight;
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                    mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(ThemeStyle.Primary);
        }
    }

    private void initTimeView() {
        // The runnable reposts itself every 1000 ms while the overlay is shown and time has
        // elapsed; hiding the overlay or a non-positive difference ends the loop and hides both
        // labels.
        tv_time_1.post(new Runnable() {
            @Override
            public void run() {
                // the view is gone (onDestroyView unbound it): the timer stops
                if (tv_time == null) return;
                if (dialog != null && dialog.isShowing()) {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time_1.setVisibility(View.VISIBLE);
                    long time_key = SharedPreferencesUtils.getLong(TIME_KEY_DIALOG, System.currentTimeMillis());
                    long timeDiff = System.currentTimeMillis() - time_key;
                    if (timeDiff > 0) {
                        // Example: a timeDiff of 3,723,000 ms is 3723 s and reads 01:02:03; hours
                        // are taken modulo 24, so the display wraps after a full day.
                        long second = timeDiff / 1000 % 60;
                        long minute = (timeDiff / 1000 / 60) % 60;
                        long hour = (timeDiff / 1000 / 60 / 60) % 24;
                        String text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
                        tv_time.setText(text);
                        tv_time.postDelayed(this, 1000);
                    } else {
                        tv_time.setVisibility(View.GONE);
                        tv_time_1.setVisibility(View.GONE);
                    }
                } else {
                    tv_time.setVisibility(View.GONE);
                    tv_time_1.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * 设置当前屏幕亮度值 0--255
     */
    private void setScreenBrightness(int brightness) {
        Window localWindow = _mActivity.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Maps 0 to 255 onto the window's 0 to 1 scale, for example 51 gives 0.2; only this window
        // changes, not the system setting.
        localLayoutParams.screenBrightness = brightness / 255.0F;
        localWindow.setAttributes(localLayoutParams);
    }

    /**
     * 判断是否允许修改系统Settings
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void allowModifySettings() {
        if (!android.provider.Settings.System.canWrite(_mActivity)) {
            // An existing dialog is reused: it is dismissed and shown again rather than built a
            // second time.
            if (alertDialog != null) {
                alertDialog.dismiss();
                alertDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setTitle("请开启修改屏幕亮度权限");
                builder.setMessage("请点击允许开启");
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(_mActivity, "您已拒绝修改系统设置屏幕亮度权限", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + _mActivity.getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
                    }
                });
                // Not cancelable, so the user has to choose one of the two buttons.
                builder.setCancelable(false);
                alertDialog = builder.show();
            }

        }
    }

    //判断是否拥有android.permission.SYSTEM_ALERT_WINDOWS权限
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean floatingWindowSettings() {
        // Returns true after showing the permission dialog, and callers then stop; false means
        // overlays are allowed. A new dialog is built on each call.
        if (!Settings.canDrawOverlays(_mActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle("权限申请");
            builder.setMessage("使用该功能将获取以下权限。\n1、访问您设备悬浮窗权限用于开启您的护眼模式功能。");
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(_mActivity, "请授予悬浮窗权限,小的才能正常工作哦！", Toast.LENGTH_SHORT).show();
                }
            });
            builder.setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens this app's overlay-permission page with request code 0.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + _mActivity.getPackageName())), 0);
                }
            });
            builder.setCancelable(false);
            builder.show();

            return true;
        } else {
            return false;
        }
    }

    /**
     * 开启一个透明窗口
     */
    private void openAlertWindow() {
        // 创建悬浮框
        if (dialog == null) {
            // Because the dialog uses the application context rather than an activity, the overlay
            // window type set below is what allows it to be displayed.
            dialog = new Dialog(_mActivity.getApplicationContext(), R.style.dialog_translucent);
            dialog.setContentView(R.layout.dialog);
        }

        // Restores the button label and background to match whether the overlay is already
        // showing, and resumes the elapsed-time label if it is.
        if (dialog != null && dialog.isShowing()) {
            tv_eyeshield.setText("关闭");
            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.icon_hy_btn_un));
            initTimeView();
        } else {
            tv_eyeshield.setText("开启");
            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.icon_hy_btn_open));
        }
        // 设置布局相关属性
        WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The overlay never takes focus and lets all touches pass through, so the screen
        // underneath stays usable while it is tinted.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                //无焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }
        // 设置到dialog中
        dialog.getWindow().setAttributes(mParams);
        // 获取dialog中的遮罩视图
        iv_main = (ImageView) dialog.findViewById(R.id.ll_main);
        // getData colours iv_main, so it has to come after the findViewById lookup above.
        getData();
    }

    //读取之前设置的护眼模式各颜色值
    public void getData() {
        // Each colour channel defaults to 100.
        SharedPreferences shared = _mActivity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The key "alapha" must stay identical to the key saveData writes, or the saved alpha is
        // never read back.
        alpha = shared.getInt("alapha", 100);
        red = shared.getInt("red", 100);
        green = shared.getInt("green", 100);
        blue = shared.getInt("blue", 100);
        // Reverses the night slider's mapping: a stored blue of 70 puts the slider at 30.
        seekbar_yejian.setProgress(100 - blue);
        iv_main.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }

    //保存当前护眼模式各颜色值，供 getData 下次读取
    private void saveData() {
        // apply() writes in the background; getData reads the same file and keys.
        _mActivity.getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit().putInt("alapha", alpha).putInt("red", red)
                .putInt("green", green).putInt("blue", blue).apply();
    }

    /**
     * 设置模式效果
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setMode(String model, int red, int green, int alpha) {
        // If the permission dialog was shown, the overlay and the saved colours are left
        // untouched.
        if (floatingWindowSettings()) {
            return;
        }
        // blue is not a parameter, so the current night-slider blue is combined with the mode's
        // red, green and alpha.
        iv_main.setBackgroundColor(Color.argb(alpha, red, green, blue));
        this.red = red;
        this.green = green;
        this.alpha = alpha;
        saveData();
        dialog.show();
        tv_eyeshield.setText("关闭");
        rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.icon_hy_btn_un));
        // Each applied mode restarts the elapsed-time label from zero.
        SharedPreferencesUtils.setLong(TIME_KEY_DIALOG, System.currentTimeMillis());
        initTimeView();
    }

    /**
     * 开启护眼模式
     * 设置保护色
     * 设置阅读模式
     */
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.tv_yejian, R.id.tv_yuedu, R.id.tv_baitian, R.id.tv_eyeshield, R.id.tv_youxi, R.id.tv_yinshi, R.id.imv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_switch://开关开启夜间模式
                imv_switch();
                break;
            case R.id.tv_yejian:
                btn_yejian();
                break;
            case R.id.tv_baitian:
                btn_baitian();
                break;
            case R.id.tv_yuedu:
                btn_yuedu();
                break;
            case R.id.tv_yinshi:
                btn_yinshi();
                break;
            case R.id.tv_youxi:
                btn_youxi();
                break;
            case R.id.tv_eyeshield:
                // The eyeshield button toggles the overlay: it asks btnEyeshield for the opposite
                // of the overlay's current visibility.
                boolean isShowing = dialog.isShowing();
                btnEyeshield(!isShowing);
                break;
            default:
                break;
        }
    }

    /**
     * 游戏模式
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void btn_youxi() {
        if (floatingWindowSettings()) {
            return;
        }
        // The overlay is hidden while the loading dialog is up; setMode shows it again 2 seconds
        // later with the new colours.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }


        mDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        mDialog.showDialog();
        // Runs on the UI thread after 2000 ms; the fragment's view may have been destroyed by
        // then.
        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is dismissed before the null check, so it does not stay on
                // screen when the view is gone.
                mDialog.dismissDialog();
                // the view is gone (onDestroyView unbound it): nothing to set
                if (tvYouxi == null) return;
                currentMode = 4;//游戏模式
                // Mode 4 sets red, green and alpha all to 100.
                setMode(modeTitle[currentMode], 100, 100, 100);
                tvYouxi.setChecked(true);

            }
        }, 2000);
    }

    /**
     * 饮食模式
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void btn_yinshi() {
        if (floatingWindowSettings()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        mDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        mDialog.showDialog();
        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDialog.dismissDialog();
                // the view is gone (onDestroyView unbound it): nothing to set
                if (tvYinshi == null) return;
                currentMode = 1;//饮食模式
                // Mode 1 uses red 88, green 73 and a stronger alpha of 133.
                setMode(modeTitle[currentMode], 88, 73, 133);
                tvYinshi.setChecked(true);

            }
        }, 2000);
    }

    /**
     * 阅读模式
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void btn_yuedu() {
        if (floatingWindowSettings()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }


        mDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        mDialog.showDialog();
        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDialog.dismissDialog();
                // the view is gone (onDestroyView unbound it): nothing to set
                if (tvYuedu == null) return;
                currentMode = 0;//阅读模式
                // Mode 0 keeps red and green at 100 with alpha 40, the faintest tint among the
                // mode buttons.
                setMode(modeTitle[currentMode], 100, 100, 40);
                tvYuedu.setChecked(true);

            }
        }, 2000);
    }

    /**
     * 白天模式
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void btn_baitian() {
        if (floatingWindowSettings()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        mDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        mDialog.showDialog();
        tvBaitian.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the view is gone (onDestroyView unbound it): nothing to set
                if (tvBaitian == null) {
                    // Here the loading dialog is dismissed in both branches instead of before the
                    // check.
                    mDialog.dismissDialog();
                    return;
                }
                currentMode = 2;//白天模式
                // Mode 2 removes red (0) and keeps green and alpha at 100.
                setMode(modeTitle[currentMode], 0, 100, 100);
                tvBaitian.setChecked(true);
                mDialog.dismissDialog();
            }
        }, 2000);
    }

    /**
     * 夜间模式
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void btn_yejian() {
        if (floatingWindowSettings()) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }


        mDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        mDialog.showDialog();
        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDialog.dismissDialog();
                // the view is gone (onDestroyView unbound it): nothing to set
                if (tvYejian == null) return;
                currentMode = 3;//夜间模式
                // Uses the same colours as btnEyeshield's on path: green 0, red and alpha 100,
                // with an empty title.
                setMode("", 100, 0, 100);
                tvYejian.setChecked(true);

            }
        }, 2000);
    }

    /**
     * 夜间模式开关
     */
    private void imv_switch() {
        // Without the overlay permission this only opens its settings screen and the switch
        // stays as it is.
        if (permission()) {
            return;
        }
        // The state flips at once, but the overlay and icon change in runnables posted to
        // imv_switch's queue.
        isChecked = !isChecked;
        if (isChecked) {
            imv_switch.post(new Runnable() {
                @Override
                public void run() {
                    com.welterel.app.util.SharedPreferencesUtils.setSting(IS_OPEN_YEJIANMOSHI, "1");
                    // Dismissing first means a second "on" does not show the overlay twice.
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    dialog.show();
                    imv_switch.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.setting_switch_on));
                }
            });
        } else {
            imv_switch.post(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    com.welterel.app.util.SharedPreferencesUtils.setSting(IS_OPEN_YEJIANMOSHI, "");
                    imv_switch.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.setting_switch_off));
                }
            });
        }
    }

    /**
     * 护眼开关
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void btnEyeshield(boolean turnOn) {
        if (floatingWindowSettings()) {
            return;
        }
        // When turned on, the overlay is shown and night colours are applied through setMode,
        // which also updates the label, background and start time.
        if (turnOn) {
            dialog.show();
            tv_eyeshield.setText("关闭护眼");
            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.icon_hy_btn_un));
            currentMode = 3;//夜间模式
            setMode("", 100, 0, 100);
            tvYejian.setChecked(true);

        } else {
            // When turned off, all five mode buttons are cleared, and initTimeView, seeing the
            // overlay hidden, hides the time labels.
            dialog.dismiss();
            tv_eyeshield.setText("开启");
            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.icon_hy_btn_open));
            tvYejian.setChecked(false);
            tvBaitian.setChecked(false);
            tvYuedu.setChecked(false);
            tvYinshi.setChecked(false);
            tvYouxi.setChecked(false);
            initTimeView();
        }
    }

    //判断权限
    public boolean permission() {
        // Unlike floatingWindowSettings, this opens the general overlay settings screen directly,
        // with no dialog and no package URI, and checks the SDK level itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(_mActivity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound after the base class inflates them; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the @BindView fields to null, which is what the posted runnables check
        // before touching views.
        unbinder.unbind();
    }
}
