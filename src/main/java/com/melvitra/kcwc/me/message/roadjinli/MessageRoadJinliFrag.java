/*
 * Shows the jinli message list with three row views chosen by template_id. getItemViewType maps
 * template 13 to type 0 and template 10 to type 1, and sends every other template to type 2.
 * onCreateViewHolder turns those types into the matching row classes.
 */
package com.melvitra.kcwc.me.message.roadjinli;

import android.view.ViewGroup;

import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.frag.BaseMessageFrag;
import com.melvitra.kcwc.me.message.view.BaseNewThirteenMessageItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;

/**
 * description:金粒消息
 */

public class MessageRoadJinliFrag extends BaseMessageFrag {
    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initAdapter() {
        adapter = new MessageStoreRvAdapter() {

            // Unlike the system list, type numbers here start at 0 for template 13, and the
            // fallback is 2 rather than 0.
            @Override
            public int getItemViewType(int position) {
                MessageAllModel model = (MessageAllModel) (getItem(position));
                if (model.template_id == 13) {
                    return 0;
                } else if (model.template_id == 10) {
                    return 1;
                }
                return 2;
            }

            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    BaseNewThirteenMessageItem item = new BaseNewThirteenMessageItem(getContext());
                    return new CommonHolder(item);
                }else if(viewType == 1){
                    RoadjinliTenMessageItem item = new RoadjinliTenMessageItem(getContext());
                    return new CommonHolder(item);
                }else {
                    RoadjinliTweMessageItem item = new RoadjinliTweMessageItem(getContext());
                    return new CommonHolder(item);
                }
            }
        };
    }
}
