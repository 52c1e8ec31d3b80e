/*
 * Renders one event message row. bindData copies an EventMsgItem's time, title, intro, logo and
 * thumbnail into views inflated from listitem_msgcenter_two. It then hands the item, its position
 * and the extra args to the inherited bindDeleteRow. The adapter reaches the row through the
 * ItemBinder bind method, which casts the untyped data, and through setOnEventCallback, whose
 * callback onClick later calls with the view id and the last bound position. Each bind installs
 * new click listeners that capture that item, so a tap on the avatar or the row acts on the most
 * recently bound data.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.mvp.model.MessageEventModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;

public class EventMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost ,BaseRVAdapter.ItemBinder {

    /**
     * Set by the adapter through setOnEventCallback; while it is null, onClick does nothing.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.externaltime)
    TextView mExternaltime;
    @BindView(R.id.msgstore_avatarIv)
    SimpleDraweeView mMsgstoreAvatarIv;
    @BindView(R.id.msgstore_titleTv)
    TextView mMsgstoreTitleTv;
    @BindView(R.id.msgstore_descTv)
    TextView mMsgstoreDescTv;
    @BindView(R.id.msgstore_coverIv)
    SimpleDraweeView mMsgstoreCoverIv;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    /**
     * Adapter position from the latest bindData, reported to the callback by onClick.
     */
    private int position;

    @Override
    public void bind(Object data, int position, Object[] args) {
        bindData((MessageEventModel.EventMsgItem) data, position, args);
    }

    public EventMessageItem(Context context) {
        super(context);
        initView();
    }

    public EventMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EventMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
      View.inflate(getContext(), R.layout.listitem_msgcenter_two, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msgstore_delete);
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback){
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback!=null){
            eventCallback.onEvent(v.getId(), position);
        }

    }

    public void bindData(final MessageEventModel.EventMsgItem item, int position, Object...args){
        this.position = position;
        mExternaltime.setText(item.create_time);

        // Both images are requested at 100 by 100 through ImageLoadUtil.
        ImageLoadUtil.loadImage(mMsgstoreAvatarIv, item.event_logo, 100, 100);
        ImageLoadUtil.loadImage(mMsgstoreCoverIv, item.thumb, 100, 100);

        mMsgstoreTitleTv.setText(item.title);
        mMsgstoreDescTv.setText(item.intro);
        bindDeleteRow(item,position,args);

        // Tapping the avatar opens the exhibit detail screen for the item's event_id.
        mMsgstoreAvatarIv.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                ExhibitDetailActivity.start(getContext(), item.event_id);
            }
        });


        // A row tap routes by kind: an int type of 10 opens the new-car list for event_id;
        // otherwise a getType() of "twitter" opens the general module for twitter_source_model and
        // twitter_source_id; any other type opens the general module with getType() and source_id.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.type==10) {
                    GotoModuleUtils.openNewCarList(getContext(), item.event_id);
                }else if ("twitter".equals(item.getType())) {
                    GotoModuleUtils.openGeneralModule(getContext(), item.twitter_source_model,item.twitter_source_id);
                }else{
                    GotoModuleUtils.openGeneralModule(getContext(), item.getType(),item.source_id);
                }
            }
        });

    }
}
