/*
 * Renders one parameter row, a name next to its value, for each MotoParamInfoItem in a multitype
 * RecyclerView list. The holder looks up both TextViews once when the row is created, so binding a
 * recycled row only sets the two texts.
 */
package com.melvitra.kcwc.see;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MotoParamInfoItem;

/*****
 * explain：车型参数列表项
 */
public class MotoParamItemProvider
        extends me.drakeet.multitype.ItemViewBinder<MotoParamInfoItem, MotoParamItemProvider.ItemViewHolder2> {
    @NonNull
    @Override
    protected ItemViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView without adding the row to it, because the RecyclerView attaches rows
        // itself.
        View root = inflater.inflate(R.layout.recyleviewitem_motoparam_info, parent, false);
        return new ItemViewHolder2(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemViewHolder2 holder, @NonNull MotoParamInfoItem item) {
        // Both texts are set on every bind, so a recycled row never shows the values of the item
        // it held before.
        holder.nameTv.setText(item.key);
        holder.valueTv.setText(item.value);
    }

    static class ItemViewHolder2 extends RecyclerView.ViewHolder {
        @NonNull
        final TextView nameTv;
        @NonNull
        final TextView valueTv;

        public ItemViewHolder2(View itemView) {
            super(itemView);
            // Both ids must exist in recyleviewitem_motoparam_info. Otherwise findViewById returns
            // null despite the @NonNull fields.
            nameTv = itemView.findViewById(R.id.motoparam_name_tv);
            valueTv = itemView.findViewById(R.id.motoparam_value_tv);
        }
    }
}
