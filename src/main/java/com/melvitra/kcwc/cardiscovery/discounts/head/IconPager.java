/*
 * Splits a flat list of icon items into pages of spanCount × rowCount and shows each page as a
 * grid inside a ViewPager. setItems drives everything: it may swap in mock data, and it hides the
 * pager when there is nothing to show. Otherwise it builds the pages array and calls setupAdapter,
 * which attaches a new MultiTypeViewPagerAdapter holding those pages, with HeadIconsRvHolder
 * registered to draw them. Each call replaces both the pages and the adapter.
 */
package com.melvitra.kcwc.cardiscovery.discounts.head;

import android.support.v4.view.ViewPager;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.MultiTypeViewPagerAdapter;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class IconPager {
    ViewPager viewPager;
    MultiTypeViewPagerAdapter adapter;

    List<TextAndIconViewHolder.IconItem> items; //全量数据
    HeadIconsRvHolder.IconPage[] pages; //分页后的数据。 每个page 显示在一个ViewPager的页面中。

    final int spanCount = 5; //一行多少个元素
    final int rowCount = 2; //一个表格有多少行
    final int pageSize = spanCount * rowCount; //一页显示多少个 = spanCount * rowCount


    public IconPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setItems(List<TextAndIconViewHolder.IconItem> list) {
        this.items = list;

        // In mock mode the passed list is thrown away here, before the empty check, so 35 mock
        // items are shown even for a null or empty list.
        fillMockItems(); //需要时替换为 mock 数据

        if (null == items || items.size() == 0) {
            ViewUtil.setGone( viewPager );
            return;
        }

        ViewUtil.setVisible( viewPager );

        // Ceiling division: 35 items give 35 / 10 = 3, plus 1 for the remainder, so 4 pages; 20
        // items give exactly 2.
        int pageCount = this.items.size() / pageSize + ( this.items.size() % pageSize == 0 ? 0 : 1 );

        ToastUtil.log( "list.size()" , items.size() , pageCount );

        pages = new HeadIconsRvHolder.IconPage[ pageCount ];

        for (int i = 0 ; i < pageCount; i ++) { // 第 i + 1 页
            pages[ i ] = new HeadIconsRvHolder.IconPage();
            pages[ i ].spanCount = spanCount;
            pages[ i ].items = new ArrayList<>( );

            // col is the index within the page, and the break ends a short last page; with 35
            // items, page 4 takes only positions 30 to 34.
            for (int col=0; col<pageSize; col++) {
                int pos = i * pageSize + col;

                if(pos < items.size()) {
                    pages[ i ].items.add( items.get( pos ) );
                } else {
                    break;
                }
            }
        }

        setupAdapter();
    }

    private void fillMockItems() {
        if (!AppConfig.isMockEnabled()) {
            return;
        }

        items = new ArrayList<>();

        for (int i=0; i<35; i++) {
            TextAndIconViewHolder.IconItem item = new TextAndIconViewHolder.IconItem();
            item.icon = AppConfig.mockImageUrl();
            item.name = AppConfig.mockName();

            items.add(  item);
        }
    }

    private void setupAdapter() {
        adapter = new MultiTypeViewPagerAdapter(viewPager.getContext( ));
        adapter.addItems( pages );

        HeadIconsRvHolder.register( adapter );

        viewPager.setAdapter( adapter );
        adapter.notifyDataSetChanged( );
    }
}
