/*
 * Shows a random question from the batch returned by BrainTeasersUtils.getJok in an inflated row,
 * the same way BrainTeasersView does. A click on the row opens BrainTeasersDetailList_1 with the
 * chosen item, unless the caller supplied a listener. setLl_dailyOnClickListener replaces the
 * click action at any time. If it is called before the response, the default action is never
 * installed.
 */
package com.belroVio.libs.net.iViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_1;
import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.lib.cooby.R;

import java.util.List;
import java.util.Random;

public class BrainTeasersView1 extends LinearLayout{

    private LinearLayout ll_daily;
    private TextView action_daily;

    /**
     * All three constructors call init, so each instance of the view sends its own request.
     */
    public BrainTeasersView1(Context context) {
        super(context);
        init(context, null);
    }

    public BrainTeasersView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BrainTeasersView1(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this LinearLayout makes ll_daily and action_daily its children, which
        // findViewById relies on.
        LayoutInflater.from(context).inflate(R.layout.item_brain_teaser_layout, this, true);
        ll_daily=findViewById(R.id.ll_daily);
        action_daily=findViewById(R.id.action_daily);

        BrainTeasersUtils.getJok(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean jokesBean) {
                // An empty list makes nextInt(0) throw, and a null list throws a
                // NullPointerException. Both are caught here, printed, and leave the label
                // unchanged.
                try {
                    // Views missing from the inflated layout make the response a no-op.
                    if (ll_daily != null && action_daily != null) {
                        if (jokesBean == null) {
                            return;
                        }
                        if (jokesBean.getShowapi_res_body() == null) {
                            return;
                        }
                        List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> mList = jokesBean.getShowapi_res_body().getList();
                        //随机获得 一条数据
                        final BeainTeasersBean.ShowapiResBodyBean.ContentlistBean bean = mList.get(new Random().nextInt(mList.size()));
                        action_daily.setText(bean.getQuestion());
                        // A listener set through setLl_dailyOnClickListener before the response
                        // arrived is kept; otherwise a click opens BrainTeasersDetailList_1.
                        if (!ll_daily.hasOnClickListeners()) ll_daily.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen for the single item that was picked and
                                // shown, not for the whole list.
                                BrainTeasersDetailList_1.newIntent(ll_daily.getContext(), bean);
                            }
                        });
                    } else
                        return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 设置点击事件
     * @param l
     */
    public void setLl_dailyOnClickListener(OnClickListener l) {
        // Null is ignored rather than removing a listener, so the row stays clickable once a
        // listener exists.
        if (l == null)
            return;
        if (ll_daily == null)
            return;

        ll_daily.setOnClickListener(l);
    }

}
