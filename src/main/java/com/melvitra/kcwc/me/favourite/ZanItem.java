/*
 * Row view for a liked post. It inflates its layout into itself, binds child views with
 * ButterKnife, and on each bind fills the embedded post view, the like time, the counters, the
 * like icon, the visibility label and the pin marker. Like and share taps go to the adapter's
 * EventCallback with the view id and the row position. A comment tap opens CommentMoreActivity for
 * the post's source, and a tap on the row opens the post detail unless ItemActionHelper handles it
 * first.
 */
package com.melvitra.kcwc.me.favourite;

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
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ZanItem extends LinearLayout implements View.OnClickListener ,BaseRVAdapter.EventCallbackHost ,BaseRVAdapter.ItemBinder{
    /**
     * Set through setOnEventCallback. onClick dereferences it, so it must be set before any like
     * or share tap.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    @BindView(R.id.homecom_dynamic)
    PostRootView        mLayoutDynamic;

    @BindView(R.id.homecom_shareNumTv)
    TextView            mShareNumTv;
    @BindView(R.id.homecom_liketv)
    TextView            mLikeTv;
    @BindView(R.id.homecom_commentv)
    TextView            mCommentTv;
    @BindView(R.id.homecom_visibleTv)
    TextView            mVisibleTv;
    @BindView(R.id.stick_ll)
    LinearLayout        mTop;
    @BindView(R.id.item_favourite_time)
    TextView            mTime;

    /**
     * Position from the latest bind, sent with click events; rebinding a recycled view overwrites
     * it.
     */
    private int position;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindData(((HomeListItem) data), position, payloads);
    }


    public ZanItem(Context context) {
        super(context);
        initView();

    }

    public ZanItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZanItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        // Inflates with this view as root, so the layout's children hang under this LinearLayout.
        // ButterKnife.bind must come after, because the ids it looks up exist only once inflation
        // is done.
        inflate(getContext(), R.layout.item_favourite_zan, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        // Reports the tapped child by view id, so the callback can tell the like text view from
        // the share text view.
        eventCallback.onEvent(v.getId(),position);
    }

    public void bindData(final HomeListItem item, int position, Object... payloads) {
        this.position = position;
        mLayoutDynamic.bindData(item, position);
        mTime.setText("赞于" + item.praise_time);
        // Counts become text by string concatenation, so a count of 7 shows as "7".
        mShareNumTv.setText(item.forward_count + "");
        mCommentTv.setText(item.comment_count + "");
        mLikeTv.setText(item.digg_count + "");
        final HomeListItem mData = item;

        mLikeTv.setOnClickListener(this);

        // A new listener is made on each bind, so a recycled view opens comments for its current
        // row and not for an earlier one.
        mCommentTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Serializable> valuesMap = new HashMap<>();

                valuesMap.put("title", "thread");
                // Reads media.attache.source_id, so media and attache must be non-null for a
                // comment tap to work.
                valuesMap.put("id", mData.media.attache.source_id);
                valuesMap.put("thread_owner_id", mData.user_id);

                ToastUtil.startActivity(getContext(), valuesMap, CommentMoreActivity.class);
            }
        });

        mShareNumTv.setOnClickListener(this);

            // is_praise 0 shows the plain like icon; any other value shows the selected one.
            if(item.is_praise==0){
                Drawable drawable= getResources().getDrawable(R.drawable.icon_home_dianzan);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLikeTv.setCompoundDrawables(drawable,null,null,null);
            }else{
                Drawable drawable= getResources().getDrawable(R.drawable.icon_home_dianzan_xuanzhong);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mLikeTv.setCompoundDrawables(drawable,null,null,null);
            }

        // A visible value of 1 hides the label and shows the share count. Any other value shows
        // the label that VisibleLabelUtil sets and hides the share count.
        if(item.visible == 1){
            mVisibleTv.setVisibility(GONE);
            mShareNumTv.setVisibility(VISIBLE);
        }else{
            VisibleLabelUtil.setVisibleLabel(getContext(),item.visible,mVisibleTv);
            mShareNumTv.setVisibility(GONE);
        }

        // The callback is passed on only if it is already set, so a callback set after this bind
        // reaches the embedded post view only at the next bind.
        if (eventCallback!=null) {
            mLayoutDynamic.setOnEventCallback(eventCallback);
        }


        // A positive is_top shows the pin marker; zero or below hides it.
        if (item.is_top > 0) {
            mTop.setVisibility(VISIBLE);
        } else {
            mTop.setVisibility(GONE);
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-reference item goes to ItemActionHelper first, and if that returns true
                // the detail screen is skipped. A reference item always opens
                // DynamicDetailActivity.
                if (!item.isReference() && ItemActionHelper.handleItemClick(getContext(), item)) {
                    return;
                }
                DynamicDetailActivity.start(getContext(), item);
            }
        });
    }
}
