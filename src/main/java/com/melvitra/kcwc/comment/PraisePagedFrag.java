/*
 * Lists every user who liked a thread in a vertical, paged RecyclerView and lets the viewer follow
 * or unfollow each one. likeListCallback requests pages from LikeListPresenter and hands the rows
 * to updateList, which switches between the list and the empty layout. Tapping a row's follow
 * button records its position in selectedPosition and calls AttentionDataPresenter. Because the
 * fragment itself is the AttentionView, showAddAttention or showCancelAttention then patches that
 * row's isFlw and redraws the list.
 */
package com.melvitra.kcwc.comment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.callback.LikeListLoader;
import com.melvitra.kcwc.comment.data.LikeListPresenter;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;

public class PraisePagedFrag extends BaseFragment implements AttentionView {
    /**
     * Uses the same argument keys as PraiseNiceFrag; readArguments below reads them back.
     */
    public static PraisePagedFrag newInstance(int threadId, String moduleType, int ownerId) {
        PraisePagedFrag frag = new PraisePagedFrag();
        Bundle data = new Bundle();
        data.putString("module_type", moduleType);
        data.putInt("thread_id", threadId);
        data.putInt("thread_owner_id", ownerId);
        frag.setArguments(data);
        return frag;
    }

    /**
     * -3 marks that no follow button has been tapped yet; otherwise the field holds the adapter
     * position of the last tapped row.
     */
    private int selectedPosition = -3;// 选中的项，默认-3，没有选中

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_praise_paged;
    }


    private RecyclerView listView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    int ownerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read first so threadId and moduleType are ready for the first request in
        // initView.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    private int threadId;
    private String moduleType;

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        ownerId = args.getInt("thread_owner_id", 0);
        threadId = args.getInt("thread_id", 0);
        moduleType = args.getString("module_type");
    }

    private AttentionDataPresenter attentionPresenter;

    private LikeListPresenter likeListPresenter;

    @Override
    public void onDestroy() {
        destoryPresenter(attentionPresenter);
        destoryPresenter(likeListPresenter);
        super.onDestroy();
    }


    @Override
    protected void initView() {

        attentionPresenter = new AttentionDataPresenter();
        // The fragment is the AttentionView, so follow results arrive in showAddAttention and
        // showCancelAttention below.
        attentionPresenter.attachView(this);

        likeListPresenter = new LikeListPresenter();
        likeListPresenter.setView(likeListCallback);


        listView = (RecyclerView) findView(R.id.dianzan_lv);
        initEmptyView();

        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(likeAdapter);

        // Starts in the empty state; updateList shows the list once rows arrive.
        mEmptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        // Gives listView and likeListCallback to PageChangeInRecyclerView. Later pages are fetched
        // through the callback's onRequst, with the page number the loader supplies.
        new PageChangeInRecyclerView(listView, likeListCallback);

        likeListCallback.refresh();
    }


    /**
     * Marks the last tapped row as followed (isFlw 1) and redraws it. When no row has been tapped,
     * only the toast and the redraw happen.
     */
    @Override
    public void showAddAttention(Object datas) {

        ToastUtil.show(mContext, "您已加关注");
        if (selectedPosition != -3) {
            ((LikeListModel.LikeBean) likeAdapter.getItem(selectedPosition)).user.isFlw = 1;
        }
        likeAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors showAddAttention, setting isFlw back to 0.
     */
    @Override
    public void showCancelAttention(Object datas) {

        ToastUtil.show(mContext, "您已取消关注");
        if (selectedPosition != -3) {
            ((LikeListModel.LikeBean) likeAdapter.getItem(selectedPosition)).user.isFlw = 0;
        }
        likeAdapter.notifyDataSetChanged();
    }

    /**
     * Total from the server's pagination, kept current by getLikes.
     */
    int likeCount = 0;

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    private LikeListLoader likeListCallback = new LikeListLoader() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public List adaptData(Object ojb) {
            return getLikes((LikeListModel) ojb);
        }

        @Override
        public Context getContext() {
            return PraisePagedFrag.this.mContext;
        }

        @Override
        public void onRequst(int mCurrentPage) {
            likeListPresenter.loadLikeList("" + threadId, moduleType, mCurrentPage);
        }

        @Override
        public void onSuccess(List<LikeListModel.LikeBean> datas, List<LikeListModel.LikeBean> list) {
            updateList(list);
        }

        @Override
        public void onFailed(String code, String error) {
            ToastUtil.show(PraisePagedFrag.this.mContext, error);
        }

        @Override
        public void onPageEmpty(int currentPage, List<LikeListModel.LikeBean> datas) {
            // An empty first page goes to updateList, which shows the empty layout. An empty later
            // page keeps the current rows and only shows a toast.
            if (currentPage == 1) {
                updateList(datas);
            } else {
                ToastUtil.show(PraisePagedFrag.this.mContext, "没有更多了~");
            }
        }

        @Override
        public List<LikeListModel.LikeBean> getLikes(LikeListModel result) {
            // Stores pagination.count before the base class extracts the rows from the reply.
            likeCount = result.pagination.count;
            return super.getLikes(result);
        }
    };

    private BaseRVAdapter likeAdapter = new BaseRVAdapter() {
        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_like_list_item,
                    parent,
                    false));
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, final int position) {
            final LikeListModel.LikeBean item = (LikeListModel.LikeBean) getItem(position);
            SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
            SimpleDraweeView genderImg = (SimpleDraweeView) holder.findView(R.id.genderImg);
            RelativeLayout headerImgLayout = (RelativeLayout) holder.findView(R.id.headerImgLayout);
            TextView nametv = (TextView) holder.findView(R.id.nametv);
            ImageView comment_model_tv = (ImageView) holder.findView(R.id.comment_model_tv);
            ImageView comment_popman_tv = (ImageView) holder.findView(R.id.comment_popman_tv);
            SimpleDraweeView brandLogo = (SimpleDraweeView) holder.findView(R.id.brandLogo);
            ImageView attentionStatusImg = (ImageView) holder.findView(R.id.attentionStatusImg);
            TextView desc = (TextView) holder.findView(R.id.desc);
            nametv.setText(item.user.nick);
            // The expert and model badges show only for a flag value of 1; sex 1 picks the male
            // icon and any other value the female one.
            if (item.user.isExpert == 1) {
                comment_popman_tv.setVisibility(View.VISIBLE);
            } else {
                comment_popman_tv.setVisibility(View.GONE);
            }
            if (item.user.is_model == 1) {
                comment_model_tv.setVisibility(View.VISIBLE);
            } else {
                comment_model_tv.setVisibility(View.GONE);
            }
            if (item.user.sex == 1) {
                genderImg.setImageResource(R.drawable.icon_men);
            } else {
                genderImg.setImageResource(R.drawable.icon_women);
            }

            // The brand logo appears only when is_master is 1 and is loaded at 144 by 144.
            if (item.user.is_master == 1) {
                brandLogo.setVisibility(View.VISIBLE);
                brandLogo.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl("" + item.user.masterLogo, 144, 144)));
            } else {
                brandLogo.setVisibility(View.GONE);
            }
            // Without an avatar URL the image is cleared, and a default picture for the user's sex
            // is set as the background instead.
            if (TextUtil.isNotEmpty(item.user.avatar)) {
                img.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(item.user.avatar, 144, 144)));
            } else {
                img.setImageURI((Uri) null);
                if (item.user.sex == 1) {
                    img.setBackgroundResource(R.drawable.icon_default_man);
                } else {
                    img.setBackgroundResource(R.drawable.icon_default_woman);
                }

            }

            // isFlw is read once, at bind time: 0 shows the follow button, and 1 and 2 show the
            // two followed icons. The click below uses this captured value, which is why the
            // attention callbacks rebind rows with notifyDataSetChanged.
            final int attentionStatus = item.user.isFlw;
            if (attentionStatus == 0) {
                attentionStatusImg.setImageResource(R.drawable.btn_attention);
            } else if (attentionStatus == 1) {
                attentionStatusImg.setImageResource(R.drawable.attention_status_1);
            } else if (attentionStatus == 2) {
                attentionStatusImg.setImageResource(R.drawable.attention_status_2);
            }
            // The follow button is hidden on the viewer's own row.
            if (item.user.userId == UserUtil.getUserId(PraisePagedFrag.this.mContext)) {
                attentionStatusImg.setVisibility(View.GONE);
            } else {
                attentionStatusImg.setVisibility(View.VISIBLE);
            }
            attentionStatusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row so the attention callbacks know which item to update. A
                    // status of 1 sends an unfollow, while 0 or 2 sends a follow.
                    selectedPosition = position;
                    if (attentionStatus == 1) {
                        attentionPresenter.cancelAttention("" + item.user.userId, UserUtil.getToken(PraisePagedFrag.this.mContext));
                    } else {
                        attentionPresenter.execAttention("" + item.user.userId, UserUtil.getToken(PraisePagedFrag.this.mContext));
                    }
                }
            });
        }
    };

    /**
     * setList replaces the rows, and the empty layout is created on demand if it is still null.
     * Exactly one of the two views is then made visible, based on the item count.
     */
    public void updateList(List<LikeListModel.LikeBean> likeBeen) {
        likeAdapter.setList(likeBeen);
        if (mEmptyLayout == null) {
            initEmptyView();
        }
        if (likeAdapter.getItemCount() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            likeAdapter.notifyDataSetChanged();
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            likeAdapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        likeListCallback.refresh();
    }


}
