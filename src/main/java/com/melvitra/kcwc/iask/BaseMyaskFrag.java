/*
 * Base fragment that lists the user's questions; each subclass chooses which list through
 * getListType. initView reads the token and user id, creates the presenter and finds the views,
 * and both updateData and pull-to-refresh request that list. The presenter hands the rows to
 * showMyAskList. That method binds every row (anonymised author, counts, answering experts, target
 * expert, image grid), swaps between the empty view and the list, and sends taps to an expert or a
 * common detail screen.
 */
package com.melvitra.kcwc.iask;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.IaskHomeModel.IaskHomeModelItem;
import com.melvitra.kcwc.mvp.model.IaskHomeModel.ToUser;
import com.melvitra.kcwc.mvp.presenter.MyaskPresenter;
import com.melvitra.kcwc.mvp.view.MyaskPresenterView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibilityUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.EmptylayoutBtnView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseMyaskFrag extends BaseFragment implements MyaskPresenterView {
    protected String token;

    /**
     * Viewer id, compared with each question's creator and visibility settings to decide whether
     * the author is shown.
     */
    int userId;

    private MyaskPresenter myAskPresenter;

    protected EmptylayoutBtnView emptyView;

    private ListView listView;

    @Override
    protected void updateData() {
        // Page 1 with a page size of 9999 fetches the whole list in one request, so there is no
        // paging.
        myAskPresenter.getMyAskList(token, getListType(), 1, 9999);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_myques;
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initView must run before updateData or any refresh.
        this.token = UserUtil.getToken(getContext());
        this.userId = UserUtil.getUserId(getContext());
        myAskPresenter = new MyaskPresenter();
        myAskPresenter.attachView(this);
        emptyView = findView(R.id.myasques_emptytv);
        listView = findView(R.id.myasques_lv);
        initRefreshLayout(refreshListener);
    }

    /**
     * Pull-down repeats the same full-list request; returning false from load-more means paging
     * never starts.
     */
    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {

        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {// 下拉刷新
            myAskPresenter.getMyAskList(token, getListType(), 1, 9999);

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {// 上拉加载更多时
            return false;
        }

    };

    protected abstract int getListType();

    @Override
    public void onDetach() {
        if (myAskPresenter != null) {
            myAskPresenter.detachView();
        }
        super.onDetach();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void showMyAskList(final ArrayList<IaskHomeModelItem> askList) {
        // Ends any running refresh indicator before the new rows are shown.
        stopRefreshAll();
        // A new adapter is set on every result, so it fully replaces the previous rows.
        listView.setAdapter(new CommonListAdapter<IaskHomeModelItem>(getContext(),
                R.layout.listitem_myask_ques, askList) {

            @Override
            public void convert(ViewHolder2 holder, final IaskHomeModelItem item) {
                final CreateUserBean create_user = item.create_user;
                AvatarBadgeView avatar = holder.findView(R.id.iask_homeAvatarIv);

                // When the viewer may not see the author and is not the creator (or the creator id
                // is 0), the name and avatar are overwritten on the item itself; e.g. creator 5,
                // viewer 7 and not visible gives the anonymous label.
                final boolean visible = VisibilityUtil.canView(userId, item.visible,
                        item.visible_friends);
                if (!visible && (create_user.id == 0 || create_user.id != userId)) {
                    create_user.nickname = "匿名用户";
                    create_user.avatar = "https://img.cdn.example/avatar/1801/17/bc64b3857956abbfb301225677bafb16.jpg";
                }

                avatar.setAvatarUrlWithDefault(create_user.avatar, create_user.sex);
                // is_verify 1 shows the verified badge; any other value hides the gender mark.
                if (create_user.is_verify==1) {
                    avatar.showVipOrange();
                } else {
                    avatar.hideGender();
                }
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hidden authors cannot be opened, even though the avatar still takes
                        // taps.
                        if (!visible){
                            return;
                        }

                        Intent intent = new Intent(context, UserPageActivity.class);
                        intent.putExtra("id", create_user.id);

                        context.startActivity(intent);
                    }
                });
                holder.setText3(R.id.iask_homeNickNameTv, create_user.nickname);
                holder.setText3(R.id.iask_homeTimeTv,
                        MyDateUtils.getTimestampMinString(item.create_time));
                TextView answerTv = holder.findView(R.id.iask_homeAnswerv);
                TextView viewCount = holder.findView(R.id.iask_homeViewCountv);
                // With answers present the line reads time, count and onlookers; e.g. 3 answers
                // and 10 onlookers gives "<time>更新 | 3个回答 | 10围观".
                if (item.answer_count != 0) {
                    viewCount.setVisibility(View.VISIBLE);
                    viewCount.setText(MyDateUtils.getTimestampMinString(item.last_reply_time) + "更新"
                            + " | " + item.answer_count + "个回答" + " | " + item.onlookers + "围观");

                } else {
                    viewCount.setVisibility(View.GONE);
                    holder.setText3(R.id.iask_homeViewCountv, "");
                }
                if (item.expert != null && item.expert.size() != 0) {
                    answerTv.setVisibility(View.VISIBLE);
                    int expertCount = item.expert.size();
                    // Two or more experts show the first name followed by "...等N个专家抢答"; in both
                    // branches only that first name is coloured.
                    if (expertCount > 1) {
                        String source = item.expert.get(0).nickname + "...等" + expertCount + "个专家抢答";
                        String target = item.expert.get(0).nickname;

                        answerTv.setText(SpanUtils.applyForegroundColorToken(mRes
                                .getColor(R.color.text_color10), source, target));
                    } else {
                        String source = item.expert.get(0).nickname + "专家抢答";
                        String target = item.expert.get(0).nickname;
                        answerTv.setText(SpanUtils.applyForegroundColorToken(mRes
                                .getColor(R.color.text_color10), source, target));
                    }
                } else {
                    answerTv.setVisibility(View.GONE);
                }

                View viewCount_rl = holder.findView(R.id.iask_homeViewCountLayout);
                // The shared container is hidden only when both the count line and the expert line
                // are gone.
                if (viewCount.getVisibility() == View.GONE
                        && answerTv.getVisibility() == View.GONE) {
                    viewCount_rl.setVisibility(View.GONE);
                } else {
                    viewCount_rl.setVisibility(View.VISIBLE);

                }
                final ToUser to_user = item.to_user;
                View expertLayout = holder.findView(R.id.myask_expertLayout);
                TextView expertNameTv = holder.findView(R.id.myask_expertNameTv);
                // A directed question shows the target expert as "nickname | authenticate".
                if (to_user != null) {
                    expertLayout.setVisibility(View.VISIBLE);
                    expertNameTv.setText(to_user.nickname + " | " + to_user.authenticate);

                } else {
                    expertLayout.setVisibility(View.GONE);
                }

                holder.setText3(R.id.iask_homeContentv, item.content);
                GridView pics = holder.findView(R.id.iask_homePicsGv);
                if (HtmlFontUtil.isBlankText(item.images)) {
                    pics.setVisibility(View.GONE);
                } else {
                    pics.setVisibility(View.VISIBLE);
                    // Images come as one comma-separated string; "a,b" gives two grid cells.
                    List<String> imgList = Arrays.asList(item.images.split(","));
                    bindImages(imgList, pics);
                }
            }
        });

        // An empty or null result shows the empty view and hides the refresh layout, so the item
        // listener below only fires on real rows.
        if (askList == null || askList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Questions sent to a specific expert open the expert detail; all others open the
                // common detail, and both get the question id.
                if (askList.get(position).to_user != null) {
                    Intent intent = new Intent(getContext(), ExpertAskDetailActivity.class);
                    intent.putExtra("id", askList.get(position).id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ComAskdetailActivity.class);
                    intent.putExtra("id", askList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    @NonNull
    private void bindImages(final List<String> imgList, GridView pics) {
        // Each cell loads a 540 by 270 thumbnail of its image URL; the click listener gets the
        // full URLs.
        pics.setAdapter(new CommonListAdapter<String>(getContext(), imgList,
                R.layout.griditem_iask_image) {

            @Override
            public void convert(ViewHolder2 holder, String item) {
                holder.loadImage(R.id.iask_griditemIv,
                        ImageUrlUtil.getThumbnailUrl(item, 540, 270));
            }
        });

        setImageClickListener(pics, imgList);
    }

    private void setImageClickListener(GridView imgGv, final List<String> imgList) {
        imgGv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies into an ArrayList because putStringArrayListExtra needs one, and
                // Arrays.asList gives a fixed-size list of another class.
                ArrayList<String> list = new ArrayList<String>();
                for (String str : imgList) {
                    list.add(str);
                }

                Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                intent.putStringArrayListExtra("key_imgs", list);
                // The tapped cell's position becomes the start index in the photo viewer.
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The question count from the presenter is ignored here.
     */
    @Override
    public void showAskCount(int count) {

    }
}
