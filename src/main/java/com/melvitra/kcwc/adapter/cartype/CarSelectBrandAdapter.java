/*
 * Shows a list of brands grouped by letter as RecyclerView rows, each with a logo, a name, a
 * checkbox and a letter header that appears only on the first row of each letter. The adapter
 * keeps the list object it was given, and updateBrands refills that same object instead of
 * swapping in a new one. Binding gives any brand without a selection state an unselected one.
 * Tapping a row flips its checkbox and then passes the row's position to the listener.
 */
package com.melvitra.kcwc.adapter.cartype;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Brand;

import java.util.ArrayList;

/**
 * 品牌选择列表数据适配器
 */


public class CarSelectBrandAdapter extends RecyclerView.Adapter {
    /**
     * Letter of the most recently bound row. A row shows its letter header only when its letter
     * differs from that of the previous list entry.
     */
    private String currentLetter = "";

    private Context context;
    private ArrayList<Brand> brands;
    private OnBrandSelectListener listener;

    /**
     * Stores the caller's list itself, not a copy, so the caller also sees the refills done by
     * updateBrands.
     */
    public CarSelectBrandAdapter(Context context, ArrayList<Brand> brands) {
        this.context = context;
        this.brands = brands;
    }

    public void setOnBrandSelectListener(OnBrandSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the held list, copies the new brands into it, then redraws every row.
     */
    public void updateBrands(ArrayList<Brand> brands) {
        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView letterText;
        SimpleDraweeView logoImage;
        TextView brandNameText;
        CheckBox checkBox;

        public BrandViewHolder(View itemView) {
            super(itemView);
            letterText = (TextView) itemView.findViewById(R.id.tips_table);
            checkBox = (CheckBox) itemView.findViewById(R.id.brand_check_img);
            logoImage = (SimpleDraweeView) itemView.findViewById(R.id.brand_car_img);
            brandNameText = (TextView) itemView.findViewById(R.id.brand_car_brand);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView only hands a recycled holder
        // back to a row at the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindBrandViewHolder( (BrandViewHolder) holder,position);
    }

    public  BrandViewHolder createBrandViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_car_select_brand_item, parent, false);
        BrandViewHolder holder = new BrandViewHolder(view);
        return holder;
    }

    public  void bindBrandViewHolder(final BrandViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Compares against the previous list entry, so headers do not depend on bind order.
        // Brands are assumed to be grouped by letter.
        if (position == 0 || !TextUtils.equals(brands.get(position - 1).letter, brands.get(position).letter)) {
            // Example: with letters A, A, B, rows 0 and 2 show a header and row 1 hides it.
            currentLetter = brands.get(position).letter;
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(currentLetter);
        } else {
            holder.letterText.setVisibility(View.GONE);
        }

        holder.logoImage.setImageURI(brands.get(position).brandLogo);
        holder.brandNameText.setText(brands.get(position).brandName);
        // A missing state is created once and stored on the brand, so later binds and the listener
        // read the same object.
        if (brands.get(position).selecetState ==null){
            Brand.SelecetState selecetState = new Brand.SelecetState();
            brands.get(position).selecetState = selecetState;
            brands.get(position).selecetState.isSelected = false;
        }
        // The checkbox reflects the stored flag. The click handler below flips only the checkbox
        // view, not this flag.
        holder.checkBox.setChecked(brands.get(position).selecetState.isSelected);

        // The position captured at bind time is what the listener receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 取反当前选择状态
                Log.i("11","--->"+ holder.checkBox.isChecked());
               listener.onBrandSelected(position);

            }
        });

    }


    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Callback for a tapped row, given its adapter position. ColorSelectAdapter also uses this
     * type for its own taps.
     */
    public interface OnBrandSelectListener {
        public void onBrandSelected(int position);

    }

}
