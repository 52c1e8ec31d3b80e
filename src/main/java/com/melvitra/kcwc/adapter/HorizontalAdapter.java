/*
 * Shows HorizontalModel titles in horizontal_item rows using a single view type. A selected model
 * colors both the title and the divider with text_color10. An unselected model gets a white
 * divider and the default text color. Taps report the row's position to the listener. Selection
 * lives in each model's isSelect field, so whoever changes it has to notify the adapter.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HorizontalModel;

import java.util.ArrayList;

public class HorizontalAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is public and used directly, so changes to it must be followed by a notify call.
     */
    public ArrayList<HorizontalModel> items;
    /**
     * Until a listener is set, taps are ignored.
     */
    ItemClickListener listener;

    public HorizontalAdapter(Context context, ArrayList<HorizontalModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPavilionVh(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPavilionVh((PavilionVh) viewHolder, position);
    }

    public PavilionVh createPavilionVh(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.horizontal_item, parent, false);
        return new PavilionVh(v);
    }

    public void bindPavilionVh(PavilionVh viewHolder, final int position) {

        HorizontalModel model = items.get(position);

        // Both branches set both colors because holders are reused for selected and unselected
        // rows.
        if (model.isSelect) {
            viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.text_color10));
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.text_color10));
        } else {
            viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        viewHolder.title.setText(model.title);

        // The listener receives the position captured when the row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    public class PavilionVh extends RecyclerView.ViewHolder {
        TextView title;
        View divider;
        public PavilionVh(View v) {
            super(v);
            title = v.findViewById(R.id.item_date);
            divider = v.findViewById(R.id.item_line);
        }
    }

    public interface ItemClickListener {
        public void onItemClick(int position);
    }
}
