/*
 * Shows the ticket message list with a single row type, built in initAdapter and stored in the
 * adapter field inherited from BaseMessageFrag.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.TicketTweMessageItem;

public class MessageTicketFrag extends BaseMessageFrag {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {


        adapter = new MessageStoreRvAdapter() {


            // getItemViewType is not overridden, so every row, whatever its template, is built as
            // a TicketTweMessageItem.
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TicketTweMessageItem item = new TicketTweMessageItem(getContext());
                return new CommonHolder(item);
            }
        };
    }


}
