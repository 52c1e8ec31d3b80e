/*
 * Lists time slots from a caller-owned list, each as a date label with an underline whose colors
 * show whether the slot's isSelect flag is set, and reports taps by position to an optional
 * listener. onCreateViewHolder and onBindViewHolder only forward to createHolder and bindHolder,
 * which are public and read the shared dates list directly. The adapter never changes isSelect, so
 * highlighting changes only after those flags change and the rows are bound again.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ExhibitionIntervalModel;

import java.util.ArrayList;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.PavilionVh> {

    private Context context;
    /**
     * Package-private and null until setListener is called; taps are ignored while it is null.
     */
    OnDateClickListener listener;

    public void setListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    public DateAdapter(Context context, ArrayList<ExhibitionIntervalModel.TimeSlots> dates) {
        this.context = context;
        this.dates = dates;
    }

    /**
     * Public and read on every bind and every count; a null list gives zero rows.
     */
    public ArrayList<ExhibitionIntervalModel.TimeSlots> dates;

    @Override
    public PavilionVh onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final PavilionVh holder, final int position) {
        bindHolder(holder, position);
    }

    public PavilionVh createHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's, and attachToRoot
        // is false because RecyclerView attaches rows itself.
        View view =
                LayoutInflater.from(context).inflate(R.layout.date_item, parent, false);
        PavilionVh pavilionVh = new PavilionVh(view);
        return pavilionVh;
    }

    public void bindHolder(PavilionVh holder, final int position) {
        // A position outside dates makes get throw IndexOutOfBoundsException.
        final ExhibitionIntervalModel.TimeSlots timeSlots = dates.get(position);
        // Both branches set both colors, so a recycled row never keeps the colors of a slot it
        // showed before.
        if (timeSlots.isSelect) {
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.style_bg1));
            holder.dateView.setTextColor(context.getResources().getColor(R.color.text_selected));
        } else {
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.dateView.setTextColor(context.getResources().getColor(R.color.text_color));
        }
        holder.dateView.setText(timeSlots.timeFormat);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is sent, not the slot, so the receiver looks the slot up
                // in dates.
                if (listener != null) listener.onDateClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    public class PavilionVh extends RecyclerView.ViewHolder {
        TextView dateView;
        View lineView;

        public PavilionVh(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.item_date);
            lineView = itemView.findViewById(R.id.item_line);
        }

    }

    public interface OnDateClickListener {
        void onDateClick(int position);
    }
}
