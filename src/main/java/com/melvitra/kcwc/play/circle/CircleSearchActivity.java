/*
 * Searches car-friend circles by a typed keyword and shows the results as a paged list with
 * pull-up loading, from which a user can follow a circle or open its detail page. Pressing Enter
 * stores the trimmed text in keyword and asks CarfriendCircleBykeywordPresenter for page 1;
 * further pages come through an anonymous CarfriendCircleBycarPresenterView, which re-sends the
 * stored keyword. Results land in the circles list behind the adapter, and the empty view is shown
 * whenever that list is empty. Follow requests go through CircelAttentionPresenter, and a success
 * hides that row's follow button by setting is_follow.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.presenter.CarfriendCircleBykeywordPresenter;
import com.melvitra.kcwc.mvp.presenter.CircelAttentionPresenter;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.mvp.view.CircelAttentionPresenterView;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 关键字搜索
 */
public class CircleSearchActivity extends BaseActivity implements CircelAttentionPresenterView, WrapView {

    @BindView(R.id.et_search)
    EditText     mEtSearch;
    @BindView(R.id.btn_clear_text)
    ImageView    mBtnClearText;
    @BindView(R.id.back)
    TextView     mBack;
    @BindView(R.id.rv_common)
    RecyclerView mRvCommon;

    /**
     * Typed to circles when created in initRecyclerView, though declared without a type argument.
     */
    private CommonAdapter                    adapter;
    /**
     * Backing list shared by the adapter, the page callbacks and attentionSuccess; it is changed
     * in place and never reassigned.
     */
    private ArrayList<CarfriendCircleModel.MyCircle> circles = new ArrayList<>();
    private CarfriendCircleBykeywordPresenter        keywordPresenter;
    private CarfriendCircleBycarPresenterView        circleListView;
    @BindView(R.id.circle_emptyTv)
    View empty;
    /**
     * First argument of every search request; setUpViews fills it from UserUtil.getToken.
     */
    private String cityId;
    /**
     * Last accepted search text, reused for every later page, so paging continues the last search
     * even after the box is edited.
     */
    private String         keyword = "";
    private CircelAttentionPresenter attentionPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlesearch);
        // Bound right after the layout is set so the fields below are filled before anything uses
        // them.
        ButterKnife.bind(this);
         circleListView = new CarfriendCircleBycarPresenterView() {
            @Override
            public List adaptData(Object data) {
                // The presenter's untyped data is cast to a circle list and passed through
                // unchanged.
                return convertList((ArrayList<CarfriendCircleModel.MyCircle>) data);
            }

            @Override
            public void onRequst(int page) {
                // Pages after the first repeat the stored keyword and cityId.
                keywordPresenter.getCarfriendByKeyword(cityId, page, mPageSize, keyword);
            }

            public List<CarfriendCircleModel.MyCircle> convertList(ArrayList<CarfriendCircleModel.MyCircle> data) {
                return data;
            }

            @Override
            public void onSuccess(List data, List totalData) {
                stopRefreshAll();
                // Page 1 replaces earlier results, so a new search does not mix with the previous
                // one; later pages append.
                if (getCurPage() == 1) {
                    circles.clear();
                }
                circles.addAll(data);
                adapter.notifyDataSetChanged();
                if (ListUtils.isListEmpty(circles)) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message_code, String msg) {
                stopRefreshAll();
                ToastUtil.show(mContext, msg);
            }

            @Override
            public void onPageEmpty(int page, List data) {
                stopRefreshAll();
                // An empty later page keeps the rows already shown; the empty view then depends on
                // what remains in the list.
                if (page == 1) {//第一页没数据
                    circles.clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtils.isListEmpty(circles)) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void prepare() {
                // Ties the refresh layout to this view through a RefreshLayoutTrigger so it can
                // request further pages.
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public Context getContext() {
                return CircleSearchActivity.this;
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
            }
        };
        // The view is attached before prepare so the trigger works with a presenter already bound
        // to it.
        keywordPresenter = new CarfriendCircleBykeywordPresenter();
        keywordPresenter.attachView(circleListView);
        circleListView.prepare();
    }

    @Override
    protected void setUpViews() {
        // Follow results are reported back to this activity's attention callbacks.
        attentionPresenter = new CircelAttentionPresenter();
        attentionPresenter.attachView(this);

        mEtSearch = (EditText) findViewById(R.id.et_search);
        cityId = UserUtil.getToken(getContext());
        // Clicks on the clear button go to onClick, which empties the search box.
        findViewById(R.id.btn_clear_text).setOnClickListener(this);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so one press sends one request
                // instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent
                        .ACTION_DOWN) {

                    String words = mEtSearch.getText().toString().trim();
                    // Blank input after trimming shows a toast and leaves keyword and the list as
                    // they were.
                    if (TextUtil.isValidText(words)) {
                        keyword = words;
                        keywordPresenter.getCarfriendByKeyword(cityId, 1, mPageSize, keyword);
                    } else {
                        ToastUtil.show(mContext, "请输入要搜索的关键词!");
                    }
                }
                // Returning false lets the key event carry on to other handlers.
                return false;
            }
        });
        initRecyclerView();

    }

    @OnClick({R.id.back,R.id.btn_clear_text})
    @Override
    public void onClick(View v) {
        // Back closes the screen; clear only empties the text box and keeps keyword and the
        // current results.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_clear_text:
                mEtSearch.setText("");
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView txtTitle) {

    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Returns this activity itself.
        return CircleSearchActivity.this;
    }

    @Override
    protected void onDestroy() {
        attentionPresenter.detachView();
        super.onDestroy();
    }

    private void initRecyclerView() {

        mRvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(), R.layout.listitem_circle_bycar, circles) {
            @Override
            public void convert(ViewHolder holder, final CarfriendCircleModel.MyCircle item) {
                // The cover is loaded resized to 62 by 62.
                ImageLoadUtil.loadResizedImage(holder.<SimpleDraweeView>findView(R.id.circlebycar_avatarIv), item.cover, 62, 62);

                ((TextView) holder.findView(R.id.circlebycar_titleTv)).setText(item.title);
                // A fan count of exactly "0" shows a blank; other values, such as "8", show as
                // "8人".
                if("0".equals(item.fans_num)){
                    holder.setText2(R.id.circlebycar_fannumTv, " ");
                }else{
                    holder.setText2(R.id.circlebycar_fannumTv, item.fans_num+"人");
                }
                holder.setText2(R.id.circlebycar_introTv, item.intro);

                View fellowBtn = holder.findView(R.id.circlebycar_fellowBtn);
                // A followed circle hides its button but keeps its space (INVISIBLE, not GONE), so
                // the row layout does not shift.
                if(item.is_follow == 1){
                    fellowBtn.setVisibility(View.INVISIBLE);
                }else{
                    fellowBtn.setVisibility(View.VISIBLE);
                }
                fellowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only follow requests are sent from here; once success sets is_follow to
                        // 1, the next bind hides the button.
                        attentionPresenter.postTopicAttention(UserUtil.getToken(CircleSearchActivity.this.getContext()),""+item.id);
                    }
                });

                FlowLayout tagLayout = holder.findView(R.id.circlebycar_tagflowFl);
                // Cleared before adding so recycled rows do not collect extra children on each
                // rebind.
                tagLayout.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View childView = layoutInflater.inflate(R.layout.listitem_circle_bycar, null, false);
                tagLayout.addView(childView);
            }
        };
        adapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The position indexes circles directly, the list the adapter shows.
                TopicCommonDetailActivity.launch(CircleSearchActivity.this.getContext(),circles.get(position).id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        mRvCommon.setAdapter(adapter);
    }

    /**
     * Opens the search screen with no extras, so each opening starts with an empty keyword.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CircleSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void attentionSuccess(String id) {
        for (CarfriendCircleModel.MyCircle circle : circles){
            // Rows whose id as text equals the reported id are marked followed; the redraw then
            // hides their follow buttons.
            if(("" +circle.id).equals(id)){
                circle.is_follow =1;
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void attentionFailed(String source) {

    }

    @Override
    public void cancelAttentionFailed(String reason) {

    }

    @Override
    public void cancelAttentionSuccess(String id) {

    }
}
