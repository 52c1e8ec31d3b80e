/*
 * Recycler row for a phone contact, built from a ContactsListActivity.ContactEntry. It shows the
 * name, an avatar, a divider and an invite button. The button's stroke, text and colour depend on
 * whether the contact was already invited. Pressing the button sends event 2 with the position and
 * the contact through the adapter's callback.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.ContactsListActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;

public class AddFriendContactsUserItemView extends RelativeLayout implements
        BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;

    @BindView(R.id.tv_title)
    TextView         tvTitle;

    @BindView(R.id.btn_attention)
    CustomTextView   btnAttention;


    @BindView(R.id.divider)
    View             divider;
    /**
     * Callback, item and position from the latest bind, read by the button handler.
     */
    BaseRVAdapter.EventCallback eventCallback;
    ContactsListActivity.ContactEntry contact;
    int                position;

    public AddFriendContactsUserItemView(Context context) {
        super(context);
        initView();
    }

    public AddFriendContactsUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public AddFriendContactsUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    ;

    /**
     * Shared by all constructors: white background, dp15 left and bottom padding, inflates the row
     * layout into this view, then binds the fields.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(margin, 0, 0, margin);
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_contacts_user, this);
        ButterKnife.bind(this);
    }

    /**
     * The adapter must pass a ContactEntry here, otherwise the cast throws.
     */
    @Override
    public void bind(Object object, int position, Object[] extra) {
        setData((ContactsListActivity.ContactEntry) object, position, extra);
    }

    public void setData(final ContactsListActivity.ContactEntry contact, final int position, Object... args) {
        this.contact = contact;
        this.position = position;

        // The first entry of a group hides its divider; both branches run so a recycled row is
        // reset.
        if (contact.isGroupFirst) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }


        ivPic.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl("", 120, 120)));
        tvTitle.setText(contact.name);
        // invited true shows the already-invited text with the divider2 stroke; false shows the
        // invite text in text_color68. Unlike the user rows, no compound drawable is set.
        if (contact.invited) {
            btnAttention.setStrokeColorAndWidth(R.color.divider2);
            btnAttention.setText("已邀请");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            btnAttention.setStrokeColorAndWidth(R.color.text_color68);
            btnAttention.setText("邀请");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color68));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


    /**
     * Reports event 2 with the position and the ContactEntry; setOnEventCallback must have run
     * first because the callback is called directly.
     */
    @OnClick(R.id.btn_attention)
    public void onViewClicked() {
        eventCallback.onEvent(2, position, contact);
    }
}
