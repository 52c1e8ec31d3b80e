/*
 * A bottom popup with two four-column grids: platform titles above and action titles below,
 * separated by a divider. Each title is looked up in a static map to find its icon. The title and
 * its position then go to the click listener, so the labels also act as dispatch keys. An empty or
 * null title array hides its grid and the divider, and the cancel button only dismisses the popup.
 */
package com.melvitra.kcwc.share;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用分享面板
 *
 */
public class CommonShareBoard extends BottomPushPopupWindow<Void> {
    /**
     * type is the tapped item's title; position is its index within its own grid.
     */
    public interface OnShareItemClickListener {
        public void onShareItemClick(String type, int position);
    }

    /**
     * Icon lookup for the share grid, keyed by the exact title; "QQ好友" and "QQ" map to the same
     * icon.
     */
    private static HashMap<String, Integer> shareIconMap = new HashMap<String, Integer>() {
        {
            put("看车玩车", R.drawable.kcwc_share_logo);
            put("微信朋友圈", R.drawable.btn_pengyouquan);
            put("微信好友", R.drawable.btn_weixin);
            put("新浪微博", R.drawable.btn_weibo);
            put("QQ空间", R.drawable.btn_qq_zone);

            put("QQ好友", R.drawable.btn_qq_icon);
            put("QQ", R.drawable.btn_qq_icon);
            put("复制链接", R.drawable.btn_clip_url);

            put("车友", R.drawable.btn_carfriend_icon);

        }
    };

    /**
     * Titles for the top grid and the bottom grid; only the three-argument constructor sets them.
     */
    private String[] shareTitles;
    private String[] actionTitles;

    /**
     * Icon lookup for the action grid; some titles, such as "首页" and "返回首页", share an icon.
     */
    private static HashMap<String, Integer> actionIconMap = new HashMap<String, Integer>() {
        {
            put("复制链接", R.drawable.icon_app_action_copy_url);
            put("首页", R.drawable.icon_app_action_home);
            put("返回首页", R.drawable.icon_app_action_home);
            put("消息", R.drawable.icon_app_action_msg);


            put("收藏", R.drawable.icon_app_action_cancel_act);
            put("取消收藏", R.drawable.icon_app_action_cancel_collocte);
            put("扫一扫", R.drawable.icon_app_action_scan);
            put("删除", R.drawable.icon_app_action_delete);
            put("编辑", R.drawable.icon_app_action_edit);
            put("举报", R.drawable.icon_app_action_jubao);
            put("二维码", R.drawable.icon_app_action_qrcode);
            put("加好友", R.drawable.icon_app_action_add_friend);
            put("搜索", R.drawable.icon_app_action_search);
            put("取消活动", R.drawable.icon_app_action_cancel_act);
            put("话题管理", R.drawable.icon_app_action_topic_manager);

            put("保存图片", R.drawable.icon_app_action_pic_save);
            put("反馈", R.drawable.icon_app_action_pic_fankui);
            put("投诉", R.drawable.icon_app_action_pic_tou_su);

        }
    };

    /**
     * Leaves both title arrays null and builds no adapters, so neither grid gets items.
     */
    public CommonShareBoard(Context c) {
        super(c, null);

    }

    public CommonShareBoard(Context c, String[] shareTitles, String[] actionTitles) {
        super(c, null);
        this.actionTitles = actionTitles;
        this.shareTitles = shareTitles;
        // Both calls read shareGrid, actionGrid and dividerView, which createContentView assigns.
        initShareGrid();
        initActionGrid();

    }

    protected TextView titleView;
    protected RecyclerView shareGrid;
    protected RecyclerView actionGrid;
    protected TextView cancelButton;
    protected View dividerView;
    private OnShareItemClickListener itemClickListener;

    @Override
    protected View createContentView(Void v) {

        // Inflated without a parent. Both grids use four columns, which the adapter's first-row
        // margin rule depends on.
        View o = LayoutInflater.from(context).inflate(R.layout.open_share_bottom_window, null, false);
        titleView = (TextView) o.findViewById(R.id.title);
        dividerView = o.findViewById(R.id.middle_divider);
        shareGrid = (RecyclerView) o.findViewById(R.id.grid1);
        actionGrid = (RecyclerView) o.findViewById(R.id.grid2);
        shareGrid.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
        actionGrid.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
        // 取消
        cancelButton = (TextView) o.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return o;

    }

    private void initActionGrid() {

        // A null or empty list hides the action grid and the divider; otherwise the grid gets one
        // DataItem per title, kept in order.
        if (ArrayUtils.isEmpty(actionTitles)) {
            actionGrid.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            return;
        }
        List<DataItem> list = new ArrayList<>();
        for (String type : actionTitles) {
            DataItem dataItem = new DataItem();
            dataItem.title = type;
            dataItem.iconRes = actionIconMap.get(type);
            list.add(dataItem);
        }
        ShareItemAdapter adapter = new ShareItemAdapter();
        adapter.setList(list);
        actionGrid.setAdapter(adapter);
    }

    private void initShareGrid() {
        if (ArrayUtils.isEmpty(shareTitles)) {
            shareGrid.setVisibility(View.GONE);
            // Either empty list hides the divider, so the divider shows only when both grids have
            // items.
            dividerView.setVisibility(View.GONE);
            return;
        }
        List<DataItem> shares = new ArrayList<>();
        for (String type : shareTitles) {
            DataItem dataItem = new DataItem();
            dataItem.title = type;
            dataItem.iconRes = shareIconMap.get(type);
            shares.add(dataItem);
        }

        ShareItemAdapter adapter = new ShareItemAdapter();
        adapter.setList(shares);
        shareGrid.setAdapter(adapter);
    }

    public void setItemClickListener(OnShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Binds a DataItem list into invitation_item cells; both grids use this adapter.
     */
    class ShareItemAdapter extends BaseRVAdapter {

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(CommonShareBoard.this.context).inflate(R.layout.invitation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            View action = holder.itemView.findViewById(R.id.layout_action);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) action.getLayoutParams();
            // the first row of four items also gets a top margin
            if (position < 4) {
                // Positions 0 to 3 get 24dp above and below; position 5, in the second row, takes
                // the else branch and gets only the bottom margin.
                layoutParams.setMargins(0, BitmapUtils.dip2px(CommonShareBoard.this.context, 24), 0, BitmapUtils.dip2px(CommonShareBoard.this.context, 24));
            } else {
                // Both branches set all four margins, so a recycled first-row cell loses its top
                // margin when it is rebound lower down.
                layoutParams.setMargins(0, 0, 0, BitmapUtils.dip2px(CommonShareBoard.this.context, 24));
            }

            final DataItem item = (DataItem) getItem(position);
            SimpleDraweeView draweeView = (SimpleDraweeView) holder.itemView.findViewById(R.id.img);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.name);
            textView.setText(item.title);
            draweeView.setImageResource(item.iconRes);

            // The position is captured at bind time and sent with the title; with no listener set,
            // taps are ignored.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onShareItemClick(item.title, position);
                    }
                }
            });
        }
    }
}
