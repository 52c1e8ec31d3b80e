/*
 * Lists online red packets in a grid with a total count header. setUpViews wires the grid, the
 * presenter and the count label. Every onResume requests the list again with the inherited
 * mPageIndex and 9999, so coming back to this screen refreshes it. The presenter answers through
 * showRepacksOnline, which rebuilds the grid adapter, and showOnlineCount. Tapping a cell passes
 * its item to RedpackItemgotoUtil, and the map button opens RedpackMapActivity.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.presenter.RedpacksOnlinePresenter;
import com.melvitra.kcwc.mvp.view.RedpacksOnlineView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

public class RedpacksOnlineActivity extends BaseActivity implements RedpacksOnlineView {

    private ImageView goMapButton;
    private RedpacksOnlinePresenter onlinePresenter;
    private String userId;
    private MyGridView gridView;
    private ArrayList<RedpackOnlineModel.RedpackItem> redpackItems;
    private TextView countText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacksonline);
    }

    @Override
    protected void setUpViews() {

        gridView = (MyGridView) findViewById(R.id.redpack_onlineGr);
        goMapButton = (ImageView) findViewById(R.id.repackOnline_goMap);
        goMapButton.setOnClickListener(this);
        onlinePresenter = new RedpacksOnlinePresenter();
        onlinePresenter.attachView(this);
        userId = UserUtil.getUserIdString(getContext());
        countText = (TextView) findViewById(R.id.redpack_online_countTV);
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView rightButton, TextView title) {

        // Binds the back action to the repack_backiv view; the title bar arguments are not used.
        backEvent(findViewById(R.id.repack_backiv));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and each reply replaces the whole adapter.
        onlinePresenter.getRedpacksOnline(userId, mPageIndex, 9999);
    }

    @Override
    public void showRepacksOnline(ArrayList<RedpackOnlineModel.RedpackItem> items) {
        // Keeps the presenter's list itself, not a copy, so click positions index the same items
        // the grid shows.
        redpackItems = items;
        gridView.setAdapter(new CommonListAdapter<RedpackOnlineModel.RedpackItem>(getContext(), R.layout.griditem_redpack_online, redpackItems) {
            @Override
            public void convert(ViewHolder2 holder, RedpackOnlineModel.RedpackItem repackMineItem) {
                RedpackOnlineModel.RedpackItem item = repackMineItem;
                View openView = holder.findView(R.id.redpack_openLayout);
                View unopenView = holder.findView(R.id.redpack_unopenLayout);
                holder.setText3(R.id.redpack_onlinename, item.name);
                holder.loadImage(R.id.redpack_onlinelogo, ImageUrlUtil.getResizedUrl(item.logo, 360, 360));
                // is_open 1 shows the redpack_unopenLayout view with a prize line: a fixed
                // no-prize text when is_prize is 0, otherwise prize_name. Any other value shows
                // the other layout with a count built from send_nums. Both visibilities are set in
                // each branch because grid cells are reused.
                if (item.is_open == 1) {
                    unopenView.setVisibility(View.VISIBLE);
                    openView.setVisibility(View.GONE);
                    TextView contView = (TextView) holder.findView(R.id.redpack_onlineContTv);
                    if (item.is_prize == 0) {
                        contView.setText("您未中奖");
                    } else {
                        contView.setText(item.prize_name);
                    }

                } else {
                    openView.setVisibility(View.VISIBLE);
                    unopenView.setVisibility(View.GONE);
                    ((TextView) holder.findView(R.id.redpack_onlineCountTv)).setText("已领" + item.send_nums + "个");
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                RedpackItemgotoUtil.getRepackItemGoto(redpackItems.get(i),getContext());
            }
        });
    }

    @Override
    public void showOnlineCount(int count) {
        countText.setText(count + "个线上红包等你来抢");
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repackOnline_goMap:
                startActivity(new Intent(getContext(), RedpackMapActivity.class));
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        onlinePresenter.detachView();
        super.onDestroy();
    }
}
