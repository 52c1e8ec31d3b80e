/*
 * Lists exhibition events with a title, a status line and a cover, and opens a detail screen when
 * one is tapped. createVh inflates each row into a PavilionVh holding those three views. bindVh
 * fills them and sets a tap handler that starts ExhibitionEventDetailActivity through the
 * adapter's Context, passing the event id under the "id" extra.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ExhibitEvent;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class ExhibitionEventAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public and held by reference, so outside changes only appear after a notify call.
     */
    public List<ExhibitEvent> events;
    OnExhibitionEventClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVh((PavilionVh) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVh(parent, viewType);
    }

    public void setClickListener (OnExhibitionEventClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public ExhibitionEventAdapter(Context context, List<ExhibitEvent> events) {
        this.context = context;
        this.events = events;
    }

    public PavilionVh createVh(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the item XML's layout params apply.
        View parView = LayoutInflater.from(context).inflate(R.layout.listviewitem_exhibitplace_event, parent, false);
        PavilionVh holder = new PavilionVh(parView);
        return holder;
    }

    public class PavilionVh extends RecyclerView.ViewHolder{
        SimpleDraweeView image;
        TextView title;
        TextView visitors;
        public PavilionVh(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.event_title);
            visitors = (TextView) itemView.findViewById(R.id.listviewitem_visitors);
            image = (SimpleDraweeView) itemView.findViewById(R.id.listitemt_activtyiv);
        }
    }

    public void bindVh(PavilionVh holder, final int position) {
        final ExhibitEvent event = events.get(position);
        holder.title.setText(event.title);
        // Compares the end time converted by DateUtil.toMillis with the device clock. If the end
        // is 1000 ms and now is 2000 ms, the row shows "已结束"; otherwise it shows the raw startTime
        // string.
        if (DateUtil.toMillis(event.endTime) < System.currentTimeMillis()) { // 已结束
            holder.visitors.setText("已结束");
        }else {
            holder.visitors.setText("开始时间:  " + event.startTime);
        }


        // Requests a 360x360 sized variant and passes it to setImageURI as a string.
        String urlCover = ImageUrlUtil.getSizedUrl(event.cover, 360, 360);
        holder.image.setImageURI(urlCover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail screen from the Context given to the constructor, with the
                // event id under the "id" extra.
                Intent toDetail = new Intent(context,ExhibitionEventDetailActivity.class);
                toDetail.putExtra("id",event.id);
                context.startActivity(toDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return events ==null?0: events.size();
    }


    public interface OnExhibitionEventClickListener {
        void onExhibitionEventClick(int index);
    }
}
