/*
 * Lists car brands for the car-type search, each row showing a logo, a name and, at the first row
 * of each letter group, the letter as a header. Rows read from one shared brand list that
 * updateBrands refills in place, and a click hands the row position to the listener set through
 * setBrandClickListener. Binding also gives any brand without a selection state an unselected one.
 */
package com.melvitra.kcwc.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Brand;

import java.util.ArrayList;

/**
 * 车型搜索  品牌适配器
 */
public class CarSearchBrandAdapter extends RecyclerView.Adapter {
    private Context context; //上下文
    /**
     * Holds the same list object the caller passed in, so updateBrands also clears and refills the
     * caller's list.
     */
    private ArrayList<Brand> brands;
    /**
     * Only used inside bindBrandViewHolder, where it is recomputed from the previous item on every
     * bind.
     */
    private String lastLetter = "";
    private OnBrandClickListener brandClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindBrandViewHolder((BrandViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandViewHolder(parent, viewType);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param brands  品牌数据
     */
    public CarSearchBrandAdapter(Context context, ArrayList<Brand> brands) {
        this.context = context;
        this.brands = brands;

    }

    public void setBrandClickListener(OnBrandClickListener listener) {
        brandClickListener = listener;
    }

    /**
     * 更新品牌数据
     *
     * @param list
     */
    public void updateBrands(ArrayList<Brand> list) {
        // Empties and refills the existing list instead of replacing it, then redraws every row.
        brands.clear();
        brands.addAll(list);
        this.notifyDataSetChanged();
    }

    public BrandViewHolder createBrandViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_search_car_brand_item, parent, false);
        BrandViewHolder vh = new BrandViewHolder(v);
        return vh;
    }


    public void bindBrandViewHolder(final BrandViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // lastLetter is taken from the item at the previous position, so the header shows whenever
        // this item's letter differs from the one before it in the list, whatever the bind order.
        lastLetter = position > 0 ? brands.get(position - 1).letter : "";
        if (!lastLetter.equals(brands.get(position).letter)) { //若该字母首次出现,则显示表头字母
            lastLetter = brands.get(position).letter;
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(lastLetter);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.logoView.setImageURI(brands.get(position).brandLogo);
        holder.nameView.setText(brands.get(position).brandName);

        //设置点击状态
        if (brands.get(position).selecetState == null) {
            Brand.SelecetState state = new Brand.SelecetState();
            brands.get(position).selecetState = state;
            brands.get(position).selecetState.isSelected = false;
        }

        // The click reports the position captured at bind time; setBrandClickListener must be
        // called before any click, since the listener is used without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandClickListener.onBrandClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return brands.size();
    }


    /**
     * Each position gets its own view type, so a holder is only reused for the same position;
     * onCreateViewHolder ignores the type and inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView letterView; //字母表头
        SimpleDraweeView logoView; //品牌logo
        TextView nameView; //品牌名称

        public BrandViewHolder(View view) {
            super(view);
            letterView = (TextView) view.findViewById(R.id.search_car_branch_tips_table);
            logoView = (SimpleDraweeView) view.findViewById(R.id.search_brand_car_img);
            nameView = (TextView) view.findViewById(R.id.search_brand_car_brand);
        }
    }

    /**
     * Receives the adapter position of the clicked brand, which indexes into the list given to the
     * adapter.
     */
    public interface OnBrandClickListener {
        void onBrandClick(int position);
    }
}
