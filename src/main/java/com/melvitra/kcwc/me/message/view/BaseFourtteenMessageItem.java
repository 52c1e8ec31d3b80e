/*
 * Displays one message-center row with a title, a description, a creation time and either a cover
 * image or a tip label. Construction inflates listitem_msgcenter_fourteen, binds the view fields
 * and takes the delete button by id for MsgDelItemRow. On each bind, bindData fills the texts,
 * toggles the cover and tip, binds the delete row and finally calls the subclass's bindExtra.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public abstract class BaseFourtteenMessageItem extends MsgDelItemRow
        implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.msghudong_titleTv)
    TextView mMsghudongTitleTv;
    @BindView(R.id.msghudong_descTv)
    TextView mMsghudongDescTv;
    @BindView(R.id.msghudong_createTimeTv)
    TextView mMsghudongCreateTimeTv;
    @BindView(R.id.msghudong_coverIv)
    SimpleDraweeView mMsghudongCoverIv;
    @BindView(R.id.msghudong_tipIv)
    TextView mMsghudongTipIv;
    private int position;
    private BaseRVAdapter.EventCallback           eventCallback;

    @Override
    public void bind(Object o, int position, Object[] payloads) {
        bindData((MessageAllModel) o, position, payloads);
    }

    public BaseFourtteenMessageItem(Context context) {
        super(context);
        initView();
    }

    public BaseFourtteenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseFourtteenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_fourteen, this);
        ButterKnife.bind(this);
        // deleteButton is an inherited field, so it is found here by id rather than through
        // @BindView.
        deleteButton = (ImageView) findViewById(R.id.msghudong_delete);
    }

    public void bindData(MessageAllModel model, int position, Object... payloads) {
        this.position = position;
        // The cover is requested from model.image resized to 100 by 100.
        String url = ImageUrlUtil.getResizedUrl(model.image, 50 * 2, 50 * 2);
        mMsghudongCoverIv.setImageURI(Uri.parse(url));
        mMsghudongTitleTv.setText(model.title);
        mMsghudongDescTv.setText(model.text);
        // Whether the cover or the tip shows depends only on whether image is empty.
        mMsghudongCreateTimeTv.setText(model.create_time);

        // A null or empty image hides the cover and shows the tip, and any other value does the
        // reverse, so exactly one of the two is visible after each bind.
        if (TextUtils.isEmpty(model.image)) {
            mMsghudongCoverIv.setVisibility(GONE);
            mMsghudongTipIv.setVisibility(VISIBLE);
        } else {
            mMsghudongCoverIv.setVisibility(VISIBLE);
            mMsghudongTipIv.setVisibility(GONE);
        }

        // The delete row is bound after the texts and before bindExtra, so the subclass hook runs
        // last.
        bindDeleteRow(model, position, payloads);

        bindExtra(model);
    }

    protected abstract void bindExtra(MessageAllModel model);
}
