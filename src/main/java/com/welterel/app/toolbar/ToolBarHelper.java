/*
 * Builds a full-screen FrameLayout that holds a caller's layout and a toolbar inflated from
 * R.layout.toolbar. The constructor runs its steps in a fixed order: the frame comes first, the
 * user view is added as its first child, and the toolbar is inflated afterward so it draws above
 * the user view. Callers take the finished frame and toolbar from the two getters.
 */
package com.welterel.app.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welterel.app.R;

class ToolBarHelper {

    private Context mContext;
    private FrameLayout mContentView;
    private Toolbar mToolBar;

    /*
        获取Actionbar的高
     */
    private static int[] ATTRS = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    private LayoutInflater mInflater;

    ToolBarHelper(Context context,int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initContentView();
        initUserView(layoutId);
        initToolBar();
    }

    private void initContentView() {
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
    }

    /**
     * If the toolbar layout has no view with id_tool_bar, getToolBar returns null.
     */
    private void initToolBar() {
        //将toolbar布局加载进来
        mInflater.inflate(R.layout.toolbar, mContentView);
        //获取toolbar
        mToolBar = (Toolbar)mContentView.findViewById(R.id.id_tool_bar);
    }

    private void initUserView(int layoutId) {
        // The view is inflated with no parent, so the layout root's own layout params are not
        // applied; the MATCH_PARENT params below are used when it is added.
        View view = mInflater.inflate(layoutId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        /*
            获取Actionbar的高度
         */
        TypedArray TypedArrays = mContext.getTheme().obtainStyledAttributes(ATTRS);
        // Index 0 of ATTRS gives the overlay flag and index 1 the action bar size; the size falls
        // back to the material default height when the theme sets none.
        boolean overlay = TypedArrays.getBoolean(0, false);


        int actionBarHeight = (int) TypedArrays.getDimension(1,
                (int) mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));

        TypedArrays.recycle();
        /*
           overlay为true,则不使用默认的titleBar，则其高度为0dp,就会覆盖在原titleBar上面，使用自定义的titleBar。
           如果为false,则会新出现一个标题栏。
         */
        params.topMargin = overlay ? 0 : actionBarHeight;
        mContentView.addView(view, params);
    }

    FrameLayout getContentView() {
        return mContentView;
    }

    Toolbar getToolBar() {
        return mToolBar;
    }
}
