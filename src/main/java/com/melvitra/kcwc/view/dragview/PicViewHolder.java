package com.melvitra.kcwc.view.dragview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * One cell of the picture grids of this package (layout item_add_image): the picture, its delete
 * mark and a text label over it.
 */
class PicViewHolder extends RecyclerView.ViewHolder {
    final SimpleDraweeView coverImage;
    final ImageView deleteButton;
    final TextView labelText;

    PicViewHolder(View itemView) {
        super(itemView);
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.cover);
        deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        labelText = (TextView) itemView.findViewById(R.id.tvMoreCount);
    }

    /** Shows the add button: no delete mark, the label reading 添加. */
    void bindAddSlot() {
        coverImage.setImageResource(R.drawable.btn_tianjia);
        deleteButton.setVisibility(View.GONE);
        deleteButton.setOnClickListener(null);
        labelText.setText("添加");
        labelText.setVisibility(View.VISIBLE);
    }
}
