/*
 * A message row, built on BaseTweMessageItem, whose link entries open a target when tapped.
 * bindLinks lets the base class bind the links, then keeps the link list and installs a click
 * listener. A tap passes the entry's source_type and source_id to openSourceLink, which parses the
 * id to an int and hands both to openLinkById. That method first tries
 * GotoModuleUtils.openGeneralModule and falls back to its own switch only when the helper returns
 * false.
 */
package com.melvitra.kcwc.me.message.roadjinli;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.friend.lottery.JInliMonthInfoActivity;
import com.melvitra.kcwc.friend.lottery.JInliPrizeBooksActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.message.view.BaseTweMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * description: 金粒消息第12种布局
 */

public class RoadjinliTweMessageItem extends BaseTweMessageItem {
    public RoadjinliTweMessageItem(Context context) {
        super(context);
    }

    public RoadjinliTweMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoadjinliTweMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set on each bindLinks call and read at tap time, so it reflects the most recently bound
     * model.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    @Override
    protected void bindLinks(MessageAllModel data) {
        // super runs first so the base binding happens before this class keeps the list and sets
        // its listener.
        super.bindLinks(data);
        linkUrls = data.linkurlS;
        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView xListView, View view, int position) {
                // Taps beyond the end of the current list are ignored.
                if (position < linkUrls.size()) {
                    openSourceLink(linkUrls.get(position).extra.source_type, linkUrls.get(position).extra.source_id);
                }
            }
        });
    }

    private void openSourceLink(String type, String redirectId) {
        // source_id must be numeric; a missing or non-numeric value is ignored.
        final int id;
        try {
            id = Integer.parseInt(redirectId);
        } catch (NumberFormatException e) {
            return;
        }
        openLinkById(type, id);
    }

    private void openLinkById(String type, int sourceid) {
        // Unlike the ten-style row, ids reach the helper and the fallback screens as ints. For
        // example, type "coupon_order_detail" with source_id "17" becomes 17 and, if the helper
        // returns false, opens CouponOrderDetailActivity.startById with 17.
        boolean gotoModule = GotoModuleUtils.openGeneralModule(getContext(), type, sourceid);
        if (!gotoModule) {
            switch (type) {
                case "letter":
                    // 聊天
                    PrivateMsgActivity.startChatWithSaler(getContext(), "" + sourceid);
                    break;
                case "lottery_month":
                    //金粒月
                    JInliMonthInfoActivity.startById(getContext(), sourceid);
                    break;
                case "coupon_order_detail":
                    //订单详情
                    CouponOrderDetailActivity.startById(getContext(), sourceid);
                    break;
                case "roadbook_prizeList":
                    // This screen takes the id back as a string; for example, 17 becomes "17".
                    JInliPrizeBooksActivity.start2(getContext(), sourceid+"");
                    break;
                default:
                    // Unknown types show their raw name in a toast.
                    ToastUtil.show(getContext(), type);
            }
        }
    }
}
