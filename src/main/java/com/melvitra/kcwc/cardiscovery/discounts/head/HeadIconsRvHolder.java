/*
 * Shows one page of icons as a grid. The holder's item view is itself the RecyclerView. Each bind
 * builds a new HeaderAndFooterAdapter over the page's items with TextAndIconViewHolder registered,
 * then applies 15dp side padding and a GridLayoutManager with the page's spanCount.
 */
package com.melvitra.kcwc.cardiscovery.discounts.head;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.MultiTypeViewPagerAdapter;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class HeadIconsRvHolder extends BaseMultiTypeViewHolder<HeadIconsRvHolder.IconPage> {

    RecyclerView recyclerView;
    HeaderAndFooterAdapter adapter;
    IconPage data;

    @Override
    public void bind(IconPage data) {
        bindData(data);
    }

    public HeadIconsRvHolder(View itemView) {
        super(itemView);
        // The cast requires the registered just_one_rv layout to have a RecyclerView as its root;
        // any other root fails here with a ClassCastException.
        recyclerView = (RecyclerView)itemView;
    }

    public static void register(MultiTypeViewPagerAdapter adapter) {
        adapter.register(R.layout.just_one_rv , HeadIconsRvHolder.class);
    }

    public void bindData(IconPage data) {
        this.data = data;

        ToastUtil.log( "HeadIconsRvHolder" , this.data );

        // A null page returns before touching the view, so the grid from the previous bind stays
        // on screen.
        if (this.data == null) {
            return;
        }

        adapter = new HeaderAndFooterAdapter( this.data.items );
        TextAndIconViewHolder.register( adapter );

        int padding = ToastUtil.dp2px( itemView.getContext() , 15f );
        recyclerView.setPadding( padding , 0 , padding , 0 );
        recyclerView.setAdapter( adapter );
        // GridLayoutManager rejects a span count below 1, so spanCount must be set before binding;
        // IconPager gives every page 5.
        recyclerView.setLayoutManager( new GridLayoutManager( itemView.getContext( ) , this.data.spanCount ));
    }

    @Override
    public void clearViewState() {

    }

    public static class IconPage {
        ArrayList< TextAndIconViewHolder.IconItem> items;
        int spanCount;

    }
}
