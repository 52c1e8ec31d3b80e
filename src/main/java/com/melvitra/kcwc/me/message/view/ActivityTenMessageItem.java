/*
 * Shows a "ten" style message row whose link entries open activity screens. It binds the row's
 * link list and attaches a click listener that picks a screen from each entry's source type.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

public class ActivityTenMessageItem extends BaseTenMessageItem {

    /**
     * The link entries of the model bound most recently. The click listener reads this field when
     * a tap happens, so after the row is rebound a tap indexes the new list, not the list at the
     * time the listener was attached.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    public ActivityTenMessageItem(Context context) {
        super ( context );
    }

    public ActivityTenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super ( context, attrs );
    }

    public ActivityTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super ( context, attrs, defStyleAttr );
    }

    @Override
    protected void bindExtra(MessageAllModel messageAllModel) {
        // The inherited link list is set up before the listener is attached, so the position
        // passed to onItemClick lines up with the entries of linkurlS.
        super.setupLinkList ( messageAllModel );
        linkUrls = messageAllModel.linkurlS;
        linkListView.setOnItemClickListener ( new MyNestFullListView.OnItemClickListener ( ) {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                MessageAllModel.Extra extra=  linkUrls.get ( position ).extra;
                // Only two source types lead anywhere. With "activity" the id is passed as it is,
                // and with "activity_check" it is turned into a String by concatenating it with
                // "". Any other type, null included, does nothing on tap.
                if("activity".equals ( extra.source_type )){
                    SelfDriveDetailActivity.startWithIdStringAndOptions ( getContext (),linkUrls.get ( position ).extra.source_id);

                }else if("activity_check".equals ( extra.source_type )){
                    ApplyListActivity.start ( getContext (), linkUrls.get ( position ).extra.source_id+"");
                }

            }
        } );
    }
}
