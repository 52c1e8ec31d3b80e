/*
 * Shows one member row of a group management list: avatar, nickname, an optional delete button and
 * a divider. initView inflates and binds the row. bindData, reached through bind, stores the
 * member and fills the views from it, and the position and first payload decide whether delete
 * shows. Tapping the row opens that member's user page, while tapping delete reports event code 2
 * with the member to the callback set through setOnEventCallback.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.groupchat.model.GroupMember;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */
public class GroupMemberItemView extends ConstraintLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<GroupMember> {

    @BindView(R.id.iv_avatar)
    OvalImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.divider)
    View divider;
    @BindDimen(R.dimen.dp15)
    int paddingH;
    @BindDimen(R.dimen.dp8)
    int paddingV;
    @BindColor(R.color.white)
    int c_bg;
    /**
     * Last bound member. Both click handlers read it at click time, so they always act on the most
     * recent bind.
     */
    GroupMember member;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(GroupMember data, int pos, Object... payloads) {
        bindData(data, pos, payloads);
    }

    public GroupMemberItemView(Context context) {
        super(context);
        initView();
    }

    public GroupMemberItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupMemberItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_group_manager, this);
        ButterKnife.bind(this);

        setBackgroundColor(c_bg);

        // Padding goes on the top and both sides only. This must run after ButterKnife.bind, which
        // fills paddingH, paddingV and c_bg.
        setPadding(paddingH, paddingV, paddingH, 0);
    }

    public void bindData(GroupMember data, int pos, Object... payloads) {
        member = data;
        // Glide loads the URL that ImageUrlUtil builds from the avatar field and shows the default
        // drawable while loading and on failure.
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(member.avatar))
                .asBitmap()
                .placeholder(R.drawable.boy)
                .centerCrop()
                .error(R.drawable.boy)
                .into(ivAvatar);

        tvName.setText(member.nickname);

        // the first payload tells whether the delete button may be shown
        if (pos != 1 && !ArrayUtils.isEmpty(payloads) && (boolean) payloads[0]) {
            // The button shows only when pos is not 1, payloads is non-empty and its first element
            // is true. For example, pos 3 with true shows it and pos 1 with true hides it. A first
            // payload that is not a Boolean throws ClassCastException.
            btnDelete.setVisibility(VISIBLE);
        } else {
            btnDelete.setVisibility(GONE);
        }

        // INVISIBLE rather than GONE keeps the divider's space in the layout, so the row's size
        // does not depend on whether the line shows.
        if (member.native_show_divider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(INVISIBLE);
        }

        // A new listener is set on each bind; it passes member.id and this view's context to
        // UserPageActivity.start.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(getContext(), member.id);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * The binding class wires this to btn_delete through a debouncing listener. If no callback has
     * been set, the tap is dropped.
     */
    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        if (eventCallback != null) {
            eventCallback.onEvent(2, member);
        }
    }
}
