/*
 * Lists the customer inquiries already grabbed by the current user, fetching pages through
 * PreSeeCarPresenter and receiving them in the PreSeecarView callbacks. Page 1 is reloaded on
 * every resume, on pull-to-refresh, and whenever a broadcast with action
 * "com.melvitra.kcwc.seecar" arrives; load-more requests the next page. Each request first sets
 * the refreshing flag, which tells showPreBuylist whether to replace or append rows, while
 * footerAdded tracks the end-of-list footer. Tapping a row opens a private chat with that
 * customer.
 */
package com.melvitra.kcwc.seecar.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.PreSeecarModel;
import com.melvitra.kcwc.mvp.model.PreSeecarModel.PreSeecarItem;
import com.melvitra.kcwc.mvp.presenter.PreSeeCarPresenter;
import com.melvitra.kcwc.mvp.view.PreSeecarView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SingleClickListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 已抢单列表
 */
public class HasRapedOrderActivity extends BaseActivity implements PreSeecarView {

    private ListView             listView;
    private CommonListAdapter    adapter;
    private PreSeeCarPresenter   presenter;
    private String               userId;
    private TextView             countView;
    /**
     * Sent unchanged as the list type in every request.
     */
    private int                  listType = 0; // 拉取的列表状态
    private EMmessageSeecarReciever receiver;
    /**
     * The same list instance backs the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged.
     */
    ArrayList<PreSeecarItem>     items     = new ArrayList<>();
    private EmptylayoutBtnView   emptyView;
    private EMChatManager        chatManager;
    /**
     * True for page-1 reloads, where results replace the rows; false for load-more, where they are
     * appended.
     */
    private boolean              refreshing;
    /**
     * Keeps the footer from being added twice or removed when absent.
     */
    boolean                      footerAdded;
    private View                 footerView;

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView rightFunction,
                                    TextView title) {
        backEvent(back);
        title.setText("已抢单列表");
        rightFunction.addColoredText("抢单", R.color.text_color10);
        // The right-hand "抢单" button opens RapCarOrderActivity, throttled against repeated taps.
        rightFunction.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onThrottledClick(View v) {
                ToastUtil.startActivity(getContext(), RapCarOrderActivity.class);
            }
        });
    }

    @Override
    protected void setUpViews() {
        // The page size must be set before the first request, which onResume sends.
        mPageSize = 20;
        initRefreshLayout(refreshListener);
        presenter = new PreSeeCarPresenter();
        // The presenter has to be attached before onResume calls getPreSeecarList.
        presenter.attachView(this);
        userId = UserUtil.getUserIdString(getContext());
        listView = (ListView) findViewById(R.id.preseeorder_lv);
        countView = (TextView) findViewById(R.id.preseeorder_count);
        emptyView = (EmptylayoutBtnView) findViewById(R.id.msgTv2);
        chatManager = EMClient.getInstance().chatManager();

        // The empty view's button opens the same grab screen as the title bar button.
        emptyView.button.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ToastUtil.startActivity(getContext(), RapCarOrderActivity.class);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the footer gives position items.size(), which this check ignores, as it
                // does any other out-of-range position.
                if (position < 0 || position >= items.size()) return;
                PreSeecarItem item = items.get(position);
                // Rows with status 4 do not open a chat.
                if (item.status == 4) return;
                PrivateMsgActivity.startChatWithSaler(getContext(), item.user_id + "");
            }
        });
        // The footer is inflated once without a parent and then added or removed in showPreBuylist
        // as needed.
        footerView = View.inflate(getContext(), R.layout.bottom_hint_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preseeorder);

        // 注册一个广播，以便在收到消息时进行消息刷新
        receiver = new EMmessageSeecarReciever();
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        IntentFilter intentFilter = new IntentFilter("com.melvitra.kcwc.seecar");
        registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 and resets the page index that load-more
        // builds on.
        mPageIndex = 1;
        refreshing = true;
        presenter.getPreSeecarList(userId, listType, 1, mPageSize);
    }

    @Override
    public void onClick(View viewId) {
        super.onClick(viewId);
        switch (viewId.getId()) {
        }
    }

    //销毁广播
    @Override
    protected void onDestroy() {
        // 注销广播
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Clearing the field keeps a repeated onDestroy from unregistering the receiver twice.
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void showPreBuylist(ArrayList<PreSeecarItem> listItem) {

        // On a reload the old rows are dropped and the end footer is removed, so the fresh first
        // page starts without it.
        if (refreshing) {
            items.clear();

            if (footerAdded) {
                listView.removeFooterView(footerView);
                footerAdded = false;
            }
        }
        items.addAll(listItem);
        // The adapter is created lazily from the first result; after that the shared list is only
        // refreshed.
        if (adapter == null) {
            createAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The empty view shows only when no rows remain after the merge, such as a reload that
        // returns nothing.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // An empty page while rows already exist marks the end of the list. For example, if
            // load-more for page 3 returns nothing, the footer is added once under the first two
            // pages.
            if ((listItem == null || listItem.size() == 0) && !footerAdded) {
                listView.addFooterView(footerView);
                footerAdded = true;
            }
        }
    }

    @Override
    public void showListCount(Pagination pagination) {
        // Shows the total from the pagination, not the number of rows loaded.
        countView.setText("共" + pagination.count + "条记录");
    }

    @Override
    public void onError49959() {
        // Only the empty view's tip text changes, to a message that the permission to grab
        // inquiries is not enabled; the list is left as it is.
        emptyView.setTipsText("您尚未开通客户询价抢单权限，请通知店长在商户后台开通哦");
    }

    private void createAdapter() {
        // Binds each PreSeecarItem to a listitem_preseeorder_kehu row, reading from the shared
        // items list.
        adapter = new CommonListAdapter<PreSeecarModel.PreSeecarItem>(this, items,
                R.layout.listitem_preseeorder_kehu) {

            @Override
            public void convert(ViewHolder2 holder, PreSeecarModel.PreSeecarItem item) {
                holder.setText3(R.id.prebuyorder_datetv, item.create_time + " 喜欢");
                holder.setText3(R.id.prebuyorder_name, item.contact);
                holder.setText3(R.id.prebuyorder_carmodel, item.car_name);

                //新消息条数
                TextView nubTv = (TextView) holder.findView(R.id.avatar_msgnubtv);
                // A message count of 0 hides the badge, and any other value shows it.
                if (item.msg_num == 0) {
                    nubTv.setVisibility(View.GONE);
                } else {
                    nubTv.setVisibility(View.VISIBLE);
                    nubTv.setText("" + item.msg_num);
                }
                ImageView outIv = (ImageView) holder.findView(R.id.prebuyorder_outColorIv);
                ImageView inIv = (ImageView) holder.findView(R.id.prebuyorder_inColorIv);
                final MyloverCarModel.Color color_out = item.color_out;

                //外饰颜色渐变填充
                if (color_out != null && color_out.color != null && color_out.color.length != 0) {
                    outIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(), color_out
                            .color, 15, 15, R.color.style_bg4, 1));
                } else {
                    outIv.setImageDrawable(null);
                }
                //内饰颜色渐变填充
                final MyloverCarModel.Color color_in = item.color_in;
                if (color_in != null && color_in.color != null && color_in.color.length != 0) {
                    inIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(), color_in
                            .color, 15, 15, R.color.style_bg4, 1));

                } else {
                    inIv.setImageDrawable(null);
                }

                // An age of 0 is shown as a single space, not "0".
                if (item.age == 0) {
                    holder.setText3(R.id.com_ageTv, " ");
                } else {
                    holder.setText3(R.id.com_ageTv, item.age + "");
                }

                ImageView sexIv = (ImageView) holder.findView(R.id.com_sexIv);
                View view = holder.findView(R.id.com_sexLayout);
                // A sex value of 1 gets the male icon and background; every other value gets the
                // female pair.
                if (item.sex == 1) {
                    sexIv.setImageResource(R.drawable.icon_friend_man);
                    view.setBackgroundResource(R.drawable.shape_bg50);
                } else {
                    sexIv.setImageResource(R.drawable.icon_friend_woman);
                    view.setBackgroundResource(R.drawable.shape_bg10);
                }

                //聊天消息日期
                TextView msgTimeTv = (TextView) holder.findView(R.id.preseeoder_lastmsgTimeTv);
                TextView msgCont = (TextView) holder.findView(R.id.hasrap_chatcontTv);
                // The chat time is hidden when empty and the content is hidden when blank, so rows
                // without chat show neither.
                if (TextUtils.isEmpty(item.chat_time)) {
                    msgTimeTv.setVisibility(View.GONE);
                } else {
                    msgTimeTv.setVisibility(View.VISIBLE);
                    msgTimeTv.setText(item.chat_time);
                }
                //聊天消息内容
                if (HtmlFontUtil.isBlankText(item.chat_content)) {
                    msgCont.setVisibility(View.GONE);
                } else {
                    msgCont.setText(item.chat_content);
                    msgCont.setVisibility(View.VISIBLE);
                }

                //头像
                holder.loadImage(R.id.avatariv, ImageUrlUtil.getResizedUrl(item.avatar, 360, 360));
            }

            // is_comment values 1 to 4 each set a status label and color; any other value leaves
            // the text view unchanged.
            private void setCommentStatus(PreSeecarItem item, TextView statusTv) {
                switch (item.is_comment) {
                    case 1:
                        statusTv.setText("服务中");
                        statusTv.setTextColor(mRes.getColor(R.color.text_color10));
                        break;
                    case 2:
                        statusTv.setText("已完成");
                        statusTv.setTextColor(mRes.getColor(R.color.text_color16));
                        break;
                    case 3:
                        statusTv.setText("已评价");
                        statusTv.setTextColor(mRes.getColor(R.color.text_color18));
                        break;
                    case 4:
                        statusTv.setText("对方取消会话");
                        statusTv.setTextColor(mRes.getColor(R.color.text_color17));
                        break;
                }

            }
        };
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingIndicator(active);
        } else {
            // When loading ends, both the pull-to-refresh and load-more animations are stopped
            // before the indicator is hidden.
            stopRefreshAll();
            showLoadingIndicator(false);
        }
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    public class EMmessageSeecarReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A new message broadcast triggers the same page-1 reload as onResume.
            mPageIndex = 1;
            refreshing = true;
            presenter.getPreSeecarList(userId, listType, 1, mPageSize);
        }
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-to-refresh resets to page 1 and marks the result as a replacement.
            mPageIndex = 1;
            refreshing = true;
            loadData();
        }

        @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // Marks the result as an append and advances the page, e.g. from 1 to 2, before
            // loadData reads mPageIndex.
            refreshing = false;
            mPageIndex++;
            loadData();
            return false;
        }
    };

    public void loadData() {
        // Requests whatever page mPageIndex currently holds, so callers must set it and the
        // refreshing flag first.
        presenter.getPreSeecarList(userId, listType, mPageIndex, mPageSize);
    }
}
