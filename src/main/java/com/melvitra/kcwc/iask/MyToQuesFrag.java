/*
 * Shows the questions put to the current user, but only once the user is a confirmed expert.
 * updateData asks expertPresenter for the expert status, and showExpertStatus either keeps the
 * status layout with a matching button or switches to the list and asks askPresenter for the
 * questions. showMyAskList then binds the rows, image grids and click targets. The filter popup
 * and pull-to-refresh send the same list request again with the current selectedFilterId and the
 * shared userId. initView must run first: it creates and attaches both presenters, and onDetach
 * detaches them.
 */
package com.melvitra.kcwc.iask;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.presenter.ExpertSatusPresenter;
import com.melvitra.kcwc.mvp.presenter.MyaskPresenter;
import com.melvitra.kcwc.mvp.view.ExpertSatusPresenterView;
import com.melvitra.kcwc.mvp.view.MyaskPresenterView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.ViewTextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.ActionSelectPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyToQuesFrag extends BaseFragment implements ExpertSatusPresenterView, MyaskPresenterView {
    /**
     * Token from UserUtil.getToken, set in initView and read again in each updateData; every
     * status and list request sends it.
     */
    String userId;
    /** 专家认证按钮 */
    private CustomTextView expertStatusBtn;
    /** 认证专家状态提示布局 根据专家状态(status)决定显示不显示 */
    private View expertStatusLayout;
    /** 提示文字 */
    private TextView emptyTv;
    private ExpertSatusPresenter expertPresenter;
    private MyaskPresenter askPresenter;
    private ListView askListView;
    /** 提问数 */
    private TextView headerCountTv;
    /** 提问数 */
    private TextView askCountTv;
    /** 筛选总布局 */
    private LinearLayout filterBtnLayout;
    private ActionSelectPopup filterPopup;
    /** 筛选栏 */
    private RelativeLayout filterRl;
    /** 筛选条件 */
    private ArrayList<DataItem> filterItems = new ArrayList<>();
    /**
     * Id of the active filter. It starts at 0 to match the first popup item, "全部", and every list
     * request sends it.
     */
    private int selectedFilterId = 0;

    /**
     * Passed to the hosting activity's startActivityForResult when the user re-applies, so the
     * result goes to the activity rather than this fragment.
     */
    private final int requestCode = 202;

    @Override
    protected void updateData() {
        // Read again on each update so a token change since initView is used.
        userId = UserUtil.getToken(getContext());
        Logger.log("MyToQuesFrag updateData");
        // A call made before initView has created the presenter does nothing here.
        if (expertPresenter != null) {
            expertPresenter.getExpertSatus(userId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mytoques;
    }

    /**
     * 筛选条件
     */
    private void initFilterPopup() {
        // Clearing first keeps the three items from being added twice when the view is built
        // again.
        filterItems.clear();
        DataItem item = new DataItem();
        item.id = 0;
        item.name = "全部";
        filterItems.add(item);

        item = new DataItem();
        item.id = 1;
        item.name = "已解答";
        filterItems.add(item);

        item = new DataItem();
        item.id = 2;
        item.name = "待解答";
        filterItems.add(item);

        filterPopup = new ActionSelectPopup(getContext(), filterItems);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // onDismiss runs on every close, including when nothing was chosen. A null
                // selection or an unchanged id returns early, so only a real change relabels the
                // button and reloads. Example: with the filter at 0, picking "待解答" (id 2) sets
                // selectedFilterId to 2 and requests with 2; picking it again does nothing.
                DataItem selected = filterPopup.getSelectedItem();
                if (selected == null) {
                    return;
                }

                if (selected.id == selectedFilterId) {
                    return;
                }

                selectedFilterId = selected.id;
                ViewTextUtil.setText(filterBtnLayout, selected.name);
                askPresenter.getMyAskList(userId, 4, selectedFilterId, 1, 9999);
            }
        });
    }

    @Override
    protected void initView() {
        // Built before the views because the filter button's click handler opens this popup.
        initFilterPopup();
        emptyTv = (TextView) findView(R.id.myasques_emptytv);
        headerCountTv = (TextView) findView(R.id.myasques_countTv);

        filterRl = (RelativeLayout) findView(R.id.myasques_myFilterRl);
        askCountTv = (TextView) findView(R.id.myasques_countTv);

        filterBtnLayout = (LinearLayout) findView(R.id.myasques_filterBtnly);
        // The click goes to this fragment's onClick, which shows the filter popup.
        filterBtnLayout.setOnClickListener(this);
        ViewTextUtil.setText(filterBtnLayout, "全部");

        expertStatusBtn = (CustomTextView) findView(R.id.mytoasques_statusBtn);
        expertStatusLayout = findView(R.id.mytoasques_statusLayout);
        userId = UserUtil.getToken(getContext());
        // Both presenters are attached here, before any request can reach them.
        expertPresenter = new ExpertSatusPresenter();
        expertPresenter.attachView(this);
        askPresenter = new MyaskPresenter();
        askPresenter.attachView(this);
        askListView = (ListView) findView(R.id.myasques_lv);
        // refreshDelegate is a field initialiser, so it is already set when this runs.
        initRefreshLayout(refreshDelegate);

    }

    @Override
    public void showExpertStatus(IaskSearchExpertModel.IaskSearchExpertItem data) {
        // Status 1, -1 and 0 each keep the status layout in view with their own button behaviour.
        // Any other value is treated as an expert and loads the list.
        if (data.status == 1) {// 待审核
            showEmptyState();
            expertStatusBtn.setText("等待审核");
            expertStatusBtn.setSolidColor(mRes.getColor(R.color.text_color17));
            // The no-op listener replaces one left by an earlier status, so tapping does nothing
            // while the application waits.
            expertStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (data.status == -1) {// 重新认证
            showEmptyState();
            expertStatusBtn.setText("重新认证");
            expertStatusBtn.setSolidColor(mRes.getColor(R.color.text_color10));
            expertStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ExpertAddActivity.class);
                    // The activity is started through the host activity, paired with requestCode.
                    getActivity().startActivityForResult(intent, requestCode);
                }
            });
        } else if (data.status == 0) {// 新认证
            showEmptyState();
            // This branch sets no text or colour, so the button keeps what it already shows.
            expertStatusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ExpertAddActivity.class);
                    startActivity(intent);
                }
            });
        } else {// 已是专家
            showListState();
            // Sends the list request with the current filter, so a status check also reloads the
            // list.
            askPresenter.getMyAskList(userId, 4, selectedFilterId, 1, 9999);

        }
    }

    /**
     * 显示专家认证状态布局
     */
    private void showEmptyState() {
        expertStatusLayout.setVisibility(View.VISIBLE);
        // Hides the empty-list text so it does not show alongside the status layout.
        emptyTv.setVisibility(View.GONE);
    }

    /**
     * 显示列表状态
     */
    private void showListState() {
        // The empty text is left alone here; showMyAskList sets it after checking the list.
        expertStatusLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        filterRl.setVisibility(View.VISIBLE);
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
        // Ends the links to both presenters that initView set up, before the fragment itself
        // detaches.
        expertPresenter.detachView();
        askPresenter.detachView();
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the filter button gets extra handling here.
        super.onClick(v);
        if (v.getId() == R.id.myasques_filterBtnly) {
            filterPopup.show(getActivity());
        }
    }

    /**
     * 显示列表数据内容
     *
     * @param list 问题列表
     */
    @Override
    public void showMyAskList(final ArrayList<IaskHomeModel.IaskHomeModelItem> list) {
        showListState();
        // Ends any refresh spinner started by refreshDelegate now that data has arrived.
        stopRefreshAll();

        // Each response builds a new adapter that replaces the whole list, since one request
        // fetches the full set.
        askListView.setAdapter(new CommonListAdapter<IaskHomeModel.IaskHomeModelItem>(getContext(), R.layout.listitem_myask_ques, list) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, IaskHomeModel.IaskHomeModelItem item) {
                final CreateUserBean create_user = item.create_user;
                AvatarBadgeView avatarBadgeView = (AvatarBadgeView) holder.findView(R.id.iask_homeAvatarIv);
                // is_verify 1 shows the orange badge; any other value takes the hideGender path.
                if (create_user.is_verify == 1) {// 1 认证为专家
                    avatarBadgeView.showVipOrange();
                } else {
                    avatarBadgeView.hideGender();
                }
                avatarBadgeView.setAvatarUrlWithDefault(create_user.avatar,
                        create_user.sex);
                avatarBadgeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserPageActivity.class);
                        intent.putExtra("id", create_user.id);
                        context.startActivity(intent);
                    }
                });
                holder.setText3(R.id.iask_homeNickNameTv, create_user.nickname);
                holder.setText3(R.id.iask_homeTimeTv, MyDateUtils.getTimestampMinString(item.create_time));

                // With no answers, the answer view reads "0个回答" and the combined line is cleared.
                // Otherwise the answer view is cleared and the combined line is built; e.g.
                // answer_count 3 gives "<time>更新 | 3个回答 | 3围观".
                if (item.answer_count == 0) {// 还没有回答
                    holder.setText3(R.id.iask_homeAnswerv, (item.answer_count + "个回答"));
                    holder.setText3(R.id.iask_homeViewCountv, "");
                } else {// 已有回答: 更新时间 | 回答数 | 围观数
                    holder.setText3(R.id.iask_homeAnswerv, "");

                    holder.setText3(R.id.iask_homeViewCountv, MyDateUtils.getTimestampMinString(item.last_reply_time) + "更新" + " | " + (item.answer_count + "个回答") + " | " + (item.answer_count + "围观"));

                }
                final IaskHomeModel.ToUser to_user = item.to_user;
                View expertLayout = holder.findView(R.id.myask_expertLayout);
                TextView expertNameTv = (TextView) holder.findView(R.id.myask_expertNameTv);
                // Rows without a to_user hide the expert row; others show "nickname |
                // authenticate".
                if (to_user != null) {
                    expertLayout.setVisibility(View.VISIBLE);
                    expertNameTv.setText(to_user.nickname + " | " + to_user.authenticate);
                } else {
                    expertLayout.setVisibility(View.GONE);
                }
                holder.setText3(R.id.iask_homeContentv, item.content);

                GridView gridView = (GridView) holder.findView(R.id.iask_homePicsGv);
                // images is a comma-separated string: blank hides the grid, while "a.jpg,b.jpg"
                // gives two cells.
                if (HtmlFontUtil.isBlankText(item.images)) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.setVisibility(View.VISIBLE);

                    List<String> strList = Arrays.asList(item.images.split(","));
                    showImages(strList, gridView);

                }

            }
        });

        // A null or empty list shows the empty text; any rows hide it.
        if (list != null && list.size() != 0) {
            emptyTv.setVisibility(View.GONE);
        } else {
            emptyTv.setVisibility(View.VISIBLE);
        }

        // The listener captures this response's list, so position indexes the same data the
        // adapter shows and the detail opens with that row's id.
        askListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ComAskdetailActivity.class);
                intent.putExtra("id", list.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showAskCount(int count) {
        // e.g. count 12 gives "共12条".
        askCountTv.setText("共" + count + "条");
    }

    @NonNull
    private void showImages(List<String> strList, GridView gridView) {
        gridView.setAdapter(new CommonListAdapter<String>(getContext(), strList, R.layout.griditem_iask_image) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 vh, String item) {
                // Each URL is passed through ImageUrlUtil.getResizedUrl with 540 and 270 before it
                // loads.
                vh.loadImage(R.id.iask_griditemIv, ImageUrlUtil.getResizedUrl(item, 540, 270));
            }

        });
        // The click listener is set with the same list the adapter shows, so positions match.
        setImageClickListener(gridView, strList);
    }



    private void setImageClickListener(GridView gridView, final List<String> strList) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putStringArrayListExtra needs an ArrayList, and the list from Arrays.asList is
                // not one, so the URLs are copied.
                ArrayList<String> temp = new ArrayList<String>();
                for (String tp : strList) {
                    temp.add(tp);
                }

                Intent intent = new Intent(mContext, BigPhotoPageActivity.class);
                intent.putStringArrayListExtra("key_imgs", temp);
                // The tapped position tells the viewer which image to open first.
                intent.putExtra("index", position);
                mContext.startActivity(intent);

            }
        });
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            // Pull-to-refresh reloads with the current filter and user.
            askPresenter.getMyAskList(userId, 4, selectedFilterId, 1, 9999);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returning false starts no load-more step, because one request already fetches the
            // whole list.
            return false;
        }
    };
}
