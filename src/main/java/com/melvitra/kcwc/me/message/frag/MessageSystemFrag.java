/*
 * Shows the system message list, choosing one of four row views per item by the item's
 * template_id. getItemViewType maps template_id to a view type, and onCreateViewHolder maps that
 * type back to a view class, so the two methods must stay in step. The adapter is built in
 * initAdapter and stored in the adapter field inherited from BaseMessageFrag.
 */
package com.melvitra.kcwc.me.message.frag;

import android.view.ViewGroup;

import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.view.BaseNewThirteenMessageItem;
import com.melvitra.kcwc.me.message.view.SystemNineMessageItem;
import com.melvitra.kcwc.me.message.view.SystemSevenMessageItem;
import com.melvitra.kcwc.me.message.view.SystemTenMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

public class MessageSystemFrag extends BaseMessageFrag {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initAdapter() {


        adapter = new MessageStoreRvAdapter() {

            // Template 7 gives type 1, 9 gives type 2 and 13 gives type 3; any other template,
            // such as 10, falls through to type 0.
            @Override
            public int getItemViewType(int position) {
                MessageAllModel model = (MessageAllModel) (getItem(position));
                if (model.template_id == 7) {
                    return 1;
                } else if (model.template_id == 9) {
                    return 2;
                }else if(model.template_id == 13){
                    return 3;
                }
                return 0;
            }

            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    SystemSevenMessageItem item = new SystemSevenMessageItem(getContext());
                    return new CommonHolder(item);
                } else if (viewType == 2) {
                    SystemNineMessageItem item = new SystemNineMessageItem(getContext());
                    return new CommonHolder(item);
                }else if(viewType==3){
                    BaseNewThirteenMessageItem baseNewThirteenMessageItem = new BaseNewThirteenMessageItem(getContext());
                    return new CommonHolder(baseNewThirteenMessageItem);
                }
                // Type 0, the fallback for every unmatched template, gets the ten-style system
                // row; for example, template 12 maps to type 0 and lands here.
                SystemTenMessageItem item = new SystemTenMessageItem(getContext());
                return new CommonHolder(item);
            }
        };
    }


}
