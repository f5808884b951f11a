/*
 * Binds each GameListBean to one list row: the name and introduction text, a logo loaded by Glide,
 * and a tap on the agreement view that opens WebActivity with the item's agreement value.
 * BaseQuickAdapter inflates item_game_list_adapter for each row and calls convert with the item at
 * that position.
 */
package com.belroVio.libs.base.ui.game.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.base.ui.game.bean.GameListBean;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.lib.cooby.R;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> {

    public GameListAdapter(List<GameListBean> data) {
        super(R.layout.item_game_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameListBean item) {
        // Any exception while binding is caught and printed, so one bad item leaves its row partly
        // filled instead of crashing the list.
        try {
            holder.setText(R.id.tv_aap_name, item.getAap_name());
            holder.setText(R.id.tv_app_introduction, item.getApp_introduction());
            holder.setOnClickListener(R.id.tv_agreement, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.newIntent(v.getContext(), item.getAgreement());
                }
            });
            // Glide loads the logo in the background and cross-fades it into the row's ImageView.
            Glide.with(mContext).load(item.getGame_logo()).crossFade().into((ImageView) holder.getView(R.id.im_game_logo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
