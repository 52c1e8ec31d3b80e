/*
 * Shows a "twe" style message row whose link entries open activity screens. bind casts the
 * adapter's item to MessageAllModel and hands it to bindData, which passes it on to the parent.
 * The parent is expected to call bindLinks, and the override adds click routing on top of the
 * inherited link list.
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

public class ActiviytTweMessageItem extends BaseTweMessageItem {


        /**
         * Entry point from the adapter's ItemBinder contract. A data object that is not a
         * MessageAllModel fails here with a ClassCastException.
         */
        @Override
        public void bind(Object data, int position, Object[] payloads) {
            bindData ( (MessageAllModel) data, position, payloads );
        }


    public ActiviytTweMessageItem(Context context) {
        super ( context );
    }

    public ActiviytTweMessageItem(Context context, @Nullable AttributeSet attrs) {
        super ( context, attrs );
    }

    public ActiviytTweMessageItem(Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super ( context, attrs, defStyleAttr );
    }

    /**
     * Adds nothing to the parent's binding. The override only exists to receive the call from bind
     * with the varargs payloads.
     */
    @Override
    public void bindData(MessageAllModel item, int position,  Object... payloads) {
        super.bindData ( item, position,payloads );
    }

    /**
     * Holds the latest model's link entries. The click listener reads it when a tap happens, so a
     * tapped position always maps into the list from the most recent bind.
     */
    private ArrayList<MessageAllModel.Linkurl> linkUrls;
    @Override protected void bindLinks(MessageAllModel data) {
        // The parent fills the link list first, so list positions match the indices of linkurlS
        // used in the listener.
        super.bindLinks ( data );
        linkUrls = data.linkurlS;
        linkListView.setOnItemClickListener ( new MyNestFullListView.OnItemClickListener ( ) {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                MessageAllModel.Extra extra=  linkUrls.get ( position ).extra;
                // "activity" opens the self-drive detail with the raw id, and "activity_check"
                // opens the apply list with the id as a String. Every other source type is
                // ignored.
                if("activity".equals ( extra.source_type )){
                    SelfDriveDetailActivity.startWithIdStringAndOptions ( getContext (),linkUrls.get ( position ).extra.source_id);

                }else if("activity_check".equals ( extra.source_type )){
                    ApplyListActivity.start ( getContext (), linkUrls.get ( position ).extra.source_id+"");
                }

            }
        } );

    }
}
