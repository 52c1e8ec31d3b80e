/*
 * Shows one lottery's summary inside the roadbook detail list and sends taps to the lottery
 * screens. The constructor looks up the text views, wraps the join-list layout in a
 * DetailJoinListView and wires two click handlers. bind, or a direct call to showLotteryInfo, then
 * fills the views from a LotteryInfoModel and stores it in lotteryInfo. Both click handlers read
 * lotteryInfo.id when tapped, so they depend on a non-null model having been shown first.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryJoinMembersActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

public class DetailLotteryItemView extends BaseMultiTypeViewHolder implements View.OnClickListener {

    int layoutId = R.layout.layout_roaddetail_lottery;
    private final TextView priceText;
    private final TextView joinNumText;
    private final TextView goLotteryText;
    private final TextView joinTimeText;
    private final DetailJoinListView joinListView;
    private View rootView;
    private Context hostContext;
    private LotteryInfoModel lotteryInfo;

    @Override public void bind(Object data) {
        showLotteryInfo((LotteryInfoModel) data);
    }

    public DetailLotteryItemView(View rootView, Context context) {
        super(rootView);
        this.rootView = rootView;
        this.hostContext = context;

        priceText = (TextView) rootView.findViewById(R.id.lottery_priceTv);
        joinNumText = (TextView) rootView.findViewById(R.id.lottery_joinnumTv);
        goLotteryText = (TextView) rootView.findViewById(R.id.lottery_gochoujiangTv);
        joinTimeText = (TextView) rootView.findViewById(R.id.lottery_jointimeTv);
        View joinListRoot = rootView.findViewById(R.id.layout_joinlistlayout);
        joinListView = new DetailJoinListView(joinListRoot, context);

        // Calls showJoinList with null before any model is bound; showLotteryInfo later replaces
        // it with real entries.
        joinListView.showJoinList(null);

        goLotteryText.setOnClickListener(this);
        // A tap anywhere on the join list opens the member list for the current lottery id,
        // passing an empty string as the second argument.
        joinListView.root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                LotteryJoinMembersActivity.start(hostContext,
                        lotteryInfo.id + "", "");
            }
        });

    }


    public void showLotteryInfo(LotteryInfoModel info) {
        // A null model hides the whole card and leaves lotteryInfo holding whatever was shown
        // before.
        if (info == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        this.lotteryInfo = info;

        rootView.setVisibility(View.VISIBLE);

        // The two numbers are turned into text by string concatenation, so a total of 500 shows as
        // "500".
        priceText.setText(info.money_total + "");
        joinNumText.setText(info.prize_nums + "");
        joinTimeText.setText(info.getOpenTime());
        joinListView.setJoinCount(info.join_nums);
        joinListView.setWinnerMode(info.isOpen());

        // Once the draw is open, the winners, converted to join entries, are listed; before that
        // the ordinary join list is shown.
        if (info.isOpen()) {
            joinListView.showJoinList(info.getLuckyListsToJoinLists());
        } else {
            joinListView.showJoinList(info.join_lists);
        }
    }

    @Override public void clearViewState() {

    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.lottery_gochoujiangTv) {
            LotteryInfoActivity.launch(hostContext, lotteryInfo.id + "");
        }
    }
}
