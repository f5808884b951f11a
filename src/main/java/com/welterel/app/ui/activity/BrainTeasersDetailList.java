/*
 * Shows one brain-teaser question with its answer on a toolbar screen. Callers start it through
 * newIntent, which puts the item into the intent as a serializable extra. afterCreate reads that
 * extra back, then setView fills the two text views from it.
 */
package com.welterel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.welterel.app.R;
import com.welterel.app.toolbar.ToolBarActivity;

public class BrainTeasersDetailList extends ToolBarActivity {
    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean;
    TextView tvQuestion;
    TextView tvAnswer;

    public static void newIntent(Context context, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
        Intent intent = new Intent(context, BrainTeasersDetailList.class);
        // This key must match the one afterCreate reads with getSerializableExtra, or the bean
        // comes back null.
        intent.putExtra("contentlistBean", contentlistBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser_detail;
    }

    @Override
    protected void afterCreate() {
        setTitle("脑筋急转弯");
        showOkBtn(false);
        // The extra is null if the activity was started without it, and setView then throws, so
        // start it through newIntent.
        contentlistBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");
        setView();
        initView6();
    }

    /**
     * Must run after the layout from getLayoutId is inflated, because findViewById returns null
     * for views not yet in the window.
     */
    private void setView() {
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvAnswer = (TextView) findViewById(R.id.tv_answer);
        tvQuestion.setText(contentlistBean.getQuestion());
        // The answer gets a fixed label prefix, while the question is shown as is.
        tvAnswer.setText("答案："+contentlistBean.getAnswer());
    }
}
