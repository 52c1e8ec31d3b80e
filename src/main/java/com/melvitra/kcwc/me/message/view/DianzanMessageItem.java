/*
 * Shows one like notification in a list: who liked, when, which kind of content, and a preview of
 * it, and opens the matching page on click. Every constructor inflates the layout into the view
 * itself and binds its children with ButterKnife, so the fields are ready before any bind. The
 * adapter calls bind with a row object, which is cast and passed to bindData; bindData fills every
 * child from the row's user and content parts and replaces both click listeners each time. The
 * stored position is what onClick reports to the event callback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageDianzanModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

public class DianzanMessageItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Row index from the latest bind, sent along with the view id through the event callback.
     */
    private int position;

    @BindView(R.id.dianzan_avatarIv)
    AvatarBadgeView mDianzanAvatarIv;
    @BindView(R.id.dianzan_nickNameTV)
    TextView mDianzanNickNameTV;
    @BindView(R.id.dianzan_sexCTV)
    CustomTextView mDianzanSexCTV;
    @BindView(R.id.dianzan_modelIv)
    ImageView mDianzanModelIv;
    @BindView(R.id.dianzan_masterTv)
    TextView mDianzanMasterTv;
    @BindView(R.id.dianzan_brandlogoTv)
    SimpleDraweeView mDianzanBrandlogoTv;
    @BindView(R.id.dianzan_timeTv)
    TextView mDianzanTimeTv;
    @BindView(R.id.dianzan_contentTv)
    TextView mDianzanContentTv;
    @BindView(R.id.dianzan_essayCoverIV)
    SimpleDraweeView mDianzanEssayCoverIV;
    @BindView(R.id.dianzan_essayTitlelTv)
    TextView mDianzanEssayTitlelTv;
    @BindView(R.id.dianzan_essaydel)
    TextView essaydelTv;
    @BindView(R.id.dianzan_essayIntroTv)
    TextView mDianzanEssayIntroTv;
    @BindView(R.id.dianzan_essaylayout)
    LinearLayout mDianzanEssaylayout;
    @BindView(R.id.dianzan_avatarLayout)
    LinearLayout avatarLayout;

    /**
     * Null until the adapter supplies one; until then onClick does nothing.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object o, int position, Object[] payloads) {
        // The cast throws ClassCastException if the adapter hands over any other row type.
        bindData((MessageDianzanModel.DianzanMsgItem) o, position, payloads);
    }

    public DianzanMessageItem(Context context) {
        super(context);
        initViews();
    }

    public DianzanMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DianzanMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children directly to the item, which
        // ButterKnife.bind needs to find the ids.
        inflate(getContext(), R.layout.listitem_msgcenter_dianzan, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Forwards the clicked view's id and the stored position to the callback, if one is set.
     */
    @Override
    public void onClick(View v) {
        if (this.eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }


    public void bindData(final MessageDianzanModel.DianzanMsgItem data, int position, Object... payloads) {
        this.position = position;
        final MessageDianzanModel.MsgDianzanUser user = data.user;
        final MessageDianzanModel.MsgDianzanContent content = data.content;
        // Each row must carry both user and content; their fields are read with no null checks.
        mDianzanAvatarIv.setAvatarUrlWithDefault(user.avatar, user.sex);
        mDianzanNickNameTV.setText(data.user.nickname);
        // 1 男
        if (user.sex == 1) {
            mDianzanSexCTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_man, 0, 0, 0);
            mDianzanSexCTV.setStrokeColorAndWidth(R.color.btn_bg20);
        } else {
            mDianzanSexCTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_woman, 0, 0, 0);
            mDianzanSexCTV.setStrokeColorAndWidth(R.color.bg_9);
        }
        // An age of 0 shows a single space instead of the number.
        if (user.age == 0) {
            mDianzanSexCTV.setText(" ");
        } else {
            mDianzanSexCTV.setText(user.age + "");
        }

        if (user.is_model == 1) {
            mDianzanModelIv.setVisibility(VISIBLE);
        } else {
            mDianzanModelIv.setVisibility(GONE);
        }
        if (user.is_doyen == 1) {
            mDianzanMasterTv.setVisibility(VISIBLE);
        } else {
            mDianzanMasterTv.setVisibility(GONE);
        }

        // vip_type 0 through 3 each set a badge state; any other value calls none of them, so the
        // badge keeps whatever state it already had.
        if (user.vip_type == 0) {
            mDianzanAvatarIv.hideGender();
        } else if (user.vip_type == 1) {
            mDianzanAvatarIv.showVipOrange();
        } else if (user.vip_type == 2) {
            mDianzanAvatarIv.showVipBlue();
        } else if (user.vip_type == 3) {
            mDianzanAvatarIv.showVipRed();
        }
        ImageLoadUtil.loadImageWithSize(mDianzanBrandlogoTv, user.owner_car_brand_logo, 120, 120);
        // Liked comments show the comment line under an @-prefixed title; every other type hides
        // that line and uses the devider background.
        if ("comment".equals(user.message_type)) {
            // 赞了这条评论
            mDianzanTimeTv.setText(user.time + " 赞了这条评论");
            mDianzanEssayTitlelTv.setText("@" + content.title);
            mDianzanEssayTitlelTv.setTextColor(getResources().getColor(R.color.text_color10));
            mDianzanContentTv.setVisibility(VISIBLE);
            if (content.comment_is_delete == 1) {
                // 该条评论被删除
                mDianzanContentTv.setText("该条评论已删除");
                mDianzanEssaylayout.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                // 评论正常显示
                String prefix = "@" + content.comment_send_user + ":";
                 String text = prefix + content.comment_text;
                SpannableString span = SpanUtils
                        .applyForegroundColorToken(getResources().getColor(R.color.text_color10), text, prefix);
                mDianzanContentTv.setText(span);
                mDianzanEssaylayout.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } else {
            // A message_type outside these three leaves the time and title text as they were but
            // still hides the content line.
            if ("thread".equals(user.message_type)) {
                mDianzanTimeTv.setText(user.time + " 赞了这篇帖子");
                mDianzanEssayTitlelTv.setTextColor(getResources().getColor(R.color.text_color14));
                mDianzanEssayTitlelTv.setText(content.title);

            } else if ("twitter".equals(user.message_type)) {
                mDianzanTimeTv.setText(user.time + " 赞了这条动态");
                mDianzanEssayTitlelTv.setText("@" + content.title);
                mDianzanEssayTitlelTv.setTextColor(getResources().getColor(R.color.text_color10));
            } else if ("ask".equals(user.message_type)) {
                mDianzanTimeTv.setText(user.time + " 赞了这条问答");
                mDianzanEssayTitlelTv.setText("@" + content.title);
                mDianzanEssayTitlelTv.setTextColor(getResources().getColor(R.color.text_color10));
            }

            mDianzanContentTv.setVisibility(GONE);
            mDianzanEssaylayout.setBackgroundColor(getResources().getColor(R.color.devider));
        }
        // Content deletion is checked apart from comment deletion: here the whole preview is
        // replaced by the deleted label and the cover image is not loaded.
        if (content.is_delete == 1) {
            mDianzanEssaylayout.setVisibility(GONE);
            essaydelTv.setVisibility(VISIBLE);
        } else {
            mDianzanEssaylayout.setVisibility(VISIBLE);
            mDianzanEssayIntroTv.setText(content.desc);
            essaydelTv.setVisibility(GONE);
            ImageLoadUtil.loadImageWithSize(mDianzanEssayCoverIV, content.thumb, 120, 120);
        }
        // Listeners are recreated on every bind so they capture this row's user and content rather
        // than an earlier row's.
        avatarLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                UserPageActivity.start(getContext(), user.user_id);
            }
        });

        this.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // A deleted target only shows a toast and opens nothing.
                if (content.is_delete == 1) {
                    ToastUtil.showToast(getContext(), "已不存在");
                    return;
                }

                // The two ask types have their own openers; every other type, known or not, goes
                // to GotoModuleUtils with the type and source id.
                if ("expert_ask".equals(content.type)) {
                    ModuleNavigator.openExpertAskDetail(getContext(), content.source_id);
                } else if ("ask".equals(content.type)) {
                    ModuleNavigator.openComAskDetail(getContext(), content.source_id);
                } else {
                    GotoModuleUtils.openGeneralModule(getContext(), content.type, content.source_id);
                }
            }
        });

    }
}
