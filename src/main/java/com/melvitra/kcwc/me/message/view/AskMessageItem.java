/*
 * Shows a question-and-answer message row in the message center, with an optional cover image or
 * tag, an HTML title and body, and delete-selection support. The adapter calls bind, which redraws
 * the row through updateView and replaces the click listeners each time. A tap on the title opens
 * the sender's user page, and a tap on the row opens an expert or a common question detail.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.iask.ExpertAskDetailActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.util.ImageLoadUtil;

/**
 * The views are inflated into this row itself. ButterKnife fills the annotated fields through
 * AskMessageItem_ViewBinding, looked up by class name.
 */
public class AskMessageItem extends MsgDelItemRow implements View.OnClickListener,
    BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.msgsask_coverIv)
    SimpleDraweeView mMsgsaskCoverIv;
    @BindView(R.id.msgsask_tipIv)
    TextView msgsaskTipTv;
    @BindView(R.id.msgsask_createTimeTv)
    TextView msgsaskCreateTimeTv;
    @BindView(R.id.msgsask_titleTv)
    TextView mMsgsaskTitleTv;
    @BindView(R.id.msgsask_descTv)
    TextView mMsgsaskDescTv;

    /**
     * Set by the adapter. While it is null, onClick does nothing.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Position from the last bind, reported with view ids through eventCallback.
     */
    private int           position;

    public AskMessageItem(Context context) {
        super(context);
        initViews();
    }

    public AskMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AskMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up under this
     * view. The delete button is looked up by hand for the inherited delete-row logic.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.listitem_msgcenter_ask, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msgsask_delete);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Forwards the clicked view's id and the last bound position to the adapter, if a callback is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        updateView((MessageSystemListBean.DataList) data, position, payloads);
    }

    /**
     * Both the tag and the cover start hidden so that a recycled row never keeps what its last
     * item showed. At most one of them is shown again.
     */
    public void updateView(final MessageSystemListBean.DataList data, int position, Object... payloads) {
        this.position = position;
        msgsaskCreateTimeTv.setText(data.createtime);

        msgsaskTipTv.setVisibility(View.GONE);
        mMsgsaskCoverIv.setVisibility(View.GONE);

        // Only the second logo entry, index 1, is read. A list of null, zero or one entries leaves
        // both the tag and the cover hidden.
        if (data.logo != null && data.logo.size() > 1) {
            if (data.logo.size() > 1) {
                MessageSystemListBean.Logo logo = data.logo.get(1);
                // With an empty link URL the entry's tag text is shown. Otherwise the image at
                // that URL is loaded into the cover at 100 by 100.
                if (TextUtils.isEmpty(logo.linkUrl)) {
                    msgsaskTipTv.setVisibility(View.VISIBLE);
                    msgsaskTipTv.setText(logo.linkTag);
                } else {
                    mMsgsaskCoverIv.setVisibility(View.VISIBLE);
                    ImageLoadUtil.loadImage(mMsgsaskCoverIv, logo.linkUrl, 100, 100);
                }
            }
        }

        // Title and content are HTML text, so markup in them is rendered, not shown as raw tags.
        mMsgsaskTitleTv.setText(Html.fromHtml(data.title));
        mMsgsaskDescTv.setText(Html.fromHtml(data.content));

        // The data must also implement SelectableItem, or this cast throws.
        bindDeleteRow((SelectableItem) data, position, payloads);

        // A throttled listener, so quick repeated taps on the title do not start the user page
        // again and again.
        mMsgsaskTitleTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                UserPageActivity.start(getContext(),data.senderUid);
            }
        });

        // A new listener is set on each bind, replacing the one from the item this row showed
        // before. Both branches read jumplist.get(0), so they expect at least one jump entry.
        this.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view ) {

                // Only the exact string "yes" counts as expert. Null or any other value opens the
                // common question detail.
                if ("yes".equals(data.isExpert )){
                    Intent intent = new Intent ( getContext (),ExpertAskDetailActivity.class);
                    intent.putExtra ( "id",data.jumplist.get ( 0 ).urlId  );
                    getContext ().startActivity ( intent );
                }
                else{

                    Intent intent = new Intent ( getContext (),ComAskdetailActivity.class );
                    intent.putExtra ( "id",data.jumplist.get ( 0 ).urlId  );
                    getContext ().startActivity ( intent );
                }

            }
        });
    }
}
