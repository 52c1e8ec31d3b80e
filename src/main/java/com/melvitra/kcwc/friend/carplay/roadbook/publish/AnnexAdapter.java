/*
 * Binds each attachment entry to a list row that shows its title with a fixed prefix, and wires
 * the row's delete icon to remove that entry from the owning activity's annexes list.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.mvp.model.AnnexModel;

import java.util.List;

class AnnexAdapter extends CommonAdapter<AnnexModel>
{
    /**
     * The owning screen, whose annexes list and annexAdapter are changed when a row is deleted.
     */
    final PublishRoadBookThreeActivity activity;

    AnnexAdapter(PublishRoadBookThreeActivity _activity, Context context, int layoutId, List<AnnexModel> datas) {
        super(context, layoutId, datas);
        activity = _activity;
    }

    @Override
    public void convert(final ViewHolder holder, AnnexModel data) {
        LinearLayout allLl = (LinearLayout) holder.findView(R.id.all_ll);
        TextView contentTv = (TextView) holder.findView(R.id.content_tv);
        contentTv.setText("推荐：" + data.getTitle());

        ImageView deleteIv = (ImageView) holder.findView(R.id.delete_iv);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the click happens, not when the row
                // was bound. Then the activity's annexAdapter is told to redraw.
                activity.annexes.remove(holder.getPosition());
                activity.annexAdapter.notifyDataSetChanged();
            }
        });
    }
}
