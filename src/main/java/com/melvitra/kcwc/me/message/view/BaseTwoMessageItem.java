/*
 * Abstract base for rows in the listitem_msgcenter_two layout. initView inflates the layout, binds
 * the annotated views through ButterKnife and picks the delete view for the inherited delete-row
 * logic. bindData fills the time, avatar, cover, title and description from a MessageAllModel,
 * then hands the same model to the subclass's bindExtra.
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
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

/**
 * 抬头，头像，时间戳
 */
public abstract class BaseTwoMessageItem extends MsgDelItemRow implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.msgstore_avatarIv)
    SimpleDraweeView mMsgstoreAvatarIv;
    @BindView(R.id.msgstore_coverIv)
    SimpleDraweeView mMsgstoreCoverIv;
    @BindView(R.id.msgstore_descTv)
    TextView mMsgstoreDescTv;
    @BindView(R.id.msgstore_titleTv)
    TextView mMsgstoreTitleTv;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.externaltime)
    TextView mExternaltime;
    private BaseRVAdapter.EventCallback eventListener;
    /**
     * Row position from the most recent bindData.
     */
    private int position;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        bindData((MessageAllModel) item, position, payload);
    }

    public BaseTwoMessageItem(Context context) {
        super(context);
        initView();
    }

    public BaseTwoMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseTwoMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_two, this);
        // Has to run after inflate, because the annotated fields are looked up in the inflated
        // views and stay null until this call.
        ButterKnife.bind(this);

        deleteButton = (ImageView) findViewById(R.id.msgstore_delete);
    }

    /**
     * Order: common fields first, then the subclass's bindExtra, then bindDeleteRow last. bind()
     * passes only MessageAllModel items here.
     */
    public void bindData(MessageAllModel model, int position, Object... payload) {
        this.position = position;
        mExternaltime.setText(model.create_time);
        // The avatar and the cover are both requested at 100x100.
        ImageLoadUtil.displayImage(mMsgstoreAvatarIv,model.send_user_avatar,100,100);
        ImageLoadUtil.displayImage(mMsgstoreCoverIv,model.image,100,100);
        mMsgstoreTitleTv.setText(model.title);
        mMsgstoreDescTv.setText(model.text);
        bindExtra(model);

        bindDeleteRow(model, position, payload);
    }

    /**
     * Receives only the model, not the position or payload, and is called after the common fields
     * are already set.
     */
    protected abstract void bindExtra(MessageAllModel model);

}
