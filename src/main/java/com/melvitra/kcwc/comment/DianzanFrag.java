/*
 * Shows the users who liked something as plain text rows in a LinearLayout, with an empty-state
 * label when there are none. Every setter copies the list in and calls render, which rebuilds all
 * rows. Before initView has found the views, render does nothing; initView then renders whatever
 * was stored, so a list given to the constructor still appears.
 */
package com.melvitra.kcwc.comment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.LikeListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞列表: the users who liked an object, one row each (tap opens the user's page). The hosts
 * hand in the list they loaded and hand in a new one after each load.
 */
@SuppressLint("ValidFragment")
public class DianzanFrag extends BaseFragment {

    /**
     * A private copy, so later changes to the caller's list are not seen until it is handed in
     * again.
     */
    private final List<LikeListModel.LikeBean> likes = new ArrayList<>();
    private LinearLayout listLayout;
    private TextView emptyTv;

    public DianzanFrag() {
    }

    public DianzanFrag(List<LikeListModel.LikeBean> list) {
        setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dianzan;
    }

    @Override
    protected void initView() {
        listLayout = (LinearLayout) findView(R.id.dianzan_listLl);
        emptyTv = (TextView) findView(R.id.dianzan_emptyTv);
        render();
    }

    /**
     * Replaces the contents rather than appending, and null counts as an empty list, which shows
     * the empty label.
     */
    public void setList(List<LikeListModel.LikeBean> list) {
        likes.clear();
        if (list != null) {
            likes.addAll(list);
        }
        render();
    }

    public void setData(List<LikeListModel.LikeBean> list) {
        setList(list);
    }

    public void setLikeList(List<LikeListModel.LikeBean> list) {
        setList(list);
    }

    public void updateList(List<LikeListModel.LikeBean> list) {
        setList(list);
    }

    private void render() {
        if (listLayout == null || getContext() == null) {
            return;
        }
        listLayout.removeAllViews();
        for (final LikeListModel.LikeBean like : likes) {
            TextView row = new TextView(getContext());
            // setPadding takes pixels, so each row gets 16 px above and below whatever the screen
            // density.
            row.setPadding(0, 16, 0, 16);
            // A like without a user still gets a row, with blank text, and tapping that row does
            // nothing.
            row.setText(like.user == null ? "" : like.user.nickName);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (like.user != null) {
                        UserPageActivity.start(v.getContext(), like.user.id);
                    }
                }
            });
            listLayout.addView(row);
        }
        emptyTv.setVisibility(likes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
