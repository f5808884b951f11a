/*
 * Shows one brain teaser's question and answer together, taken from the item passed in the
 * launching intent. newIntent stores the item under the "contentlistBean" key, and afterCreate
 * reads it back under the same key before setView fills both text views. The title bar's left icon
 * closes the screen.
 */
package com.belroVio.libs.base.ui.BrainTeasers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.lib.cooby.R;

public class BrainTeasersDetailList_  extends BaseActivity {
    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean;

    TextView  tvQuestion;
    TextView  tvAnswer;


    /**
     * The extra key must match the one afterCreate reads, or the screen gets no item.
     */
    public static void newIntent(Context context, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
        Intent intent = new Intent(context, BrainTeasersDetailList_.class);
        intent.putExtra("contentlistBean", contentlistBean);
        context.startActivity(intent);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser_detail_;
    }

    @Override
    protected void initView() {

        TextView textView = (TextView) findViewById(R.id.title_text);
        textView.setText("脑筋急转弯");
        View titleLeftIv = findViewById(R.id.title_left_iv);
        titleLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void afterCreate() {
        // getSerializableExtra yields null when the key is absent, and setView dereferences the
        // item without a check, so this screen must be started through newIntent.
        contentlistBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");
        setView();
    }


    private void setView() {
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvAnswer = (TextView) findViewById(R.id.tv_answer);
        tvQuestion.setText(contentlistBean.getQuestion());
        String answer= contentlistBean.getAnswer();
        // The answer shows at once with a fixed prefix; a null answer would print as the text
        // "null" after the prefix.
        tvAnswer.setText("答案："+answer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }




}
