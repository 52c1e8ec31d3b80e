/*
 * Shows a user's lottery tickets as a sectioned list: each section header reads "NO. " plus the
 * section's code, and each child row shows one ticket item with its title, subtitles, draw time,
 * formatted price and draw status. The SectionedRecyclerViewAdapter hooks for creating and binding
 * item and header holders are routed to typed child and title methods, and footers are switched
 * off. Section and item counts are read from the coupons list, which setCoupons swaps out before
 * refreshing the whole list. In a row that shows the book link, tapping the link opens
 * JInliPrizeBooksActivity with that item's id as a string.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.lottery.JInliPrizeBooksActivity;
import com.melvitra.kcwc.mvp.model.lotteryUserCouponModel;

import java.util.List;

public class LotteryUserCouponAdapter extends SectionedRecyclerViewAdapter {

    public enum ACTION_TYPE {
        BOOKS, ITEM, CHILD_ITEM
    }

    public interface OnActionListener {

        void onAction(ACTION_TYPE type, final int section, final int position, final int itemPosition,
                      final boolean checked);

    }

    private final OnActionListener listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * One element per section, each holding its own items list. The caller's list is stored
     * directly. A null list yields zero sections.
     */
    private List<lotteryUserCouponModel.ListBean> coupons;

    private SparseBooleanArray expandedStates;

    class ChildViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;
        public TextView dateText;
        public TextView priceText;
        public ImageView statusIcon;
        public TextView bookText;

        public ChildViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.item_child_title);
            dateText = (TextView) itemView.findViewById(R.id.item_child_date);
            priceText = (TextView) itemView.findViewById(R.id.item_child_money);
            statusIcon = (ImageView) itemView.findViewById(R.id.item_child_status);
            bookText = (TextView) itemView.findViewById(R.id.item_child_book);

        }
    }

    class TitleViewHolder2 extends RecyclerView.ViewHolder {


        public TextView titleText;

        public TitleViewHolder2(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_title);

        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
        // The cast holds because createItemViewHolder returns what createChildViewHolder builds,
        // which is always a ChildViewHolder.
        bindChildViewHolder((ChildViewHolder) holder, section, position);
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // Header holders always come from createTitleViewHolder, so this cast matches them.
        bindTitleViewHolder((TitleViewHolder2) holder, section);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        return createChildViewHolder(parent, itemType);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int headerType) {
        return createTitleViewHolder(parent, headerType);
    }


    public LotteryUserCouponAdapter(Context context, List<lotteryUserCouponModel.ListBean> areas,
                                    OnActionListener listener) {
        this.context = context;
        this.coupons = areas;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        expandedStates = new SparseBooleanArray();


    }

    public void setCoupons(List<lotteryUserCouponModel.ListBean> coupons) {
        this.coupons = coupons;
        // The whole list is redrawn because the new list can differ in both section count and item
        // count.
        notifyDataSetChanged();
    }

    public lotteryUserCouponModel.ListBean getSection(int section) {
        return coupons.get(section);
    }

    public lotteryUserCouponModel.ListBean.ItemsBean getItem(int section, int position) {
        return coupons.get(section).items.get(position);
    }

    @Override
    protected int getSectionCount() {
        // A null list is treated as empty, so no section or item lookups run against it.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    protected int getItemCountInSection(int section) {
        // A section with a null items list has no rows. The section itself must exist, so coupons
        // is assumed non-null whenever a section index is asked for.
        return coupons.get(section).items == null ? 0 : coupons.get(section).items.size();
    }

    @Override
    protected boolean hasFooter(int section) {
        return false;
    }

    protected TitleViewHolder2 createTitleViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder2(inflater.inflate(R.layout.iten_lottery_user_ticket_parent, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {

        // No footer holder is built, since hasFooter returns false for every section.
        return null;
    }

    protected ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(inflater.inflate(R.layout.iten_lottery_user_ticket_child, parent, false));
    }

    protected void bindTitleViewHolder(TitleViewHolder2 holder, final int section) {
        // For example, a section whose code is 12 shows "NO. 12".
        holder.titleText.setText("NO. " + coupons.get(section).code);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    protected void bindChildViewHolder(ChildViewHolder holder, final int section, final int position) {
        final lotteryUserCouponModel.ListBean.ItemsBean item = coupons.get(section).items.get(position);

        holder.titleText.setText(item.title);

        // With a second subtitle, the text becomes "sub  |  subsub" followed by a line break and
        // the draw-time label with open_time. Otherwise only the first subtitle comes before the
        // break.
        if (!TextUtils.isEmpty(item.title_sub_sub)) {
            holder.dateText.setText(item.title_sub + "  |  " + item.title_sub_sub + "\n开奖时间：" + item.open_time);
        } else {
            holder.dateText.setText(item.title_sub + "\n开奖时间：" + item.open_time);
        }


        holder.priceText.setText(formatPrice(item.price));

        // Both the status icon and the book link get an explicit visibility in every branch, so a
        // recycled holder never keeps the state of an earlier row. When is_open is 1, is_lucky
        // picks the icon: 3 shows the out-of-time icon, 1 shows the zjl icon plus the book link,
        // and any other value shows the zjm icon.
        if (item.is_open == 1) {
            if (item.is_lucky == 3) {
                holder.statusIcon.setImageResource(R.drawable.icon_luck_num_out_time);
                holder.bookText.setVisibility(View.GONE);
            } else if (item.is_lucky == 1) {
                holder.statusIcon.setImageResource(R.drawable.icon_cj21_zjl);
                holder.bookText.setVisibility(View.VISIBLE);
            } else {
                holder.statusIcon.setImageResource(R.drawable.icon_cj21_zjm);
                holder.bookText.setVisibility(View.GONE);
            }

            holder.statusIcon.setVisibility(View.VISIBLE);

        } else {
            holder.statusIcon.setVisibility(View.GONE);
            holder.bookText.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that a click always uses the item bound last.
        // The id is turned into a string by concatenating it with "".
        holder.bookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JInliPrizeBooksActivity.start2(context, item.id + "");
            }
        });
    }


    /**
     * Below 10000 the value is cut to an int with no rounding, so 9999.9 gives "9999元". From 10000
     * up it is shown in units of ten thousand with two decimals: 12345 gives 1.2345 and then
     * "1.23万". String.format uses the default locale, so the decimal separator depends on the
     * device setting.
     */
    public String formatPrice(double pay) {
        String discount;
        if (pay < 10000) {
            discount = (int) pay + "元";
        } else {
            discount = String.format("%.2f", pay / 10000) + "万";
        }

        return discount;

    }

}
