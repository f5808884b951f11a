/*
 * Binds each riddle entry of the given list to one item_brain_teaser row. BaseQuickAdapter
 * inflates that layout for each row and calls convert with the row's holder and entry.
 */
package com.welterel.app.ui.adapter;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welterel.app.R;

import java.util.List;

/**
 * One row per riddle, showing its question.
 */
public class BrainTeasersAdapter extends BaseQuickAdapter<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {

    public BrainTeasersAdapter(List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(R.layout.item_brain_teaser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean item) {
        // Only the question text is set, and convert runs again whenever a row is reused, so each
        // row shows the current entry's question.
        helper.setText(R.id.tv_question, item.getQuestion());
    }
}
