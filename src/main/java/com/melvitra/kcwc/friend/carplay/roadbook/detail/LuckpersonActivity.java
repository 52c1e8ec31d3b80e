/*
 * Displays the winner list handed over by start. The list travels as a Serializable intent extra
 * and is read back in setUpViews into the list behind a MultiTypeAdapter. Each entry is drawn by
 * the item type that UserLuckViewHolder registers on that adapter. titleBarCallback wires the back
 * button and sets the screen title.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.UserLuckViewHolder;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Shows the list of lottery winners.
 */

public class LuckpersonActivity extends BaseActivity {


    private ArrayList<LotteryInfoModel.JoinListsBean> joinListBeans;
    private MultiTypeAdapter adapter;
    private ArrayList<Object> items = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_luckperson);
    }

    @Override
    protected void setUpViews() {
        // The key must match the one written in start; ArrayList is Serializable, so putExtra
        // stored it through the Serializable overload and it comes back with this cast.
        joinListBeans = (ArrayList<LotteryInfoModel.JoinListsBean>) getIntent().getSerializableExtra("data");
        items.addAll(joinListBeans);
        RecyclerView luckMoreRv = (RecyclerView) findViewById(R.id.luckmoreRV);
        luckMoreRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Registration happens before setAdapter so the adapter can resolve the class of every
        // entry in items.
        UserLuckViewHolder.registerItemType(adapter);
        luckMoreRv.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton bnt_back, FunctionView fv_right, TextView tv_title) {
        backEvent(bnt_back);
        tv_title.setText("开奖名单");
    }

    public static void start(Context mContext, ArrayList<LotteryInfoModel.JoinListsBean> data) {
        Intent intent = new Intent(mContext, LuckpersonActivity.class);
        intent.putExtra("data", data);
        mContext.startActivity(intent);

    }
}
