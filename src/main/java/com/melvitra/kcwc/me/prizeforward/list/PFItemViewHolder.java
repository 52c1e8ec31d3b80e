/*
 * Renders one prize-forward activity row and turns taps on it into screen launches or model
 * requests. register ties the row layout to this holder in a MultiTypeAdapter. The constructor
 * maps each server button key to one view in the row, and showItem fills the row and reveals only
 * the views whose keys the item lists. Delete, withdraw and review-apply first show a confirm
 * dialog whose primary button runs the matching model request; on success the holder fires
 * ACTION_UPDATE_TAG so the hosting list refreshes. Edit fires ACTION_UPDATE_ON_RESUME instead, so
 * the list is reset and flagged for a reload on resume.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.PrizeForwardListItemBinding;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;

public class PFItemViewHolder extends BaseBindMultiTypeViewHolder {
    /**
     * Click tag that the fragment handles by clearing its rows, rewinding paging and setting
     * updateOnResume; it is fired when the user leaves for the edit screen.
     */
    public static final String ACTION_UPDATE_ON_RESUME = "UPDATEonResume";
    /**
     * Click tag that the fragment handles with an immediate refresh; it is fired after a delete,
     * withdraw or review-apply request succeeds.
     */
    public static final String ACTION_UPDATE_TAG = "Update";

    /**
     * Blanks the texts and cover and hides every mapped action view plus the draft marker. This
     * matters because showButtons only ever turns views on, so without this a recycled row could
     * keep buttons from its previous item.
     */
    @Override
    public void clearViewState() {
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).titleText, "");
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).timeLabelText, "");
        ((PrizeForwardListItemBinding) binding).coverImage.setImageURI("");
        for (View button : buttonViews.values()) {
          ViewUtil.setGone(button);
        }
        ViewUtil.setGone(((PrizeForwardListItemBinding) binding).caoGaoText);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.activity_prize_forward_list_item, PFItemViewHolder.class);
    }

    /**
     * The map keys must equal the button_key values the server sends, which are the ACTION_
     * constants in PrizeForwardItem. A key with no entry here has no view to show.
     */
    public PFItemViewHolder(View itemView) {
        super(itemView);
        buttonViews.put("delete", ((PrizeForwardListItemBinding) binding).nameText);
        buttonViews.put("update", ((PrizeForwardListItemBinding) binding).editText);
        buttonViews.put("withdraw", ((PrizeForwardListItemBinding) binding).deleteText);
        buttonViews.put("rebuild", ((PrizeForwardListItemBinding) binding).statusShowText);
        buttonViews.put("review_apply", ((PrizeForwardListItemBinding) binding).moreText);
        buttonViews.put("pay", ((PrizeForwardListItemBinding) binding).timeText);
    }

    /**
     * Adapter entry point; the bound object must be a PrizeForwardItem or the cast fails.
     */
    @Override
    public void bind(Object obj) {
        showItem((PrizeForwardItem) obj);
    }

    /**
     * super.bind stores the item as bindData before the lines below read it back through casts,
     * and setHolder lets the layout's click bindings reach the onClick methods here. The cover is
     * requested as a 180 by 180 thumbnail, and the time line joins start and end with 至 between
     * them.
     */
    public void showItem(PrizeForwardItem item) {
        super.bind(item);
        ((PrizeForwardListItemBinding) binding).setHolder(this);
        ((PrizeForwardListItemBinding) binding).coverImage.setImageURI(ImageUrlUtil.thumbnail(item.coverUrl,180,180));
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).titleText, item.title);
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).timeLabelText, item.startTime,"至", item.endTime);
        showButtons();
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).statusReasonText, ((PrizeForwardItem) bindData).remark);
        ViewUtil.setVisible(((PrizeForwardItem) bindData).isDraft(), ((PrizeForwardListItemBinding) binding).caoGaoText);
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).statusText, ((PrizeForwardItem) bindData).buildStatusText());
        ViewUtil.setTextShow(((PrizeForwardListItemBinding) binding).postNameText, ((PrizeForwardItem) bindData).creatorName);
    }

    /**
     * Each button in the item makes its mapped view visible. A null or empty list returns early
     * and leaves every action view as clearViewState left it.
     */
    private void showButtons() {
        if (ListUtils.isListEmpty(((PrizeForwardItem) bindData).buttons)) {
            return;
        }
        for (PrizeForwardItem.ActionButton button : ((PrizeForwardItem) bindData).buttons) {
            ViewUtil.setVisible(buttonViews.get(button.key));
        }
    }

    /**
     * Maps a server button key to a row view; it is filled once per holder in the constructor and
     * reused for every item bound later.
     */
    HashMap<String, View> buttonViews = new HashMap<>();

    /**
     * Marks the host activity for update and fires ACTION_UPDATE_ON_RESUME before opening the
     * create screen for this activity id. It passes false as the flag, where rebuild passes true.
     */
    public void onClickEdit() {
        ViewUtil.setActivityNeedUpdate(((PrizeForwardListItemBinding) binding).getRoot());
        onClickItem(ACTION_UPDATE_ON_RESUME);
        GotoModuleUtils.openCreatePrizeForward(getContext(),((PrizeForwardItem) bindData).activityId, false);
    }

    /**
     * Opens the detail fragment only when data is bound, the row is not on the not-started tab and
     * the id is not blank; otherwise the tap does nothing.
     */
    public void onClickDetail() {
        if (bindData == null || ((PrizeForwardItem) bindData).isNotStarted() || HtmlFontUtil.isBlankText(((PrizeForwardItem) bindData).activityId)) {
            return;
        }
        PFDetailFragment.open(ViewUtil.getFragmentManager(getContext()), ((PrizeForwardItem) bindData).activityId);
    }

    /**
     * Opens the pay screen for this activity, then marks the host activity as needing an update.
     */
    public void onClickPay() {
        GotoModuleUtils.openCreatePFPay(getContext(),((PrizeForwardItem) bindData).activityId);
        ViewUtil.setActivityNeedUpdate(((PrizeForwardListItemBinding) binding).getRoot());
    }

    /**
     * Confirm dialog in which only the primary button is wired to deleteItem.
     */
    public void onClickDelete() {
        NotifyDialog.newBuilder(getContext())
                .setTitle("确认删除")
                .setContent("确定")
                .setPrimaryListener(this::deleteItem)
                .setSecondaryText("取消")
                .build2().show();
    }

    /**
     * Sends the delete through the item's model, which PFfragment attached after loading. On
     * success it toasts and fires ACTION_UPDATE_TAG. A non-zero status or a network error arrives
     * in onText, where it is logged and toasted.
     */
    private void deleteItem(View v) {
        ((PrizeForwardItem) bindData).model.deleteActivity(((PrizeForwardItem) bindData).activityId, new ResultListener<Object>() {
            @Override
            public void onValue(Object o) {
                ToastUtil.show(getContext(), "删除成功");
                onClickItem(ACTION_UPDATE_TAG);
            }

            @Override
            public void onText(String text) {
                ToastUtil.log("PFItemViewHolder onClickDelete error :" + text);
                ToastUtil.show(getContext(), text);
            }

            // PFLModel's request path reports only through onValue and onText, so nothing reaches
            // this method from there.
            @Override
            public void onFailure(String exception) {
            }
        });
    }

    /**
     * Same as edit, but passes true to the create screen and fires no click tag.
     */
    public void onClickRebuild() {
        ViewUtil.setActivityNeedUpdate(((PrizeForwardListItemBinding) binding).getRoot());
        GotoModuleUtils.openCreatePrizeForward(getContext(),((PrizeForwardItem) bindData).activityId, true);
    }

    /**
     * Confirm dialog in which only the primary button is wired to withdrawItem.
     */
    public void onClickWithdraw() {
        NotifyDialog.newBuilder(getContext())
                .setTitle("确认撤回")
                .setContent("确定")
                .setPrimaryListener(this::withdrawItem)
                .setSecondaryText("取消")
                .build2().show();
    }

    /**
     * The withdraw is sent through the model's reviewActivity request; its results are handled as
     * in deleteItem.
     */
    private void withdrawItem(View v) {
        ((PrizeForwardItem) bindData).model.reviewActivity(((PrizeForwardItem) bindData).activityId, new ResultListener<Object>() {
            @Override
            public void onValue(Object o) {
                ToastUtil.show(getContext(), "撤回成功");
                onClickItem(ACTION_UPDATE_TAG);
            }

            @Override
            public void onText(String text) {
                ToastUtil.log("PFItemViewHolder onClickDelete error :" + text);
                ToastUtil.show(getContext(), text);
            }

            @Override
            public void onFailure(String exception) {
            }
        });
    }

    /**
     * Confirm dialog in which only the primary button is wired to requestCheckItem.
     */
    public void onClickReviewApply() {
        NotifyDialog.newBuilder(getContext())
                .setTitle("确认申请审核")
                .setContent("确定")
                .setPrimaryListener(this::requestCheckItem)
                .setSecondaryText("取消")
                .build2().show();
    }

    /**
     * Sends the review request through requestCheckActivity; its results are handled as in
     * deleteItem.
     */
    private void requestCheckItem(View v) {
        ((PrizeForwardItem) bindData).model.requestCheckActivity(((PrizeForwardItem) bindData).activityId, new ResultListener<Object>() {
            @Override
            public void onValue(Object o) {
                ToastUtil.show(getContext(), "申请审核成功");
                onClickItem(ACTION_UPDATE_TAG);

            }

            @Override
            public void onText(String text) {
                ToastUtil.log("PFItemViewHolder onClickDelete error :" + text);
                ToastUtil.show(getContext(), text);
            }

            @Override
            public void onFailure(String exception) {
            }
        });
    }
}
