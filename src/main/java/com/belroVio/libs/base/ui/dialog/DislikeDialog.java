/*
 * Shows the ad SDK's dislike reasons as a plain text list. The constructor copies the filter words
 * from the DislikeInfo, and onCreate turns their names into rows in the same order. A tap closes
 * the dialog and passes the FilterWord at the tapped position to the listener set with
 * setOnDislikeItemClick. Rows and mFilterWords share one index, so the list must not change after
 * onCreate builds the adapter.
 */
package com.belroVio.libs.base.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lib.cooby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义"不感兴趣"弹窗：列出广告的过滤词，点一项即回调并关闭
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Own copy of the filter words. It stays empty when the DislikeInfo or its word list is null,
     * and the dialog then shows no rows.
     */
    private final List<FilterWord> mFilterWords = new ArrayList<>();
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            mFilterWords.addAll(dislikeInfo.getFilterWords());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dislike_custom);
        List<String> names = new ArrayList<>();
        for (FilterWord word : mFilterWords) names.add(word.getName());
        ListView listView = (ListView) findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs; with no listener set, a tap
                // only closes it.
                dismiss();
                if (mOnDislikeItemClick != null) mOnDislikeItemClick.onItemClick(mFilterWords.get(position));
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
