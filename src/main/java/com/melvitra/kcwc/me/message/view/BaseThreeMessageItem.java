/*
 * Renders a picture message row: a cover image, a title and an optional HTML intro, with
 * delete-row behavior from MsgDelItemRow. The constructor inflates listitem_msglovecar_pic into
 * this view, lets ButterKnife fill the three @BindView fields and points the inherited
 * deleteButton at this layout's own delete id. bind forwards to fillData, which fills the views,
 * runs bindDeleteRow, then hands the model and position to the subclass through bindSubContent.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;

public abstract class BaseThreeMessageItem extends MsgDelItemRow implements View.OnClickListener , BaseRVAdapter.EventCallbackHost , BaseRVAdapter.ItemBinder {
    @BindView(R.id.msglovecar_pic_coverIv)
    SimpleDraweeView mMsglovecarPicCoverIv;
    @BindView(R.id.msglovecar_pic_titleTv)
    TextView         mMsglovecarPicTitleTv;
    @BindView(R.id.msglovecar_pic_introTv)
    TextView         mMsglovecarPicIntroTv;


    

    private BaseRVAdapter.EventCallback eventCallback;
    private int                         position;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        fillData((MessageAllModel) item, position, payload);
    }

    public BaseThreeMessageItem(Context context) {
        super(context);
        initViews();
    }
    public BaseThreeMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BaseThreeMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        inflate(getContext(), R.layout.listitem_msglovecar_pic,this);
        ButterKnife.bind(this);
        // Set by hand after ButterKnife.bind because deleteButton is an inherited field, not one
        // of this class's bindings.
        deleteButton = findViewById(R.id.msglovecar_pic_delete);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        if (null != eventCallback) {
            eventCallback.onEvent(view.getId(), position);
        }
    }
    public void fillData(final MessageAllModel model, int position, Object... payloads) {
        this.position = position;
        mMsglovecarPicTitleTv.setText(model.text);
        // The title is set as plain text, but a non-blank text1 is rendered from HTML; a blank
        // text1 hides the intro.
        if (HtmlFontUtil.isBlankText(model.text1)) {
            mMsglovecarPicIntroTv.setVisibility(View.GONE);
        } else {
            mMsglovecarPicIntroTv.setVisibility(View.VISIBLE);
            mMsglovecarPicIntroTv.setText(Html.fromHtml(model.text1));
        }

        ImageLoadUtil.displayImage(mMsglovecarPicCoverIv, model.image, 750,422);
        // bindDeleteRow runs before bindSubContent, so the subclass hook runs after the delete row
        // is bound.
        bindDeleteRow((SelectableItem) model, position, payloads);
        bindSubContent(model,position);

    }

    /**
     * Package-private, so a concrete row must sit in this package to implement it.
     */
    abstract void bindSubContent(MessageAllModel model, int position);

}
