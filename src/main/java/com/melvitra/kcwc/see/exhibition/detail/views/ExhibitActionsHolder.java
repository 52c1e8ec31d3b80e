/*
 * Binds the bottom action bar of an exhibition detail page to one Exhibition and handles its
 * button clicks. setData decides which buttons are shown and enabled from the exhibition's closed,
 * free-ticket, certificate and buy-ticket flags, and registers this holder on the binding. The
 * click methods read the same bound data: comments, favorite toggling, sharing, ticket purchase or
 * application and check-in. Favorite results write back into the data and the button state, so
 * later toggles send the opposite request.
 */
package com.melvitra.kcwc.see.exhibition.detail.views;

import android.app.Activity;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ExhibitBottomButtonsBinding;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 简要描述:车展详情页底部按钮绑定类
 */

public class ExhibitActionsHolder extends AbstractBindingHolder<ExhibitBottomButtonsBinding, Exhibition> {
    /**
     * Created on the first favorite toggle and reused for later ones.
     */
    PraisedParamBuilder praiseParams;

    public ExhibitActionsHolder(ExhibitBottomButtonsBinding buttonBinding) {
        super(buttonBinding);
    }

    @Override
    public void setData(Exhibition exhibition) {
        super.setData(exhibition);
        // Hands this holder to the layout binding so its expressions can reach the click methods
        // below.
        binding.setBottomView(this);
        // The selected state of this button mirrors the favorite flag, and toggleFavorite keeps it
        // in sync.
        binding.secondaryButton.setSelected(data.isFavor());

        // A closed exhibition shows only the ended text, and the follow and tertiary buttons are
        // hidden.
        if (data.isClose()) {
            ViewUtil.setTextShow(binding.extraText, "已结束");
            ViewUtil.setGone(binding.tertiaryButton, binding.followButton);
        } else {
            ViewUtil.setGone(binding.extraText);
            ViewUtil.setVisible(binding.followButton, binding.tertiaryButton);
            // All three buttons start disabled; the branches below enable only those the flags
            // allow, so a button whose flag is off stays disabled.
            binding.tertiaryButton.setEnabled(false);
            binding.followButton.setEnabled(false);
            binding.favoriteButton.setEnabled(false);

            // Free ticket wins over certificate: when both are set, only the follow button is
            // enabled and the favorite button is hidden.
            if (data.isFreeTicket()) {
                ViewUtil.setGone(binding.favoriteButton);
                binding.followButton.setSolidColor(context.getResources().getColor(R.color.bg_19));
                binding.followButton.setEnabled(true);
            } else if (data.isCert()) {
                ViewUtil.setVisible(binding.favoriteButton);
                ViewUtil.setGone(binding.followButton);
                binding.favoriteButton.setSolidColor(context.getResources().getColor(R.color.bg_19));
                binding.favoriteButton.setEnabled(true);
            }

            // Checked apart from the branch above, so the tertiary button can be enabled together
            // with either of the other two.
            if (data.isBuyTicket()) {
                binding.tertiaryButton.setSolidColor(context.getResources().getColor(R.color.bg_20));
                binding.tertiaryButton.setEnabled(true);
            }

        }

    }

    public void setCommentCount(int count) {
        // The text is shown only for a positive count; zero or a negative count passes false.
        ViewUtil.setTextShow(binding.commentCount, count > 0, "" + count);
    }

    public void openComments() {
        // Needs bound data with a positive id; otherwise the tap does nothing.
        if(data !=null && data.id>0){
            if(context instanceof ExhibitDetailActivity){
                ((ExhibitDetailActivity)context).firstResume =true;
            }
            CommentMoreActivity.launch(context, "event_detail", data.id, 0);
        }
    }

    public void toggleFavorite() {
        if (data != null && data.id > 0) {
            // The cast needs the holder's context to be an Activity.
            if (praiseParams == null) {
                praiseParams = new PraisedParamBuilder((Activity) context);
            }
            praiseParams.setId("" + data.id).setType("event").setTitle(data.name).setImg_path(data.coverImg);
            // Asks for the opposite of the current state, for example isFavor false sends a
            // collect request and a true result.
            praiseParams.executeCollect(!data.isFavor(), new
                    ResultListener<Boolean>() {
                        @Override
                        public void onText(String txt) {
                            ToastUtil.show(context, txt);
                        }

                        @Override
                        public void onValue(Boolean isFavor) {
                            // Stored as 1 or 0 so the next isFavor() call, and so the next toggle,
                            // sees the new state.
                            data.isFavor = isFavor?1:0;
                            ToastUtil.show(context, isFavor ? "收藏成功" : "已取消收藏");
                            binding.secondaryButton.setSelected(isFavor);
                        }

                        @Override
                        public void onFailure(String tips) {

                        }
                    });

        }
    }

    public void share() {
        // No null check here, unlike the other actions; share needs data to be bound and the
        // context to be an Activity.
        String userID = AwardForwardBuz.getUserId(context);
        new ShareBuilder()
                .setTitle(data.name)
                .setDescription(data.description)
                .setUserId(userID)
                .setImageUrl(data.coverImageurl)
                .setId("" + data.id)
                .setShareUrl(data.address)
                .setSourceType(2)
                .setModuleType("event")
                .setShareType("event")
                .setContentType("link")
                .setWebUrl(data.address)
                .setMenuItems(new String[]{"复制链接"})
                .setCopyText(data.address)
                .show((Activity) context);
    }

    public void buyTicket() {
        if (data == null) {
            return;
        }
        // Stops when checkLogin reports no logged-in user, for this and the next two actions.
        if (!UserUtil.checkLogin(context, true)) {
            return;
        }
        PurchaseTicketActivity.launch(context, data.id);
    }

    public void applyTicket() {
        if (data == null) {
            return;
        }
        if (!UserUtil.checkLogin(context, true)) {
            return;
        }
        // The exhibition id is appended as the last path segment of the application page address.
        CommonWebActivity.startWebPage(context, null, "https://m.autoshow.example/#/watch/ticket/apply/" + data
                .id);
    }

    public void openDetail() {
        if (data == null){
            return;
        }
        if(!UserUtil.checkLogin(context,true)){
            return;
        }
        // Opens the check-in module for this exhibition id.
        GotoModuleUtils.openCheckin(context,data.id);
    }
}
