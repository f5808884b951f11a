/*
 * Wraps each subclass layout in a toolbar colored with ThemeStyle.Primary as it stands when
 * setContentView runs, and makes that toolbar the action bar.
 */
package com.welterel.app.toolbar;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belroVio.libs.base.ui.BaseActivity;
import com.welterel.app.R;
import com.welterel.app.monthui.ThemeStyle;

/**
 * 带标题栏的页面：子类布局外包一层 ToolBarHelper 的 Toolbar（R.layout.toolbar），标题用 setTitle。
 */
public abstract class ToolBarActivity extends BaseActivity {
    private Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        ToolBarHelper toolBarHelper = new ToolBarHelper(this, layoutResID);
        toolbar = toolBarHelper.getToolBar();
        // The color is read once here, so a later change to ThemeStyle.Primary does not reach this
        // toolbar by itself.
        toolbar.setBackgroundColor(ThemeStyle.Primary);
        super.setContentView(toolBarHelper.getContentView());
        // Runs after super.setContentView, so the toolbar is already in the window.
        setSupportActionBar(toolbar);
    }

    /**
     * 标题栏右侧“确定”按钮是否显示。
     */
    public void showOkBtn(boolean show) {
        // Needs setContentView to have run first, because toolbar is null until then.
        toolbar.findViewById(R.id.toolbar_ok).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
