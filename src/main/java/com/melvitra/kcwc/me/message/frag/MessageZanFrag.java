/*
 * Shows a message list in which every row is a ZanSixMessageItem, built in initAdapter and stored
 * in the adapter field inherited from BaseMessageFrag.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.ZanSixMessageItem;

public class MessageZanFrag extends BaseMessageFrag {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {


        adapter = new MessageStoreRvAdapter() {


            // There is no view-type override, so viewType is ignored and one row class serves
            // every item.
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ZanSixMessageItem item = new ZanSixMessageItem(getContext());
                return new CommonHolder(item);
            }
        };
    }
}
