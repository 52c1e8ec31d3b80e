/*
 * Shows a two-level list in a RecyclerView: each prize in the list becomes a section whose header
 * shows its name, price, content and prize count, and each entry of that prize's coupon_lists
 * becomes a row below it. The adapter never changes the data itself. Every row button press and
 * every valid count entry is passed to the PrizeActionListener with the section, the row position
 * and a count, so any change must be made by the listener's owner, who then refreshes through
 * setPrizes or a notify call. The editable flag is fixed at construction and switches rows between
 * a selection layout and an add/delete layout.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.EventSalerPrizeModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class SettingPrizeAdapter extends SectionedRecyclerViewAdapter {

    private Context context;
    /**
     * One entry per section, and each entry's coupon_lists holds the rows of that section; the
     * list is held by reference, not copied.
     */
    private List<EventSalerPrizeModel.ListBean> prizes;
    private LayoutInflater inflater;
    private SparseBooleanArray selectedStates;
    /**
     * Fixed at construction. When true, rows show the selection container and hide delete; when
     * false, the reverse, and rows without a coupon offer the add-coupon button.
     */
    private boolean editable;

    /**
     * May be null, in which case row clicks and count entries are ignored.
     */
    private final PrizeActionListener actionListener;

    /**
     * COUPON concerns a whole section and comes with position -1; DELETE, DECREASE and INCREASE
     * carry count -1; only INPUT carries a real count.
     */
    public enum ACTION_TYPE {
        INCREASE, DECREASE, COUPON, DELETE, INPUT
    }

    /**
     * Receives every row event; checked is false only for COUPON in this adapter.
     */
    public static interface PrizeActionListener {
        public void onPrizeAction(ACTION_TYPE actionType, int section, int position, int count, boolean checked);
    }

    public SettingPrizeAdapter(Context context, List<EventSalerPrizeModel.ListBean> prizes, boolean editable,
            PrizeActionListener listener) {
        this.context = context;
        this.prizes = prizes;
        this.editable = editable;
        this.actionListener = listener;
        this.inflater = LayoutInflater.from(context);
        this.selectedStates = new SparseBooleanArray();
    }

    /**
     * Replaces the whole list and rebinds every header and row, so the positions captured by
     * earlier bindings are refreshed.
     */
    public void setPrizes(List<EventSalerPrizeModel.ListBean> prizes) {
        this.prizes = prizes;
        notifyDataSetChanged();
    }

    /**
     * Returns the prize backing the given section, with no bounds check beyond that of List.get.
     */
    public EventSalerPrizeModel.ListBean allocateArrays(int section) {
        return prizes.get(section);
    }

    /**
     * Returns the coupon row at position within section; both indexes must be in range of the
     * current lists.
     */
    public LotteryCouponModel.ListBean getCoupon(int section,int position) {
        return prizes.get(section).coupon_lists.get(position);
    }

    @Override
    protected int getSectionCount() {
        // A null list yields no sections, so nothing is shown before data is supplied.
        return prizes == null ? 0 : prizes.size();
    }

    @Override
    protected int getItemCountInSection(int section) {
        // A prize whose coupon_lists is null has a header but no rows.
        return prizes.get(section).coupon_lists == null ? 0 : prizes.get(section).coupon_lists.size();
    }

    @Override
    protected boolean hasFooter(int section) {
        // No section has a footer, so the footer create method returns null and the footer bind
        // method does nothing.
        return false;
    }

    @Override
    protected PrizeHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int headerType) {
        PrizeHeaderViewHolder vh = new PrizeHeaderViewHolder(
                inflater.inflate(R.layout.item_setting_prize_parent, parent, false));
        return vh;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    protected CouponViewHolder createItemViewHolder(ViewGroup parent, int itemType) {
        CouponViewHolder vh = new CouponViewHolder(
                inflater.inflate(R.layout.item_setting_prize_child, parent, false));
        return vh;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {

        PrizeHeaderViewHolder headerViewHolder = (PrizeHeaderViewHolder) holder;
        // The price is prefixed with ¥ and the prize count with x; for example, coupon_price 50
        // and prize_nums 3 show as ¥50 and x3.
        headerViewHolder.titleView.setText(prizes.get(section).name);
        headerViewHolder.prizeView.setText("¥"+prizes.get(section).coupon_price);
        headerViewHolder.infoView.setText(prizes.get(section).content);
        headerViewHolder.numView.setText("x"+prizes.get(section).prize_nums);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int section, final int position) {

        CouponViewHolder itemViewHolder = (CouponViewHolder) holder;
        Log.e("--add-",prizes.get(section).coupon_lists.get(position).id+"");
        // A row shows the coupon card when editing or when a coupon is attached; only a
        // non-editable row with no coupon shows the add-coupon button instead.
        if(editable||prizes.get(section).coupon_lists.get(position).coupon!=null){
            itemViewHolder.addCouponView.setVisibility(View.GONE);
            itemViewHolder.couponContainer.setVisibility(View.VISIBLE);
        }else{
            itemViewHolder.addCouponView.setVisibility(View.VISIBLE);
            itemViewHolder.couponContainer.setVisibility(View.GONE);
        }
        // drop the watcher left over from a recycled holder
        Object o = itemViewHolder.countInput.getTag();
        // Removing the old watcher before the setText below keeps that programmatic text change
        // from reporting an INPUT for the section and position of the holder's previous row.
        if(o!=null&&o instanceof  TextWatcher){
            itemViewHolder.countInput.removeTextChangedListener((TextWatcher) o);
        }
        LotteryCouponModel.ListBean item = prizes.get(section).coupon_lists.get(position);
        // Every row shows its count as X followed by item.count, even when no coupon is attached.
        itemViewHolder.countView.setText("X "+item.count);
        if (item != null&&item.coupon!=null) {
            // Each bind resets selectCount to count, so the edit box starts from the stored count;
            // for example, count 4 shows 4.
            item.selectCount = item.count;
            itemViewHolder.valueView.setText("￥"+item.coupon.denomination);
            itemViewHolder.valueAddView.setText("￥"+item.coupon.denomination);
            itemViewHolder.titleView.setText(item.coupon.title);
            itemViewHolder.titleAddView.setText(item.coupon.title);
            itemViewHolder.countInput.setText(item.selectCount+"");
            itemViewHolder.timeView.setText(item.coupon.create_time);
            // The cover is passed to ImageUrlUtil.getSizedUrl with 210 and 140, and the result is
            // loaded into the cover view.
            itemViewHolder.coverView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.coupon.cover, 210, 140)));
        }

        // Exactly one of the two select containers is visible, chosen by editable.
        itemViewHolder.selectContainer.setVisibility(editable?View.VISIBLE:View.GONE);
        itemViewHolder.selectAddContainer.setVisibility(editable?View.GONE:View.VISIBLE);

        itemViewHolder.deleteView.setVisibility(editable?View.GONE:View.VISIBLE);

        // Click handlers capture section and position from this binding and are replaced on every
        // bind, so a recycled holder reports its new row.
        itemViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPrizeAction(ACTION_TYPE.DELETE, section, position, -1, true);
                }
            }
        });
        itemViewHolder.decreaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPrizeAction(ACTION_TYPE.DECREASE, section, position, -1, true);
                }
            }
        });
        itemViewHolder.increaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPrizeAction(ACTION_TYPE.INCREASE, section, position, -1, true);
                }
            }
        });
        // Adding a coupon concerns the whole prize, so position is sent as -1, count as -1 and
        // checked as false.
        itemViewHolder.addCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPrizeAction(ACTION_TYPE.COUPON, section, -1, -1, false);
                }
            }
        });
        // Validates each typed count against the row's inventory before reporting it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text, such as while the box is being cleared, is ignored rather than
                    // reported.
                    if(TextUtils.isEmpty(s.toString())){
                        return;
                    }
                    // Non-numeric text makes parseInt throw; the catch below swallows the
                    // exception, so nothing is reported.
                    int input = Integer.parseInt(s.toString());
                    // Inventory is read at the time of typing. With inventory 5, typing 0 shows
                    // the below-one message, typing 7 shows the over-inventory message, and
                    // neither is reported; 5 itself passes, since only values above inventory
                    // fail.
                    if(input <=0||input>getCoupon(section,position).inventory){
                        if(input<1){
                            Toast.makeText(context,"数量必须大于0",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context,"数量必须小于库存量",Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Only a value from 1 to inventory reaches the listener, as an INPUT with that
                    // count.
                    if (actionListener != null) {
                        actionListener.onPrizeAction(ACTION_TYPE.INPUT, section, position, input, true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added after the setText above, so the initial text does not trigger it, and stored in
        // the tag so the next bind can remove it.
        itemViewHolder.countInput.addTextChangedListener(watcher);
        itemViewHolder.countInput.setTag(watcher);

    }

    /**
     * Holds the row views; countInput's tag is reserved for the TextWatcher currently attached to
     * it.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView valueView;
        public TextView valueAddView;
        public TextView titleAddView;
        public TextView countView;
        public TextView decreaseView;
        public TextView increaseView;
        public SimpleDraweeView coverView;
        public RelativeLayout selectContainer;
        public RelativeLayout selectAddContainer;
        public ImageView deleteView;
        public EditText countInput;
        public TextView addCouponView;
        public LinearLayout couponContainer;
        public CouponViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            timeView = (TextView) itemView.findViewById(R.id.item_time);
            valueView = (TextView) itemView.findViewById(R.id.item_value);
            valueAddView = (TextView) itemView.findViewById(R.id.item_value_add);
            countView = (TextView) itemView.findViewById(R.id.item_num);
            titleAddView = (TextView) itemView.findViewById(R.id.item_title_add);
            decreaseView = (TextView) itemView.findViewById(R.id.item_action_decrease);
            increaseView = (TextView) itemView.findViewById(R.id.item_action_increase);
            deleteView = (ImageView) itemView.findViewById(R.id.item_action_delete);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.item_cover);
            selectContainer = (RelativeLayout) itemView.findViewById(R.id.container_select);
            selectAddContainer = (RelativeLayout) itemView.findViewById(R.id.container_select_add);
            countInput = (EditText) itemView.findViewById(R.id.value_count);
            addCouponView = (TextView)itemView.findViewById(R.id.action_add_coupon);
            couponContainer = (LinearLayout) itemView.findViewById(R.id.item_coupon);
        }
    }

    /**
     * Holds the header's title, content, count and price text views.
     */
    class PrizeHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView infoView;
        public TextView numView;
        public TextView prizeView;
        public PrizeHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.parent_title);
            infoView = (TextView) itemView.findViewById(R.id.parent_info);
            numView = (TextView) itemView.findViewById(R.id.parent_num);
            prizeView = (TextView) itemView.findViewById(R.id.parent_prize);
        }
    }

}
