/*
 * Binds one info bean into a reused header card: forward type, title, creation time, avatar, user
 * name, ranking and two optional text lines. A second, mutually exclusive section shows a time and
 * a reason instead of the ranking and text lines. It has two modes: "out", with the layout's own
 * titles, and paused status, with replacement titles. The holder may be bound many times, so every
 * bind resets the toggled views before choosing a mode. onItemClick reads the bean stored by the
 * last setData, so it needs at least one bind first.
 */
package com.melvitra.kcwc.me.prizeforward.usersee;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ManageDetailTopInfoBinding;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class UserSeePrizeforwardViewHolder extends AbstractBindingHolder<ManageDetailTopInfoBinding, UserSeePrizeforwardInfoBean> {
    /**
     * The last bound bean, kept for onItemClick.
     */
    private UserSeePrizeforwardInfoBean info;
    private final CharSequence defaultOutTimeTitle;
    private final CharSequence defaultOutReasonTitle;


    public UserSeePrizeforwardViewHolder(ManageDetailTopInfoBinding itemViewDataBinding) {
        super(itemViewDataBinding);
        // The layout's original titles are captured before any bind changes them, so the "out"
        // mode can restore them after a paused bind relabels the same views.
        defaultOutTimeTitle = binding.outTimeTitle.getText();
        defaultOutReasonTitle = binding.outReasonTitle.getText();
    }

    @Override
    public void setData(final UserSeePrizeforwardInfoBean data) {
        super.setData(data);
        ViewUtil.setVisible(binding.getRoot());

        this.info = data;
        binding.classContent.setText(info.forwardType);
        binding.statusText.setText(info.mSourceDataSub.title);
        binding.timeTitleContent.setText(info.createTime);
        ImageLoadUtil.loadImageWithSize(binding.avatar, info.pUserAvatar, 24, 24);
        binding.userName.setText(info.pUserName);
        // These three sections are hidden on every bind so that a recycled holder does not keep a
        // previous bean's state.
        binding.stopStatus.setVisibility(View.GONE);
        binding.timeLayout.setVisibility(View.GONE);
        binding.reasonLayout.setVisibility(View.GONE);
        // A ranking that parses to 0, the fallback passed here, shows "--". For example, "3"
        // becomes "3名" and "0" becomes "--".
        if (ToastUtil.parseInt(info.ranking, 0) == 0) {
            binding.rankingText.setText("--");
        } else {
            binding.rankingText.setText(info.ranking + "名");
        }
        binding.rankingLayout.setVisibility(View.VISIBLE);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        if (TextUtils.isEmpty(info.showContent1)) {
            binding.showContent1.setVisibility(View.GONE);
        } else {
            binding.showContent1.setVisibility(View.VISIBLE);
            binding.showContent1.setText(info.showContent1);
        }

        if (TextUtils.isEmpty(info.showContent2)) {
            binding.showContent2.setVisibility(View.GONE);
        } else {
            binding.showContent2.setVisibility(View.VISIBLE);
            binding.showContent2.setText(info.showContent2);
        }

        // "out" is checked first and wins over any status. Both branches undo the ranking and
        // text-line visibility set above, so the order of these blocks matters.
        if (info.out) {
            binding.showContent2.setVisibility(View.GONE);
            binding.showContent1.setVisibility(View.GONE);
            binding.rankingLayout.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.VISIBLE);
            binding.reasonLayout.setVisibility(View.VISIBLE);
            binding.outTimeTitle.setText(defaultOutTimeTitle);
            binding.outReasonTitle.setText(defaultOutReasonTitle);
            binding.outTime.setText(info.outTime);
            binding.outText.setText(info.outText);
        } else if (info.status == 6 || info.status == 0) {
            binding.showContent2.setVisibility(View.GONE);
            binding.showContent1.setVisibility(View.GONE);
            binding.rankingLayout.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.VISIBLE);
            binding.reasonLayout.setVisibility(View.VISIBLE);
            binding.stopStatus.setVisibility(View.VISIBLE);
            binding.outTimeTitle.setText("暂停时间");
            binding.outReasonTitle.setText("暂停原因");

            binding.outTime.setText(info.stopTime);
            binding.outText.setText(info.stopText);
        }

        // The listener runs once: it unregisters itself on the first layout pass. Only then is the
        // line count known, so reason text that wraps past one line is left-aligned.
        binding.outText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.outText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (binding.outText.getLineCount() > 1) {
                    binding.outText.setGravity(Gravity.LEFT);
                }
            }
        });
    }

    /**
     * Passes the click to the bean's source-data object, using the context from the binding's
     * user-see variable.
     */
    public void onItemClick() {
        info.mSourceDataSub.onClick(binding.getUserSee().context);
        if (data == null) {
            return;
        }
    }

}
