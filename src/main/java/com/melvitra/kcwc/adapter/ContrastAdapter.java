/*
 * Drives a pinned-header list of comparison parameters: each ParamBean in params is a section
 * whose header shows its name, and each ValueBean in its value list is a row. countSections and
 * countItemsInSection give the list its shape, getSectionView fills headers, and getItemView picks
 * a colour scheme from the section name before bindContrastValue builds the row. Each row carries
 * a horizontal VSScrollView whose value cells are inflated fresh on every bind, with its scrolling
 * linked to the public scrollView and reported through scrollListener.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter.ViewHolder2;
import com.melvitra.kcwc.mvp.model.DiscountContrastModel;
import com.melvitra.kcwc.view.VSScrollView;
import com.melvitra.kcwc.view.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本对比信息adapter
 */
public class ContrastAdapter extends PinnedHeaderAdapter {


    private final int            columns       = 3;
    private TextView             headerTitle;
    private TextView             headerSubtitle;
    private ImageView            headerIcon;
    private FooterBinder         footerBinder  = null; //  footer Binder
    private View.OnTouchListener touchListener;
    private List<DiscountContrastModel.ParamBean> params;
    public HorizontalScrollView     scrollView;
    public List<VSScrollView>       scrollViews         = new ArrayList<VSScrollView>();
    public ScrollListener        scrollListener;


    public ContrastAdapter(List<DiscountContrastModel.ParamBean> params) {
        this.params = params;
    }


    /**
     * 第第几个分类下有多少项对比项
     */
    @Override
    public int countItemsInSection(int section) {
        // Each section's value list must be non-null, as its size is read directly.
        return params.get(section).value.size();
    }


    /**
     * 需要实现的子孙类
     *
     * @see #getChild(int,int)
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public void setTouchListener(View.OnTouchListener l) {
        touchListener = l;
    }

    /**
     * 子孙类
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        ViewHolder2 viewHolder = ViewHolder2.obtain(
            parent.getContext(), convertView, parent, R.layout.owner_contrast_model_item2, position);
        DiscountContrastModel.ParamBean InfoGroup = params.get(section);
        DiscountContrastModel.ValueBean childInfo = InfoGroup.value.get(position);

        //  布局类型  0 普通  1.代金券 2限时优惠
        int type = 0;
        // Only the two exact section names change the scheme; any other name keeps type 0 and the
        // layout's default colours, and a null name makes the switch throw.
        switch (InfoGroup.name) {
            case "代金券":
                type = 1;
                break;
            case "限时优惠":
                type = 2;
                break;
        }
        bindContrastValue(viewHolder, childInfo, type, position);
        return viewHolder.getConvertView();
    }


    /**
     * 分类下 子项
     *
     * @param viewHolder
     * @param item
     */
    private void bindContrastValue(ViewHolder2 viewHolder,
                                   DiscountContrastModel.ValueBean item,
                                   final int type,
                                   final int position) {
        final VSScrollView contrastScroll = (VSScrollView) viewHolder
            .findView(R.id.footer_content_scroll);
        // Every row's scroll view is added to the public scrollViews list and linked to the shared
        // scrollView. The listener reads scrollListener at scroll time, so one set after binding
        // still receives events.
        scrollViews.add(contrastScroll);
        final Context ctx = viewHolder.getConvertView().getContext();
        contrastScroll.linkedScrollView = scrollView;
        contrastScroll.setScrollChangedListener(new VSScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    scrollListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                }
            }
        });

        TextView title = (TextView) viewHolder.findView(R.id.item_title);
        title.setText(item.name);

        LinearLayout footerContent = (LinearLayout) viewHolder.findView(R.id.ll_contrast_model_footer_content);
        // Cleared because the row view may be reused, and old cells would otherwise stay ahead of
        // the new ones. A footer binder, if set, adds its views before the value cells.
        footerContent.removeAllViews();

        if (null != footerBinder) {
            footerBinder.bindFooter(footerContent);
        }

        LayoutInflater inflater = null;

        int len = item.value.size();

        inflater = LayoutInflater.from(viewHolder.getConvertView().getContext());

        for (int j = 0; j < len; j++) {
            String text = item.value.get(j);

            // Inflated against footerContent without attaching, so the cell gets that container's
            // layout params and is added explicitly at the end of the loop.
            View v = inflater.inflate(R.layout.owner_contrast_model_item_footer2, footerContent, false);
            TextView labelTv = (TextView) v.findViewById(R.id.tv_item_footer_name);
            TextView tv_item_footer_btn = (TextView) v.findViewById(R.id.tv_item_footer_btn);

            tv_item_footer_btn.setVisibility(View.GONE);

            labelTv.setText(text);
            // Colour depends on the row's position within its section, not on the cell: for type
            // 1, rows 0, 3, 6 and so on are red and the rest text_color17; for type 2, odd rows
            // such as 1 and 3 are red. Type 0 cells are fresh from the layout, so they need no
            // reset.
            if (type == 1) {
                if (0 == position % 3) {
                    labelTv.setTextColor(ctx.getResources().getColor(R.color.red));
                } else {
                    labelTv.setTextColor(ctx.getResources().getColor(R.color.text_color17));
                }
            } else if (type == 2) {
                if (0 != position % 2) {
                    labelTv.setTextColor(ctx.getResources().getColor(R.color.red));
                    if (!"-".equals(text.trim())) {
                        labelTv.setText("" + text);
                    }
                } else {
                    labelTv.setTextColor(ctx.getResources().getColor(R.color.text_color17));
                }
            }
            footerContent.addView(v);
        }
    }

    private void setFooterBinder(FooterBinder footerBinder) {
        this.footerBinder = footerBinder;
    }



    /**
     * 分类标题栏
     */
    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        DiscountContrastModel.ParamBean compareClassify = params.get(section);

        ViewHolder2 viewHolder = ViewHolder2.obtain(
            parent.getContext(), convertView, parent, R.layout.vs_compare_header2, section);
        viewHolder.setText(R.id.list_header_title, compareClassify.name);
        return viewHolder.getConvertView();
    }




    public interface FooterBinder {
        void bindFooter(ViewGroup footerLL);
    }

    /**
     * 接口滚动监听器
     *
     */
    public interface ScrollListener    {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX,
                             int oldScrollY);
    }

    @Override
    public int countSections() {
        return params.size();
    }

}
