/*
 * Activity-message list that uses two row layouts: items whose template_id is 10 use one row view,
 * and every other item uses the second.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.ActivityTenMessageItem;
import com.melvitra.kcwc.me.message.view.ActiviytTweMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

/**
 * @Descrip 活动消息
 */
public class MessageAcitvityFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        // Adds nothing to the base setup.
        super.initView();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {
            @Override
            public int getItemViewType(int position) {
                // The cast assumes the list holds MessageAllModel items, which the base class's
                // adaptData supplies.
                MessageAllModel item = (MessageAllModel) getItem(position);
                int templateID = item.template_id;
                // For example, template_id 10 gives type 0 and an ActivityTenMessageItem, while
                // template_id 12 gives type 1 and an ActiviytTweMessageItem.
                if (templateID == 10) {
                    return 0;
                } else {
                    return 1;
                }

            }

            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (0 == viewType) {
                    ActivityTenMessageItem item = new ActivityTenMessageItem(MessageAcitvityFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                } else {
                    ActiviytTweMessageItem item = new ActiviytTweMessageItem(MessageAcitvityFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                }

            }
        };
    }
}
