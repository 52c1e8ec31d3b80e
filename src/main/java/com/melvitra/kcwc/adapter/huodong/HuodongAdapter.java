/*
 * Shows event entries as RecyclerView rows with a cover, title, start and end times, sign-up
 * count, comment and like counts, and a sign-up button. listType decides whether a publisher block
 * with avatar, nickname and time is shown. updateItems and resetItems first take the device time
 * into currentTime, then change the list and type and redraw. Each row marks its sign-up button
 * open or ended by comparing its end time with that stored time. Every clickable view in a row
 * sends the row position and the tapped view to one listener, which has to tell the actions apart
 * by the view.
 */
package com.melvitra.kcwc.adapter.huodong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.huodong.HuoDongMsgModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HuodongAdapter  extends RecyclerView.Adapter{
    private Context context;
    private List<HuoDongMsgModel> items;
    private OnHuodongActionListener listener;
    private String lastLabel = "";
    /**
     * Device time in milliseconds from the last update or reset. Rows compare against this value,
     * not the live clock, so an entry that ends while on screen keeps its open state until the
     * next update.
     */
    private long currentTime = 0;
    /**
     * Only 1 shows the publisher block; every other value hides it.
     */
    private int listType = 0;

    public HuodongAdapter(Context context,List<HuoDongMsgModel> items){
        this.context = context;
        this.items = items;
    }

    public void setOnActionListener(OnHuodongActionListener listener){
        this.listener = listener;
    }

    /**
     * With add true, the new items are appended to the held list. With add false, the old list
     * object is emptied and the adapter then adopts the given list, so a caller still holding the
     * old list sees it empty.
     */
    public void updateItems(List<HuoDongMsgModel> items,int listType,boolean add){
        refreshCurrentTime(); // 当前时间
        if (add){
            this.items.addAll(items);
        } else {
            this.items.clear();
            this.items = items;
        }

        this.listType = listType;
        notifyDataSetChanged();
    }

    /**
     * Switches to the given list without emptying the old one.
     */
    public void resetItems(List<HuoDongMsgModel> items,int listType){
        refreshCurrentTime(); // 当前时间
        this.items = items;
        this.listType = listType;
        notifyDataSetChanged();
    }

    class HuodongViewHolder extends RecyclerView.ViewHolder{
       private SimpleDraweeView coverImage;
       private TextView titleText;
       private TextView dateText;
       private TextView enterButton;
       private TextView enterCountText;

        private TextView shareButton;
        private TextView commentButton;
        private TextView likeButton;

        private RelativeLayout publisherLayout; // 发布人信息布局
        private SimpleDraweeView avatarImage; // 发布人头像组件
        private TextView nameText; // 发布人昵称
        private TextView timeText; // 发布时间

        private ImageView moreButton;
        public HuodongViewHolder(View view){
            super(view);
            coverImage = (SimpleDraweeView)view.findViewById(R.id.huo_dong_icon);
            titleText = (TextView)view.findViewById(R.id.huo_dong_post_name);
            dateText = (TextView)view.findViewById(R.id.huo_dong_date);
            enterButton = (TextView)view.findViewById(R.id.huo_dong_enter_btn);
            enterCountText = (TextView)view.findViewById(R.id.huo_dong_enter_num);

            shareButton = (TextView)view.findViewById(R.id.huodong_share_btn);
            commentButton = (TextView)view.findViewById(R.id.huodong_comment_btn);
            likeButton = (TextView)view.findViewById(R.id.huodong_like_btn);

            publisherLayout = (RelativeLayout)view.findViewById(R.id.publish_person_msg);
            avatarImage = (SimpleDraweeView)view.findViewById(R.id.iv_pic);
            nameText  = (TextView)view.findViewById(R.id.publish_name);
            timeText  =(TextView)view.findViewById(R.id.create_time_name);
            moreButton = (ImageView)view.findViewById(R.id.more_btn);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are recycled only between rows at the same
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHuodongViewHolder(parent,viewType);
    }

    public HuodongViewHolder createHuodongViewHolder(ViewGroup parent, int viewType){
        HuodongViewHolder vh = null;
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_friend_huodong_item,parent,false);
        vh = new HuodongViewHolder(layout);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindHuodongViewHolder((HuodongViewHolder)holder,position);
    }

    public void bindHuodongViewHolder(HuodongViewHolder holder,@SuppressLint("RecyclerView") final int position){

        if (listType == 1 ){
            holder.publisherLayout.setVisibility(View.VISIBLE);
            holder.avatarImage.setImageURI(ImageUrlUtil.buildImageUrl(items.get(position).getUserinfo().getAvatar()));
            // Concatenating with "" turns the value into text; a null value shows as "null".
            holder.nameText.setText(""+items.get(position).getUserinfo().getNickname());
            holder.timeText.setText(""+items.get(position).getUserinfo().getDatetime());
        } else {
            holder.publisherLayout.setVisibility(View.GONE); // 隐藏发布人信息
        }

        // The cover shows the first image when the activity has at least one image, and is
        // cleared otherwise.
        if (items.get(position).getImgs()!=null && items.get(position).getImgs().size()>0){
            // Only the first image's URL, run through ImageUrlUtil.buildImageUrl, is used as the
            // cover.
            holder.coverImage.setImageURI(ImageUrlUtil.buildImageUrl(items.get(position).getImgs().get(0).getImg_url()));
        } else {
            // The cast chooses the Uri overload of setImageURI for the null argument.
            holder.coverImage.setImageURI((Uri) null);
        }
        holder.titleText.setText(""+items.get(position).getTitle());
        // Start and end times are shown as the raw strings, joined by a space.
        holder.dateText.setText(items.get(position).getActivity_start_time()+" "+items.get(position).getActivity_end_time());
        holder.enterCountText.setText(items.get(position).getPeople()+"人报名");
        holder.commentButton.setText(""+items.get(position).getCommentnum());
        holder.likeButton.setText(""+items.get(position).getLovenum());
        // Only an is_praise value of 1 marks the like button selected.
        if (items.get(position).getIs_praise() == 1){
            holder.likeButton.setSelected(true);
        } else {
            holder.likeButton.setSelected(false);
        }

        // 判断活动是否结束
        if (currentTime<parseTimeMillis(items.get(position).getActivity_end_time())){
            // The end time is parsed as yyyy-MM-dd HH:mm:ss. The entry is open only while the
            // stored time is strictly earlier. An unparseable end time gives 0, which no positive
            // currentTime is below, so such an entry shows as ended.
            holder.enterButton.setBackgroundResource(R.drawable.aa_huodong_enter_shape_selector);
            holder.enterButton.setText("报名");
            holder.enterButton.setFocusable(true);
            holder.enterButton.setClickable(true);
        } else {
            // Ended entries get the prohibited background and the ended text.
            holder.enterButton.setBackgroundResource(R.drawable.aa_huodong_enter_prohibit_shape);
            holder.enterButton.setText("已结束");
            holder.enterButton.setFocusable(false);
            holder.enterButton.setClickable(false);
        }

        // All seven listeners call onItemAction with the position captured at this bind and the
        // clicked view.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v); // 事件回传
            }
        });

        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });

        holder.enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });

        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(position,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the row position and the exact view tapped: share, comment, sign-up, cover, like,
     * more or the whole row.
     */
    public interface OnHuodongActionListener{
        public void onItemAction(int position,View v);
    }

    public void refreshCurrentTime(){
        // Must run before rows bind, or they compare end times against the default of 0.
        currentTime = System.currentTimeMillis(); // 当前设备时间
        Log.i("11","-->当前时间戳："+currentTime);
    }

    public  long parseTimeMillis(String timeStr){
        try {
            // A new formatter is made on each call, using the device's default time zone and
            // locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(timeStr);
            Log.i("11","---> 转换后的时间戳："+date.getTime());
            return date.getTime();
        } catch (Exception e){
            e.printStackTrace();
            // Any parse failure, including a null string, is printed and returns 0, which the bind
            // code treats as already ended.
            return 0;
        }
    }
}
