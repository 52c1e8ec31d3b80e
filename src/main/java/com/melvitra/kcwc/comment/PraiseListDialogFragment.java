/*
 * Shows, in a dialog, the users who liked an item, loaded page by page, and lets the viewer follow
 * or unfollow each one. newInstance packs the item id, module type and author id into the
 * arguments, and onCreate reads them back before calling the base class. initViews creates the
 * follow presenter and the like-list presenter, wires the RecyclerView and its adapter, and calls
 * refresh to load the first page. Page requests go from pageListener.onRequst to
 * likeLoader.loadLikeList, and the results come back through onSuccess or onPageEmpty into
 * showLikes. A row event toggles following through attentionPresenter, and its callbacks update
 * the stored row's isFlw flag.
 */
package com.melvitra.kcwc.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.itemview.PraiseUserItemView;
import com.melvitra.kcwc.comment.callback.LikeListLoader;
import com.melvitra.kcwc.comment.data.LikeListPresenter;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

/**
 * 点赞列表
 */
public class PraiseListDialogFragment extends BaseDialogFragment
        implements AttentionView {
    private RecyclerView recyclerView;
    private AttentionDataPresenter attentionPresenter;
    private LikeListPresenter likeLoader;
    private String moduleType;


    private int threadId;

    /**
     * Read from the "thread_owner_id" argument, with 0 when the key is absent.
     */
    int ownerId;
    /**
     * -3 means no row has been tapped yet. The follow callbacks skip updating a row while it still
     * holds this value.
     */
    private int selectedPosition = -3;

    /**
     * Overwritten with pagination.count each time a page is adapted in getLikes.
     */
    int totalCount = 0;

    /**
     * 创建实例
     *
     * @param id 主键id
     * @param type 类型
     * @param authorId 作者id
     * @return 新的实例
     */
    public static PraiseListDialogFragment newInstance(int id, String type, int authorId){
        // Argument keys: "module_type" holds the type, "thread_id" the id and "thread_owner_id"
        // the author id. readArguments uses the same keys.
        PraiseListDialogFragment fragment = new PraiseListDialogFragment();
        Bundle data = new Bundle();
        data.putString("module_type",type);
        data.putInt("thread_id",id);
        data.putInt("thread_owner_id",authorId);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise_list;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // The arguments are read before super.onCreate runs, so the fields are already set by the
        // time base-class creation logic runs.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    private void readArguments(){

        Bundle args = getArguments();
        // Without arguments the ids stay 0 and moduleType stays null.
        if (args==null){
            return;
        }
        ownerId = args.getInt("thread_owner_id",0);
        threadId = args.getInt("thread_id",0);
        moduleType = args.getString("module_type");
    }



    @Override
    public void onDestroy(){
        // Both presenters are detached before the base class is destroyed.
        detachPresenter(attentionPresenter);
        detachPresenter(likeLoader);
        super.onDestroy();
    }

    @Override
    protected void initViews(){
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        likeLoader = new LikeListPresenter();
        // The like-list presenter reports to pageListener instead of to this fragment.
        likeLoader.setView(pageListener);
        recyclerView = (RecyclerView) findViewCached(R.id.dianzan_lv);
        initEmptyLayout();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(praiseAdapter);

        praiseAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int what, Object... arg2){
                // The first event argument is the tapped adapter position. It is remembered so
                // that the follow callback can update the same row.
                selectedPosition = (int) arg2[0];
                LikeListModel.LikeBean bean =
                        (LikeListModel.LikeBean) praiseAdapter.getItem(selectedPosition);
                // isFlw == 1 means already following, so the tap unfollows. Any other value sends
                // a follow request. Both requests carry the user id as a string and the current
                // token.
                if (bean.user.isFlw == 1){   // 已经加关注
                    attentionPresenter.cancelAttention("" + bean.user.userId, UserUtil.getToken(context));
                } else {
                    attentionPresenter.execAttention("" + bean.user.userId, UserUtil.getToken(context));
                }
            }
        });

        // The empty layout is shown until the first page arrives and showLikes switches the views.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The page-change trigger is built from the RecyclerView and pageListener.
        new PageChangeInRecyclerView(recyclerView,pageListener);
        // Starts loading the first page, which leads to onRequst.
        pageListener.refresh();
    }

    @Override
    public void showAddAttention(Object datas){
        ToastUtil.show(context, "您已加关注");
        if (selectedPosition != -3) {
            ((LikeListModel.LikeBean) praiseAdapter.getItem(selectedPosition)).user.isFlw = 1;
        }
        praiseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelAttention(Object datas){
        ToastUtil.show(context, "您已取消关注");
        if (selectedPosition != -3) {
            ((LikeListModel.LikeBean) praiseAdapter.getItem(selectedPosition)).user.isFlw = 0;
        }
        praiseAdapter.notifyDataSetChanged();
    }
    private LikeListLoader pageListener = new LikeListLoader() {
        @Override
        public void setLoadingIndicator(boolean active){
        }

        @Override
        public void showLoadingTasksError(){
        }

        @Override
        public Context getContext(){
            return context;
        }

        @Override
        public void onRequst(int page){
            // The page number from the loader is passed through unchanged, with threadId sent as a
            // string.
            likeLoader.loadLikeList(threadId+"",moduleType,page);
        }

        @Override
        public void onSuccess(List<LikeListModel.LikeBean> source,List<LikeListModel.LikeBean> dest){
            // The dest list is displayed, not the source list of the page just loaded.
            showLikes(dest);
        }

        @Override
        public void onFailed(String message,String debugMsg){
            ToastUtil.show(context,debugMsg);
        }

        @Override
        public void onPageEmpty(int page,List<LikeListModel.LikeBean> source){
            // An empty first page still goes to showLikes so that the empty layout appears. An
            // empty later page only shows a "no more" toast.
            if (page==1){
                showLikes(source);
            }else {
                ToastUtil.show(context,"没有更多了~");
            }
        }

        @Override
        public List<LikeListModel.LikeBean> adaptData(Object datas){
            return getLikes((LikeListModel) datas);
        }

        @Override
        public List<LikeListModel.LikeBean> getLikes(LikeListModel model){
            // Records the total from pagination before the base class extracts the list.
            totalCount = model.pagination.count;
            return super.getLikes(model);
        }
    };

    private BaseRVAdapter praiseAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType){
            // Each row is a PraiseUserItemView wrapped in a CommonHolder.
            return new CommonHolder(new PraiseUserItemView(parent.getContext()));
        }
    };

    public void showLikes(List<LikeListModel.LikeBean> likes){

        praiseAdapter.setList(likes);
        // Builds the empty layout when it is null, so this method can run before it exists.
        if (emptyLayout == null){
            initEmptyLayout();
        }
        // The adapter's count after setList decides between the empty layout and the list. Both
        // branches refresh the adapter.
        if (praiseAdapter.getItemCount() == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            praiseAdapter.notifyDataSetChanged();
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        praiseAdapter.notifyDataSetChanged();

    }

    @Override
    public void setLoadingIndicator(boolean active){
        setLoading(active);
    }

    @Override
    public void showLoadingTasksError(){

    }

    public void reload(){
        // Reloads through the same refresh call that initViews uses for the first load.
        pageListener.refresh();
    }

}
