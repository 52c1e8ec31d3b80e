/*
 * A message row, built on BaseTenMessageItem, that opens a target when one of its link entries is
 * tapped. bindExtra keeps the bound model's link list and installs a click listener on
 * linkListView. On a tap, the entry's source_type and source_id are first offered to
 * GotoModuleUtils.openEventNewsModuleById. Only when that returns false does a local switch open a
 * screen itself, and ids stay strings throughout rather than being parsed.
 */
package com.melvitra.kcwc.me.message.roadjinli;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.authbook.AuthBookFragment;
import com.melvitra.kcwc.friend.lottery.JInliMonthInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryUserCouponActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.message.view.BaseTenMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * description:金粒消息第十种布局
 */

public class RoadjinliTenMessageItem extends BaseTenMessageItem {

    public RoadjinliTenMessageItem(Context context) {
        super(context);
    }

    public RoadjinliTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoadjinliTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaced on every bind; the click listener reads this field at tap time, so a recycled row
     * uses the links of the model bound last.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    @Override
    protected void bindExtra(MessageAllModel model) {
        linkUrls = model.linkurlS;
        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView xListView, View view, int position) {
                // position indexes linkUrls directly, so this relies on the shown entries matching
                // this list one to one.
                String sourceType = linkUrls.get(position).extra.source_type;
                String sourceId = linkUrls.get(position).extra.source_id;
                boolean goToModule = GotoModuleUtils.openEventNewsModuleById(getContext(), sourceType, sourceId);
                // The switch runs only when the shared module helper does not handle the type. For
                // example, "lottery_month" with id "42" falls to
                // JInliMonthInfoActivity.startByIdText with "42" if the helper returns false.
                if (!goToModule) {
                    switch (sourceType) {
                        case "letter":
                            PrivateMsgActivity.startChatWithSaler(getContext(), ""+sourceId);
                            break;
                        case "coupon_order_detail":
                            CouponOrderDetailActivity.startByIdText(getContext(), sourceId);
                            break;
                        case "roadbook_confirm":
                            AuthBookFragment.show16(ViewUtil.getFragmentManager(getContext()), ""+sourceId);
                            break;
                        case "mineLotteryTicket":
                            // This case ignores sourceId and starts the screen with an empty
                            // string.
                            LotteryUserCouponActivity.start(getContext(),"");
                            break;
                        case "lottery_month":
                            JInliMonthInfoActivity.startByIdText(getContext(),sourceId);
                            break;
                        default:
                            // An unhandled type is shown to the user as a toast of its raw name.
                            ToastUtil.show(getContext(), sourceType);
                    }
                }
            }
        });
    }
}
