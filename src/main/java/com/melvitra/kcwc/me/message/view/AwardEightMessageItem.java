/*
 * Shows an "eight" style message row whose link entries send an award source type and id to the
 * push router.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.me.message.JpushMessageRouter;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

public class AwardEightMessageItem extends BaseEightMessageItem {

    public AwardEightMessageItem(Context context) {
        super ( context );
    }

    public AwardEightMessageItem(Context context, @Nullable AttributeSet attrs) {
        super ( context, attrs );
    }

    public AwardEightMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super ( context, attrs, defStyleAttr );
    }

    /**
     * The link entries of the most recent bind. The click listener reads them when a tap happens,
     * so a tap always maps into the current model's list.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    /**
     * The parent calls this after filling the link list, so the positions line up with linkurlS.
     */
    @Override protected void setupItemClicks(MessageAllModel data) {
        linkUrls = data.linkurlS;
        linkUrlList.setOnItemClickListener ( new MyNestFullListView.OnItemClickListener ( ) {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {

                // Any source type is passed on. Deciding what to open is left to
                // JpushMessageRouter.
                JpushMessageRouter.routeAwardPush (getContext (),linkUrls.get (position).extra.source_type,linkUrls.get (position).extra.source_id);
            }
        } );
    }
}
