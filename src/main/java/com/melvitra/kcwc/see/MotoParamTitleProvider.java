/*
 * Renders a section heading row for each MotoParamTitleItem in the same multitype parameter list
 * as the name and value rows. The title view is found once in the holder, and each bind only
 * replaces its text.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MotoParamTitleItem;

/*****
 * explain：车型参数标题项
 *
 */
public class MotoParamTitleProvider
        extends me.drakeet.multitype.ItemViewBinder<MotoParamTitleItem, MotoParamTitleProvider.TitleViewHolder2> {
    @NonNull
    @Override
    protected TitleViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // attachToRoot is false so the RecyclerView can attach the row itself, while parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.recyleviewitem_motoparam_title, parent, false);
        return new TitleViewHolder2(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder2 holder,
            @NonNull MotoParamTitleItem item) {
        // The title is rewritten on every bind, so a reused heading row shows only the current
        // item's title.
        holder.titleTv.setText(item.title);
    }

    static class TitleViewHolder2 extends RecyclerView.ViewHolder {
        @NonNull
        final TextView titleTv;

        public TitleViewHolder2(View itemView) {
            super(itemView);
            // The id must exist in recyleviewitem_motoparam_title, or titleTv is null despite its
            // @NonNull annotation.
            this.titleTv = itemView.findViewById(R.id.motoparam_title_tv);
        }
    }
}
