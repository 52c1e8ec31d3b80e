/*
 * Coupon-message list with two row layouts: items whose template_id is 10 use
 * CouponTenMessageItem, and every other item uses CouponTweMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.CouponTenMessageItem;
import com.melvitra.kcwc.me.message.view.CouponTweMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

/**
 * 优惠券消息
 */
public class MessageCouponFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {
            @Override
            public int getItemViewType(int position) {
                // The cast assumes the base class filled the list with MessageAllModel items.
                MessageAllModel item = (MessageAllModel) getItem(position);
                int templateID = item.template_id;
                // For example, template_id 10 gives type 0 and a CouponTenMessageItem, while
                // template_id 2 gives type 1 and a CouponTweMessageItem.
                if (templateID == 10) {
                    return 0;
                } else {
                    return 1;
                }

            }

            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (0 == viewType) {
                    CouponTenMessageItem item = new CouponTenMessageItem(MessageCouponFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                } else {
                    CouponTweMessageItem item = new CouponTweMessageItem(MessageCouponFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                }

            }
        };
    }
}
