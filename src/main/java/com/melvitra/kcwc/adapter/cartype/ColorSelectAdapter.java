/*
 * Shows car colours as rows, each with a name and a circle drawn from its comma-separated colour
 * value, and highlights one row. selectedPosition starts at 0, so the first row is highlighted
 * until the caller picks another. setSelectedPosition moves the highlight and redraws every row. A
 * tap records its position and reports it through a listener of the brand adapter's callback type.
 */
package com.melvitra.kcwc.adapter.cartype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.serch.CarColorModel;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

import java.util.ArrayList;
import java.util.Collections;

public class ColorSelectAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row. The default of 0 highlights the first row.
     */
    private int selectedPosition = 0;
    private Context context;
    private ArrayList<CarColorModel> colors;
    /**
     * Colour taps reuse the brand adapter's callback type, and its method receives the colour's
     * position.
     */
    private CarSelectBrandAdapter.OnBrandSelectListener listener;

    public ColorSelectAdapter(Context context,ArrayList<CarColorModel> colors){
        this.context = context;
        this.colors = colors;
    }

    public  void setOnColorSelectListener( CarSelectBrandAdapter.OnBrandSelectListener listener){
        this.listener = listener;
    }

    /**
     * Redraws all rows so that both the old and the new highlighted row rebind with the right
     * state.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemLayout;
        CircleColorView colorCircle;
        TextView nameText;
        public ColorViewHolder (View itemView){
            super(itemView);
            colorCircle = (CircleColorView)itemView.findViewById(R.id.item_color_circle_img);
            nameText = (TextView)itemView.findViewById(R.id.item_color_text);
            itemLayout= (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return   createColorViewHolder(parent,viewType);
    }

    public ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType){
        ColorViewHolder vh = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_car_select_color_item,parent,false);
        vh = new ColorViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindColorViewHolder((ColorViewHolder)holder,position);
    }

    public void bindColorViewHolder(ColorViewHolder holder, @SuppressLint("RecyclerView") final int position){
        holder.nameText.setText(colors.get(position).getColorName());
        Log.i("11","-->name: "+colors.get(position).getColorName());
        // The colour value string is split into a list of parts for the circle view.
        holder.colorCircle.setColorString(splitColors(colors.get(position).getColorValue()));

        if (selectedPosition == position){
            // The state is set on both branches because a recycled holder may still carry the
            // selected state from another row.
            holder.itemLayout.setSelected(true);
        } else {
            holder.itemLayout.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped position without redrawing; the highlight follows on the next
                // rebind or on setSelectedPosition.
                selectedPosition = position;
                listener.onBrandSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Splits on commas. Example: "a,b,c" gives [a, b, c], and "a,b," gives [a, b] because
     * String.split drops trailing empty parts. A null input throws NullPointerException.
     */
    public ArrayList<String> splitColors(String colorString){
        ArrayList<String> list = new ArrayList<String>();
        String[] colorSplit = colorString.split(",");
        Collections.addAll(list,colorSplit);
        return list;
    }

    public interface OnColorSelectListener{
        public void onColorSelected(int position);
    }
}
