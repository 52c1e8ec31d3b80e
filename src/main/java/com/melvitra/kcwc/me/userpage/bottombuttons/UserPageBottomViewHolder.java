/*
 * Fills the bottom action bar of a user's profile page from a UserTopInfo and handles its buttons.
 * bind or bindUserInfo stores the info and then picks a button set by relation: the own-profile
 * set (private letters and an optional answer entry) or the visitor set (follow, message, call and
 * ask). Every click handler reads the stored userInfo, so clicks before the first bind do nothing
 * or only check login. Follow changes go through a popup that is built once, on first use. Its
 * callbacks reload the page through UserPageActivity and report the new follow state as the
 * activity's result.
 */
package com.melvitra.kcwc.me.userpage.bottombuttons;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.PopupMenuUtil;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding;
import com.melvitra.kcwc.iask.IaskCreateQuesActivity;
import com.melvitra.kcwc.iask.MyaskQuesActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attention.AttentionPopWindowHolder;
import com.melvitra.kcwc.me.userpage.AttentionState;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class UserPageBottomViewHolder extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.activity_user_page_bottom;
    UserPageActivity activity;
    ActivityUserPageBottomBinding binding;
    UserTopInfo userInfo;
    /**
     * Created on the first showAttentionPopup call and reused after that. bindUserInfo pushes each
     * new info into it, so the popup never keeps acting on the first data.
     */
    AttentionPopWindowHolder popupHolder;


    @Override
    public void bind(Object item) {
        // item must be a UserTopInfo; any other type throws ClassCastException here.
        bindUserInfo((UserTopInfo) item);
    }

    public UserPageBottomViewHolder(View parent, UserPageActivity activity) {
        super(parent);
        // parent is the item view itself, so the binding is created from that same root view.
        binding = DataBindingUtil.bind(parent);
        this.activity = activity;
    }


    public void bindUserInfo(UserTopInfo info) {
        this.userInfo = info;
        // In debug builds this overwrites letterNumber before the buttons read it, so the badge
        // shows the fixed value.
        prepareLetterNumber();
        // The own-profile buttons are shown only for the myself relation; every other relation
        // gets the visitor buttons.
        if (AttentionState.isMyself(info.relation)) {
            showFollowedButtons();
        } else {
            showUnfollowedButtons();
        }
        // The refresh only happens once the popup exists; until then the popup will be built from
        // the current userInfo anyway.
        if (popupHolder != null) {
            popupHolder.refresh(this.userInfo);
        }
    }

    private void prepareLetterNumber() {
        // 调试模式下使用固定的私信数量
        if (!AppConfig.isDebug()) {
            return;
        }

        // Replaces the server value in place, so any other holder of this same UserTopInfo object
        // also sees 100.
        userInfo.letterNumber = 100;
    }

    private void showFollowedButtons() {
        ViewUtil.setVisible(binding.seeMyselfLayout);
        ViewUtil.setGone(binding.seeOtherLayout);
        ViewUtil.setVisible(binding.secretLayout);
        // The answer entry and its pending-count tip are shown only when askVerify is above 0. The
        // tip is filled from needAnswer.
        boolean askVerified = userInfo.askVerify > 0;
        ViewUtil.setVisible(askVerified, binding.answerLayout);
        if (askVerified) {
            binding.answerNumberTip.setText(userInfo.needAnswer);
        }
    }

    private void showUnfollowedButtons() {
        ViewUtil.setVisible(binding.seeOtherLayout);
        ViewUtil.setGone(binding.seeMyselfLayout);
        ViewUtil.setVisible(binding.attLayout, binding.secretMsgLayout);

        // The phone button appears only with a non-blank tel. onClickCall checks the same
        // condition again before dialing.
        boolean hasMobile = !HtmlFontUtil.isBlankText(userInfo.tel);
        ViewUtil.setVisible(hasMobile, binding.releaseLayout);

        boolean askVerified = userInfo.askVerify > 0;
        // relayLayout follows askVerify in the same way as the answer entry on the own-profile
        // side.
        ViewUtil.setVisible(askVerified, binding.relayLayout);

        // Picks the follow button look. Not-followed and unknown relations show the add icon with
        // 关注, while one-way and mutual follows both show 已关注. onMyself stays empty because this
        // branch only runs when the relation is not myself.
        AttentionState.dispatch(userInfo.relation, new AttentionState.AttentionStateListener() {
            @Override
            public void onMyself() {
            }

            @Override
            public void onNotConcern() {
                setFollowButton(R.drawable.icon_right_add, "关注");
            }

            @Override
            public void onAlreadyConcern() {
                setFollowButton(R.drawable.icon_btn_yiguanzhu, "已关注");
            }

            @Override
            public void onMutualConcern() {
                setFollowButton(R.drawable.icon_btn_yiguanzhu, "已关注");
            }

            @Override
            public void onUnknownState() {
                setFollowButton(R.drawable.icon_right_add, "关注");
            }
        });
        binding.msgNumberTip.setText(userInfo.letterNumber);
    }

    private void setFollowButton(int icon, CharSequence text) {
        binding.attentionTv.setText(text);
        binding.attImage.setImageResource(icon);
    }

    @Override
    public void clearViewState() {

    }


    /**
     * 点击“关注”、“已关注”两个按钮
     */
    public void showAttentionPopup() {
        // When checkLogin reports that no one is logged in, the method returns before any popup is
        // built.
        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        if (popupHolder == null) {
            // Built with the userInfo current at this moment. Later binds update the popup through
            // refresh.
            popupHolder = new AttentionPopWindowHolder(activity, userInfo, new AttentionPopWindowHolder.Callback() {
                @Override
                public void showError(String text) {
                }

                @Override
                public void onAttentionAdded(Object obj) {
                    setFollowResult(1);
                }

                @Override
                public void onAttentionCancelled(Object obj) {
                    ToastUtil.showToast(itemView.getContext(), "您已取消关注");
                    setFollowResult(0);
                }

                @Override
                public void onSpecialChanged(boolean nowSpecial) {
                    // The profile is reloaded in both cases, but the toast is shown only when
                    // nowSpecial is true.
                    if (nowSpecial == true) {
                        ToastUtil.showToast(itemView.getContext(), "已取消特别关注");
                    }
                    activity.loadUserInfo();
                }

                @Override
                public void onGroupUpdated(Object obj) {
                    activity.loadUserInfo();
                    ToastUtil.showToast(itemView.getContext(), "设置分组成功");
                }
            });
        }
        // The popup is anchored to the follow button area.
        popupHolder.showPopup(binding.attLayout);
    }

    /**
     * isFollowed is 1 after following and 0 after unfollowing. The result also carries the user id
     * and the list index this page was opened with, or -1 when the launching intent had none, so
     * the caller can update that row.
     */
    private void setFollowResult(int isFollowed) {
        activity.loadUserInfo();
        Intent data = new Intent();
        data.putExtra("id", userInfo.userId);
        data.putExtra("key_followed", isFollowed);
        data.putExtra("index", activity.getIntent().getIntExtra("index", -1));
        activity.setResult(Activity.RESULT_OK, data);
    }

    /**
     * 给TA发私信
     */
    public void onClickMessage() {
        // A bound userInfo with a non-negative id is required before login is checked. The id is
        // passed on as a decimal string.
        if (null != userInfo && userInfo.userId >= 0) {
            if (!UserUtil.checkLogin(itemView.getContext())) {
                return;
            }
            PrivateMsgActivity.startChatWithSaler(itemView.getContext(), "" + userInfo.userId);
        }

    }

    /**
     * 直接打电话
     */
    public void onClickCall() {
        ToastUtil.log(new Object[]{"onClickCall"});

        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }

        // Here login is checked before the null check, the reverse of onClickMessage.
        if (null != userInfo && !HtmlFontUtil.isBlankText(userInfo.tel)) {
            PhoneUtil2.callPhone(itemView.getContext(), userInfo.tel);
        }

    }

    /**
     * 跳转到提问页面, 传入用户信息
     */
    public void onClickQuiz() {
        ToastUtil.log(new Object[]{"onClickQuiz"});
        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }

        if (null != userInfo && userInfo.userId >= 0) {
            // Passes the id, avatar and nickname so the question screen can show the chosen user.
            IaskCreateQuesActivity.startWithExpert(itemView.getContext(), userInfo.userId, userInfo.avatar, userInfo.nickname);
        }
    }

    /**
     * 弹框
     */
    public void onClickPost() {
        ToastUtil.log(new Object[]{"onClickPost"});
        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }
        PopupMenuUtil.getInstance().setType(1).show(itemView.getContext(), binding.secretLayout);
        PopupMenuUtil.getInstance().show(itemView.getContext(), binding.secretLayout);
    }

    public void onClickAnswer() {
        ToastUtil.log(new Object[]{"onClickAns"});
        if (!UserUtil.checkLogin(itemView.getContext())) {
            return;
        }
        // This needs no userInfo: only the login check stands before opening MyaskQuesActivity.
        MyaskQuesActivity.start(itemView.getContext(), 3);
    }
}
