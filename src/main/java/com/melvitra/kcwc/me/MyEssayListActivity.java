/*
 * Shows a paged list of the user's headlines, evaluations or car-owner posts, chosen by the int
 * extra key_essay_type, and lets the user delete rows. One presenter loads pages into the
 * adapter's list through showData. A second presenter, attached to the inner deleteView, reports
 * deletions; each one removes its row and lowers the count shown in tvTotal. Pull-to-refresh,
 * load-more and an OK result from the editor all call loadEssayList, and pageIndex and hasMore
 * decide whether showEssayList replaces the list or appends to it. setUpViews must run before any
 * load because it creates both presenters.
 */
package com.melvitra.kcwc.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.view.SwipeWraperItemView;
import com.melvitra.kcwc.mvp.model.UserEssayBean;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的头条、评测、车主说列表
 */
public class MyEssayListActivity extends BaseActivity implements TopicDataView {
    /**
     * Each value is also one more than its index into titles, so a type outside 1 to 3 makes
     * titleBarCallback throw ArrayIndexOutOfBoundsException.
     */
    public static final int TYPE_HEADLINE = 1;   // 我的头条
    public static final int TYPE_EVALUATE = 2;   // 我的评测
    public static final int TYPE_MASTER_SAY = 3; // 我的车主说

    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.rv_result) RecyclerView rvResult;
    @BindView(R.id.layout_refresh) BGARefreshLayout layoutRefresh;
    @BindView(R.id.loadView) LoadView loadView;
    @BindView(R.id.emptyLayout) LinearLayout emptyLayout;

    /**
     * List results and delete results arrive at different views: essayPresenter reports to this
     * activity, and topicDeletePresenter reports to deleteView.
     */
    TopicDataPresenter essayPresenter;
    private TopicDataPresenter topicDeletePresenter;
    int essayType; // 区分是哪种文章

    /**
     * Indexed by essayType - 1, so the order must match the TYPE_ constants.
     */
    String[] titles = new String[]{
            "我的头条", "我的评测", "我的车主说"
    };

    /**
     * 1-based page of the latest request. It is reset to 1 on refresh and on an OK result from the
     * editor, and then showEssayList replaces the list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Becomes false once a page comes back empty or null, which stops load-more from advancing
     * until a refresh resets it.
     */
    boolean hasMore = true;

    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            pageIndex = 1;
            hasMore = true;
            loadEssayList();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // With no more data, the page index stays unchanged and no request is sent.
            if (hasMore) {
                pageIndex++;
                loadEssayList();
            }
            return false;
        }
    };

    /**
     * Receives only delete outcomes, so the data passed to its showData is a row position, not a
     * page of essays.
     */
    private TopicDataView deleteView = new TopicDataView() {
        @Override
        public void showData(Object data) {
            ToastUtil.show(mContext, "删除成功!");
            // This is the position deleteEssay passed to deleteTopic. Removing index 3, for
            // example, shifts the later rows up, so the whole adapter is refreshed.
            int position = (int) data;
            essayAdapter.getList().remove(position);
            essayAdapter.notifyDataSetChanged();
            // Lowers the count parsed from tvTotal instead of reloading, so 共5条数据 becomes 共4条数据.
            updateTotalCount(false);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            // Only dismisses the dialog; the list stays as it was.
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Each row is a SwipeWraperItemView; binding and the delete event come from BaseRVAdapter and
     * the row view.
     */
    private BaseRVAdapter essayAdapter = new BaseRVAdapter() {

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(new SwipeWraperItemView(parent.getContext()));
        }
    };

    @Override
    public void showData(Object data) {
        showEssayList((UserEssayBean) data);
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView, TextView titleTextView) {
        // For example, TYPE_EVALUATE (2) picks titles[1].
        titleTextView.setText(titles[essayType - 1]);
        // The dimension resource is read in pixels, hence COMPLEX_UNIT_PX rather than sp.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp18));

        backEvent(backButton);

        functionView.setImageResource(R.drawable.create_edit);
        // Opens the editor with request code 2501; an OK result then reloads the list in
        // onActivityResult.
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑头条
                new PublishEssayActivity.LaunchBuilder().setRequestCode(2501).startForResult(MyEssayListActivity.this);
            }
        });
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView. launch() sets no extra, so that path falls back to
        // TYPE_HEADLINE.
        essayType = getIntent().getIntExtra("key_essay_type", TYPE_HEADLINE);
        setContentView(R.layout.activity_my_essay_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes reload from page 1, which replaces the list.
        if (resultCode == Activity.RESULT_OK) {
            // Resetting hasMore here keeps an earlier empty page from blocking load-more after the
            // reload.
            pageIndex = 1;
            hasMore = true;
            if (requestCode == 2501) {
                loadEssayList();
            } else if (requestCode == 2500) {
                // 刷新
                loadEssayList();
            }
        }
    }

    @Override
    protected void setUpViews() {
        essayPresenter = new TopicDataPresenter();
        essayPresenter.attachView(this);

        topicDeletePresenter = new TopicDataPresenter();
        topicDeletePresenter.attachView(deleteView);

        // A grid with one span behaves as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(manager);

        rvResult.setAdapter(essayAdapter);
        essayAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... args) {
                // The row sends its model in args[0] and its adapter position in args[1]. The type
                // argument is not checked, so every event from a row is handled as a delete.
                UserEssayBean.UserEssayModel topic = (UserEssayBean.UserEssayModel) args[0];
                int position = (int) args[1];
                deleteEssay(topic, position);
            }
        });

        mRefreshLayout = layoutRefresh;
        mRefreshLayout.setDelegate(refreshDelegate);
        LoadMoreFooterView footerView = new LoadMoreFooterView(this, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        // The load view stays visible until the first showEssayList hides it.
        loadView.setVisibility(View.VISIBLE);
        loadEssayList();
    }

    private void loadEssayList() {
        // Any other essayType sends no request, so the load view stays up.
        if (essayType == TYPE_HEADLINE) {
            essayPresenter.getMyHeadline(UserUtil.getToken(this), pageIndex);
        } else if (essayType == TYPE_EVALUATE) {
            essayPresenter.getMyEvaluate(UserUtil.getToken(this), pageIndex);
        } else if (essayType == TYPE_MASTER_SAY) {
            essayPresenter.getMyMasterSay(UserUtil.getToken(this), pageIndex);
        }
    }

    private void deleteEssay(UserEssayBean.UserEssayModel topic, int position) {
        HashMap<String, String> body = new HashMap<>();
        // The id is sent as a string. The position is passed along so the delete result can remove
        // the right row.
        body.put("thread_id", "" + topic.id);
        body.put("token", UserUtil.getToken(mContext));

        topicDeletePresenter.deleteTopic(body, position);
    }

    public void showEssayList(UserEssayBean result) {
        stopRefreshAll();
        setLoadingIndicator(false);
        // The count is shown as 共N条数据, the exact format that updateTotalCount later parses.
        tvTotal.setText("共" + result.pagination.count + "条数据");

        // The first response installs result.list itself as the adapter list, or a new empty list
        // when it is null, so later pages have a list to add to.
        if (essayAdapter.getList() == null) {
            essayAdapter.setList(result.list != null ? result.list : new ArrayList<UserEssayBean.UserEssayModel>());
        } else {
            // Page 1 (after a refresh or reload) replaces the list; any later page is appended.
            if (pageIndex == 1) {
                essayAdapter.getList().clear();
                if (result.list != null) {
                    essayAdapter.getList().addAll(result.list);
                }
            } else if (result.list != null) {
                essayAdapter.getList().addAll(result.list);
            }
        }
        essayAdapter.notifyDataSetChanged();

        if (essayAdapter.getList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            loadView.setVisibility(View.GONE);
            tvTotal.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            loadView.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);
        }

        // An empty or missing page ends paging. A non-empty page keeps paging open even if it was
        // the last one, so the next load-more finds the end.
        if (result.list != null) {
            if (result.list.size() != 0) {
                hasMore = true;
            } else {
                hasMore = false;
                ToastUtil.show(mContext, "没有更多了");
            }

        } else {
            hasMore = false;
            ToastUtil.show(mContext, "没有更多了");
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private void updateTotalCount(boolean increaseOrDecrease) {
        try {
            String total = tvTotal.getText().toString();
            // Takes the digits between the leading 共 and 条: for 共12条数据, substring(1, 3) gives 12.
            // Text in any other shape throws, and the exception is caught and only logged.
            int totalCount = Integer.valueOf(total.substring(1, total.indexOf("条")));
            if (increaseOrDecrease) {
                totalCount += 1;
            } else {
                totalCount -= 1;
            }

            tvTotal.setText("共" + totalCount + "条数据");
            // At zero the empty layout replaces the count.
            if (totalCount > 0) {
                tvTotal.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                tvTotal.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sets no type extra, so the headline list opens.
     */
    public static void launch(Context packageContext) {
        Intent intent = new Intent(packageContext, MyEssayListActivity.class);
        packageContext.startActivity(intent);
    }

    /**
     * type must be one of the TYPE_ constants, since it indexes the title array.
     */
    public static void launchWithType(Context context, int type) {
        Intent intent = new Intent(context, MyEssayListActivity.class);
        intent.putExtra("key_essay_type", type);
        context.startActivity(intent);
    }
}
