/*
 * Shows a horizontally scrolling row of user avatars in the comprehensive search results. The view
 * is itself a RecyclerView, and init gives it a horizontal LinearLayoutManager. Each bind builds a
 * fresh CommonAdapter over the given users: convert fills each cell's avatar, nickname and VIP
 * badge, and the item listener opens the tapped user's page. The same list is also kept in users
 * so the click handler can look up a user by position.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

public class SRComprehensiveUserItemView extends RecyclerView
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    /**
     * 事件回调
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Same list that the latest bind handed to the adapter. The click handler indexes into it with
     * the adapter position.
     */
    List<SearchComprehensiveModel.User> users;


    public SRComprehensiveUserItemView(Context context) {
        super(context);
        init();
    }

    public SRComprehensiveUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SRComprehensiveUserItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All constructors end here. Padding is 10dp on the left, 15dp on top and bottom, and 0 on the
     * right.
     */
    private void init() {
        setBackgroundColor(0xffffffff);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.dp10),
                padding,
                0,
                padding
        );
        // Horizontal and not reversed, so users appear left to right in list order.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bindData(final List<SearchComprehensiveModel.User> users, int index,
            Object... extra) {

        this.users=users;
        // A new adapter is created on every bind and replaces the previous one; the old adapter is
        // not updated.
        CommonAdapter adapter = new CommonAdapter<SearchComprehensiveModel.User>(getContext(),
                R.layout.griditem_home_user, users) {
            @Override
            public void convert(com.melvitra.kcwc.adapter.ViewHolder holder, SearchComprehensiveModel.User model) {
                // Requests a 120x120 avatar and loads it at 72x72. Before that, the placeholder
                // style is set from the user's sex.
                String  avatar=ImageUrlUtil.getResizedUrl(model.avatar,120,120);
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.homefellow_logoiv);
                ViewUtil.setDefaultImgParamsByGender(imageView, model.sex);
                ImageLoadUtil.loadImage(imageView,avatar,72,72);

                ImageView vipIv = (ImageView) holder.findView(R.id.homefellow_uservip);
                holder.setText2(R.id.homefellow_userNameTv, model.nickname);

                FrameLayout fl = (FrameLayout) holder.findView(R.id.homefellow_fl);
                // The badge is made visible first so that a holder hidden for an earlier user can
                // show again. vip_type 0 hides it, and values 1, 2 and 3 pick the orange, blue or
                // red icon. Any other value leaves the image as it was.
                vipIv.setVisibility(View.VISIBLE);
                if (model.vip_type == 0) {
                    vipIv.setVisibility(View.GONE);
                } else if (model.vip_type == 1) {
                    vipIv.setImageResource(R.drawable.icon_vip_orange);
                } else if (model.vip_type == 2) {
                    vipIv.setImageResource(R.drawable.icon_vip_blue);
                } else if (model.vip_type == 3) {
                    vipIv.setImageResource(R.drawable.icon_vip_red);
                }
            }
        };
        adapter.setItemListener(new ItemEventListener<SearchComprehensiveModel.User>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, SearchComprehensiveModel.User model, int position) {

                handleItemClick(parent, itemView, model, position);
            }

            // Looks the user up by position i in users rather than using the passed model; both
            // come from the same list.
            public void handleItemClick(ViewGroup parent, View itemView, SearchComprehensiveModel.User data, int i) {
                UserPageActivity.start(getContext(), SRComprehensiveUserItemView.this.users.get(i).id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, SearchComprehensiveModel.User model, int position) {
                return handleItemLongClick(parent, itemView, model, position);
            }

            // Returning false leaves long clicks unconsumed.
            public boolean handleItemLongClick(ViewGroup parent, View itemView, SearchComprehensiveModel.User data, int i) {
                return false;
            }
        });
        setAdapter(adapter);

    }

    @Override
    public void bind(Object o, int index, Object[] extra) {
        // Unchecked cast, so the adapter must pass a List of SearchComprehensiveModel.User.
        bindData((List<SearchComprehensiveModel.User>) o, index, extra);

    }

    /**
     * 增加事件回调
     *
     * @param host
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback host) {
        this.eventCallback = host;
    }


}
