/*
 * Binds one PreSeecarOrder into a data-bound row, and register adds this holder to a
 * MultiTypeAdapter under the fragment_subscribe_qiang_dan_item layout. The adapter calls bind,
 * which casts the item and passes it to bindOrder. bindOrder puts this holder on the binding so
 * the layout can reach openChat, then fills the avatar header, three texts and two colour
 * swatches. openChat reads the order kept by the last non-null bindOrder call.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.qiangdan;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SubscribeQiangDanItemBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ItemViewHolder extends BaseMultiTypeViewHolder {
    /**
     * Created once in the constructor from the row view and reused on every rebind.
     */
    SubscribeQiangDanItemBinding binding;
    PreSeecarListResponse.PreSeecarOrder order;

    @Override
    public void bind(Object item) {
        // Any item that is not a PreSeecarOrder fails here with a ClassCastException.
        bindOrder((PreSeecarListResponse.PreSeecarOrder) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_subscribe_qiang_dan_item, ItemViewHolder.class);
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
        binding = (SubscribeQiangDanItemBinding) DataBindingUtil.bind(itemView);
    }

    public void bindOrder(PreSeecarListResponse.PreSeecarOrder order) {
        // This happens before the null check, so a row bound with null still has its holder set.
        binding.setItemHolder(this);

        binding.swipeMenu.setSwipeEnable(false);
        if (order == null)
            return;
        this.order = order;
        // A fresh UserHeadViewHolder wraps the included header view on each bind and is given only
        // the user id and the avatar URL.
        binding.swipeMenuInclude.setViewHolder((UserHeadViewHolder) new UserHeadViewHolder(binding.swipeMenuInclude.getRoot()).bindNew(new UserHeadViewHolder
                .UserHeadViewBean().setUserId(order.userId).setAvatarUrl(order.avatarUrl)));

        ViewUtil.setTextShow(binding.actionText, order.contactName);
        ViewUtil.setTextShow(binding.deleteText, order.chatTime);
        ViewUtil.setTextShow(binding.subtitle, order.carName);

        // Each swatch is only drawn when its colour info is present. Otherwise the image view
        // is cleared.
        if (null != order.colorOut) {
            binding.actionIcon.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(itemView
                    .getContext(), order.colorOut.colors,
                    15, 15, R.color.style_bg4, 1));
        } else {
            // The image must be cleared because a recycled row would otherwise keep the swatch of
            // an earlier order.
            binding.actionIcon.setImageDrawable(null);
        }

        if (null != order.colorIn) {
            binding.icon.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(itemView
                    .getContext(), order.colorIn.colors,
                    15, 15, R.color.style_bg4, 1));
        } else {
            binding.icon.setImageDrawable(null);
        }
    }


    @Override
    public void clearViewState() {

    }

    public void openChat() {
        if (order == null) {
            return;
        }
        // The int id becomes the string the chat screen takes, so 42 becomes "42".
        PrivateMsgActivity.startChatWithSaler(itemView.getContext(), "" + order.userId);
    }

    public void release() {
        if (order == null) {
            return;
        }
    }

}
