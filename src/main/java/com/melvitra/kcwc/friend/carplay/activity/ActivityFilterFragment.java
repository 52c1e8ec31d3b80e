/*
 * Shows one scene's activity list in a paged RecyclerView, with the filter held in one
 * ActivityListPresenter.Builder. initView creates the presenter, the adapter and that builder from
 * the user token and the scene id argument; the listView callbacks turn presenter results into
 * adapter updates, the empty view or toasts. New filters come from the host via BuilderProvider in
 * onViewCreated, or from RxBus events keyed by the class's simple name, subscribed in onAttach and
 * removed in onDetach. Either path copies a differing builder into the current one and refreshes.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.paulz.calendar.schedule.ScheduleRecyclerView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.activity.itemview.ActivityFilterItemView;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.mvp.presenter.ActivityListPresenter;
import com.melvitra.kcwc.mvp.view.ActivityListView;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

/**
 *  活动列表fragment
 */
public class ActivityFilterFragment extends BaseFragment {


    @BindView(R.id.rv_activity)
    ScheduleRecyclerView rvActivity;
    /**
     * Its whole list is replaced on each success or empty page, then redrawn in full.
     */
    BaseRVAdapter adapter;
    ActivityListPresenter presenter;
    /**
     * The shared query state; onRequst writes the page into it, and incoming filters are compared
     * with it by equals and merged into it by change.
     */
    ActivityListPresenter.Builder builder;
    /**
     * Read from the "id" argument, 0 when absent.
     */
    int sceneId;
    private PraiseOverlay diggHelper = new PraiseOverlay();
    /**
     * Keyed by the simple class name, so every instance of this fragment receives the same RxBus
     * events.
     */
    Observable<ActivityListPresenter.Builder> builderObservable;
    /**
     * Callback object handed to the presenter and to PageChangeInRecyclerView.
     */
    private ActivityListView<ActivityModel,ActivityHomeModel> listView = new ActivityListView(){

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int page) {
            // The page number lives in the builder, so the next request reuses the current filter
            // with only the page replaced.
            presenter.getActivitySearch(builder.setPage(page).build());
        }

        @Override
        public List adaptData(Object data) {
            // Assumes the presenter delivers an ActivityHomeModel; any other type fails the cast.
            return toActivityModels((ActivityHomeModel) data);
        }

        public List<ActivityModel> toActivityModels(ActivityHomeModel data) {
            return data.list;
        }

        @Override
        public void onSuccess(List list, List dataList) {
            adapter.setList(dataList);adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(String tag, String message) {
            ToastUtil.show(mContext, message);
        }

        @Override
        public void onPageEmpty(int page, List dataList) {
            adapter.setList(dataList);adapter.notifyDataSetChanged();
            // An empty first page means no results, so the empty layout shows; an empty later page
            // only means the list has ended.
            if (page == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(mContext, "已经到底了");
            }
        }

        @Override
        public void prepare() {
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            ActivityFilterFragment.this.showLoadingIndicator(active);
            // When a first-page load starts, a stale empty layout from an earlier filter is
            // hidden.
            if (active && getCurPage() == 1){
                emptyLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "请求失败");
        }


    };
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;


    public static ActivityFilterFragment newInstance(int sceneId) {
        ActivityFilterFragment fragment = new ActivityFilterFragment();
        Bundle args = new Bundle();
        // Stored under "id", the key onCreate reads back.
        args.putInt("id", sceneId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sceneId = getArguments().getInt("id", 0);
    }

    ActivityOperateHelper operateHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each Builder posted under this key reaches onBuilderChanged.
        builderObservable = RxBus.getInstance().observe(getClass().getSimpleName());
        builderObservable.subscribe(new Consumer<ActivityListPresenter.Builder>() {
            @Override
            public void accept(ActivityListPresenter.Builder builder) throws Exception {
                onBuilderChanged(builder);
            }
        });
        // Attached here and detached in onDetach, so the adapter's like and favorite taps work
        // only while the fragment is attached.
        operateHelper = new ActivityOperateHelper(getActivity()); // 关注点赞操作辅助类
        operateHelper.attachPresenters();
    }

    /**
     * 筛选条件变化
     */
    protected void onBuilderChanged(ActivityListPresenter.Builder builder) throws Exception {
        // Null or equal builders are ignored, so repeating the same filter does not reload the
        // list.
        if (builder != null && !this.builder.equals(builder)){
            this.builder.change(builder);
            listView.refresh();
        }
    }

    @Override
    public void onDetach() {
        // Removed with the same key it was observed under in onAttach.
        RxBus.getInstance().removeSubject(getClass().getSimpleName(),builderObservable);
        builderObservable = null;
        operateHelper.detachPresenters();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        syncBuilder();
    }

    private void syncBuilder() {
        // Only a host that implements BuilderProvider can preset the filter.
        if (getActivity() instanceof BuilderProvider){
            ActivityListPresenter.Builder builder = ((BuilderProvider) getActivity()).getBuilder();
            if (builder != null && !this.builder.equals(builder)){
                this.builder.change(builder);
                listView.refresh();
            }
        }
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_filter;
    }

    @Override
    protected void initView() {

        presenter = new ActivityListPresenter();
        presenter.attachView(listView);
        // Wires the list's page changes to listView, which requests pages through onRequst.
        new PageChangeInRecyclerView(rvActivity,listView);
        rvActivity.setLayoutManager( new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new BaseRVAdapter<ActivityModel>() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(new ActivityFilterItemView(parent.getContext()));
            }
        };
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int position, Object... args) {
                // args[0] is the tapped model and args[1] its position in the adapter list.
                ActivityModel model = (ActivityModel) args[0];
                if (UserUtil.checkLogin(mContext)){
                    // Exhibition items are favorited and other items are praised, both through the
                    // helper, which receives the list, the position and the adapter.
                    if (model.isExhibition()){
                        operateHelper.favoriteRecycler(model,adapter.getList(),(int)args[1],adapter);
                    }else {
                        operateHelper.praiseRecycler(model,adapter.getList(),(int)args[1],adapter);
                    }
                    // The praise animation plays only when is_digg is 0.
                    if (model.is_digg == 0) {
                        diggHelper.attach(convertView);
                        diggHelper.start();
                    }
                }
            }
        });
        rvActivity.setAdapter(adapter);
        builder = new ActivityListPresenter.Builder(UserUtil.getToken(getActivity()));
        // The id goes in as a string, so 7 becomes "7".
        builder.setScene_id(""+sceneId);
    }

    /**
     * Implemented by a host that supplies the filter the fragment should start with.
     */
    public interface BuilderProvider{
        ActivityListPresenter.Builder getBuilder();
    }
}
