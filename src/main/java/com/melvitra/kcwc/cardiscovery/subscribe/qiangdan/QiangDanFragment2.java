/*
 * Lists orders with a ListView and a CommonListAdapter, taking data from a PreSeeCarPresenter to
 * which this fragment is attached as the PreSeecarView. Page 1 is requested with refreshing set to
 * true on resume, on a broadcast with the com.melvitra.kcwc.seecar action and on pull-down.
 * Load-more raises mPageIndex and sets refreshing to false. The presenter answers through
 * showPreBuylist, which replaces or extends the shared items list, creates the adapter on first
 * use and adds an end-of-list footer once a page comes back empty. initView registers the receiver
 * and onDestroy unregisters it, so the two must stay paired.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.qiangdan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.PreSeecarModel;
import com.melvitra.kcwc.mvp.presenter.PreSeeCarPresenter;
import com.melvitra.kcwc.mvp.view.PreSeecarView;
import com.melvitra.kcwc.seecar.manage.RapCarOrderActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ThrottledClickListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;

import java.util.ArrayList;

/**
 * 抢单 2
 */

public class QiangDanFragment2 extends BaseFragment implements PreSeecarView {

    /**
     * Attached in setupViews; onResume sends a request through it, so it relies on setupViews
     * having run.
     */
    private PreSeeCarPresenter presenter;
    private TextView countView;
    private ListView listView;
    private CommonListAdapter adapter;
    /**
     * Read once in setupViews and reused by every request, including those from the receiver and
     * the refresh delegate.
     */
    private String token;
    /**
     * Passed unchanged to every list request; nothing in this class assigns it.
     */
    private int type = 0;
    private EmptylayoutBtnView emptyView;
    private EMChatManager chatManager;
    private EMmessageSeecarReciever receiver;
    /**
     * When true, the next showPreBuylist replaces the items and drops the footer; when false, it
     * appends.
     */
    private boolean refreshing;
    /**
     * Inflated once in setupViews, then added to or removed from the list as footerAdded records.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preseeorder;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "我要抢单";
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected void initView() {
        //注册广播
        receiver = new EMmessageSeecarReciever();
        IntentFilter intentFilter = new IntentFilter("com.melvitra.kcwc.seecar");
        // Registered on the host activity, so onDestroy must unregister it from that same
        // activity.
        getActivity().registerReceiver(receiver, intentFilter);
        setupViews();
    }

    protected void setupViews() {
        //设置RefreshLayout
        mPageSize = 20;
        initRefreshLayout(refreshListener);
        presenter = new PreSeeCarPresenter();
        presenter.attachView(this);
        token = UserUtil.getToken(getContext());
        listView = (ListView) convertView.findViewById(R.id.preseeorder_lv);
        listView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp80));
        countView = (TextView) convertView.findViewById(R.id.preseeorder_count);
        emptyView = (EmptylayoutBtnView) convertView.findViewById(R.id.msgTv2);
        chatManager = EMClient.getInstance().chatManager();
        emptyView.button.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                ToastUtil.startActivity(QiangDanFragment2.this.getContext(), RapCarOrderActivity.class);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView counts the footer as a position. With 20 items and the footer shown, a
                // tap on the footer gives position 20 and is ignored here.
                if (position >= 0 && position < items.size()) {
                    PreSeecarModel.PreSeecarItem item = items.get(position);
                    //status 为 4 的条目不响应点击
                    if (item.status == 4) {
                        return;
                    }

                    // user_id is turned into a string for the chat screen, so 42 becomes "42".
                    PrivateMsgActivity.startChatWithSaler(getContext(), "" + item.user_id);
                }
            }
        });
        // Inflated without a parent because it is only ever attached through addFooterView.
        footerView = View.inflate(getContext(), R.layout.bottom_hint_layout, null);

        //设置抢单按钮
        setupQiangDanButton();
    }

    private void setupQiangDanButton() {
        // The title view is hidden and the qiang_dan button shown; the button opens the same order
        // screen as the empty view's button.
        convertView.findViewById(R.id.title).setVisibility(View.GONE);
        convertView.findViewById(R.id.qiang_dan).setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.qiang_dan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(getContext(), RapCarOrderActivity.class);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 and replaces what was listed.
        refreshing = true;
        mPageIndex = 1;
        presenter.getPreSeecarList(token, type, 1, mPageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check and the reset allow at most one unregister for each registration.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    private CommonListAdapter createAdapter() {
        // The adapter is given the fragment's own items list, so edits to items show after
        // notifyDataSetChanged.
        adapter = new CommonListAdapter<PreSeecarModel.PreSeecarItem>(getActivity(), items, R.layout
                .listitem_preseeorder_kehu) {
            @Override
            public void convert(ViewHolder2 holder, PreSeecarModel.PreSeecarItem item) {

                holder.setText3(R.id.prebuyorder_datetv, item.create_time + " 喜欢");
                holder.setText3(R.id.prebuyorder_name, item.contact);
                holder.setText3(R.id.prebuyorder_carmodel, item.car_name);

                //消息数量
                final TextView msgNum = (TextView) holder.findView(R.id.avatar_msgnubtv);
                // A count of 0 hides the badge; any other value is shown as is, so 3 shows as "3".
                if (item.msg_num == 0) {
                    msgNum.setVisibility(View.GONE);
                } else {
                    msgNum.setVisibility(View.VISIBLE);
                    msgNum.setText("" + item.msg_num);
                }

                //外观颜色
                ImageView outColorIv = (ImageView) holder.findView(R.id.prebuyorder_outColorIv);
                //内饰颜色
                ImageView inColorIv = (ImageView) holder.findView(R.id.prebuyorder_inColorIv);
                MyloverCarModel.Color colorOut = item.color_out;
                MyloverCarModel.Color colorIn = item.color_in;
                // A missing or empty colour list clears the image, so a recycled row does not
                // keep its previous swatch.
                if (colorOut == null || colorOut.color == null || colorOut.color.length == 0) {
                    outColorIv.setImageDrawable(null);
                } else {
                    outColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(QiangDanFragment2.this.getContext(), colorOut.color,
                            15, 15, R.color.style_bg4, 1));
                }

                if (colorIn == null || colorIn.color == null || colorIn.color.length == 0) {
                    inColorIv.setImageDrawable(null);
                } else {
                    inColorIv.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(QiangDanFragment2.this.getContext(), colorIn.color,
                            15, 15, R.color.style_bg4, 1));
                }

                //年龄
                if (item.age == 0) {
                    // An age of 0 writes a single space rather than "0".
                    holder.setText3(R.id.com_ageTv, " ");
                } else {
                    holder.setText3(R.id.com_ageTv, item.age + "");
                }
                //性别
                ImageView sexIv = (ImageView) holder.findView(R.id.com_sexIv);
                View sexLayout = holder.findView(R.id.com_sexLayout);
                // Only the value 1 picks the man icon and background; every other value, including
                // the default 0, gets the woman ones.
                if (item.sex == 1) { //男
                    sexIv.setImageResource(R.drawable.icon_friend_man);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg50);

                } else {
                    sexIv.setImageResource(R.drawable.icon_friend_woman);
                    sexLayout.setBackgroundResource(R.drawable.shape_bg10);
                }

                //最后一次聊天时间
                TextView chatTimetTv = (TextView) holder.findView(R.id.preseeoder_lastmsgTimeTv);

                //聊天内容
                TextView chatContentTv = (TextView) holder.findView(R.id.hasrap_chatcontTv);
                // An empty or null chat_time hides the time view; visibility is set in both
                // branches because rows are reused.
                if (TextUtils.isEmpty(item.chat_time)) {
                    chatTimetTv.setVisibility(View.GONE);
                } else {
                    chatTimetTv.setVisibility(View.VISIBLE);
                    chatTimetTv.setText(item.chat_time);
                }
                if (HtmlFontUtil.isBlankText(item.chat_content)) {
                    chatContentTv.setVisibility(View.GONE);
                } else {
                    chatContentTv.setText(item.chat_content);
                    chatContentTv.setVisibility(View.VISIBLE);
                }

                // The avatar is requested at 360 by 360 through ImageUrlUtil.getResizedUrl.
                holder.loadImage(R.id.avatariv, ImageUrlUtil.getResizedUrl(item.avatar, 360, 360));
            }

            private void setCommentStatus(PreSeecarModel.PreSeecarItem item, TextView commentTv) {
                switch (item.is_comment) {
                    case 1: // 1（服务中）
                        commentTv.setText("服务中");
                        commentTv.setTextColor(QiangDanFragment2.this.mRes.getColor(R.color.text_color10));
                        break;
                    case 2: // 2（已完成）
                        commentTv.setText("已完成");
                        commentTv.setTextColor(QiangDanFragment2.this.mRes.getColor(R.color.text_color16));
                        break;
                    case 3: // 3（已评价）
                        commentTv.setText("已评价");
                        commentTv.setTextColor(QiangDanFragment2.this.mRes.getColor(R.color.text_color18));
                        break;
                    case 4: // 4（对方取消会话）
                        commentTv.setText("对方取消会话");
                        commentTv.setTextColor(QiangDanFragment2.this.mRes.getColor(R.color.text_color17));
                        break;
                    default:
                        break;
                }
            }
        };
        // The field is assigned above and also returned; showPreBuylist uses the field.
        return adapter;
    }

    @Override
    public void showPreBuylist(ArrayList<PreSeecarModel.PreSeecarItem> list) {
        // Shows the qiang_dan button again in case onError49959 had hidden it.
        convertView.findViewById(R.id.qiang_dan).setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        // On refresh the old rows and any footer are removed, so page 1 starts a fresh list.
        if (refreshing) {
            items.clear();
            if (footerAdded) {
                listView.removeFooterView(footerView);
                footerAdded = false;
            }
        }
        items.addAll(list);
        // The adapter is built on the first result and only notified after that.
        if (adapter == null) {
            createAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // The footer marks the end of the list. It is added once when a page returns no rows
            // while earlier rows remain, for example an empty page 3 after 40 rows, and it stays
            // until a refresh.
            if ((list == null || list.size() == 0) && !footerAdded) {
                listView.addFooterView(footerView);
                footerAdded = true;
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoadingIndicator(true);
        } else {
            // When loading ends, both refresh animations are stopped before the indicator is
            // hidden.
            stopRefreshAll();
            showLoadingIndicator(false);
        }
    }

    @Override
    public void showListCount(Pagination pagination) {
        // Only pagination.count goes into the label.
        countView.setText("共" + pagination.count + "条记录");
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onError49959() {
        // Hides the list and the qiang_dan button and puts a tip text on the empty view; the next
        // showPreBuylist shows the list and the button again.
        listView.setVisibility(View.GONE);
        emptyView.setTipsText("您尚未开通客户询价抢单权限，请通知店长在商户后台开通哦");
        convertView.findViewById(R.id.qiang_dan).setVisibility(View.GONE);
    }

    public class EMmessageSeecarReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reload as onResume: page 1 is requested and replaces the list.
            refreshing = true;
            mPageIndex = 1;
            presenter.getPreSeecarList(token, type, 1, mPageSize);
        }
    }

    /**
     * Shared with the adapter and the click listener, so list positions match indexes here; the
     * field initializer runs before initView.
     */
    ArrayList<PreSeecarModel.PreSeecarItem> items = new ArrayList<>();
    /**
     * Tracks whether footerView is attached, so it is added and removed at most once.
     */
    boolean footerAdded = false;

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-down restarts from page 1 and replaces the list.
            mPageIndex = 1;
            refreshing = true;
            requestPage();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Load-more asks for the next page and appends it, so after page 1 the request is for
            // page 2.
            refreshing = false;
            mPageIndex++;
            requestPage();
            return false;
        }
    };

    /**
     * Uses whatever mPageIndex the caller last set.
     */
    public void requestPage() {
        presenter.getPreSeecarList(token, type, mPageIndex, mPageSize);
    }
}
