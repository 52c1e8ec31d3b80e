/*
 * Binds one followed user into a grid cell. Each bind sets the user on the data binding, loads or
 * clears the avatar, styles the age label by sex, and sets a click that opens that user's page.
 * Cells are reused, so every branch resets what the previous user set.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.MyLikeFriendBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class FriendView extends FrameLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<AttentionDataModel.UserInfo> {
    MyLikeFriendBinding binding;
    private BaseRVAdapter.EventCallback mCallback;

    public FriendView(Context context) {
        super(context);
        init(context);
    }

    public FriendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FriendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_my_like_friend, this, true);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void bind(AttentionDataModel.UserInfo model, int position, Object... payloads) {
        binding.setUserInfo(model);

        // A null or empty avatar skips Glide. Clearing cancels any load still pending from the
        // previous user, so it cannot replace the default image.
        if (model.avatar != null && model.avatar.length() > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(ImageUrlUtil.toFullUrl(model.avatar)).asBitmap().placeholder(R.drawable.img_default_cover).error(R.drawable.img_default_cover).into(binding.avatarImage);
        } else {
            com.bumptech.glide.Glide.clear(binding.avatarImage);
            binding.avatarImage.setImageResource(R.drawable.img_default_cover);
        }


        Drawable drawable = null;
        // sex 1 gets the man icon and its background; any other value, including 0, gets the woman
        // icon.
        if (model.sex == 1) {
            drawable = getResources().getDrawable(R.drawable.icon_friend_man);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.ageText.setCompoundDrawables(drawable, null, null, null);
            binding.ageText.setBackgroundResource(R.drawable.shape_btn_8fa3bd_2);

        } else {

            drawable = getResources().getDrawable(R.drawable.icon_friend_woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.ageText.setCompoundDrawables(drawable, null, null, null);

            binding.ageText.setBackgroundResource(R.drawable.shape_btn_f56c74_2);
        }

        setOnClickListener(v -> {
            // The id comes from the model captured at bind time, and each rebind replaces the
            // listener with one for the new user.
            UserPageActivity.start(getContext(), model.id);
        });
    }

    @Override
    public void onClick(View v) {

    }
}
