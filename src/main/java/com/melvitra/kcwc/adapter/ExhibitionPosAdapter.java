/*
 * Displays a list of SelectExhibitionPosModel.Data entries as single text cells in a RecyclerView,
 * styling each cell's background and text color from the entry's status and selection flag and
 * showing its parkName. The list is held by reference, so entries the caller changes show on the
 * next bind. A tap only forwards the bound position to the registered OnPosSelectListener; the
 * adapter never changes selection itself, so the listener must update the data and request a
 * rebind for the new style to appear.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.SelectExhibitionPosModel;

import java.util.ArrayList;

public class ExhibitionPosAdapter extends RecyclerView.Adapter {
    private Context                           context;
    /**
     * Same list object the constructor received; getItemCount treats null as an empty list.
     */
    private ArrayList<SelectExhibitionPosModel.Data> items;
    String unusedText1;
    String unusedText2;
    private int unusedCount1;
    private int unusedCount2;
    String emptyText = "";
    /**
     * Null until setOnPosSelectListener is called; taps made while it is null are ignored.
     */
    OnPosSelectListener listener;
    
    public ExhibitionPosAdapter(Context context, ArrayList<SelectExhibitionPosModel.Data> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnPosSelectListener(OnPosSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPosViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPosViewHolder((PosVh) holder, position);
    }

    /**
     * Inflates time_item against parent without attaching it, since RecyclerView adds the view
     * itself; the view type is not consulted, so every row uses this layout.
     */
    public PosVh createPosViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_item,parent,false);
        PosVh viewHolder = new PosVh(view);
        return viewHolder;
    }

    public void bindPosViewHolder(PosVh holder, final int position) {
        SelectExhibitionPosModel.Data data = items.get(position);

        // Statuses 0 and 2 get fixed looks with white text; 1 and 3 depend on isSelect(). Any
        // other status matches no case, so a recycled holder keeps whichever background and color
        // it was last given.
        switch (data.status) {
            case 0:
                holder.timeText.setBackgroundResource(R.drawable.icon_no_enable);
                holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                break;
            // Cases 1 and 3 are styled the same way: selected shows icon_selected with white text,
            // unselected shows icon_select with text_color.
            case 1:
                if (data.isSelect()) {
                    holder.timeText.setBackgroundResource(R.drawable.icon_selected);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.timeText.setBackgroundResource(R.drawable.icon_select);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.text_color));
                }
                break;
            case 2:
                holder.timeText.setBackgroundResource(R.drawable.icon_no_select);
                holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                if (data.isSelect()) {
                    holder.timeText.setBackgroundResource(R.drawable.icon_selected);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.timeText.setBackgroundResource(R.drawable.icon_select);
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.text_color));
                }
                break;
        }

        holder.timeText.setText(data.parkName);

        // The click handler captures the position passed to this bind, so the callback receives
        // the index the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null ) {
                    listener.onPosSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 :items.size();
    }
    public class PosVh extends RecyclerView.ViewHolder{
        TextView timeText;
        public PosVh(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.item_time);
        }
    }
    
    public interface OnPosSelectListener{
        void onPosSelected(int position);
    }
    
}
