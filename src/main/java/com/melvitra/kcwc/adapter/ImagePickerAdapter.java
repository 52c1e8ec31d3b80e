/*
 * Shows picked images in list_item_image rows, each with a delete button. The adapter keeps its
 * own copy in selectedItems and the caller's list in sourceItems. A delete removes the same index
 * from both lists and redraws everything. Images are loaded at 120 dp through ImagePicker's image
 * loader, and a tap reports the view and its position to the listener.
 */
package com.melvitra.kcwc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {
    private     ItemClickListener listener;

    private static final int NO_INDEX = -1;
    private              Context context;
    private              int     maxCount;
    private              LayoutInflater inflater;
    private              List<ImageItem> selectedItems;
    private              List<ImageItem> sourceItems;
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * imageItems must not be null, because new ArrayList throws on null. The caller's own list is
     * kept as sourceItems, so deletes reach it too. The two lists must stay aligned index by
     * index.
     */
    public void setItems(List<ImageItem> imageItems) {

        selectedItems=new ArrayList<>(imageItems);
        sourceItems=imageItems;
        notifyDataSetChanged();
    }

    public List<ImageItem> getSelectedItems(){
    return selectedItems;
    }

    /**
     * context is cast to Activity in bind, so it must be an Activity.
     */
    public ImagePickerAdapter(Context context,List<ImageItem> imageItems, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);

        setItems(imageItems);
    }

    public SelectedPicViewHolder createSelectedPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    public void bindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SelectedPicViewHolder)holder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedPicViewHolder(parent,viewType);
    }


    @Override
    public int getItemCount() {
        return selectedItems.size();
    }

    public interface ItemClickListener{
        void onItemClick(View view,int position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView image;
        private int position;

        private ImageView deleteButton;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);

        }


        /**
         * The delete button removes the index captured at bind time from both lists. It then
         * notifies the whole data set so that every row rebinds with its new index.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(this);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItems.remove(position);
                    sourceItems.remove(position);

                    notifyDataSetChanged();
                }
            });

            ImageItem item = selectedItems.get(position);
            // A null item or a missing image view skips the load.
            if (null != item && null != image)
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, image, BitmapUtils.dip2px(context, 120.0F), BitmapUtils.dip2px(context, 120.0F));
            // The stored position is what onClick reports to the listener.
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if(listener!=null){
                listener.onItemClick(view,position);
            }
        }
    }


}
