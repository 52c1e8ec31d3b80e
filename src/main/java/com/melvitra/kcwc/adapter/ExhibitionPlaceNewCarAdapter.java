/*
 * Flattens a list of brands, each followed by its beautlist entries, into one sequence of brand
 * headers and child rows. getItemCount adds the number of brands to the total number of children.
 * getItemViewType walks the same order to tell a brand header (1) from a child row (2), and
 * onCreateViewHolder inflates the matching layout. Every brand's beautlist must be non-null,
 * because both passes read its size.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Brand;

import java.util.List;

public class ExhibitionPlaceNewCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Brand> brands;
    private Context context;
    private LayoutInflater inflater;
    public final int brandType = 1;
    public final int beautyType = 2;

    public ExhibitionPlaceNewCarAdapter(Context context, List<Brand> brands) {
        this.brands = brands;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Walks the brands in order, stepping the index down once for each header and once for each
     * child until it reaches zero. With 2 and 1 children, position 0 is a brand, 1–2 are beauty
     * rows, 3 is a brand and 4 is a beauty row.
     */
    @Override
    public int getItemViewType(int position) {
        int index = position;
        for (int i = 0; i < brands.size(); i++) {
            if (index==0) // section
                return brandType;
            index--;



            for (int j = 0; j < brands.get(i).beautlist.size(); j++) {
                if (index==0) // section
                    return beautyType;
                index--;
            }
        }
        // Reached only for positions past the end; the base implementation's type is returned
        // there.
        return super.getItemViewType(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType==brandType) {
            View brandView = inflater.inflate(R.layout.recyleview_item_brandtitle,parent,false);
            holder = new BrandViewHolder(brandView);
        }else if (viewType==beautyType) {
            View beautyView = inflater.inflate(R.layout.recyleview_item_beauty,parent,false);
            // Both layouts are wrapped in BrandViewHolder.
            holder = new BrandViewHolder(beautyView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModelViewHolder) { // 车型

        }if (holder instanceof BrandViewHolder) { // 品牌

        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < brands.size(); i++) {
            count = count + brands.get(i).beautlist.size();
        }

        // For example, 2 brands with 2 and 1 children give 2 + 3 = 5 positions, matching the walk
        // in getItemViewType.
        return brands.size()  + count;
    }

    public static class ModelViewHolder extends RecyclerView.ViewHolder {
        public ModelViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        public BrandViewHolder(View itemView) {
            super(itemView);
        }

    }

}
