/*
 * Red packet card built on BaseTweMessageItem. After the base class binds the links, bindLinks
 * keeps the link list and sets a listener on the nested list. A tapped link either opens its URL
 * in RedpackWebActivity or passes its numeric source id to RedpackItemgotoUtil. That second path
 * also passes the fragment given at construction.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.message.activity.RedpackWebActivity;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.redpack.user.RedpackItemgotoUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

public class RedpackTweMessageItem extends BaseTweMessageItem {
    private ArrayList<MessageAllModel.Linkurl> linkUrls;

    /**
     * Only the two-argument constructor sets this; rows built through the AttributeSet
     * constructors leave it null, and openLink passes it on as is.
     */
    private BaseFragment fragment;

    public RedpackTweMessageItem(Context context,BaseFragment fragment) {
        super(context);
        this.fragment=fragment;
    }

    public RedpackTweMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedpackTweMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindLinks(final MessageAllModel mam) {

        // The base binding runs before this override stores the list and replaces the click
        // listener.
        super.bindLinks(mam);
        linkUrls = mam.linkurlS;

        linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(MyNestFullListView parent, View view, int position) {
                // Positions at or past the end of the stored list are ignored.
                if(position<linkUrls.size()){
                    openLink(linkUrls.get(position).extra);
                }
            }
        });
    }

    private void openLink(MessageAllModel.Extra extra) {
        String sourceType=extra.source_type;
        String sourceId=extra.source_id;

        // A source_type of "h5" in any letter case opens extra.url. Every other type parses
        // source_id as an int, so a non-numeric or null id throws NumberFormatException.
        if("h5".equalsIgnoreCase(sourceType)){
            RedpackWebActivity.start(getContext(),extra.url);
        }else{
           RedpackItemgotoUtil.invokeRedpack(fragment,Integer.parseInt(sourceId));
        }

    }
}
