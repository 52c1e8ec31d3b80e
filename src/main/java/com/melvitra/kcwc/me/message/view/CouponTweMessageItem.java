/*
 * Routes clicks on the link rows of a coupon message to a page chosen by source type and id.
 * bindLinks lets the base class bind the links first, then keeps the link list and sets a listener
 * that passes the clicked link's type and id to openLinkById. That method parses the id to an int
 * and hands both to openLink, which tries PushJumpUtils before its own switch.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.PushJumpUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * 优惠券消息，点击链接按类型跳转
 */

public class CouponTweMessageItem extends BaseTweMessageItem {
    /**
     * Replaced on every bindLinks call and read when a row is clicked.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    public CouponTweMessageItem(Context context) {
        super(context);
    }

    public CouponTweMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTweMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindLinks(MessageAllModel data) {
        // The base binding runs first; this override only adds click handling on top of it.
        super.bindLinks(data);

        linkUrls = data.linkurlS;
        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                // A click whose position lies outside the current link list is ignored.
                if (position < linkUrls.size()) {
                    openLinkById(linkUrls.get(position).extra.source_type, linkUrls.get(position).extra.source_id);

                }
            }
        });
    }

    private void openLinkById(String source_type, String source_id) {
        // source_id is normally a decimal integer string, e.g. "42" becomes 42. Integer.parseInt
        // throws NumberFormatException for anything else, which falls back to the coupon pages.
        int linkId;
        try {
            linkId = Integer.parseInt(source_id);
        } catch (NumberFormatException e) {
            // A non-numeric id never reaches openLink, so a type such as "letter" falls through to
            // PushJumpUtils and then the coupon list.
            if (!PushJumpUtils.jumpToCouponPage(source_type, getContext())) {
                MyCouponActivity.launch(getContext());
            }
            return;
        }
        openLink(source_type, linkId);
    }

    private void openLink(String type, int linkId) {
        if (PushJumpUtils.jumpToCouponPage(type, getContext())) return;
        // 未找到对应类型的页
        switch (type) {
            case "coupon_order_detail":
                CouponOrderDetailActivity.start(getContext(), linkId);
                break;
            case "letter":
                // The id is turned back into a String after parsing, so "007" in the link arrives
                // as "7".
                PrivateMsgActivity.startChatWithSaler(getContext(), "" + linkId);
                break;
            default:
                // 无相关页面，跳转到我的优惠券列表
                MyCouponActivity.launch(getContext());
                break;
        }
    }
}
