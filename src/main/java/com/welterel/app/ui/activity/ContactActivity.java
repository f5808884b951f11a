/*
 * Shows a static contact screen from a fixed layout, with a translucent status bar, a fixed title
 * and the OK button hidden.
 */
package com.welterel.app.ui.activity;

import android.view.WindowManager;

import com.welterel.app.R;
import com.welterel.app.toolbar.ToolBarActivity;

public class ContactActivity extends ToolBarActivity {
    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setTitle("联系我们");
        showOkBtn(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }
}
