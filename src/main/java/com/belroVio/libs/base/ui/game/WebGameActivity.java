/*
 * Game list screen: once created, it makes the back button finish the activity, reads
 * game_list.json from assets, parses it with fastjson into GameListBean items and shows them
 * through GameListAdapter in a vertical list.
 */
package com.belroVio.libs.base.ui.game;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.game.adapter.GameListAdapter;
import com.belroVio.libs.base.ui.game.bean.GameListBean;
import com.belroVio.libs.utils.FileUtils;
import com.lib.cooby.R;

import java.util.List;

/**
 * 游戏列表页: 列表来自 assets/game_list.json
 */
public class WebGameActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_game;
    }

    @Override
    protected void afterCreate() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any failure while reading or parsing is only printed; the list then has no adapter and
        // stays empty instead of crashing the screen.
        try {
            RecyclerView rv_game_list = findViewById(R.id.rv_game_list);
            rv_game_list.setLayoutManager(new LinearLayoutManager(mContext));
            List<GameListBean> gameList = JSON.parseArray(FileUtils.readFileFromAssets(mContext, "game_list.json"), GameListBean.class);
            rv_game_list.setAdapter(new GameListAdapter(gameList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
