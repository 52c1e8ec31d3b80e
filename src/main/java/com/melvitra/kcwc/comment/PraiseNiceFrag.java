/*
 * Shows a thread's praise button, a share button and a one-row strip of avatars of users who liked
 * the thread. initView creates two presenters: LikeListPresenter loads like pages through
 * likeListCallback, whose rows fill previewAdapter via refreshPreview, and CommentListPresenter
 * sends the praise toggle, whose reply arrives in praiseView. praiseState and praiseInProgress are
 * shared between the click handler and praiseView. A click sets the in-progress flag, and a reply
 * flips the state, redraws the button, reloads the likes and clears the flag. Hosts can take over
 * the praise click, or receive share clicks, through the two listener interfaces.
 */
package com.melvitra.kcwc.comment;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.animation.PraiseOverlay;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.callback.LikeListLoader;
import com.melvitra.kcwc.comment.data.LikeListPresenter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容赞美类 点赞 shares
 */

public class PraiseNiceFrag extends BaseFragment {
    /**
     * Packs the thread id, module type and owner id into the arguments bundle under the keys
     * readArguments reads back, so the values are restored when the fragment is recreated.
     */
    public static PraiseNiceFrag newInstance(int threadId, String moduleType, int ownerId) {
        PraiseNiceFrag frag = new PraiseNiceFrag();
        Bundle data = new Bundle();
        data.putString("module_type", moduleType);
        data.putInt("thread_id", threadId);
        data.putInt("thread_owner_id", ownerId);
        frag.setArguments(data);
        return frag;
    }

    private int selectedPosition = -3;// 选中的项，默认-3

    @Override
    protected void updateData() {
    }

    int ownerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are filled from the arguments first, so threadId and moduleType are set before
        // initView issues the first like request.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    private int threadId;
    private String moduleType;

    /**
     * With no arguments the fields keep their defaults, 0 ids and a null module type; missing keys
     * also fall back to 0.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        ownerId = args.getInt("thread_owner_id", 0);
        threadId = args.getInt("thread_id", 0);
        moduleType = args.getString("module_type");
    }

    private LikeListPresenter likeListPresenter;

    @Override
    public void onDestroy() {
        destoryPresenter(likeListPresenter);
        destoryPresenter(praisePresenter);
        super.onDestroy();
    }

    @BindView(R.id.btn_prase_state) TextView btnPraseState;
    @BindView(R.id.rv_praise) RecyclerView rvPraise;
    @BindView(R.id.btn_share) ImageView btnShare;

    /**
     * likeCount is the total from the server's pagination, not the number of loaded rows;
     * maxPreviewCount caps how many avatars the strip shows.
     */
    int likeCount = 0;
    int maxPreviewCount = 5;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_praise_nice;
    }

    @Override
    protected void initView() {

        likeListPresenter = new LikeListPresenter();
        likeListPresenter.setView(likeListCallback);

        praisePresenter = new CommentListPresenter();
        praisePresenter.attachView(praiseView);

        // Applies any praiseState already stored through setPraiseState before the view existed.
        updatePraiseButton();

        // One span laid out horizontally gives a single scrolling row of avatars.
        rvPraise.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        rvPraise.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the more tile, gets a gap of praiseUserSpace pixels on its
                // right.
                outRect.right = praiseUserSpace;
            }
        });
        rvPraise.setAdapter(previewAdapter);

        // 默认讲预览的头像置为空
        refreshPreview(null);

        // 加载头像数据
        likeListCallback.refresh();
    }

    /**
     * Null or empty input hides the strip with INVISIBLE, which keeps its space in the layout.
     * Otherwise up to maxPreviewCount users are copied, and an empty LikeBean is appended as the
     * more tile when there are more. For example, 8 users with a cap of 5 give 5 avatars plus 1
     * placeholder, 6 items.
     */
    private void refreshPreview(List<LikeListModel.LikeBean> likeBeen) {

        if (ListUtils.isListEmpty(likeBeen)) {
            rvPraise.setVisibility(View.INVISIBLE);
            return;
        }

        // 最多maxPreviewCount个头像+1个更多
        List<LikeListModel.LikeBean> previewUserList = new ArrayList<>();

        for (int i = 0; i < Math.min(maxPreviewCount, likeBeen.size()); i++) {
            previewUserList.add(likeBeen.get(i));
        }
        if (likeBeen.size() > maxPreviewCount) {
            previewUserList.add(new LikeListModel.LikeBean());// 加个更多
        }
        previewAdapter.setList(previewUserList);
        previewAdapter.notifyDataSetChanged();
        rvPraise.setVisibility(View.VISIBLE);
    }

    BaseRVAdapter previewAdapter = new BaseRVAdapter() {

        public static final int TYPE_USER = 0;
        public static final int TYPE_MORE = 1;

        @Override
        public int getItemViewType(int position) {
            // Only the last position can be the more tile, and only when the server total
            // likeCount exceeds maxPreviewCount. With likeCount 8 and 6 items, position 5 is
            // TYPE_MORE and positions 0 to 4 are TYPE_USER.
            if (position == getItemCount() - 1) {
                if (likeCount > maxPreviewCount) {
                    return TYPE_MORE;
                }
            }
            return TYPE_USER;
        }

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // TYPE_MORE inflates the more layout; every other type falls through to the avatar
            // layout.
            switch (viewType) {
                case TYPE_MORE:
                    return new CommonHolder(LayoutInflater.from(PraiseNiceFrag.this.getContext()).inflate(R.layout.item_nice_praise_more,
                            parent,
                            false));
                case TYPE_USER:
                default:
                    break;
            }
            return new CommonHolder(LayoutInflater.from(PraiseNiceFrag.this.getContext()).inflate(R.layout.item_nice_praise_user,
                    parent,
                    false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            // The more tile shows the server total, not the number of avatars, and opens the full
            // list for the same thread in a PraiseListDialogFragment.
            if (getItemViewType(position) == TYPE_MORE) {
                TextView tvMore = (TextView) holder.itemView.findViewById(R.id.tv_more);
                tvMore.setText("" + likeCount);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 弹出赞美列表

                        PraiseListDialogFragment.newInstance(threadId, moduleType, ownerId)
                                .show(PraiseNiceFrag.this.getActivity().getSupportFragmentManager(),
                                        PraiseListDialogFragment.class.getSimpleName());

                    }
                });
                return;
            }

            SimpleDraweeView ivAvatar = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_avatar);
            // Loads a 100 by 100 resized avatar and opens that user's page on tap.
            final LikeListModel.LikeBean bean = (LikeListModel.LikeBean) getItem(position);
            ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(bean.user.avatar, 100, 100)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserPageActivity.start(PraiseNiceFrag.this.getContext(), bean.user.userId);
                }
            });
        }
    };

    /**
     * Connects LikeListPresenter to this fragment. onRequst asks the presenter for a page,
     * adaptData turns the raw reply into like rows, and the success and empty callbacks push those
     * rows into the preview.
     */
    private LikeListLoader likeListCallback = new LikeListLoader() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public List adaptData(Object ojb) {
            // The reply is cast to LikeListModel; getLikes below records the total before the rows
            // are extracted.
            return getLikes((LikeListModel) ojb);
        }

        @Override
        public Context getContext() {
            return PraiseNiceFrag.this.mContext;
        }

        @Override
        public void onRequst(int mCurrentPage) {
            likeListPresenter.loadLikeList("" + threadId, moduleType, mCurrentPage);
        }

        @Override
        public void onSuccess(List<LikeListModel.LikeBean> datas, List<LikeListModel.LikeBean> list) {
            // Passes the list argument to the preview strip.
            updatePraiseList(list);
        }

        @Override
        public void onFailed(String code, String error) {
            ToastUtil.show(PraiseNiceFrag.this.mContext, error);
        }

        @Override
        public void onPageEmpty(int currentPage, List<LikeListModel.LikeBean> datas) {
            // An empty first page clears the preview, which refreshPreview hides; an empty later
            // page only tells the user there is nothing more.
            if (currentPage == 1) {
                updatePraiseList(datas);
            } else {
                ToastUtil.show(PraiseNiceFrag.this.mContext, "没有更多了~");
            }
        }

        @Override
        public List<LikeListModel.LikeBean> getLikes(LikeListModel result) {
            // Stores pagination.count as likeCount, which decides the more tile's type and text,
            // before the base class extracts the rows.
            likeCount = result.pagination.count;
            return super.getLikes(result);
        }
    };

    public void updatePraiseList(List<LikeListModel.LikeBean> likeBeen) {
        refreshPreview(likeBeen);
    }

    PraiseOverlay praiseAnimHelper = new PraiseOverlay();// 点赞动画

    /**
     * Can be called before the view exists; updatePraiseButton then skips drawing, and initView
     * applies the stored state later.
     */
    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
        updatePraiseButton();
    }

    private void updatePraiseButton() {
        // Returns while the fragment is not attached, so btnPraseState is only touched once the
        // view is bound.
        if (!isAdded() || isDetached()) return;
        // 0 means not praised and gives the grey background and grey text; any other value draws
        // the orange praised style.
        if (praiseState == 0) {
            btnPraseState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_activity_item_interst,
                    0,
                    0,
                    0);
            btnPraseState.setBackgroundResource(R.drawable.bg_rect_solid_corner_gray5);
            btnPraseState.setTextColor(getResources().getColor(R.color.tv_c0c0c0));
        } else {
            btnPraseState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_activity_item_interst3,
                    0,
                    0,
                    0);// icon_activity_item_interst3
            btnPraseState.setBackgroundResource(R.drawable.bg_rect_solid_corner_orange2);
            btnPraseState.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Reloads the likes through the loader's refresh, the same call made after each successful
     * praise toggle.
     */
    public void refresh() {
        likeListCallback.refresh();
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    private int praiseState;
    /**
     * Filled in pixels by the view binding from the dp8 dimension and used as the gap between
     * avatars.
     */
    @BindDimen(R.dimen.dp8) int praiseUserSpace;// 赞美人头像间距

    /**
     * 赞美状态改变
     */
    public interface PraiseClickListener {
        void onPraiseClick();
    }

    PraiseClickListener praiseListener;

    @OnClick({ R.id.btn_prase_state, R.id.btn_share }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_prase_state:
                // Ignores taps while a toggle request is outstanding; praiseView clears the flag
                // on success or error.
                if (praiseInProgress) {// 点赞正在请求中
                    return;
                }
                // A host-supplied listener takes over the click completely: no login check,
                // request or animation happens here, and praiseInProgress stays false.
                if (null != praiseListener) {
                    praiseListener.onPraiseClick();
                    return;
                }
                if (!UserUtil.checkLogin(getActivity())) {
                    return;
                }
                // Set before the request so a second tap cannot send a duplicate toggle.
                praiseInProgress = true;

                praisePresenter.executePraise("" + threadId, moduleType, UserUtil.getToken(mContext));

                // The animation plays only when going from not praised to praised, and it starts
                // at once, before the server confirms.
                if (praiseState == 0) {// 加动画效果
                    praiseAnimHelper.attach(view);// 到点赞View上
                    praiseAnimHelper.start();
                }
                break;
            case R.id.btn_share:// 分享

                // Share requires login; without a shareListener the tap does nothing more.
                if (!UserUtil.checkLogin(getActivity())) {// 需要登录
                    return;
                }

                if (shareListener != null) {
                    shareListener.onShareClick();
                }

                break;
        }

    }

    /**
     * 分享的监听器
     */
    public interface ShareClickListener {
        void onShareClick();
    }

    ShareClickListener shareListener;

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareListener = shareClickListener;
    }

    /**
     * 点赞，取消点赞
     * @param clickListener
     * @return
     */
    public PraiseNiceFrag setPraiseClickListener(PraiseClickListener clickListener) {
        // Returns the fragment so the call can be chained after newInstance.
        this.praiseListener = clickListener;
        return this;
    }

    private CommentListPresenter praisePresenter;
    private CommentListView<Object> praiseView = new CommentListView<Object>() {
        @Override
        public void setLoadingIndicator(boolean active) {
        }
        @Override
        public void showDatas(Object obj) {
            // The reply carries no state, so the new state comes from flipping the local one: 1
            // becomes 0 with a cancel toast, and any other value becomes 1.
            if (praiseState == 1) {
                praiseState = 0;
                ToastUtil.show(getActivity(), "取消点赞");
            } else {
                praiseState = 1;
                ToastUtil.show(getActivity(), "点赞成功");
            }
            updatePraiseButton();

            // 有人点赞了，更新赞美列表
            likeListCallback.refresh();
            // The guard is cleared last, after the button redraw and the like reload have been
            // started.
            praiseInProgress = false;
        }

        @Override
        public void showLoadingTasksError() {
            // An error clears the guard without changing praiseState, so the button keeps its old
            // look.
            praiseInProgress = false;
        }
        @Override
        public Context getContext() {
            return mContext;
        }
    };
    private boolean praiseInProgress = false;// 请求中的状态，防止重复执行
}
