/*
 * Three-image love-car card whose only added behaviour is the row tap: the bindSubContent override
 * installs a listener that opens the message's root link by its source type and source id.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;

public class LovecarThreeMessageItem extends BaseThreeMessageItem {


    public LovecarThreeMessageItem(Context context) {
        super(context);
    }

    public LovecarThreeMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LovecarThreeMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void bindSubContent(final MessageAllModel model,int position) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rooturl the tap does nothing, but the listener is still replaced, so an
                // earlier item's target is not kept.
                if(model.rooturl!=null){
                    MessageAllModel.Extra extra = model.rooturl;
                    GotoModuleUtils.openContentModuleById(getContext(),extra.source_type,extra.source_id);
                }

            }
        });
    }

}
