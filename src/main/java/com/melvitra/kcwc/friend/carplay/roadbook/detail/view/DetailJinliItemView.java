/*
 * Fills the lottery block of a road book detail: prize pool, prize count, period name, draw time,
 * participants or winners, and a clickable list of coupon prizes. The constructor finds the views
 * and creates two child holders, one for participants and one for the lucky list, starting both
 * with null so the participant list begins hidden. bind passes the model to showJinli, which keeps
 * its detail for the click handlers, formats the totals, picks which child list to fill from
 * detail.isOpen() and rebuilds the coupon adapter. setRemainingPrizes only affects the text
 * written by the next showJinli.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.friend.lottery.JInliMonthInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryJoinMembersActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.RoadbookLotteryNewModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DetailJinliItemView extends BaseMultiTypeViewHolder implements View.OnClickListener {
    int layoutId = R.layout.layout_roaddetail_jinli;
    private View rootView;
    private final TextView priceText;
    private final TextView joinNumText;
    private final NestFullListView couponList;
    private final TextView joinTimeText;
    private final TextView periodText;
    private final DetailJoinListView joinListView;
    private final DetailLuckListView luckListView;
    private Context context;
    /**
     * Set by showJinli and read by every click handler here, each of which reaches through it for
     * ids.
     */
    private RoadbookLotteryNewModel.Detail detail;
    private final View couponLayout;
    private final TextView leftPrizeText;
    private final TextView joinDescText;

    @Override
    public void bind(Object obj) {
        showJinli((RoadbookLotteryNewModel) obj);
    }


    public DetailJinliItemView(View itemView, Context context) {
        super(itemView);
        rootView = itemView;
        this.context = context;
        priceText = (TextView) itemView.findViewById(R.id.roadjinli_priceTv);
        joinNumText = (TextView) itemView.findViewById(R.id.roadjinli_joinnumTv);
        couponList = (NestFullListView) itemView.findViewById(R.id.roadjinli_lv);
        joinTimeText = (TextView) itemView.findViewById(R.id.roadjinli_jointimeTv);
        periodText = (TextView) itemView.findViewById(R.id.roadjinli_qishuTv);
        View joinList = itemView.findViewById(R.id.layoutjinli_joinlistlayout);
        View luckList = itemView.findViewById(R.id.layoutjinli_lucklistlayout);
        couponLayout = itemView.findViewById(R.id.roadjinli_lvlayot);
        leftPrizeText=(TextView) itemView.findViewById(R.id.roadjinli_leftPrizeTv);
        joinDescText=(TextView) itemView.findViewById(R.id.jinli_joinDescTv);
        leftPrizeText.setOnClickListener(this);
        joinListView = new DetailJoinListView(joinList, context);
        // The null cast picks the List overload; DetailJoinListView hides its root on null, so
        // this part starts hidden until data arrives.
        joinListView.showJoinList((List<LotteryInfoModel.JoinListsBean>) null);
        luckListView = new DetailLuckListView(luckList, context);
        luckListView.showJoinLists((List<LotteryInfoModel.JoinListsBean>) null);

        joinListView.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the member list for the current lottery, passing detail.id as text.
                LotteryJoinMembersActivity.startWithType(DetailJinliItemView.this.context, detail.id + "", "", false);
            }
        });
    }

    /**
     * Copy of detail.coupon_lists that backs the coupon adapter.
     */
    private ArrayList<LotteryInfoModel.CouponListsBean> coupons = new ArrayList<>();
    private int remainingPrizes=0;

    public void showJinli(RoadbookLotteryNewModel lotteryNew) {
        // A lottery_id of 0 is treated as no lottery, which hides the whole block.
        if (lotteryNew == null || lotteryNew.lottery_id == 0) {
            rootView.setVisibility(View.GONE);
            return;
        }
        detail = lotteryNew.detail;
        rootView.setVisibility(View.VISIBLE);

        // large totals are shown in units of ten thousand
        if (detail.price_total > 10000) {
            priceText.setText(String.format("%.2f", detail.price_total * 1.0 / 10000) + "万");
        } else {
            priceText.setText(detail.price_total + "");
        }

        joinNumText.setText(detail.prize_nums+"");
        periodText.setText(detail.name);
        // Count and winner mode go in before showJoinList below, because that method reads both
        // when it builds its title.
        joinListView.setJoinCount(detail.join_nums);
        joinListView.setWinnerMode(detail.isOpen());

        SpannableString jointxt = SpanUtils.applySmileEmoticons(getContext(), "用户到参与路书线路上的商家打卡，即可获得商家给予的抽奖券，打卡越多，获得的抽奖券越多，中奖概率也越大…具体玩法介绍  smile", R.drawable.more_icon);
        // The second call colours the link phrase inside the span the first call produced, so the
        // order of these two calls matters.
        SpannableString spanTxt = SpanUtils.applyForegroundColorToSpan(context.getResources().getColor(R.color.text_color_new), jointxt, "具体玩法介绍");
        this.joinDescText.setText(spanTxt);

        joinDescText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JInliMonthInfoActivity.startByThreadId(getContext(),detail.roadbook.id );
            }
        });
        //参与会员
        if (detail.isOpen()) {
            luckListView.showJoinLists(detail.getLuckyListsToJoinLists());
        } else {
            joinListView.showJoinList(detail.join_lists);
        }

        joinTimeText.setText(detail.getOpenTime());

        //奖品列表
        if (detail.coupon_lists == null || detail.coupon_lists.size() == 0) {
            couponLayout.setVisibility(View.GONE);
            // Returning here skips the prize hint and the coupon adapter, so both keep whatever an
            // earlier bind set.
            return;
        }
        couponLayout.setVisibility(View.VISIBLE);
        coupons.clear();
        coupons.addAll(detail.coupon_lists);

        // Example: after setRemainingPrizes(4), the hint names 4 remaining prizes; at 0 it only
        // offers the lottery details.
        if (remainingPrizes>0){
            leftPrizeText.setText(String.format("剩余%d项奖品请查看抽奖详情",remainingPrizes));
        }else {
            leftPrizeText.setText("查看抽奖详情");
        }

        couponList.setAdapter(new NestListAdapter<LotteryInfoModel.CouponListsBean>(R.layout.listitem_road_jinli, coupons) {
            @Override
            public void onBind(int i, LotteryInfoModel.CouponListsBean couponListsBean, NestViewHolder nestViewHolder) {

                nestViewHolder.setText(R.id.coupon_moneyTV, (CharSequence) (couponListsBean.denomination + "元"));
                nestViewHolder.setText(R.id.coupon_nameTV, (CharSequence) couponListsBean.title);
                nestViewHolder.setText(R.id.coupon_numTV, (CharSequence) ("x" + couponListsBean.nums));
                SimpleDraweeView avatar = (SimpleDraweeView) nestViewHolder.getView(R.id.avatar);
                ImageLoadUtil.loadResizedImage(avatar, couponListsBean.cover,34,34);

            }
        });
        couponList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int i) {
                // Index i matches detail.coupon_lists because coupons is a straight copy of that
                // list.
                CouponDetailActivity.start(context,detail.coupon_lists.get(i).id);
            }
        });


    }

    public void setRemainingPrizes(int remainingPrizes) {
        this.remainingPrizes = remainingPrizes;
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void onClick(View view) {
        // Only the remaining-prizes text is registered with this listener in the constructor.
        int i = view.getId();
        if (i == R.id.roadjinli_leftPrizeTv) {
            JInliMonthInfoActivity.startByThreadId(getContext(),detail.roadbook.id);

        }
    }
}
