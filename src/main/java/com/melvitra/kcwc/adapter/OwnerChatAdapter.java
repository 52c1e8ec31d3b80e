/*
 * Shows a chat thread. Each message uses a left or right layout, chosen by the sender's isMy flag.
 * getItemViewType maps that flag to one of two view-type constants, createChatViewHolder inflates
 * the matching layout, and bindChatViewHolder fills in the sender avatar through Picasso, the time
 * and the content. The messages list passed to the constructor is used directly for counts and
 * lookups.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.NewMsgModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class OwnerChatAdapter extends RecyclerView.Adapter {
    List<NewMsgModel.Data> messages;
    Context context;


    /**
     * These two values are both returned by getItemViewType and tested in createChatViewHolder, so
     * they must stay distinct.
     */
    public static int VIEW_TYPE_LEFT = 1111;
    public static int VIEW_TYPE_RIGHT = 2222;


    public OwnerChatAdapter(Context activity, List<NewMsgModel.Data> messages) {
        this.context = activity;
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {

        // An isMy of 0 selects the left layout and 1 selects the right layout. Any other value
        // falls back to the base adapter's type.
        if (messages.get(position).user.isMy == 0) {
            return VIEW_TYPE_LEFT;
        }
        else if (messages.get(position).user.isMy == 1) {
            return VIEW_TYPE_RIGHT;
        }

        return super.getItemViewType(position);
    }

    public OwnerChatAdapter.OwnerChatVH createChatViewHolder(ViewGroup parent, int viewType) {


        /**
         * 创建不同的ViewHolder
         */

        LayoutInflater inflater = LayoutInflater.from(context);


        View view = null;

        if (viewType == VIEW_TYPE_LEFT) {
            //加载左侧视图
            view = inflater.inflate(R.layout.owner_chat_item_left, parent, false);
        }
        else if (viewType == VIEW_TYPE_RIGHT) {
            //加载右侧视图
            view = inflater.inflate(R.layout.owner_chat_item_right, parent, false);
        }

        // The holder looks up its views in whichever layout was inflated, so both layouts need to
        // use the same view ids.
        return new OwnerChatVH(context, view);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public void bindChatViewHolder(final OwnerChatAdapter.OwnerChatVH holder, int position) {

        NewMsgModel.Data message = messages.get(position);
        if (getItemViewType(position) == VIEW_TYPE_LEFT) {

        }
        else if (getItemViewType(position) == VIEW_TYPE_RIGHT) {

        }

        // The avatar URL is built by ImageUrlUtil. Picasso shows cover_default while the image
        // loads and also when the load fails.
        Picasso.with(context).load(ImageUrlUtil.getImageUrl(message.user.avatar)).placeholder(R.drawable.cover_default)
                .error(R.drawable.cover_default).into(holder.pictureView);

        holder.timeText.setText(message.createTime);
        // Every bind overwrites both the time and the content, so a recycled holder shows no text
        // from an earlier message.
        holder.contentText.setText(message.content);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChatViewHolder((OwnerChatAdapter.OwnerChatVH) holder, position);

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * Holds the views that both chat layouts share. hintText is looked up here but not set during
     * binding.
     */
    public class OwnerChatVH extends ViewHolder {

        TextView timeText;
        TextView hintText;
        ImageView pictureView;
        TextView contentText;

        public OwnerChatVH(Context context, View view) {
            super(context, view);

            timeText = (TextView) view.findViewById(R.id.timeTv);
            pictureView = (ImageView) view.findViewById(R.id.picIv);
            contentText = (TextView) view.findViewById(R.id.contentTv);
            hintText = (TextView) view.findViewById(R.id.hintTv);
        }
    }


}
