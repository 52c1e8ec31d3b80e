package com.melvitra.kcwc.friend.carfriend;

import android.support.v7.widget.RecyclerView;

import com.melvitra.kcwc.view.swipecardrecyclerview.SwipeCardListener;

import java.util.List;

/**
 * The card-stack callback of the older car-friend screens (CarFriend2Fragment,
 * FriendDiscoverFragment): the same swiping as DiscoverFriendTouchHelperCallback, with swipeCard
 * as the buttons' name for sending the top card off.
 */
public class CardFriendCardItemTouchHelperCallback<T> extends DiscoverFriendTouchHelperCallback<T> {

    public CardFriendCardItemTouchHelperCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                                 List<T> items, SwipeCardListener<T> listener) {
        super(recyclerView, adapter, items, listener);
    }

    public void swipeCard(int direction, long duration) {
        swipe(direction, duration);
    }
}
