/*
 * Renders one dynamic post in search results: a PostRootView body, share, comment and like counts,
 * a like icon that reflects praise state, and a visibility label. bind casts the data to
 * IDynamic<HomeListItem>, and bindData unwraps it with getDynamic, remembers position and item,
 * fills the views and installs listeners. Like and share taps go to the adapter's EventCallback
 * with the view id and position. A tap on the comment count opens the comment list, and a tap on
 * the row opens the detail page. setOnEventCallback must be called before bindData for the
 * callback to reach mLayoutDynamic.
 */
package com.melvitra.kcwc.seek.view;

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
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.home.itemview.PostRootView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SRDynamicItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder{
    private BaseRVAdapter.EventCallback eventCallback;

    /**
     * Position of the last bind, reported along with like and share clicks.
     */
    private int position;

    HomeListItem item;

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

    @Override
    public void bind(Object data, int position, Object[] param) {
        // This is an unchecked generic cast. A non-IDynamic argument throws ClassCastException,
        // but a wrong element type only surfaces when the result of getDynamic is used.
        bindData((IDynamic<HomeListItem>) data,position,param);
    }

    public SRDynamicItem(Context context) {
        super(context);
        initView();
    }

    public SRDynamicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRDynamicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view and then binds, so the annotated fields are set only
        // after this line.
        inflate(getContext(), R.layout.item_search_result_dynamic,this);

        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        // Handles the like and share views. eventCallback must be set before either is tapped,
        // because it is not null-checked here.
        eventCallback.onEvent(v.getId(),position);
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... param) {
        this.position = position;
        item = data.getDynamic();

        mLayoutDynamic.bindData(item,position);

        // A count of zero or less shows a single space instead of a number. For example,
        // forward_count 3 shows "3" and 0 shows " ".
        mShareNumTv.setText(item.forward_count > 0 ? "" + item.forward_count : " ");
        mCommentTv.setText(item.comment_count > 0 ? "" + item.comment_count : " ");
        mLikeTv.setText(item.digg_count > 0 ? "" + item.digg_count : " ");
        mLikeTv.setOnClickListener(this);
        mCommentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the title "thread" and the post id as extras to CommentMoreActivity.
                Map<String, Serializable> params = new HashMap();
                params.put("title", "thread");
                params.put("id", item.id);
                ToastUtil.startActivity(getContext(), params, CommentMoreActivity.class);
            }
        });
        mShareNumTv.setOnClickListener(this);

        // setCompoundDrawables draws with the drawable's own bounds, so each icon's bounds are
        // first set to its minimum size. is_praise 0 gets the plain icon; any other value gets the
        // selected one.
        if (item.is_praise == 0) {
            Drawable img_off = getResources().getDrawable(R.drawable.icon_home_dianzan2);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            mLikeTv.setCompoundDrawables(img_off, null, null, null);
        } else {
            Drawable img_on = getResources().getDrawable(R.drawable.icon_home_dianzan2_xuanzhong);
            img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
            mLikeTv.setCompoundDrawables(img_on, null, null, null);
        }
        // visible 1 hides the label and shows the share count. Any other value shows a label from
        // VisibleLabelUtil and hides the share count.
        if (item.visible == 1) {
            mVisibleTv.setVisibility(GONE);
            mShareNumTv.setVisibility(VISIBLE);
        } else {
            VisibleLabelUtil.showVisibleLabel(getContext(), item.visible, mVisibleTv);
            mShareNumTv.setVisibility(GONE);
        }
        // The callback is forwarded only when already set, which is why setOnEventCallback must
        // come before bindData.
        if (eventCallback != null) {
            mLayoutDynamic.setOnEventCallback(eventCallback);
        }

        // A new listener is installed on each bind. For reference items the short-circuit skips
        // the helper, so the detail page opens directly.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the detail page unless the helper already handled the click
                if (item.isReference() || !ItemActionHelper.handleItemClick(getContext(), item)) {
                    DynamicDetailActivity.start(getContext(),item);
                }
            }
        });
    }
}
