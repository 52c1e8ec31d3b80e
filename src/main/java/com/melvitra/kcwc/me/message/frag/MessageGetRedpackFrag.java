/*
 * Red-packet claim list with two row layouts: items whose template_id is 13 use
 * BaseNewThirteenMessageItem, and every other item uses RedpackTweMessageItem.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.BaseNewThirteenMessageItem;
import com.melvitra.kcwc.me.message.view.RedpackTweMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

/**
 * @Descrip 领红包
 */
public class MessageGetRedpackFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {
            @Override
            public int getItemViewType(int position) {
                // The cast assumes list items are MessageAllModel, as the base class's adaptData
                // supplies.
                MessageAllModel item = (MessageAllModel) getItem(position);
                int templateID = item.template_id;
                // Here the special template gets type 1, the reverse of the screens that test for
                // 10: template_id 13 gives type 1, and template_id 2 gives type 0.
                if (templateID == 13) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public BaseRVAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    BaseNewThirteenMessageItem item = new BaseNewThirteenMessageItem(MessageGetRedpackFrag.this.getContext());
                    return new BaseRVAdapter.CommonHolder(item);
                } else {
                    // The red-packet row also gets this fragment, which is a SelectionController.
                    RedpackTweMessageItem item = new RedpackTweMessageItem(MessageGetRedpackFrag.this.getContext(), MessageGetRedpackFrag.this);
                    return new BaseRVAdapter.CommonHolder(item);
                }

            }
        };
    }
}
