/*
 * Shows a sectioned comparison of specifications in a list with pinned section headers. Each
 * ParamContrast is a section headed by its title, and each of its spec items is a row. A row shows
 * the item name and a strip of value cells that is rebuilt on every bind, taking its text from the
 * item's childs entries or, when those are absent, from its valueItems. Each inflated row's
 * VSScrollView is linked to sharedScrollView and collected in scrollViews, and every row scroll is
 * forwarded to scrollListener.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ParamContrast;
import com.melvitra.kcwc.mvp.model.ParamContrast.SpecItemEntity;
import com.melvitra.kcwc.mvp.model.ValueItem;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.DrawableCenterTextView;
import com.melvitra.kcwc.view.VSScrollView;
import com.melvitra.kcwc.view.pinnedheader.PinnedHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContrastSpecAdapter extends PinnedHeaderAdapter {

    private TextView titleView, subtitleView;
    private ImageView iconView;
    private android.widget.FrameLayout container;
    private DrawableCenterTextView centerText;
    private View.OnTouchListener touchListener;
    private List<ParamContrast> contrasts;

    /**
     * Grows by one each time a row view is inflated. Recycled rows are not added again, so each
     * row view's scroll view appears here once.
     */
    public List<VSScrollView> scrollViews = new ArrayList<>();
    // handed to every item's scroll view
    public HorizontalScrollView sharedScrollView;
    /**
     * The field is read when a scroll happens, so it can be set or replaced after rows are bound.
     * While it is null, row scrolls are ignored.
     */
    public ScrollListener scrollListener;

    public interface ScrollListener {
        void onScrolled(int x, int y, int oldX, int oldY);
    }

    public interface FooterDecorator {
        void decorate(ViewGroup footerContent);
    }

    public ContrastSpecAdapter(List<ParamContrast> contrastList) {

        this.contrasts = contrastList;

    }

    private final int viewTypeCount = 1;

    private FooterDecorator footerDecorator = null;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int countSections() {
        // Sections map one to one onto the contrast list, which must be non-null.
        return contrasts.size();
    }

    @Override
    public int countItemsInSection(int section) {
        // A section's row count is its item count, so each section's items list must be non-null.
        return contrasts.get(section).items.size();
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public View getItemView(int sectionIdx, int positionInSection, View convertView, ViewGroup parent) {

        // inflate view, if recyclable not do;
        LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemHolder holder;
        // Only a newly inflated row gets a new holder and is registered in scrollViews. A recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            convertView = li.inflate(R.layout.owner_contrast_model_item, null);
            holder = new ItemHolder();

            // init scrollView
            VSScrollView vsScrollView = (VSScrollView) convertView.findViewById(R.id.footer_content_scroll);
            holder.scrollView = vsScrollView;
            scrollViews.add(holder.scrollView);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // The link and the listener are assigned on every bind, recycled rows included, so a
        // change to sharedScrollView reaches each row when it is next bound.
        holder.scrollView.linkedScrollView = sharedScrollView;
        holder.scrollView.setScrollChangedListener(new VSScrollView.ScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(l, t, oldl, oldt);
                }

            }

        });

        TextView titleView = (TextView) convertView.findViewById(R.id.item_title);
        SpecItemEntity specItemEntity = contrasts.get(sectionIdx).items.get(positionInSection);
        titleView.setText(specItemEntity.name);
        LinearLayout footerContent = (LinearLayout) convertView.findViewById(R.id.ll_contrast_model_footer_content);
        // Cells left by the item this recycled row showed before are cleared first; otherwise they
        // would pile up. The decorator, if set, adds its views ahead of the value cells.
        footerContent.removeAllViews();

        if (footerDecorator != null) {
            footerDecorator.decorate(footerContent);
        }

		/* footer content */
		List<?> showList = specItemEntity.childs;

		ToastUtil.show(new Object[] { "showList", showList });

		// valueItems is used only when childs is null or empty, so a non-empty childs list wins
		// even when valueItems is also set.
		showList = (showList == null || showList.size() == 0) ? specItemEntity.valueItems : showList;

        int size = 0;

        if (showList != null) {
            size = showList.size();
            for (int i = 0; i < size; i++) {
                Object object = showList.get(i);
                View view = li.inflate(R.layout.owner_contrast_model_item_footer, footerContent, false);
                TextView ivDivider = (TextView) view.findViewById(R.id.tv_item_footer_name);
                TextView tvBtn = (TextView) view.findViewById(R.id.tv_item_footer_btn);

				tvBtn.setVisibility(View.GONE);

                ivDivider.setText(extractText(object));

                footerContent.addView(view);

                // Only the first cell keeps its first divider line, so that line appears once, at
                // the start of the strip.
                if (i > 0) {
					view.findViewById(R.id.contrast_footer_divider_line1).setVisibility(View.GONE);
                }
            }
        }

        // When at least one value cell was added, one more cell is appended with its text, button
        // and both divider lines hidden. For example, three values produce four cells. With no
        // values, the strip holds nothing but any decorator views.
        if (size >= 1) {
            View view = li.inflate(R.layout.owner_contrast_model_item_footer, footerContent, false);
            View tvBtn = view.findViewById(R.id.tv_item_footer_btn);
			tvBtn.setVisibility(View.GONE);
            View ivDivider = view.findViewById(R.id.tv_item_footer_name);
			ivDivider.setVisibility(View.GONE);
			view.findViewById(R.id.contrast_footer_divider_line1).setVisibility(View.GONE);
			view.findViewById(R.id.contrast_footer_divider_line2).setVisibility(View.GONE);
            footerContent.addView(view);
        }

        return convertView;
    }

    /**
     * A ValueItem yields its content and a ChildsBean yields its nameX lines joined. Any other
     * object, null included, yields an empty string.
     */
    private String extractText(Object o) {
        String res = "";
        if (o instanceof ValueItem) {
            res = ((ValueItem) o).content;
        } else if (o instanceof SpecItemEntity.ChildsBean) {
            SpecItemEntity.ChildsBean childsBean = (SpecItemEntity.ChildsBean) o;
            res = joinLines(childsBean.nameX);
        }
        return res;
    }

    /**
     * Joins with newlines and adds no trailing separator, e.g. the list a, b, c gives "a\nb\nc". A
     * null or empty list gives an empty string.
     */
    private String joinLines(List<String> list) {
        String res = "";
        if (list == null || list.size() == 0) {
            return res;
        }
        int i = 0;
        for (; i < list.size() - 1; i++) {
            res = res + list.get(i) + "\n";
        }
        res = res + list.get(i);
        return res;
    }

    @Override
    public View getSectionView(int sectionIdx, View convertView, ViewGroup parent) {
        ParamContrast contrastEntity = contrasts.get(sectionIdx);

        // Headers use CommonListAdapter's holder, so a recycled header view is reused only if it
        // was built from vs_compare_header. The section index is stored as the holder's position.
        CommonListAdapter.ViewHolder2 viewHolder2 = CommonListAdapter.ViewHolder2.obtain(parent.getContext(),
                convertView, parent, R.layout.vs_compare_header, sectionIdx);

        viewHolder2.setText3(R.id.list_header_title, contrastEntity.title);
        return viewHolder2.getView2();
    }

    /**
     * Row cache created on inflation. Only scrollView is filled; the other views are looked up
     * again on each bind.
     */
    static class ItemHolder {
        TextView titleView;
        LinearLayout footerLayout;
        VSScrollView scrollView;
    }

    private void setFooterDecorator(FooterDecorator footerDecorator) {
        this.footerDecorator = footerDecorator;
    }
}
