/*
 * Shows one of the user's posts as a list row: the post body in a PostRootView, share, comment and
 * like counts, a visibility label and the mTop bar. An adapter calls bind, which hands the item's
 * HomeListItem to bindDynamic. The like and share views report clicks to the event callback with
 * their view id and the row position. A tap on the row opens the detail page unless
 * ItemActionHelper handles it. setOnEventCallback must come before bindDynamic for the callback to
 * reach the post view.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.PostRootView;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.VisibleLabelUtil;

/**
 * 我的动态列表
 */
public class UserDynamicItem extends LinearLayout
        implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @Override
    public void bind(Object item, int position, Object[] payloads) {
        // Unchecked cast; an item that is not an IDynamic fails here with ClassCastException.
        bindDynamic((IDynamic<HomeListItem>) item, position, payloads);
    }

    public UserDynamicItem(Context context) {
        super(context);
        init();
    }

    public UserDynamicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserDynamicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.homecom_dynamic)
    PostRootView mLayoutDynamic;

    @BindView(R.id.homecom_shareNumTv)
    TextView mShareNumTv;

    @BindView(R.id.homecom_liketv)
    TextView mLikeTv;

    @BindView(R.id.homecom_commentv)
    TextView mCommentTv;

    @BindView(R.id.homecom_visibleTv)
    TextView mVisibleTv;

    @BindView(R.id.stick_ll)
    LinearLayout mTop;
    /**
     * Set from the item on every bind and read later by the row's click listener.
     */
    HomeListItem dynamic;

    private void init() {

        // View.inflate with this as root attaches the views of listitem_home_com here, so that
        // ButterKnife.bind can find them.
        View.inflate(getContext(), R.layout.listitem_home_com, this);
        ButterKnife.bind(this);
    }

    private BaseRVAdapter.EventCallback eventCallback;
    private int position;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void onClick(View v) {

        // Only the like and share views use this listener. The view id serves as the event code,
        // and position is the one stored at the last bind.
        eventCallback.onEvent(v.getId(), position);

    }

    public void bindDynamic(IDynamic<HomeListItem> item, int position, Object... payloads) {
        this.position = position;
        dynamic = item.getDynamic();
        mLayoutDynamic.bindData(dynamic, position);
        // A count of 0 or less shows a single space. For example, forward_count 0 gives " " and 12
        // gives "12".
        mShareNumTv.setText(dynamic.forward_count > 0 ? dynamic.forward_count + "" : " ");
        mCommentTv.setText(dynamic.comment_count > 0 ? dynamic.comment_count + "" : " ");
        mLikeTv.setText(dynamic.digg_count > 0 ? dynamic.digg_count + "" : " ");
        mLikeTv.setOnClickListener(this);
        mShareNumTv.setOnClickListener(this);
        // is_praise 0 picks the plain like icon, and any other value picks the xuanzhong icon.
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set
        // to its minimum size; without them the icon would not appear.
        if (dynamic.is_praise == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_dianzan2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLikeTv.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mLikeTv.setCompoundDrawables(drawable, null, null, null);
        }

        // visible 1 hides the label and shows the share count. Any other value lets
        // VisibleLabelUtil fill mVisibleTv and hides the share count.
        if (dynamic.visible == 1) {
            mVisibleTv.setVisibility(GONE);
            mShareNumTv.setVisibility(VISIBLE);
        } else {
            VisibleLabelUtil.showVisibleLabel(getContext(), dynamic.visible, mVisibleTv);
            mShareNumTv.setVisibility(GONE);
        }
        // The post view receives the callback only here, so a callback set after bindDynamic
        // reaches it at the next bind.
        if (eventCallback != null) {
            mLayoutDynamic.setOnEventCallback(eventCallback);
        }
        // Any positive is_top shows mTop; 0 or a negative value hides it.
        if (dynamic.is_top > 0) {
            mTop.setVisibility(VISIBLE);
        } else {
            mTop.setVisibility(GONE);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the detail page unless the helper handled the click itself
                if (dynamic.isReference() || !ItemActionHelper.handleItemClick(getContext(), dynamic)) {
                    // For references the || short-circuits, so the helper is never consulted and
                    // the detail page always opens.
                    DynamicDetailActivity.start(getContext(), dynamic);
                }
            }
        });
    }
}
