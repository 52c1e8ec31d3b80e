/*
 * Shows one user's Q&A page: a toolbar card with the expert's profile, a title with the answer
 * count, and a paged one-column list of questions. withUserAndSex stores the user id and sex as
 * arguments. onCreate reads them back and creates the presenter. The base refresh cycle then calls
 * updateData with its page index, and every result or error ends in showExpertData. Empty states
 * are shown as a single footer item in the adapter.
 */
package com.melvitra.kcwc.me.qa;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.UserQaBinding;
import com.melvitra.kcwc.me.qa.bean.ExpertHomePageData;
import com.melvitra.kcwc.me.qa.view.ExpertInfoItemView;
import com.melvitra.kcwc.me.qa.view.QaItemView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Describe:用户问答主页
 */
public class UserQaFragment extends BaseBGARefreshFragment {


    UserQaBinding binding;
    /**
     * True when the signed-in user's id equals the viewed user id. It is passed on to the profile
     * card.
     */
    boolean isSelf = false;
    int userId;
    int sex;

    HeaderAndFooterAdapter adapter;
    ExpertInfoPresenter presenter;

    ExpertHomePageData expertData;

    /**
     * Two footers: the first marks a failed first load, the second an empty question list.
     */
    EmptyViewHolder.EmptyViewData emptyDataView = new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("未能获取到数据");
    EmptyViewHolder.EmptyViewData emptyListView = new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText("问题列表为空");

    /**
     * This sets the arguments, so it has to run before the fragment is added. It returns this so
     * it can be chained.
     */
    public UserQaFragment withUserAndSex(int user_id, int sex) {
        Bundle args = new Bundle();
        args.putInt("user_id", user_id);
        args.putInt("sex", sex);
        this.setArguments(args);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, userId, sex and presenter keep their defaults of 0, 0 and null.
        if (args == null) {
            return;
        }
        userId = args.getInt("user_id");
        sex = args.getInt("sex");
        isSelf = UserUtil.getUserId(getContext()) == userId;
        presenter = new ExpertInfoPresenter(this);
        // The presenter keeps the id as a string.
        presenter.user_id = userId + "";
    }

    @Override
    protected void updateData() {
        // Syncs the presenter's page with the base class's index. Only pages after the first show
        // the load-more indicator.
        presenter.page = mPageIndex;
        if (mPageIndex > 1) {
            showLoadingMore(null);
        }
        presenter.loadExpertInfo(new ResultListener<ExpertHomePageData>() {
            @Override
            public void onText(String content) {
                // Any error text is reduced to a null result, and showExpertData decides what to
                // show.
                showExpertData(null);
            }

            @Override
            public void onValue(ExpertHomePageData expertInfo) {
                showExpertData(expertInfo);
            }

            @Override
            public void onFailure(String failureInofo) {

            }
        });
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "问答";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_qa;
    }

    @Override
    protected void initView() {
        super.initView();

        binding = DataBindingUtil.bind(convertView);
        binding.setFragment(this);
        // The toolbar gets a profile holder that later receives data.expert.
        binding.toolbar.setHolder(new ExpertInfoItemView(binding.toolbar));

        // The adapter wraps the inherited items list, with question rows and empty-view footers
        // registered as item types.
        adapter = new HeaderAndFooterAdapter(items);
        QaItemView.register(adapter);
        EmptyViewHolder.register(adapter);

        // A grid with span count 1 lays the items out as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setPullDownRefreshEnable(true);
    }

    @Override
    public void setIsEmpty() {
        // Only one footer is shown at a time, so the list is cleared before the empty-list footer
        // is added.
        adapter.footers.clear();
        adapter.footers.add(emptyListView);
    }

    @Override
    public void setHasData() {
        adapter.footers.clear();
    }

    @Override
    public void onRefreshFinished() {
        adapter.notifyDataSetChanged();
    }

    void showExpertData(ExpertHomePageData data) {
        // expertData keeps the first non-null result and is never replaced. A failed first load
        // shows the empty-data footer and clears the list. A failure after some success only
        // refreshes and keeps the rows already shown.
        if(expertData == null)
            this.expertData = data;//返回null时 判断之前是否加载过 没有则显示“未能获取到数据”

        dismissLoadingDialog();
        adapter.footers.clear();
        if (expertData == null) {
            adapter.footers.add(emptyDataView);
            items.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        if (data == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // The transient fields are filled from this fragment's arguments before the profile is
        // handed to the toolbar holder.
        if (data.expert != null) {
            data.expert.isSelf = isSelf;
            data.expert.sex = sex;
            binding.toolbar.getHolder().setData(data.expert);
        }
        if (data.pagination != null) {
            // For example, a count of 12 gives the title "回答的问题(12条)".
            ViewUtil.setTextShow(binding.titleView, "回答的问题" + "(" + data.pagination.count + "条)");
        }
        setData(data.list);
    }
}
