/*
 * A list row for an ordinary home feed post. It shows the post body, its share, comment and like
 * counts and a visibility label. Clicks on the like and share counts are passed to the host
 * callback with the clicked view's id, the position and the item, which are the same ids
 * rowEventCallback switches on. A click on the whole row opens the post detail unless
 * ItemActionHelper handles it.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.home.itemview.PostRootView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.VisibleLabelUtil;

public class HomeComRow extends HomeBaseRow implements View.OnClickListener {

    private PostRootView viewPostDetail;
    private TextView   shareCountView;
    private TextView commentCountView;
    private TextView    likeCountView;
    private BaseRVAdapter.EventCallback eventCallback;
    private TextView                    visibleView;

    public HomeComRow(Context context, HomeListItem data, BaseAdapter baseAdapter, int pos) {
        super(context, data, baseAdapter, pos);
    }


    /**
     * Inflates the layout into the row itself, so bindListeners can find the child views.
     */
    @Override
    protected void initChildViews() {
        inflater.inflate(R.layout.listitem_home_com, this);
    }

    /**
     * Despite its name, this only looks up the child views; the listeners are attached in
     * updateViews.
     */
    @Override
    protected void bindListeners() {

        viewPostDetail = (PostRootView) findViewById(R.id.homecom_dynamic);
        shareCountView = (TextView) findViewById(R.id.homecom_shareNumTv);
        commentCountView = (TextView) findViewById(R.id.homecom_commentv);
        likeCountView = (TextView) findViewById(R.id.homecom_liketv);
        visibleView = (TextView) findViewById(R.id.homecom_visibleTv);

    }

    @Override
    protected void updateViews() {

        viewPostDetail.bindData(data, position);
        // A zero count shows a single space rather than 0, and the same rule applies to comments
        // and likes.
        if (data.forward_count != 0) {
            shareCountView.setText("" + data.forward_count);
        } else {
            shareCountView.setText(" ");
        }
        if (data.comment_count != 0) {
            commentCountView.setText("" + data.comment_count);
        } else {
            commentCountView.setText(" ");
        }
        if (data.digg_count != 0) {
            likeCountView.setText("" + data.digg_count);
        } else {
            likeCountView.setText(" ");
        }
        likeCountView.setOnClickListener(this);
        // The icon shows the stored like state; doPraseSuccess flips that state and refreshes the
        // adapter, which redraws this row.
        if (data.is_praise == 0) {
            likeCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_dianzan, 0, 0, 0);
        } else {
            likeCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_dianzan_xuanzhong, 0, 0, 0);
        }

        // A visible value of 1 hides the label and shows the share count. Any other value shows
        // the label through VisibleLabelUtil and hides the share count, so no share click can
        // arrive from that row.
        if (data.visible == 1) {
            visibleView.setVisibility(GONE);
            shareCountView.setVisibility(VISIBLE);
        } else {
            VisibleLabelUtil.showVisibleLabel(getContext(), data.visible, visibleView);
            shareCountView.setVisibility(GONE);
        }

        shareCountView.setOnClickListener(this);


        // The callback is also passed to the post body view, but only once one has been set.
        if (eventCallback != null) {
            viewPostDetail.setOnEventCallback(eventCallback);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Referenced posts always open the detail screen. For other posts ItemActionHelper
                // handles the click first, and the detail screen opens only when it returns false.
                if (data.isReference() || !ItemActionHelper.handleItemClick(HomeComRow.this.getContext(), data)) {

                    AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListTrendsDetailClick");
                    DynamicDetailActivity.start(getContext(), data);
                }

            }
        });
    }

    /**
     * Must be called before the user clicks, because onClick calls the callback without a null
     * check.
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        // The view id becomes the event code, followed by position and then data; rowEventCallback
        // relies on this order.
        eventCallback.onEvent(view.getId(), position, data);
    }
}
