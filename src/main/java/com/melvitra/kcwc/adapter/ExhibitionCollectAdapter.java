/*
 * Shows a list of exhibitions with single selection. The caller's list is kept by reference, and
 * each element's select flag holds the selection state. The first bind marks element 0 selected. A
 * tap toggles or moves the selection, stores the chosen item's id, name, cover and remaining
 * count, refreshes every row and reports the values to the listener. Rows only react to taps once
 * a select listener is set.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.SelectExhibitionModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;

public class ExhibitionCollectAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Assigned directly from the constructor, so select flags written here show up in the caller's
     * list.
     */
    private ArrayList<SelectExhibitionModel.List> exhibitions;
    OnExhibitionSelectListener selectListener;
    /**
     * The selected fields hold the last reported selection; tapping the selected item again resets
     * them to 0, "" and -1.
     */
    private int selectedId; // 选中的展会id
    private String selectedName; // 选中的展会名称
    private String selectedCover; // 选中展会封面
    private int selectedRemaining;
    /**
     * Cleared by the first bind, which preselects element 0 without filling the selected fields or
     * calling the listener.
     */
    boolean firstLoad = true; // 首次开始加载

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only holder source and it returns
        // ExhibitionViewHolder.
        bindHolder((ExhibitionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ExhibitionCollectAdapter(Context context, ArrayList<SelectExhibitionModel.List> exhibitions) {
        this.context = context;
        this.exhibitions = exhibitions;
    }

    public void setSelectListener (OnExhibitionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ExhibitionViewHolder createHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root view are not applied, and
        // RecyclerView supplies default params.
        View parView=LayoutInflater.from(context).inflate(R.layout.exhibition_collect_item,null,false);
        ExhibitionViewHolder holder=new ExhibitionViewHolder(parView);
        return holder;
    }

    public void bindHolder(ExhibitionViewHolder holder, final int position) {
        final SelectExhibitionModel.List temExhibition=exhibitions.get(position);
        // Requests a 144x144 sized variant of the cover URL.
        holder.cover.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(temExhibition.cover, 144, 144)));
        holder.name.setText(temExhibition.name);
        holder.address.setText(temExhibition.address);
        // Start and end dates are each formatted by DateUtil and joined with a hyphen.
        holder.interval.setText(DateUtil.formatDate(temExhibition.startTime)+"-"+DateUtil.formatDate(temExhibition.endTime));
        holder.position.setText("剩余展位："+temExhibition.remaining);

        // Whatever position binds first, element 0 is marked selected, so the list must be
        // non-empty here. Element 0's own row then shows the mark when it binds.
        if (firstLoad) {
            exhibitions.get(0).setSelect(true);
            firstLoad = false;
        }
        // Visibility is recomputed from the flag on every bind, so recycled rows do not keep a
        // stale selection mark.
        if (exhibitions.get(position).isSelect) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.selectBg.setVisibility(View.VISIBLE);
        } else {  // 取消选择时，隐藏选择标识
            holder.selectIcon.setVisibility(View.GONE);
            holder.selectBg.setVisibility(View.GONE);
        }




        // A new listener is set per bind and captures this bind's position and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener!=null) {
                    // Tapping the selected item deselects it, so nothing is selected and the
                    // listener receives id 0 and remaining -1.
                    if (exhibitions.get(position).isSelect) { // 点击已选择的展会，置空数据
                        selectedId = 0;
                        selectedCover = "";
                        selectedName = "";
                        selectedRemaining = -1;
                        exhibitions.get(position).setSelect(false);
                    } else {
                        // Every flag is cleared first, so at most one element stays selected.
                        for (int i = 0; i < exhibitions.size(); i++) {
                            exhibitions.get(i).setSelect(false);
                        }

                        exhibitions.get(position).setSelect(true);
                        selectedId = temExhibition.id;
                        selectedName = temExhibition.name;
                        selectedCover = temExhibition.cover;
                        selectedRemaining = temExhibition.remaining;
                    }

                    // Rebinds all rows, so the previous selection's mark is hidden.
                    notifyDataSetChanged();
                    // Runs after either branch with the stored values; index is the tapped
                    // position.
                    selectListener.onExhibitionSelected(position, selectedId,selectedRemaining, selectedName, selectedCover);
                }
            }
        });



    }

    /**
     * 展会选择接口
     */
    public interface OnExhibitionSelectListener {
        void onExhibitionSelected(int index, int id, int remaining,String name, String cover);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return exhibitions==null?0:exhibitions.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ExhibitionViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView cover;
        TextView interval;
        TextView name;
        TextView address;
        TextView position;
        TextView joinButton;
        RelativeLayout layer;
        ImageView selectIcon; // 选择展示
        ImageView selectBg; // 选择展示
        public ExhibitionViewHolder(View itemView) {
            super(itemView);
            cover=(SimpleDraweeView) itemView.findViewById(R.id.item_exhibition_img);
            interval=(TextView)itemView.findViewById(R.id.item_interval);
            name=(TextView)itemView.findViewById(R.id.item_exhibition_name);
            address=(TextView) itemView.findViewById(R.id.item_exhibition_address);
            position=(TextView)itemView.findViewById(R.id.item_retain_exhibition_pos);
            joinButton=(TextView)itemView.findViewById(R.id.item_join_exhibition);
            layer=(RelativeLayout) itemView.findViewById(R.id.item_layer_rl);
            selectIcon = (ImageView)itemView.findViewById(R.id.selectIv);
            selectBg = (ImageView)itemView.findViewById(R.id.selectBgIv);
        }
    }
}
