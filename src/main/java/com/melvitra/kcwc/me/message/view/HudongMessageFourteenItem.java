/*
 * Gives a BaseFourtteenMessageItem row its click behavior. bindExtra keeps the model's link URL
 * list and sets a row listener that opens the event news module named by the type and id in the
 * model's rooturl.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;

import java.util.ArrayList;

public class HudongMessageFourteenItem extends BaseFourtteenMessageItem {

    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    @Override
    protected void bindExtra(final MessageAllModel model) {
        linkUrls = model.linkurlS;


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A model without rooturl makes the tap do nothing, instead of opening a module
                // with no target.
                if (model.rooturl == null) {
                    return;
                }
                // type and id are read when the tap happens, not when bindExtra runs.
                String type = model.rooturl.source_type;
                String id = model.rooturl.source_id;

                GotoModuleUtils.openEventNewsModuleById(getContext(),type,id);
            }
        });
    }

    public HudongMessageFourteenItem(Context context) {
        super(context);
    }

    public HudongMessageFourteenItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HudongMessageFourteenItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
