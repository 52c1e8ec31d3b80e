/*
 * Recycler adapter whose rows are all SwipeWraperItemView instances. Each bind passes the row's
 * item, its position and the kickingEnabled flag to the view, and hands it the adapter's event
 * callback so row actions can reach the activity.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.prizeforward.participant.itemview.SwipeWraperItemView;

public class ParticipantListAdapter
        extends BaseRVAdapter {
    /**
     * Applies to all rows; nothing here redraws rows when it changes, so it takes effect on the
     * next bind.
     */
    private boolean kickingEnabled = false;

    public ParticipantListAdapter setKickingEnabled(boolean enabled) {
        this.kickingEnabled = enabled;
        return this;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(new SwipeWraperItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // The callback is set on each bind, so views created before setEventCallback still receive
        // it.
        if (holder.itemView instanceof EventCallbackHost && getOnEventCallback() != null) {
            ((EventCallbackHost)holder.itemView)
                    .setOnEventCallback(getOnEventCallback());
        }

        // position indexes getList() directly.
        if (holder.itemView instanceof ItemBinder) {
            ((ItemBinder)holder.itemView).bind(getList().get(position), position, kickingEnabled);
        }
    }
}
