/*
 * Backs a photo grid from a list of image paths in which the last entry's cell is an add button
 * rather than a photo. Every other cell shows its image through ImageUrlUtil.getImageUrl with a
 * delete icon. Taps on delete or add report the cell's position to listeners held in public
 * fields, which the setters also assign.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

    Context context ;
    ArrayList<String> images = new ArrayList<String>();
    public OnDeleteListener deleteListener;
    public OnAddListener addListener;

    public OnImageClickListener imageClickListener;


    /**
     * The given list is kept by reference, replacing the field's initial empty list, so the
     * caller's later changes show after notifyDataSetChanged.
     */
    public PhotoGridAdapter( Context context, ArrayList<String> list) {
        this.context = context;
        this.images = list ;
    }

    @Override
    public int getCount() {
        // Both branches yield images.size(), so an empty list gives no cells, not even an add
        // cell.
        return images.size()==0? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView ==  null ){
            convertView =  LayoutInflater.from(context).inflate(R.layout.img_item,parent,false);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.imgSdv);
            holder.deleteIcon = (ImageView)convertView.findViewById(R.id.itemX);
            holder.addIcon = (ImageView) convertView.findViewById(R.id.addIv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder )convertView.getTag();
        }

        // With n entries, positions 0 to n-2 are photos and n-1 is the add slot. The add icon
        // appears only while n is at most 5, such as four photos plus the last entry; at six or
        // more the last cell is left blank with both image and add icon hidden.
        if(position  == images.size()-1){
            holder.deleteIcon.setVisibility(View.GONE);
           if(images.size()<=5){
               holder.image.setVisibility(View.GONE);
               holder.addIcon.setVisibility(View.VISIBLE);
               holder.addIcon.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if(addListener != null){
                           addListener.onAdd(position);
                       }
                   }
               });
           }else{
               holder.addIcon.setVisibility(View.GONE);
               holder.image.setVisibility(View.GONE);
           }


        }else{
            // Visibility of all three views is set in both branches, because a reused cell may
            // last have been the add slot or a photo.
            holder.deleteIcon.setVisibility(View.VISIBLE);

            holder.image.setVisibility(View.VISIBLE);
            holder.addIcon.setVisibility(View.GONE);
            holder.image.setImageURI(Uri.parse( ImageUrlUtil.getImageUrl(images.get(position))));
            // The listener captures this bind's position and is replaced on each bind, so a reused
            // cell reports its current index; deleteListener itself is read at click time, as
            // addListener is above.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(deleteListener != null){
                        deleteListener.onDelete(position);
                    }
                }
            });
        }

        return convertView;
    }


    public class ViewHolder{
        SimpleDraweeView image ;
        ImageView deleteIcon;
        ImageView addIcon;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }


    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAddListener(OnAddListener addListener) {
        this.addListener = addListener;
    }

    public interface OnDeleteListener{
        void onDelete(int index);
    }

    public interface OnAddListener{
        void onAdd(int index);
    }

    public interface OnImageClickListener{
        void onImageClick(int index);
    }
}
