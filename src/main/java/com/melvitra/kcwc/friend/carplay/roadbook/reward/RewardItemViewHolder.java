/*
 * Binds one RewardDetail.RoadbookItem row and handles that row's actions. bindItem fills the
 * title, cover, days, destination, tags, lottery block, up to three attendee avatars, and the
 * punch and collect button states. The layout binding receives this holder, so its click handlers
 * call onItemClick, onClickPunch, onClickCollect, onClickOffer, onKoiClick and onLotteryClick.
 * Those handlers read the current item, and a successful punch or collect writes the new state
 * back onto it, so a later rebind of the same item shows that state. The punch presenter, praise
 * builder and share builder are created on first use and reused. Their constructors and the share
 * call cast itemView's context to Activity.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.RoadBookRewardItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.PunchPresenterModel;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class RewardItemViewHolder extends BaseMultiTypeViewHolder {
    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_roadbook_reward, RewardItemViewHolder.class);

    }

    RoadBookRewardItemBinding binding;

    public RewardItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    RewardDetail.RoadbookItem item;

    @Override
    public void bind(Object data) {
        bindItem((RewardDetail.RoadbookItem) data);
    }

    PraisedParamBuilder praiseParams;
    ShareBuilder shareBuilder;
    PunchPresenterModel punchPresenter;

    @Override
    public void clearViewState() {

    }

    public void bindItem(RewardDetail.RoadbookItem item) {
        ToastUtil.log("bind" + item.hashCode());
        this.item = item;
        if (this.item == null) return;
        if (AppConfig.isDebug()) {
            this.item.isDigg = 1;
        }
        // Passing the holder itself lets layout expressions call its click methods.
        binding.setItem(this);
        ViewUtil.setTextShow(binding.titleText, this.item.title);
        binding.coverImage.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));
        // The days label shows only when days is positive, e.g. 3 shows "3日", while 0 hides the
        // label.
        ViewUtil.setTextShow(binding.timeText, this.item.days > 0, this.item.days + "日");
        ViewUtil.setTextShow(binding.destinationText, this.item.hold);

        // The koi logo needs both a koi object and a positive koi id.
        ViewUtil.setVisible(item.koi != null && item.koi.id > 0, binding.logoIcon);
        // The action container is hidden first, and bindLottery shows it again only for a lottery
        // with a positive id. This order stops a recycled row from keeping a container shown for
        // an earlier item.
        ViewUtil.setGone(binding.actionContainer);
        bindLottery();
        ViewUtil.setVisible(item.arouseId > 0, binding.giftIcon);

        bindTags(binding.itemTags, this.item.tags);

        ViewUtil.setTextShow(binding.actionLog, item.actionLog);


        bindAttendees();
        ToastUtil.log("11111111", System.currentTimeMillis(), itemView.hashCode(), itemView.getParent() == null);
        setPunchState(item.isPunch > 0);
        setCollectState(item.isDigg > 0);
        // after one second, flip both states once and set them back
        itemView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.log("22222222", System.currentTimeMillis(), itemView.hashCode(), itemView.getParent() == null);
                setCollectState(RewardItemViewHolder.this.item.isDigg <= 0);
                setPunchState(RewardItemViewHolder.this.item.isPunch <= 0);
                setPunchState(RewardItemViewHolder.this.item.isPunch > 0);
                setCollectState(RewardItemViewHolder.this.item.isDigg > 0);
            }
        }, 1000);
    }

    private void bindLottery() {
        ViewUtil.setVisible(item.lottery != null && item.lottery.id > 0, binding.actionContainer);
        if (item.lottery != null) {
            // The price text is set whenever a lottery object exists, even when its id hides the
            // container.
            ViewUtil.setTextShow(binding.goodsValues, "¥" + item.lottery.goodsValue);
        }
    }

    public void onItemClick() {
        ToastUtil.log(" RewardItemViewHolder onClick");
        if (item == null) return;
        // A roadbookId of 0 still opens the detail screen; only negative ids are ignored.
        if (item.roadbookId >= 0) {
            RoadBookDetailActivity.start(itemView.getContext(), item.roadbookId);
        }
    }

    public void onClickPunch() {
        ToastUtil.log(" RewardItemViewHolder onClickDaka");
        if (item == null) return;
        if (item.roadbookId >= 0) {
            // An item already marked as punched shows a toast and sends no request.
            if (item.isPunch == 1) {
                ToastUtil.show(itemView.getContext(), "您已打卡，请勿重复打卡");
                return;
            }
            if (punchPresenter == null)
                punchPresenter = new PunchPresenterModel((Activity) itemView.getContext());

            punchPresenter.bookPunch(item.roadbookId + "", new ResultListener<RoadBookSignModel>() {
                @Override
                public void onValue(RoadBookSignModel tModel) {
                    ToastUtil.show(itemView.getContext(), "打卡成功");
                    // Setting the flag on the item keeps the punched state when the row is rebound
                    // later.
                    item.isPunch = 1;
                    setPunchState(true);
                }

                @Override
                public void onFailure(String reason) {

                }

                @Override
                public void onText(String message) {
                    ToastUtil.log(message);
                    ToastUtil.show(itemView.getContext(), "打卡失败:" + message);
                }
            });
        }

    }

    private void setPunchState(boolean state) {
        binding.followButton.setSelected(state);
        binding.followButton.setText(state ? "已打卡" : "打卡");
        binding.followButton.postInvalidate();
    }

    public void onClickCollect() {
        ToastUtil.log(" RewardItemViewHolder onClickCollect");
        if (item == null) return;
        if (item.roadbookId >= 0) {
            // setTypeThread is applied once, when the builder is created; the id is reset on each
            // click because the holder may since have been rebound to another item.
            if (praiseParams == null)
                praiseParams = new PraisedParamBuilder((Activity) itemView.getContext()).setTypeThread();
            praiseParams.setId(item.roadbookId + "");
            praiseParams.executePraise(new ResultListener<LikeBean>() {
                @Override
                public void onValue(LikeBean bean) {
                    ToastUtil.log("onClickCollect", bean == null ? "null" : bean.isPraise);
                    if (bean == null) {
                        // A null bean is reported through the same onText path as a server error.
                        onText("网络错误");
                    } else {
                        // The server's isPraise value becomes the new state. 0 shows the
                        // uncollected label, and 1 shows the collected label.
                        item.isDigg = bean.isPraise;
                        String words = item.isDigg == 0 ? "取消收藏成功" : "收藏成功";
                        ToastUtil.show(itemView.getContext(), words);
                        setCollectState(item.isDigg == 1);
                        itemView.invalidate();
                    }
                }

                @Override
                public void onFailure(String reason) {

                }

                @Override
                public void onText(String msg) {
                    ToastUtil.log(msg);
                    // The message depends on the current state. With isDigg at 0 the attempt was
                    // to collect, so the collect-failed prefix is used; otherwise the
                    // uncollect-failed prefix is used.
                    String word = item.isDigg == 0 ? "收藏失败:" : "取消收藏失败:";
                    ToastUtil.show(itemView.getContext(), word + msg);
                }
            });
        }
    }

    private void setCollectState(boolean state) {
        binding.actionInfo.setSelected(state);
        binding.actionInfo.setText(state ? "已收藏" : "收藏");
        binding.actionInfo.postInvalidate();
    }

    public void onClickOffer() {
        ToastUtil.log(" RewardItemViewHolder onClickOffer");
        if (item == null) return;
        if (item.roadbookId >= 0) {
            String title = item.title;
            String cover = item.cover;
            String[] array = itemView.getContext().getResources().getStringArray(R.array.lottery_roadbook_ask);
            // The shared builder is reconfigured with this item's title, cover, ids and URL on
            // every click, so no values from an earlier item carry over.
            if (shareBuilder == null) shareBuilder = new ShareBuilder();
            shareBuilder
                    .setAskArray(array)
                    .setTitle(title)
                    .setCover(cover)
                    .setTwitterId(item.twitterId)
                    .setForwardContent(item.forwardContent)
                    .setShareType("link")
                    .setModule("roadbook")
                    .setId(item.roadbookId)
                    .setMode(2)
                    .setDescription("玩路书、抽锦鲤，更多豪礼相送，快来参加吧！")
                    .setUrl(ShareUrls.roadBookUrl(itemView.getContext(), item.roadbookId + ""))
                    .setShareText("玩路书、抽锦鲤，更多豪礼相送，快来参加吧！");
            shareBuilder.show((Activity) itemView.getContext());
        }

    }


    public void onKoiClick() {
        ToastUtil.log(" RewardItemViewHolder onClickJinLi");
        if (item == null) return;
        if (item.koi != null && item.koi.id > 0) {
            return;
        }

    }

    public void onLotteryClick() {
        ToastUtil.log(" RewardItemViewHolder onClickJinLi");
        if (item == null) return;
        if (item.lottery != null && item.lottery.id > 0) {
            // The lottery detail screen opens only for a positive lottery id.
            GotoModuleUtils.openLotteryDetail(itemView.getContext(), item.lottery.id + "");
        }

    }

    private void bindAttendees() {
        SimpleDraweeView[] views = {binding.avatarOne, binding.avatarTwo, binding.avatarThree};
        // All three avatars and the count are hidden first, so a recycled row never shows avatars
        // from an earlier item.
        ViewUtil.setGone(views);
        ViewUtil.setGone(binding.attentionCount);
        if (item.attendLists == null || item.attendLists.size() == 0) return;
        // At most three avatars are shown. With 5 attendees, count is 3; with 2, only the first
        // two avatars are shown.
        int count = Math.min(views.length, item.attendLists.size());

        for (int i = 0; i < count; i++) {
            SimpleDraweeView view = views[i];
            RewardDetail.RoadbookItem.Attendee unit = item.attendLists.get(i);
            ViewUtil.setVisible(view);
            view.setImageURI(ImageUrlUtil.getImageUrl(unit.avatar));
        }
        // The participant text uses attendCount, not the list size, and shows only when
        // attendCount is positive.
        ViewUtil.setTextShow(binding.attentionCount, item.attendCount > 0, ToastUtil.formatCount(item.attendCount) + " 人参与");
    }


    private void bindTags(FlowLayout tagLayout, List<RewardDetail.RoadbookItem.RoadbookTag> tags) {
        final Context context = tagLayout.getContext();
        // Old tags are removed first because the FlowLayout is reused across binds.
        tagLayout.removeAllViews();
        tagLayout.setHorizontalSpacing(8);
        tagLayout.setVerticalSpacing(8);

        int displayTagCount = 1;
        // The layout is limited to one line of tags.
        tagLayout.setMaxLine(displayTagCount);
        if (tags == null) return;
        for (int i = 0, size = tags.size(); i < size; i++) {
            View childView = LayoutInflater.from(tagLayout.getContext()).inflate(R.layout.common_tag, null, false);
            TextView tv = (TextView) childView.findViewById(R.id.contentTagTv);
            String title = tags.get(i).name;
            // The id is copied into a final local so each tag's click listener opens the topic for
            // its own tag.
            final int tagId = tags.get(i).id;
            tv.setText(title);
            tv.setBackgroundResource(R.drawable.bg_roadbook_tags);
            tv.setTextSize(12);
            tv.setTextColor(context.getResources().getColor(R.color.tv_666666));
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicCommonDetailActivity.launch(context, tagId);
                }
            });
            tagLayout.addView(childView);
        }
    }

}
