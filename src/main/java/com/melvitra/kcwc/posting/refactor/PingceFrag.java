/*
 * Shows a list of reading items loaded through RecomdReadListPresenter, with a footer row and an
 * empty-state message. The presenter is created and attached in onAttach. initView then issues one
 * request for the first page with a page size of 100, and the presenter answers through
 * showReadList. showReadList copies the items into a list the adapter shares. Whether the tab
 * counts as visible comes from the index argument and from setUserVisibleHint, and that flag is
 * sent with the request.
 */
package com.melvitra.kcwc.posting.refactor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.RecmdReadListModel;
import com.melvitra.kcwc.mvp.presenter.RecomdReadListPresenter;
import com.melvitra.kcwc.mvp.view.RecomdReadLiSTPresenterView;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;

/**
 * @brief 评测
 */
public class PingceFrag extends BaseFragment implements RecomdReadLiSTPresenterView,WrapView
{
    public int readType;
    /**
     * Index of this tab; an index argument equal to it marks the fragment as visible at load time.
     */
    public int tabIndex = 1;
    private boolean visibleToUser = false;
    /**
     * Set in onCreate; visibility hints that arrive before it are ignored.
     */
    private boolean ready;
    private RecomdReadListPresenter presenter;
    public Activity activity;
    /**
     * Channel value sent with every list request.
     */
    public String channel = "test";
    private ListView listView;
    /**
     * Backing list owned by the fragment and handed to the adapter, so a refresh changes its
     * contents instead of replacing it.
     */
    private ArrayList<RecmdReadListModel.RecmdReadModelItem> items = new ArrayList<>();
    private CommonListAdapter<RecmdReadListModel.RecmdReadModelItem> adapter;
    private TextView emptyView;
    private View footerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ready=true;
        // mPageSize is inherited; 100 rows are requested in one page, and this class never asks
        // for another page.
        mPageSize=100;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        presenter = new RecomdReadListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_pingce;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // A later visibility change only updates the flag; updateData is empty, so no new request
        // follows.
        if (!ready)
            return;
        if (isVisibleToUser)
        {
            visibleToUser = true;
        } else
        {
            visibleToUser = false;
        }
    }

    @Override
    protected void initView()
    {
        // Example: arguments with index 1 set the flag, while index 0 or no arguments leave
        // whatever setUserVisibleHint recorded.
        if (getArguments() != null && getArguments().getInt("index") == tabIndex)
        {
            visibleToUser = true;
        }

        footerView = View.inflate(getContext(), R.layout.bottom_hint_layout, null);
        listView = (ListView) findView(R.id.pingce_lv);
        emptyView = (TextView) findView(R.id.msgTv2);
        // The id comes from the hosting activity's intent, is 0 when absent, and is passed
        // straight through to the presenter.
        int id = getActivity().getIntent().getIntExtra("id",0);
        presenter.getRecmReadList(UserUtil.getToken(getContext()), channel, readType, mPageIndex, mPageSize, visibleToUser,id);
    }

    @Override
    protected void updateData()
    {
    }

    @Override
    public void setLoadingIndicator(boolean active)
    {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError()
    {
    }

    @Override
    public void showReadList(ArrayList<RecmdReadListModel.RecmdReadModelItem> items, int mDataTotal)
    {
        // clear and addAll keep the same list object the adapter was built on, which is why
        // notifyDataSetChanged is enough on later calls.
        this.items.clear();
        this.items.addAll(items);
        if (adapter == null)
        {
            adapter = new CommonListAdapter<RecmdReadListModel.RecmdReadModelItem>(this.activity, R.layout.listitem_recomd_read, this.items)
            {
                @Override
                public void convert(ViewHolder2 viewHolder, RecmdReadListModel.RecmdReadModelItem readModelItem)
                {
                    TextView titleTv = (TextView) viewHolder.findView(R.id.recomdread_titleTv);
                    CustomTextView diggestTv = (CustomTextView) viewHolder.findView(R.id.recomdread_diggestIv);

                    // 精华事项
                    if (readModelItem.is_digest == 1)
                    {
                        diggestTv.setVisibility(View.VISIBLE);
                    } else
                    {
                        diggestTv.setVisibility(View.GONE);
                    }
                    titleTv.setText(readModelItem.title);
                    viewHolder.setText3(R.id.recomdread_timeTv, readModelItem.create_time);
                    // Covers are requested at 360 by 360 through ImageUrlUtil, not at full size.
                    viewHolder.loadImage(R.id.recomdread_coverTv, ImageUrlUtil.getSizedUrl(readModelItem.cover, 360, 360));

                    TextView contentTv = (TextView) viewHolder.findView(R.id.recomdread_contTv);
                    // Content is parsed as HTML, so tags in it render as formatting instead of
                    // showing as text.
                    contentTv.setText(Html.fromHtml(readModelItem.content));
                    viewHolder.setText3(R.id.recomdread_seeTv, readModelItem.view_count + "");
                    viewHolder.setText3(R.id.recomdread_replyTv, readModelItem.reply_count + "");
                    viewHolder.setText3(R.id.recomdread_likeTv, readModelItem.like_count + "");
                }
            };
            listView.setAdapter(adapter);
            // removeFooterView first keeps the footer from being attached twice.
            listView.removeFooterView(footerView);
            listView.addFooterView(footerView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The footer sits at position items.size(); with 3 items, a tap at position 3
                    // is the footer and is ignored.
                    if (position >= PingceFrag.this.items.size())
                        return;
                    GotoModuleUtils.openContentModule(getContext(),PingceFrag.this.items.get(position).model,PingceFrag.this.items.get(position).id);
                }
            });
        } else
        {
            adapter.notifyDataSetChanged();
        }
        // The empty message follows the list size after each load, including the first.
        if (this.items.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        } else
        {
            emptyView.setVisibility(View.GONE);
        }
    }
}
