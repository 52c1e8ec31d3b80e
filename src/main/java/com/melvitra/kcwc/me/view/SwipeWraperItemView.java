/*
 * Places a MyEssayItemView inside a MySwipeMenuLayout together with a delete control. bind passes
 * the essay down to the inner view and keeps it along with its position. A click on
 * swipe_delete_tv closes the menu and reports event 1 with that essay and position to the event
 * callback. The callback is forwarded to the inner view both when it is set and when a new essay
 * is bound.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.UserEssayBean;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

public class SwipeWraperItemView extends MySwipeMenuLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @Override
    public void bind(Object item, int position, Object[] payloads) {
        bindEssay((UserEssayBean.UserEssayModel) item, position, payloads);
    }

    public SwipeWraperItemView(Context context) {
        super(context);
        init();
    }

    public SwipeWraperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeWraperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating into this view must come before ButterKnife.bind, which looks up layout_content
     * and swipe_delete_tv inside it.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_swipe_wraper_essay, this);
        ButterKnife.bind(this);
    }

    @BindView(R.id.layout_content)
    MyEssayItemView layoutContent;

    UserEssayBean.UserEssayModel essay;
    int position;

    /**
     * Stores the essay and position for the delete click. Forwarding the callback again on each
     * bind keeps the inner view in step with it, whichever of the two calls came first.
     */
    public void bindEssay(UserEssayBean.UserEssayModel essay, int position, Object... payloads) {
        this.essay = essay;
        this.position = position;
        if (eventCallback != null) {
            layoutContent.setOnEventCallback(eventCallback);
        }

        this.layoutContent.bindEssay(essay, position, payloads);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
        // layoutContent is null only while bindings are not in place, such as after unbind.
        if (layoutContent != null) {
            layoutContent.setOnEventCallback(this.eventCallback);
        }
    }

    BaseRVAdapter.EventCallback eventCallback;

    @OnClick(R.id.swipe_delete_tv)
    public void onViewClicked() {
        // Calls the inherited close() before reporting, and reports nothing when no callback is
        // set. The essay and position sent are those of the last bind.
        close();

        if (eventCallback != null) {
            eventCallback.onEvent(1, essay, position);
        }
    }
}
