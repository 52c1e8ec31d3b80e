/*
 * Shows a ten-image link card for love-car messages. The base class draws the card, and bindExtra
 * keeps the message's link list and wires taps on the nested list. Each tapped entry opens its
 * content by that link's source type and source id.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

/**
 * 十图链接 卡片ui
 */

public class LovecarTenMessageItem extends BaseTenMessageItem {
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    public LovecarTenMessageItem(Context context) {
        super(context);
    }

    public LovecarTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LovecarTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindExtra(final MessageAllModel mam) {

        // Stored in a field so the listener reads the list from the latest bind. Positions from
        // linkListView index straight into it, so the list view's entries must line up one to one
        // with this list.
        linkUrls = mam.linkurlS;

        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                GotoModuleUtils.openContentModuleById(getContext(),linkUrls.get(position).extra.source_type,linkUrls.get(position).extra.source_id);
            }
        });
    }
}
