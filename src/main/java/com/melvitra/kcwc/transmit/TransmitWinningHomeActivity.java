/*
 * Shows two lists loaded from PrizeForwardApi: recent winning records in a scrolling ticker, and
 * the forwarding rank together with the user's own entry. onResume loads once per instance after a
 * login check, and a cancelled login finishes the screen. Both requests run side by side and add
 * their subscriptions to one CompositeDisposable; on a zero code each one refills its shared list
 * in place. A Handler runnable scrolls the record list by one row every TICK_DELAY ms while the
 * screen is resumed: onResume reposts it, and onPause and onDestroy remove it.
 */
package com.melvitra.kcwc.transmit;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.WinningRecordAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TransmitWinningCrunchiesBean;
import com.melvitra.kcwc.mvp.model.TransmitWinningDetailsBean;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 转发赢奖: what the user wins by forwarding prize-forward links. A ticker of the latest prizes won
 * (who won which prize, WinningRecordAdapter), the user's own score and place, and the ranked list
 * of forwarders with the prize of each place. Opened from the car-play page's reward button; it
 * needs a login, and cancelling the login closes it.
 */
public class TransmitWinningHomeActivity extends BaseActivity {

    /** The ticker moves one row up every TICK_DELAY ms. */
    private static final long TICK_DELAY = 2500;

    private ListView recordList;
    private ListView rankList;
    private SimpleDraweeView myAvatar;
    private TextView myName;
    private TextView myScore;
    private TextView myRank;
    private TextView countText;
    private TextView timeText;
    private TextView emptyText;

    /** The adapters keep these lists; they are only changed in place. */
    private final List<TransmitWinningDetailsBean.RecordList> records = new ArrayList<>();
    private final List<TransmitWinningCrunchiesBean.DataList> ranks = new ArrayList<>();
    private WinningRecordAdapter recordAdapter;
    private CommonListAdapter<TransmitWinningCrunchiesBean.DataList> rankAdapter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the main thread as a field, so tick runs there and may touch views.
     */
    private final Handler tickHandler = new Handler();
    /**
     * Set at the start of load, so later onResume calls, such as returning from another screen, do
     * not reload; it stays true even if a request fails.
     */
    private boolean loaded;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // One step scrolls by the height of the first visible row over 600 ms. It is skipped
            // with fewer than two records or before the row is laid out (height 0), but the
            // runnable always reposts itself.
            View first = recordList.getChildAt(0);
            if (records.size() > 1 && first != null && first.getHeight() > 0) {
                recordList.smoothScrollBy(first.getHeight(), 600);
            }
            tickHandler.postDelayed(this, TICK_DELAY);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transmit_winning_home);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("转发赢奖");
        }
    }

    @Override
    protected void setUpViews() {
        recordList = (ListView) findViewById(R.id.transmit_winning_records);
        rankList = (ListView) findViewById(R.id.transmit_winning_list);
        myAvatar = (SimpleDraweeView) findViewById(R.id.transmit_winning_avatar);
        myName = (TextView) findViewById(R.id.transmit_winning_nickname);
        myScore = (TextView) findViewById(R.id.transmit_winning_score);
        myRank = (TextView) findViewById(R.id.transmit_winning_rank);
        countText = (TextView) findViewById(R.id.transmit_winning_count);
        timeText = (TextView) findViewById(R.id.transmit_winning_time);
        emptyText = (TextView) findViewById(R.id.transmit_winning_empty);

        recordAdapter = new WinningRecordAdapter(records, this);
        recordList.setAdapter(recordAdapter);

        rankAdapter = new CommonListAdapter<TransmitWinningCrunchiesBean.DataList>(this, ranks, R.layout.item_transmit_winning_rank) {
            @Override
            public void convert(ViewHolder2 holder, TransmitWinningCrunchiesBean.DataList item) {
                TransmitWinningCrunchiesBean.UserInfo user = item.userInfo;
                // The rank number is the row position plus one, so the order of the server's list
                // is the ranking; position 0 shows "1".
                holder.setText3(R.id.transmit_rank_index, String.valueOf(holder.getPosition() + 1));
                holder.loadImage(R.id.transmit_rank_avatar,
                        ImageUrlUtil.getResizedImageUrl(user == null ? "" : user.avatar, 144, 144));
                holder.setText3(R.id.transmit_rank_name, user == null ? "" : user.nickname);
                // A missing score shows 0 and a missing prize name shows nothing.
                holder.setText3(R.id.transmit_rank_score, "得分 " + textOf(item.score, "0"));
                holder.setText3(R.id.transmit_rank_prize, textOf(item.prizeNameSub, ""));
            }
        };
        rankList.setAdapter(rankAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once loaded is true, the check is skipped entirely. If checkLogin returns true, load
        // runs now; otherwise the listener loads after a successful login or finishes the screen
        // when the login is cancelled.
        if (!loaded && UserUtil.checkLogin(this, true, new LoginDialog.LoginListener() {
            @Override
            public void onLoginSuccess(Account account) {
                load();
            }

            @Override
            public void onLoginCancel() {
                finish();
            }
        })) {
            load();
        }
        // Removing before posting keeps repeated onResume calls from stacking two tick loops.
        tickHandler.removeCallbacks(tick);
        tickHandler.postDelayed(tick, TICK_DELAY);
    }

    @Override
    protected void onPause() {
        tickHandler.removeCallbacks(tick);
        super.onPause();
    }

    private void load() {
        loaded = true;
        String token = UserUtil.getToken(this);
        PrizeForwardApi.getService().getWinningRank(token)
                .compose(RxSchedulers.<TransmitWinningCrunchiesBean>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<TransmitWinningCrunchiesBean>() {
                    @Override
                    public void accept(TransmitWinningCrunchiesBean response) throws Exception {
                        // The rank response carries code and msg, while the records response below
                        // uses statusCode and statusMessage.
                        if (response.code != 0) {
                            ToastUtil.show(mContext, response.msg);
                            return;
                        }
                        showRank(response.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(mContext, "网络错误");
                    }
                });

        PrizeForwardApi.getService().getWinningRecords(token)
                .compose(RxSchedulers.<ResponseMessage<List<TransmitWinningDetailsBean.RecordList>>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<TransmitWinningDetailsBean.RecordList>>>() {
                    @Override
                    public void accept(ResponseMessage<List<TransmitWinningDetailsBean.RecordList>> response) throws Exception {
                        if (response.statusCode != 0) {
                            ToastUtil.show(mContext, response.statusMessage);
                            return;
                        }
                        // Records are refilled only on a zero status, and the ticker list is
                        // hidden when there are none.
                        records.clear();
                        if (response.data != null) {
                            records.addAll(response.data);
                        }
                        recordAdapter.notifyDataSetChanged();
                        recordList.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }

    /** Fills the user's own card, the totals and the ranked list; data may be null. */
    private void showRank(TransmitWinningCrunchiesBean.Data data) {
        // Ranks are cleared even when data is null, which shows the empty text.
        ranks.clear();
        if (data != null && data.list != null) {
            ranks.addAll(data.list);
        }
        rankAdapter.notifyDataSetChanged();
        emptyText.setVisibility(ranks.isEmpty() ? View.VISIBLE : View.GONE);

        // Without a "me" entry the card uses the locally stored avatar, an empty name, score 0 and
        // the not-joined text.
        TransmitWinningCrunchiesBean.Me me = data == null ? null : data.me;
        if (me == null) {
            myAvatar.setImageURI(ImageUrlUtil.getResizedImageUrl(UserUtil.getAvatar(this), 144, 144));
            myName.setText("");
            myScore.setText("得分 0");
            myRank.setText("未参与");
        } else {
            myAvatar.setImageURI(ImageUrlUtil.getResizedImageUrl(me.avatar, 144, 144));
            myName.setText(textOf(me.nickname, ""));
            myScore.setText("得分 " + textOf(me.score, "0"));
            // isJoin 0 shows the not-joined text; otherwise an index of 3 shows "第3名", and an
            // index of 0 or less shows the off-list text.
            myRank.setText(me.isJoin == 0 ? "未参与" : me.index > 0 ? "第" + me.index + "名" : "未上榜");
        }
        // Totals are blank when data is null, and the time line is blank when time is empty.
        countText.setText(data == null ? "" : "共" + data.count + "人参与");
        timeText.setText(data == null || TextUtils.isEmpty(data.time) ? "" : "统计时间 " + data.time);
    }

    /**
     * Returns the fallback for null or empty text, e.g. textOf("", "0") gives "0".
     */
    private static String textOf(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker and disposes both requests before the views go away.
        tickHandler.removeCallbacks(tick);
        disposables.clear();
        super.onDestroy();
    }
}
