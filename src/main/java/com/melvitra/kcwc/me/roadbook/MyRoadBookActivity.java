/*
 * Lists the user's road books, fetched with the stored token, in a paged pull-to-refresh ListView
 * fed by a MyRoadBookPresenter. The presenter is created in setUpViews and used from onResume
 * onward, so setUpViews must have run first. Refresh and every resume reset mPageIndex to 1, and
 * load-more increments it before asking again. Results arrive through showMyRoadBook, which
 * replaces the shared models list on page 1 and appends to it on later pages, then the adapter
 * redraws from it. Row taps open either the draft editor or the detail screen. Swipe-delete goes
 * through the presenter and ends in deleteSuccess or deleteFail.
 */
package com.melvitra.kcwc.me.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.BookApplylistActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.friend.koi.manage.prizewinrc.PrizeWinRcFragment;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.mvp.model.MyRoadBookModel;
import com.melvitra.kcwc.mvp.model.MyRoadBookModel.ListModel;
import com.melvitra.kcwc.mvp.presenter.MyRoadBookPresenter;
import com.melvitra.kcwc.mvp.view.MyRoadBookView;
import com.melvitra.kcwc.punch.act.PunchRecordActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

import java.util.ArrayList;

/***
 * 我的路书
 */
public class MyRoadBookActivity extends BaseActivity implements MyRoadBookView {

    MyRoadBookPresenter presenter;
    /**
     * Shared backing list. The adapter renders it, showMyRoadBook clears or extends it, and the
     * row click handlers and deleteSuccess index into it by list position.
     */
    ArrayList<ListModel> models = new ArrayList<MyRoadBookModel.ListModel>();
    private ListView listView;
    private CommonListAdapter<ListModel> adapter;
    private TextView emptyView;
    private TextView countView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRoadBookActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_road_book);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume goes back to page 1, so returning from an editor or detail screen reloads
        // the list from the start instead of keeping pages appended earlier.
        mPageIndex = 1;
        presenter.getMyRoadBookList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
    }

    @Override
    protected void setUpViews() {
        initRefreshLayout(refreshListener);
        emptyView = (TextView) findViewById(R.id.emptyTv);
        countView = (TextView) findViewById(R.id.countTv);
        emptyView.setOnClickListener(this);
        setupListView();
        presenter = new MyRoadBookPresenter();
        // Attaching lets the presenter report back through this activity's MyRoadBookView methods
        // until onDestroy detaches it.
        presenter.attachView(this);
    }

    private void setupListView() {

        this.listView = (ListView) findViewById(R.id.listView);
        adapter = new CommonListAdapter<MyRoadBookModel.ListModel>(mContext, R.layout.item_my_road_book, models) {


            @Override
            public void convert(final ViewHolder2 holder, final MyRoadBookModel.ListModel model) {

                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                // A missing or invalid title shows the placeholder [未编辑标题].
                if (TextUtil.isValidText(model.title)) {
                    titleTv.setText(model.title);
                } else {
                    titleTv.setText("[未编辑标题]");
                }
                // Status 2, which the badge code below labels a draft, hides the whole action bar.
                // Any other status shows it and sets the four button listeners again, so each
                // listener captures this row's model and id.
                if(model.status==2){
                    holder.findView(R.id.mybook_lotteryLayout).setVisibility(View.GONE);
                }else{
                    holder.findView(R.id.mybook_lotteryLayout).setVisibility(View.VISIBLE);


                    CustomTextView koiBtn=(CustomTextView) holder.findView(R.id.mybook_koiBtn);
                    CustomTextView lotteryBtn=(CustomTextView) holder.findView(R.id.mybook_lotteryBtn);
                    CustomTextView shengqingBtn=(CustomTextView) holder.findView(R.id.mybook_shengqingBtn);

                    CustomTextView punchBtn=(CustomTextView) holder.findView(R.id.mybook_punchBtn);

                    shengqingBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            BookApplylistActivity.start(getContext(),""+ model.id);

                        }
                    });

                    koiBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RoadBookPrizeSettingActivity.start(getContext(), "" + model.id);

                        }
                    });

                    punchBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            PunchRecordActivity.start(getContext(), model.id);
                        }
                    });

                    lotteryBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Ids are passed as strings, so id 15 with lotteryId 3 becomes "15"
                            // and "3".
                            PrizeWinRcFragment.open(getSupportFragmentManager(), "" + model.id, "" + model.lotteryId);
                        }
                    });
                }


                TextView timeTv = (TextView) holder.findView(R.id.timeTv);
                // The time view is hidden when there is no valid time, and shown again otherwise.
                if (TextUtil.isValidText(model.time)) {
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(model.time);
                } else {
                    timeTv.setVisibility(View.GONE);
                }

                TextView browse_count_tv = (TextView) holder.findView(R.id.browse_count_tv);
                browse_count_tv.setVisibility(View.VISIBLE);
                browse_count_tv.setText("" + model.viewCount);
                TextView reply_count_tv = (TextView) holder.findView(R.id.reply_count_tv);
                reply_count_tv.setVisibility(View.VISIBLE);
                reply_count_tv.setText("" + model.replyCount);
                TextView digg_count_tv = (TextView) holder.findView(R.id.digg_count_tv);
                digg_count_tv.setText("" + model.diggCount);
                LinearLayout button_ll = (LinearLayout) holder.findView(R.id.button_ll);
                // The button bar is made visible on every bind, and only the draft branch below
                // hides it again. Its final state therefore depends only on this row's status.
                button_ll.setVisibility(View.VISIBLE);

                holder.loadImage(R.id.coverSdv, ImageUrlUtil.getSizedUrl(model.cover,144,144));
                TextView statusTv = (TextView) holder.findView(R.id.statusTv);
                statusTv.setVisibility(View.VISIBLE);
                // Status 1 with isRecommend 1 shows the 推荐 badge. Status 1 without it hides the
                // badge. Status 2 shows the 草稿 badge and hides the button bar.
                if (model.status == 1) {
                    if (model.isRecommend == 1) {
                        // 推荐
                        statusTv.setBackgroundResource(R.drawable.shape_bg70);
                        statusTv.setText("推荐");
                    } else {
                        // 未推荐
                        statusTv.setVisibility(View.GONE);
                    }

                } else if (model.status == 2) {
                    // 草稿
                    button_ll.setVisibility(View.GONE);
                    statusTv.setBackgroundResource(R.drawable.shape_bg69);
                    statusTv.setText("草稿");
                }
                final MySwipeMenuLayout swipeLayout = (MySwipeMenuLayout) holder.findView(R.id.swipe_item_layout);
                TextView delView = (TextView) holder.findView(R.id.swipe_delete_tv);
                delView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The menu is closed first. The id is read from models at the holder's
                        // current position, and that position is passed on so deleteSuccess can
                        // remove the same index.
                        swipeLayout.closeMenu();
                        presenter.deleteSaveBox(UserUtil.getToken(context), "" + models.get(holder.getPosition()).id, holder.getPosition());
                    }
                });
                LinearLayout leftLl = (LinearLayout) holder.findView(R.id.left_ll);
                leftLl.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The row is looked up by its current position at click time. A draft
                        // reopens the publish flow with its id and mode 2, and anything else opens
                        // the detail screen.
                        ListModel mode = models.get(holder.getPosition());
                        if (mode.status == 2) {
                            // 草稿箱
                            PublishRoadBookOneActivity.start(context, "" + mode.id, 2);
                        } else {
                            RoadBookDetailActivity.start(context, mode.id);
                        }
                    }


                });

            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton backImgBtn, FunctionView addFv, final TextView titleTv) {
        backEvent(backImgBtn);
        titleTv.setText(R.string.road_book);
        addFv.setImageResource(R.drawable.icon_add4);
        addFv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The add button starts the publish flow with no id.
                ToastUtil.startActivity(mContext, PublishRoadBookOneActivity.class);
            }
        });
    }


    @Override
    public void onClick(View v) {

        super.onClick(v);

        if (v.getId() == R.id.emptyTv) {
            // Tapping the empty-state text retries the load with mPageIndex unchanged.
            presenter.getMyRoadBookList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
        }

    }


    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

            // Pull-to-refresh restarts at page 1, so showMyRoadBook replaces the list instead of
            // appending to it.
            mPageIndex = 1;
            presenter.getMyRoadBookList(UserUtil.getToken(mContext), mPageIndex, mPageSize);

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

            // The page grows by one for each load-more, for example from 1 to 2, and
            // showMyRoadBook then appends that page's items.
            mPageIndex += 1;
            presenter.getMyRoadBookList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
            return false;
        }
    };

    @Override
    public void setLoadingIndicator(boolean active) {

        showLoadingIndicator(active);
    }

    @Override
    public void showMyRoadBook(MyRoadBookModel model) {

        // Refresh and load-more indicators stop before the null check, so a null result still ends
        // them.
        stopRefreshAll();
        if (model == null) {
            return;
        }
        // The total comes from the response count: 7 gives 共7条记录, and 0 hides the label.
        if (model.count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText("共" + model.count + "条记录");
        } else {
            countView.setVisibility(View.GONE);
        }
        // Page 1 replaces the list, and an empty first page swaps the refresh layout for the empty
        // view. Later pages only append, so an empty later page changes nothing visible.
        if (mPageIndex == 1) {
            models.clear();
            if (model.list.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                models.addAll(model.list);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            models.addAll(model.list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {

        // Returns the activity context for the presenter's use.
        return mContext;
    }

    @Override
    public void deleteSuccess(int index) {

        // index is the position passed to deleteSaveBox. The count is then recomputed from the
        // local list size, so removing one of 5 shows 共4条记录, and removing the last one shows the
        // empty view.
        models.remove(index);
        adapter.notifyDataSetChanged();
        if (models.size() > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText("共" + models.size() + "条记录");
        } else {
            countView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        ToastUtil.show(mContext, "删除成功");
    }

    @Override
    public void deleteFail(String msg) {

        // The failure message from the presenter is shown as-is.
        ToastUtil.show(mContext, msg );
    }

    @Override
    protected void onDestroy() {

        // Detaching before super.onDestroy stops the presenter from calling back into this
        // activity after it is torn down.
        presenter.detachView();
        super.onDestroy();
    }


}
