/*
 * Shows ContactUser entries as a selectable contact list with one check_ticketcontact_item row per
 * user. Selection lives on each user's isSelected flag: bindUser draws it, and a row tap flips it
 * through toggleSelected before the tap is reported to the ItemEventListener. The nested
 * ViewHolder can also be registered into a MultiTypeAdapter, where bind(Object) renders a row the
 * same way.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.CheckTicketContactItemBinding;
import com.melvitra.kcwc.friend.koi.manage.punch.record.PRFHeadViewHolder;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.mvp.model.ContactUser;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 普通的样式
 */
public class ContactAdapter extends RecyclerView.Adapter {


    protected Context context;
    protected LayoutInflater inflater;
    private ItemEventListener<ContactUser> itemListener;
    protected List<ContactUser> users;
    /**
     * Overwritten on every createItemViewHolder call and passed to the listener on each tap.
     */
    protected ViewGroup parent;


    public ContactAdapter(Context context, List<ContactUser> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }


    public ContactAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        this.parent = parent;

        final ContactAdapter.ViewHolder holder =
                new ViewHolder(inflater.inflate(R.layout.check_ticketcontact_item, parent, false));

        return holder;
    }


    public void bindItem(final ViewHolder holder, final int position) {
        // The user and the bind-time position are captured here, so a tap reports these even if
        // the list changes later.
        final ContactUser user = users.get(position);
        holder.bindUser(users.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the callback, so the listener already sees the new
                // isSelected value.
                holder.toggleSelected();
                itemListener.onItemClick(parent, v, user, position);
            }
        });
    }


    public ContactAdapter setItemListener(ItemEventListener<ContactUser> listener) {
        itemListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * Only replaces the list reference; no change notification is sent here.
     */
    public void setUsers(ArrayList<ContactUser> items) {
        this.users = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public static class ViewHolder extends BaseBindMultiTypeViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data) {
            bindUser((ContactUser) data);
        }

        /**
         * Ties the row layout to this holder class inside the given MultiTypeAdapter via
         * BaseMultiTypeViewHolder.inject.
         */
        public static void register(MultiTypeAdapter multiTypeAdapter) {

            BaseMultiTypeViewHolder.inject(multiTypeAdapter,
                    R.layout.check_ticketcontact_item, ViewHolder.class);
        }

        /**
         * Runs the base bind first, then draws the avatar, the name, the selection mark and the
         * name colour from bindData.
         */
        public void bindUser(final ContactUser user) {
            super.bind(user);

            CheckTicketContactItemBinding itemBinding = (CheckTicketContactItemBinding) binding;

            itemBinding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(((ContactUser) bindData).avatar));
            ViewUtil.setTextShow(itemBinding.contactName, ((ContactUser) bindData).name);

            ViewUtil.setVisible(((ContactUser) bindData).isSelected, itemBinding.selectStatusImg);
            // The name gets one of two ARGB colours depending on isSelected; toggleSelected uses
            // the same pair.
            itemBinding.contactName.setTextColor(((ContactUser) bindData).isSelected ? 0xff1FB497 : 0xff333333);
        }


        /**
         * Flips the flag on the model object itself, so the choice persists in the adapter's list
         * and across rebinding.
         */
        public void toggleSelected() {
            ((ContactUser) bindData).isSelected = !((ContactUser) bindData).isSelected;
            ViewUtil.setVisible(((ContactUser) bindData).isSelected,
                    ((CheckTicketContactItemBinding) binding).selectStatusImg);

            ((CheckTicketContactItemBinding) binding).contactName.setTextColor(((ContactUser) bindData).isSelected ? 0xff1FB497 : 0xff333333);
        }

        @Override
        public void clearViewState() {


            CheckTicketContactItemBinding itemBinding = (CheckTicketContactItemBinding) binding;

            itemBinding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                    .setAvatarUrl(""));
            ViewUtil.setTextShow(itemBinding.contactName, "");

            ViewUtil.setGone(itemBinding.selectStatusImg);

        }

    }

}
