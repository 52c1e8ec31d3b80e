/*
 * Adds click routing to a two-part message row whose layout and views come from
 * BaseTwoMessageItem. bindExtra stores the model's avatarurl extra and sets two listeners. The
 * avatar opens a shop, an exhibit detail or a user page depending on the extra's source_type, and
 * the whole row opens content from the model's rooturl.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;

/**
 * 活动两种类型
 */

public class EventTwoMessageItem extends BaseTwoMessageItem {

    /**
     * Last bound avatarurl extra; the avatar listener reads this field at click time.
     */
    private MessageAllModel.Extra extra;

    public EventTwoMessageItem(Context context) {
        super(context);
    }

    public EventTwoMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EventTwoMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindExtra(final MessageAllModel model) {
        extra = model.avatarurl;
        mMsgstoreAvatarIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any source_type other than "store" or "event", including null, falls through to
                // the user page.
                if ("store".equals(extra.source_type)) {
                    GotoModuleUtils.openShopById(getContext(),extra.source_id);
                }else if ("event".equals(extra.source_type)) {
                    ExhibitDetailActivity.start(getContext(), extra.source_id);
                }else{
                    UserPageActivity.start(getContext(), extra.source_id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap uses rooturl's source_type and source_id, whatever the avatar extra
                // holds.
                GotoModuleUtils.openContentModuleById(getContext(),model.rooturl.source_type,model.rooturl.source_id);
            }
        });
    }

}
