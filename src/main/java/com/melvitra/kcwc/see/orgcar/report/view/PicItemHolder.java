/*
 * Shows one picture cell of a report: with an image URL it loads the picture and reveals its title
 * and delete button, and without one it keeps the add-picture placeholder. Taps come through
 * performDelete, performEdit and performAdd, which forward one of three action strings to
 * onClickItem so the list owner can tell them apart.
 */
package com.melvitra.kcwc.see.orgcar.report.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FragmentStoreCarReportPicItemBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class PicItemHolder extends BaseMultiTypeViewHolder {
    /**
     * These strings are the keys the list owner matches to tell delete, edit and add taps apart.
     */
    public static String DELETE_ACTION = "PicItemHolder_onClickDelete" ;
    public static String EDIT_ACTION = "PicItemHolder_onClickEdit" ;
    public static String ADD_ACTION = "PicItemHolder_onClickAdd" ;

    FragmentStoreCarReportPicItemBinding layoutBinding ;
    DataItem item ;

    public PicItemHolder(View itemView) {
        super(itemView);

        layoutBinding = DataBindingUtil.bind(itemView);

        layoutBinding.setHolder(this);
    }

    @Override
    public void bind(Object item) {

        bindItem((DataItem) item);
    }
    public void bindItem(DataItem item){
        super.bind(item);
        this.item = item;

        // A null item or a blank URL returns early and leaves the placeholder from clearViewState
        // in place.
        if(this.item == null || HtmlFontUtil.isBlankText(this.item.imgeUrl))
        {
            return;
        }
        layoutBinding.picView.setImageURI(ImageUrlUtil.toImageUri(this.item.imgeUrl));

        ViewUtil.setVisible(layoutBinding.picTitle,layoutBinding.deleteButton);
    }

    @Override
    public void clearViewState() {
        ViewUtil.setGone(layoutBinding.deleteButton,layoutBinding.picTitle);
        // Restores the add-button drawable so a recycled cell shows the empty state again.
        layoutBinding.picView.setImageResource(R.drawable.btn_tianjia);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_store_car_report_pic_item, PicItemHolder.class);
    }
    public void performDelete(){
        onClickItem(DELETE_ACTION);
    }



    public void performEdit(){
        onClickItem(EDIT_ACTION);
    }

    public void performAdd(){
        // Add fires only for an empty cell, so tapping a cell that already has a picture sends
        // nothing.
        if(!HtmlFontUtil.isBlankText(this.item.imgeUrl))
            return;

        onClickItem(ADD_ACTION);
    }
}
