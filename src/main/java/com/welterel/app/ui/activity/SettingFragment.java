/*
 * Builds the settings page: a row of theme color swatches, links to the contact, agreement and
 * privacy pages, and the version name. afterCreate sizes the toolbar, builds the swatches and
 * wires the clicks, then starts the link request and the version request. The links arrive later
 * in showGetLink and are read only when a link row is tapped. Picking a swatch saves the color,
 * recolors this toolbar, moves the checkmark and posts RefreshThemeEvent so other pages can
 * recolor.
 */
package com.welterel.app.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.welterel.app.AppConstants;
import com.welterel.app.R;
import com.welterel.app.event.RefreshThemeEvent;
import com.welterel.app.iviews.IGetVersionView;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.presenters.VersionUpdatePresenter;
import com.welterel.app.util.Helper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：主题颜色、开通VIP（BaseFragment.initMyVIP 控制显示）、联系我们、用户协议与隐私政策、注销账户、当前版本。
 */
public class SettingFragment extends BaseFragment implements IGetVersionView, GetLinkView {
    private Toolbar mToolbar;
    private LinearLayout llThemeColors;
    private TextView tvVersion;
    private int[] themeColors;
    /**
     * Null until showGetLink runs; showLink treats null and empty alike.
     */
    private List<GetLinkBean.DataBean> getLinkBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        // 广告位和按游戏开关显示的“游戏”一行，都由 initView1 处理
        initView1(view);
    }

    @Override
    protected void afterCreate() {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        int statusHeight = Helper.getStatusHeight(mContext);
        // Adds the status bar height to the toolbar and uses the same amount as top padding, so
        // the contents keep their place.
        mToolbar.getLayoutParams().height += statusHeight;
        mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
        mToolbar.setBackgroundColor(ThemeStyle.Primary);

        llThemeColors = (LinearLayout) view.findViewById(R.id.ll_theme_colors);
        initThemeColors();

        view.findViewById(R.id.tv_setting_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ContactActivity.class));
            }
        });
        view.findViewById(R.id.tv_setting_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLink(1);
            }
        });
        view.findViewById(R.id.tv_setting_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLink(2);
            }
        });

        tvVersion = (TextView) view.findViewById(R.id.tv_setting_version);
        // Shows the installed version name at once, before any version reply arrives.
        tvVersion.setText(Utils.getVersionName(mContext));

        // Started early so the links are usually ready by the first tap; a tap before then
        // triggers another request.
        requestLink();
        new VersionUpdatePresenter(this).getVersion();
    }

    private void initThemeColors() {
        // Each entry of setting_theme_colors becomes one swatch, in array order.
        TypedArray array = getResources().obtainTypedArray(R.array.setting_theme_colors);
        themeColors = new int[array.length()];
        // 32dp in pixels: at density 2 this gives 64, and the right margin below is half of that,
        // 32.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < themeColors.length; i++) {
            // An entry that is not a color falls back to the current primary color.
            final int color = array.getColor(i, ThemeStyle.Primary);
            themeColors[i] = color;
            TextView swatch = new TextView(mContext);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // color is the final local of this iteration, so each swatch saves its own
                    // color.
                    setThemeColor(color);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 2;
            llThemeColors.addView(swatch, params);
        }
        // The TypedArray must be recycled after its values are read; themeColors keeps copies of
        // them.
        array.recycle();
        // Runs after all the swatches exist, because marking reads the children by index.
        markThemeColor();
    }

    /**
     * 当前主题色的色块打勾。
     */
    private void markThemeColor() {
        // Child i must be the swatch for themeColors[i], so llThemeColors may hold no other
        // children before them. A color matches only if its int equals ThemeStyle.Primary exactly,
        // so a saved color that is not in the array leaves every swatch unmarked.
        for (int i = 0; i < themeColors.length; i++) {
            ((TextView) llThemeColors.getChildAt(i)).setText(themeColors[i] == ThemeStyle.Primary ? "✓" : "");
        }
    }

    private void setThemeColor(int color) {
        // markThemeColor below reads ThemeStyle.Primary, so the checkmark moves only if this call
        // has updated it.
        AppConstants.saveThemePrimary(color);
        mToolbar.setBackgroundColor(color);
        markThemeColor();
        // Posted last, after this page already shows the new color; subscribers such as
        // CalendarActivity then recolor their toolbars.
        EventBus.getDefault().post(new RefreshThemeEvent());
    }

    private void requestLink() {
        // The package name selects this app's links.
        new GetLinkPresenter(this).getlink(Utils.getPackageName(mContext));
    }

    /**
     * type 1 用户协议，2 隐私政策；链接还没取到时重新读取。
     */
    private void showLink(int type) {
        // Without links, this tap only requests them again; the user has to tap once more after
        // showGetLink has run.
        if (getLinkBean != null && getLinkBean.size() > 0) {
            for (GetLinkBean.DataBean s : getLinkBean) {
                // Every entry with a matching type opens a page, so two entries of one type open
                // two pages.
                if (s.getType() == type) {
                    WebActivity.newIntent(s.getTitle(), s.getLink_url(), mContext);
                }
            }
        } else {
            requestLink();
        }
    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        // Keeps the list as passed; a null list leaves showLink requesting again.
        this.getLinkBean = getLinkBean;
    }

    @Override
    public void getRandomInfoFailure() {

    }

    @Override
    public void getVersionSuccess(VersionDataBean versionDataBean) {
        // Shows the installed version name again; nothing from the reply is displayed.
        tvVersion.setText(Utils.getVersionName(mContext));
    }

    @Override
    public void getVersionFailure() {

    }
}
