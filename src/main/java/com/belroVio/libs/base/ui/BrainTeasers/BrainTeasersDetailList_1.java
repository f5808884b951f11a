/*
 * Shows a brain teaser from the launching intent and lets the user reveal its answer or fetch a
 * new random teaser. A single button acts by its own label: "再猜" requests a fresh list through
 * BrainTeasersUtils.getJok, and any other label shows the answer and switches the label to "再猜".
 * On a successful fetch, a random item from the returned list replaces the current one, the label
 * becomes "查看答案" and the answer view is hidden before setView redraws. The pair of open calls made
 * in initView runs again on every fifth fetch press.
 */
package com.belroVio.libs.base.ui.BrainTeasers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.lib.cooby.R;

import java.util.List;
import java.util.Random;

public class BrainTeasersDetailList_1 extends BaseActivity {
    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean;
    // number of "guess again" presses; every fifth one shows the ads
    public static int guessAgainCount = 0;

        TextView  btnAnswer;
    TextView  tvQuestion;
    TextView  tvAnswer;

    /**
     * The key here must match the one read in afterCreate.
     */
    public static void newIntent(Context context, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean) {
        Intent intent = new Intent(context, BrainTeasersDetailList_1.class);
        intent.putExtra("contentlistBean", contentlistBean);
        context.startActivity(intent);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser_detail_1;
    }

    @Override
    protected void initView() {
        // The guess-again handler repeats this same pair of calls whenever the press counter
        // reaches a multiple of five.
        openTcCSJ(Constants.CSJ_NEW_INTERTERSTAL_NJJZW);
        openTcGDT(Constants.InterteristalPosID2_NJJZW);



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
        contentlistBean = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");
        setView();
    }


    private void setView() {
        tvQuestion = (TextView) findViewById(R.id.tv_question);
        tvAnswer = (TextView) findViewById(R.id.tv_answer);
        btnAnswer = (TextView) findViewById(R.id.btn_answer);
        tvQuestion.setText(contentlistBean.getQuestion());
        String answer= contentlistBean.getAnswer();
        tvAnswer.setText("答案："+answer);
        // setView runs again after every successful fetch, so each run installs a fresh listener
        // that replaces the previous one.
        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only toggle state: after a fetch it reads "查看答案", so one
                // press reveals the answer and sets "再猜", and the next press fetches.
                if(btnAnswer.getText().toString().equals("再猜")){
                    getJok();
                    // The count rises as soon as the request is issued, whatever its outcome, and
                    // being static it carries over to later visits; presses 5, 10 and 15 trigger
                    // the calls.
                    guessAgainCount++;
                    if (guessAgainCount % 5 == 0){
                        openTcCSJ(Constants.CSJ_NEW_INTERTERSTAL_NJJZW);
                        openTcGDT(Constants.InterteristalPosID2_NJJZW);
                    }
                }else {
                    btn_answer(v);
                }

            }
        });
    }
    private void getJok() {
        BrainTeasersUtils.getJok(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean bean) {
                if (bean==null){
                    return;
                }
                try {
                    if (bean.getShowapi_res_body()==null) return;
                    List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans = bean.getShowapi_res_body().getList();
                    // For a list of 20 items the index falls in 0 to 19; an empty or null list
                    // throws here, and the catch below leaves the current teaser and label
                    // unchanged.
                    int randomPosition = new Random().nextInt(contentlistBeans.size());
                    BeainTeasersBean.ShowapiResBodyBean.ContentlistBean contentlistBean = contentlistBeans.get(randomPosition);
                    BrainTeasersDetailList_1.this.contentlistBean  =contentlistBean;
                    // Rearms the toggle so the next press reveals the new answer.
                    btnAnswer.setText("查看答案");
                    tvAnswer.setVisibility(View.GONE);
                    setView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }



    /**
     * The View parameter matches the signature of an XML onClick handler, but the button listener
     * calls it directly; it shows the answer and makes the next press fetch.
     */
    public void btn_answer(View view){
        tvAnswer.setVisibility(View.VISIBLE);
        btnAnswer.setText("再猜");
    }
}
