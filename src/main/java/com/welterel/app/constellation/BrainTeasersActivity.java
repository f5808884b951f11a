/*
 * Shows a vertically scrolling list of brain-teaser entries fetched page by page through
 * GetJokPresenter, which calls back into getJokSuccess. afterCreate builds the presenter, sets up
 * the toolbar, swipe refresh and list, then asks for the current page. Reaching the bottom of the
 * list asks again, and each non-empty reply adds items and advances page. The page counter and
 * askedPage together ensure each page number is requested once until it changes. Pull-to-refresh
 * jumps to a random page and starts the list over.
 */
package com.welterel.app.constellation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.net.net.GetJokPresenter;
import com.welterel.app.R;
import com.welterel.app.monthui.ThemeStyle;
import com.welterel.app.ui.activity.BrainTeasersDetailList;
import com.welterel.app.ui.adapter.BrainTeasersAdapter;
import com.welterel.app.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 脑筋急转弯
 */
public class BrainTeasersActivity extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetJokView {

    /**
     * Static, so the current page is shared by every instance and outlives this fragment; it only
     * advances after a non-empty reply.
     */
    public static int page = 1;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_notife_info)
    SwipeRefreshLayout refreshNotifeInfo;
    private BrainTeasersAdapter adapter;
    private GetJokPresenter mPresenter;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData and addData.
     */
    private List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser;
    }
    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void afterCreate() {
        mPresenter = new GetJokPresenter(this);

        initUI();
        requestData();
    }



    private void initUI() {

        if (mToolbar != null) {
            int statusHeight = Helper.getStatusHeight(mContext);
            // 获得状态栏高度
            mToolbar.getLayoutParams().height += statusHeight;
            // The toolbar grows by the status bar height and gets the same amount as top padding,
            // so it draws under the status bar while its content stays below it; for example, a
            // 56px toolbar with a 24px status bar becomes 80px with 24px top padding.
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                    mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(ThemeStyle.Primary);
        }
        refreshNotifeInfo.setOnRefreshListener(this);
        initListView();
    }

    private void initListView() {

        adapter = new BrainTeasersAdapter(contentlistBeanList);
        rvList.setAdapter(adapter);
        // A one-column staggered grid lays the items out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's data, so the clicked position indexes the same
                // list the adapter is showing.
                BrainTeasersDetailList.newIntent(getActivity(), BrainTeasersActivity.this.adapter.getData().get(position));
            }
        });

        adapter.loadMoreEnd();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This fires on every scroll event while the list is at the bottom; requestData
                // asks for each page once.
                if (!recyclerView.canScrollVertically(1)) { // 垂直方向不能再向上滑动了
                    // A positive direction to canScrollVertically means downward, so this runs
                    // once the list cannot scroll further down.
                    requestData();
                }
            }
        });

    }


    @Override
    public void onRefresh() {
        // nextInt(10) yields 0 to 9, so a refresh starts from a random page between 1 and 10;
        // askedPage is reset so that page is fetched even if it was the last one asked.
        page = ThreadLocalRandom.current().nextInt(10) + 1;
        askedPage = 0;
        // The adapter is emptied first, so a refresh that lands on a page other than 1 still shows
        // only that page's items once addData runs.
        adapter.setNewData(new ArrayList<>());
        requestData();
    }


    /** The page last asked for. */
    private int askedPage;

    private void requestData() {
        // Skips the call when this page is in flight or its reply was empty, because page only
        // moves on in getJokSuccess and askedPage equals page until then. For example, after page
        // 3 loads, page is 4 and askedPage is 3, so the next bottom scroll asks for 4.
        if (askedPage == page) {
            return;
        }
        askedPage = page;
        // The presenter takes the page number as a string.
        mPresenter.getJok(page + "");
    }

    @Override
    public void getJokSuccess(BeainTeasersBean o) {
        try {
            // Stops the refresh spinner for both empty and non-empty replies.
            refreshNotifeInfo.setRefreshing(false);
            // A null reply or an empty content list ends loading and leaves page unchanged, so
            // later bottom scrolls send no further request until a refresh.
            if (o == null || o.getShowapi_res_body() == null || o.getShowapi_res_body().getContentlist() == null || o.getShowapi_res_body().getContentlist().size() == 0) {
                adapter.loadMoreEnd();
                return;
            }
            // Page 1 replaces the list; any later page is appended.
            if (page == 1) {
                adapter.setNewData(o.getShowapi_res_body().getContentlist());
            } else {
                adapter.addData(o.getShowapi_res_body().getContentlist());
            }

            // Advancing here is what lets the next requestData pass the askedPage check.
            page += 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
