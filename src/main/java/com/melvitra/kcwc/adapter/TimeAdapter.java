/*
 * Binds exhibition time slots into a RecyclerView as labels coloured by state. Full slots are red,
 * selected slots green and all others gray. A tap records the slot's time text and id in two
 * fields and reports the position, time and id to OnTimeSelectListener. The green state comes only
 * from slot.isSelect, which this adapter never changes. The caller must update those flags and
 * refresh for the highlight to move.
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

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    /**
     * May stay null. getItemCount then reports no rows.
     */
    private ArrayList<ExhibitionIntervalModel.TimeSlots.Slots> timeSlots = null;
    private Context context;
    /**
     * Optional. Taps still update the recorded time and slot when it is null.
     */
    OnTimeSelectListener listener;
    /**
     * Together with selectedSlot, this holds the last tapped slot. Binding any full slot resets
     * both, to "" and 0.
     */
    private String selectedTime = "";
    private int selectedSlot;

    public TimeAdapter(Context context, ArrayList<ExhibitionIntervalModel.TimeSlots.Slots> timeSlots) {
        this.context = context;
        this.timeSlots = timeSlots;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        bindSlot(holder, position);
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeViewHolder(parent, viewType);
    }

    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout attributes are not resolved against
        // the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.time_item, null, false);
        return new TimeViewHolder(v);
    }

    public void bindSlot(TimeViewHolder holder, final int position) {
        final ExhibitionIntervalModel.TimeSlots.Slots slot = timeSlots.get(position);
        // Only the value 1 counts as full; any other value is treated as available. A full slot is
        // red whatever its isSelect flag says. Its bind clears the recorded selection, even when
        // the slot merely scrolls into view.
        if (slot.isFull == 1) {
            selectedTime = "";
            selectedSlot = 0;
            holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
            holder.timeText.setBackgroundResource(R.drawable.shape_red_bg);
        } else {
            if (slot.isSelect) {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                holder.timeText.setBackgroundResource(R.drawable.shape_green_bg);
            } else {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.text_color));
                holder.timeText.setBackgroundResource(R.drawable.shape_gray_bg);
            }
        }
        holder.timeText.setText(slot.timeFormat);

        // The position and slot are captured at bind time; the tapped slot's time and id are
        // recorded in selectedTime and selectedSlot when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            // Full slots also respond to taps, so a full slot's time and id can be recorded and
            // reported.
            @Override
            public void onClick(View v) {
                selectedTime = slot.timeFormat;
                selectedSlot = slot.id;
                if (listener != null) {
                    listener.onTimeSelected(position, selectedTime, selectedSlot);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeSlots == null ? 0 : timeSlots.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.item_time);
        }
    }

    public interface OnTimeSelectListener {
        public void onTimeSelected(int position, String time, int slot);
    }


}
