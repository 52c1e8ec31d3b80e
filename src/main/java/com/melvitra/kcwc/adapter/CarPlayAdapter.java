/*
 * Feeds a ListView with three kinds of trip rows, picking the layout from each ListData's model
 * string: "cycle" rows and any unrecognised model use the self-drive layout, "play" rows the play
 * layout and "roadbook" rows the road-book layout. getView asks getItemViewType for the row's
 * type, then hands off to one of three builders. Each builder inflates or reuses its layout,
 * caches view lookups in a holder stored as the view's tag, and fills text, images and visibility
 * from the item. All three share fillTags for the tag strip, and the self-drive builder also uses
 * fillRecruits. The data list is held by reference and replaced through setData.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.view.CircleImageView;
import com.melvitra.kcwc.mvp.model.CarPlayModel.ListData;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车玩 适配器
 */
public class CarPlayAdapter extends BaseAdapter {


    private Context                context;
    private LayoutInflater         inflater;
    private List<ListData> models;
    /**
     * Maps each model string to its view type. Its size is also what getViewTypeCount reports, so
     * the values must stay 0 to size-1, and a new entry needs matching branches in getItemViewType
     * and getView.
     */
    private static final Map<String, Integer> typeIndexes = new HashMap<>();

    static{
        typeIndexes.put("cycle", 0);
        typeIndexes.put("play", 1);
        typeIndexes.put("roadbook", 2);
    }
    /**
     * The list is kept by reference; getCount and the builders read it directly, so changes made
     * by the caller show once notifyDataSetChanged runs.
     */
    public CarPlayAdapter( Context context, List<ListData> models) {
        this.context = context;
        this.models = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    /**
     * Returns the position itself, not the ListData at that position; code wanting the item must
     * index the list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The branches compare against the same indexes getItemViewType returned, so the list
        // hands back a convertView of the same type, which is what lets each builder cast getTag()
        // to its own holder class. An unknown model yields -1, the framework's value for a type it
        // does not recycle, and falls to the self-drive layout.
        if(getItemViewType(position)==typeIndexes.get("roadbook")){
            convertView = getRoadBookView(position, convertView,parent );
        }else if(getItemViewType(position)==typeIndexes.get("cycle")){
            convertView = getSelfDriveView(position, convertView,parent );
        }else if(getItemViewType(position)==typeIndexes.get("play")){
            convertView = getPlayView(position, convertView,parent );
        }else{
            convertView = getSelfDriveView(position, convertView,parent );
        }
        return convertView;
    }

    private View getPlayView(int position, View convertView, ViewGroup parent) {
        final  PlayViewHolder holder ;
        final  ListData item = models.get(position);
        if(convertView == null ){
            convertView = inflater.inflate(R.layout.layout_test_drive,parent,false);
            holder = new PlayViewHolder(convertView);
            convertView.setTag(holder);//绑定ViewHolder对象
        }
        else{
            holder = (PlayViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        // Every builder asks for the cover resized to 690 by 460 and loads it with Glide into the
        // holder's image view; Glide ties the request to the view, so a reused row shows the new
        // cover.
        Glide.with(context).load(ImageUrlUtil.getResizedImageUrl(item.cover,690, 460)).into(holder.avatarImage);

        // The brand strip needs both a name and a logo; if either fails TextUtil.isValidText the
        // whole strip is hidden, and it is made visible again on the next valid row because the
        // view may be reused.
        if(TextUtil.isValidText(item.brandName)&&TextUtil.isValidText(item.brandLogo)){
            holder.brandLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrlUtil.getImageUrl(item.brandLogo)).into(holder.brandLogo);
            holder.brandName.setText(item.brandName);
        }else{
            holder.brandLayout.setVisibility(View.GONE);
        }

        holder.titleText.setText(item.title);
        holder.destinationText.setText(item.start);
        // Cleared rather than left alone, since a reused view would otherwise still show the
        // previous row's start time.
        if(TextUtil.isValidText(item.startTime)) {
            holder.timeText.setText(item.startTime);
        } else {
            holder.timeText.setText("");
        }
        fillTags(holder.tagLayout, item);
        return convertView;
    }

    private View getSelfDriveView(int position, View convertView, ViewGroup parent) {
        /**
         * 1. 获取数据
         * 2. 创建View对象
         * 3. 创建ViewHolder对象，绑定到View
         */
        final  SelfDriveViewHolder holder ;
        final  ListData item = models.get(position);
        if(convertView == null ){
            convertView = inflater.inflate(R.layout.layout_self_drive,parent,false);
            holder = new SelfDriveViewHolder(convertView);
            convertView.setTag(holder);//绑定ViewHolder对象
        }
        else{
            holder = (SelfDriveViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        Glide.with(context).load(ImageUrlUtil.getResizedImageUrl(item.cover,690, 460)).into(holder.avatarImage);

        fillTags(holder.tagLayout, item);
        // Distance is prefixed with 约, so "120km" shows as "约120km"; a value failing the check
        // hides the view instead.
        if(TextUtil.isValidText(item.distance)){
            holder.mileageText.setVisibility(View.VISIBLE);
            holder.mileageText.setText("约"+item.distance);
        }else{
            holder.mileageText.setVisibility(View.GONE);
        }
        holder.titleText.setText(item.title);
        holder.dayText.setText(item.duration);
        // The recruit container is emptied before refilling because a reused row keeps the job
        // views of its last item. With no recruits only the outer layout is hidden; fillRecruits
        // decides visibility when there are some. item.recruit must be non-null, as its size is
        // read directly.
        if(item.recruit.size()>0){
            holder.employList.removeAllViews();
            fillRecruits(holder, item);
        }else{
            holder.employLayout.setVisibility(View.GONE);
        }

        holder.startText.setText(item.start);
        // A budget that parses to zero, such as "0" or "0.00", shows 免费; any other number is shown
        // as typed followed by 起/人, so "1280" becomes "1280起/人". The string must be numeric, since
        // Double.parseDouble throws otherwise.
        if(Double.parseDouble(item.budget )==0) {
            holder.priceText.setText("免费");
        }
        else {
            holder.priceText.setText(item.budget + "起/人");
        }
        return convertView;
    }

    /**
     * Builds a "roadbook" row. Unlike the self-drive row, a null budget skips parsing and clears
     * the price text.
     */
    private View getRoadBookView(int position, View convertView, ViewGroup parent) {
        final  RoadBookViewHolder holder ;
        final  ListData item = models.get(position);
        if(convertView == null ){
            convertView = inflater.inflate(R.layout.layout_road_book,parent,false);
            holder = new RoadBookViewHolder(convertView);
            convertView.setTag(holder);//绑定ViewHolder对象
        }
        else{
            holder = (RoadBookViewHolder) convertView.getTag(); //取出ViewHolder对象
        }
        Glide.with(context).load(ImageUrlUtil.getResizedImageUrl(item.cover,690, 460)).into(holder.avatarImage);

        // Concatenating with an empty string hands setText a String, so the value is shown as text
        // whatever type days has, rather than being read as a resource id as an int argument would
        // be.
        holder.monthText.setText(""+item.days);
        holder.destinationText.setText(item.endAdds);
        holder.titleText.setText(item.title);
        holder.dayText.setText(item.duration);
        fillTags(holder.tagLayout, item);
        if(TextUtil.isValidText(item.distance)){
            holder.mileageText.setVisibility(View.VISIBLE);
            holder.mileageText.setText("约"+item.distance);
        }else{
            holder.mileageText.setVisibility(View.GONE);
        }
        // The crowd line follows the same show-or-hide rule as distance, without a prefix.
        if(TextUtil.isValidText(item.crowd)) {
            holder.plusText.setVisibility(View.VISIBLE);
            holder.plusText.setText(item.crowd);
        }
        else {
            holder.plusText.setVisibility(View.GONE);
        }
        if(item.budget != null){
            if (Double.parseDouble(item.budget) == 0) {
                holder.priceText.setText("免费");
            } else {
                holder.priceText.setText(item.budget + "起/人");
            }
        } else {
            holder.priceText.setText("");
        }
        // Set on every bind, so the title bar is 90 percent opaque whether the view is new or
        // reused.
        holder.titleLayout.setAlpha(0.9f);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // 3种布局
        return typeIndexes.size();
    }

    /**
     * 每一个item的view类型通过调用getItemViewType(int position)来获取。
     */
    @Override
    public int getItemViewType(int position) {
        // When the list has items, the model at position must be non-null, since equals is called
        // on it. A model outside the three keys leaves type at -1.
        int count= getCount();
        int type = -1;
        if(count>0) {
            if(models.get(position).model.equals("cycle")) {
                type = typeIndexes.get("cycle");
            } else if(models.get(position).model.equals("play")){
                type = typeIndexes.get("play");
            }else if(models.get(position).model.equals("roadbook")){
                type = typeIndexes.get("roadbook");
            }
        }
        return type;
    }

    /**
     * Swaps in a new list by reference and asks the list to redraw; getCount then reports the new
     * size.
     */
    public void setData(List<ListData> models){

        this.models = models;
        notifyDataSetChanged();
    }


    /**
     * Rebuilds the tag strip from scratch on each bind: it removes old tag views, sets 8 spacing
     * both ways and a one-line limit, then inflates one common_tag view per tag with a non-empty
     * title, at text size 10 on the shape_bg14 background. The strip is hidden only when the tag
     * list is empty; a list whose titles are all empty leaves it visible with no children.
     * item.tags must be non-null.
     */
    public void fillTags(FlowLayout tagLayout ,ListData item) {
        tagLayout.removeAllViews();
        tagLayout.setHorizontalSpacing(8);
        tagLayout.setVerticalSpacing(8);
        tagLayout.setMaxLine(1);
        int size = item.tags.size();
        if(size>0) {
            tagLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                if (item.tags.get(i).title != null && !TextUtils.isEmpty(item.tags.get(i).title)) {
                    View v = LayoutInflater.from(context).inflate(R.layout.common_tag, null, false);
                    TextView coachNameTv = (TextView) v.findViewById(R.id.contentTagTv);
                    final String content = item.tags.get(i).title;
                    final int id = item.tags.get(i).id;
                    coachNameTv.setTextSize(10);
                    coachNameTv.setText(content);
                    coachNameTv.setBackgroundResource(R.drawable.shape_bg14);
                    coachNameTv.setTextColor(context.getResources().getColor(R.color.text_more));
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    tagLayout.addView(v);
                }
            }
        }
        else {
            tagLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Adds one employ_tag view per recruit whose job is non-empty, labelled with job, a space and
     * num; the caller clears the container first. Visibility follows the children actually added,
     * so a list whose every job is empty hides the section just as an empty list does.
     */
    private void fillRecruits(SelfDriveViewHolder holder, ListData item) {
        int size = item.recruit.size();
        for (int i = 0; i < size; i++) {
            if (item.recruit.get(i).job != null && !TextUtils.isEmpty(item.recruit.get(i).job)) {
                View v = LayoutInflater.from(context).inflate(R.layout.employ_tag, null, false);
                TextView coachNameTv = (TextView) v.findViewById(R.id.employNameTv);
                coachNameTv.setText(item.recruit.get(i).job + " " +item.recruit.get(i).num);
                holder.employList.addView(v);
            }
        }
        if(holder.employList.getChildCount()>0 ){
            holder.employLayout.setVisibility(View.VISIBLE);
        }else {
            holder.employLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the self-drive layout's views, looked up once when the row is inflated and kept as the
     * view's tag so reused rows skip findViewById.
     */
    private class SelfDriveViewHolder{
        TextView mileageText ;
        TextView dayText;
        TextView titleText ;
        TextView priceText ;
        TextView startText ;
        TextView typeText ;
        FlowLayout  tagLayout ;
        LinearLayout employList ;
        LinearLayout employLayout;
        OvalImageView avatarImage ;
        ImageView allLayout;

        public SelfDriveViewHolder(View v) {
            mileageText = (TextView) v.findViewById(R.id.mileageTv);
            avatarImage =  (OvalImageView) v.findViewById(R.id.avatarIv);
            employLayout = (LinearLayout) v.findViewById(R.id.employLl);
            employList = (LinearLayout) v.findViewById(R.id.employListLL);
            titleText = (TextView) v.findViewById(R.id.titleTv);
            dayText = (TextView) v.findViewById(R.id.dayTv);
            tagLayout = (FlowLayout) v.findViewById(R.id.tagLl);
            startText = (TextView) v.findViewById(R.id.startTv);
            priceText = (TextView) v.findViewById(R.id.priceTv);
            typeText = (TextView) v.findViewById(R.id.typeTv);
            allLayout=(ImageView) v.findViewById(R.id.allLL);
        }
    }
    /**
     * Same caching for the play layout; the ids and casts here must match layout_test_drive.
     */
    private class PlayViewHolder{
        OvalImageView avatarImage ;
        RelativeLayout  brandLayout ;
        CircleImageView brandLogo ;
        TextView brandName ;
        TextView titleText ;
        TextView timeText ;
        TextView destinationText ;
        TextView typeText;
        FlowLayout tagLayout ;
        ImageView allLayout;

        public PlayViewHolder(View v) {
            avatarImage = (OvalImageView) v.findViewById(R.id.avatarIv);
            brandLayout = (RelativeLayout) v.findViewById(R.id.brandRl);
            brandLogo = (CircleImageView) v.findViewById(R.id.brandSdv);
            brandName = (TextView) v.findViewById(R.id.brandTv);
            titleText = (TextView) v.findViewById(R.id.titleTv);
            tagLayout = (FlowLayout) v.findViewById(R.id.tagLl);
            destinationText = (TextView) v.findViewById(R.id.destinationTv);
            timeText = (TextView) v.findViewById(R.id.timeTv);
            typeText = (TextView) v.findViewById(R.id.typeTv);
            allLayout=(ImageView) v.findViewById(R.id.allLL);
        }
    }

    /**
     * Same caching for the road-book layout, matching layout_road_book.
     */
    private class RoadBookViewHolder{
        OvalImageView avatarImage ;
        TextView titleText;
        FlowLayout tagLayout;
        TextView mileageText;
        TextView plusText;
        TextView yearText;
        TextView monthText;
        TextView dayText;
        TextView priceText;
        TextView destinationText;
        LinearLayout titleLayout;
        LinearLayout titleLl;
        TextView typeText;
        ImageView allLayout;
        public RoadBookViewHolder(View v) {
            avatarImage = (OvalImageView) v.findViewById(R.id.avatarIv);
            titleText = (TextView) v.findViewById(R.id.titleTv);
            tagLayout = (FlowLayout) v.findViewById(R.id.tagLl);
            mileageText = (TextView) v.findViewById(R.id.mileageTv);
            plusText = (TextView) v.findViewById(R.id.plusTv);
            yearText = (TextView) v.findViewById(R.id.yearTv);
            monthText = (TextView) v.findViewById(R.id.monthTv);
            dayText = (TextView) v.findViewById(R.id.dayTv);
            priceText = (TextView) v.findViewById(R.id.priceTv);
            destinationText = (TextView) v.findViewById(R.id.destinationTv);
            titleLayout = (LinearLayout) v.findViewById(R.id.titleLayout);
            titleLl = (LinearLayout) v.findViewById(R.id.titleLl);
            typeText = (TextView) v.findViewById(R.id.typeTv);
            allLayout=(ImageView) v.findViewById( R.id.allLL);
        }
    }
}
