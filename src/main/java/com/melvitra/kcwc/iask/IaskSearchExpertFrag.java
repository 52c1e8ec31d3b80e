/*
 * Expert tab of the search results. updateData asks the presenter for experts matching the host
 * activity's searchKeyword, under the user's token and type 2. showSearchExpert binds the returned
 * list and toggles between the list and an empty-state view. Each row shows the avatar with a
 * verified badge, name, authentication text, answer count and a follow icon; tapping the avatar or
 * the row opens the expert's user page. A follow tap by a logged-in user calls the attention
 * presenter, and either success callback reruns updateData, so follow icons are redrawn from the
 * refreshed list rather than flipped locally.
 */
package com.melvitra.kcwc.iask;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskSearchExpertPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.IaskSearchExpertPresenterView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

import java.util.ArrayList;

/**
 * 描述：搜索专家
 */
public class IaskSearchExpertFrag extends BaseFragment implements AttentionView,
        IaskSearchExpertPresenterView {


    private ListView expertListView;
    private IaskSearchExpertPresenter expertPresenter;
    private IaskSearchActivity searchActivity;
    private TextView emptyView;
    private AttentionDataPresenter attentionPresenter;

    @Override
    protected void updateData() {
        // The host activity is cached in initView; before that, no request is sent.
        if (searchActivity != null) {
            expertPresenter.getIaskSearchExpert(UserUtil.getToken(getContext()), 2, searchActivity.searchKeyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_iasksearch_expert;
    }

    @Override
    protected void initView() {
        expertListView = (ListView) findView(R.id.iasksearch_expertlv);
        expertPresenter = new IaskSearchExpertPresenter();
        expertPresenter.attachView(this);
        attentionPresenter=new AttentionDataPresenter();
        attentionPresenter.attachView(this);
        // The host must be IaskSearchActivity, since the keyword is read from it. Any other host
        // makes this cast throw.
        searchActivity = (IaskSearchActivity) getActivity();
        emptyView = (TextView) findView(R.id.iaskepert_emptyTv);
    }

    @Override
    public void showSearchExpert(final ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items) {
        expertListView.setAdapter(new CommonListAdapter<IaskSearchExpertModel.IaskSearchExpertItem>(getContext(), items, R.layout.listitem_iasksearch_expert) {
            @Override
            public void convert(ViewHolder2 holder, final IaskSearchExpertModel.IaskSearchExpertItem item) {
                AvatarBadgeView avatar = ((AvatarBadgeView) holder.findView(R.id.iaskexpert_homeAvatarIv));
                avatar.setAvatarUrl(item.avatar);
                // is_verify of 1 shows the orange badge. Any other value hides the gender mark
                // instead.
                if(item.is_verify==1) {
                    avatar.showVipOrange();
                }else {
                    avatar.hideGender();
                }
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context, UserPageActivity.class);
                        intent.putExtra("id",item.id);
                        context.startActivity(intent);
                    }
                });
                holder.setText3(R.id.iaskexpert_homeNickNameTv, item.nickname);
                holder.setText3(R.id.iaskexpert_homeTimeTv, item.authenticate);
                // Zero answers shows a waiting label. Otherwise the count is prefixed, e.g. 5
                // gives "5条回答".
                if (item.answerCount == 0) {
                    holder.setText3(R.id.iaskexpert_answerCountTv, "待回答");
                } else {
                    holder.setText3(R.id.iaskexpert_answerCountTv, item.answerCount + "条回答");
                }
                ImageView imageView=((ImageView) holder.findView(R.id.iaskexpert_homeFellowIv));
                // is_follow of 1 picks the followed image and any other value the follow image.
                // The tap handler uses the same test: it cancels when 1 and follows otherwise.
                if(item.is_follow==1){
                    imageView.setImageResource(R.drawable.btn_yiguanzhu);
                }else {
                    imageView.setImageResource(R.drawable.btn_guanzbu);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap by a logged-out user does nothing.
                        if(UserUtil.isLoggedIn(IaskSearchExpertFrag.this.getContext())) {
                            if(item.is_follow==1){
                                //取消关注
                                attentionPresenter.cancelAttention(item.id + "", UserUtil.getToken(IaskSearchExpertFrag.this.getContext()));
                            }else{
                                //添加关注
                                attentionPresenter.execAttention(item.id + "", UserUtil.getToken(IaskSearchExpertFrag.this.getContext()));
                            }
                        }
                    }
                });
            }
        });
        // The adapter is set before this check, even for a null or empty result; only visibility
        // decides which view appears.
        if (items == null || items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            expertListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            expertListView.setVisibility(View.VISIBLE);
            expertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent=new Intent(mContext, UserPageActivity.class);
                    // The row position indexes items directly.
                    intent.putExtra("id",items.get(i).id);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onDetach() {
        // Both presenters are detached when the fragment leaves its activity.
        expertPresenter.detachView();
        attentionPresenter.detachView();
        super.onDetach();
    }

    @Override
    public void showAddAttention(Object data) {
        // After a follow or unfollow succeeds, the whole list is fetched again with the current
        // keyword.
        updateData();
    }

    @Override
    public void showCancelAttention(Object data) {
        updateData();
    }
}
