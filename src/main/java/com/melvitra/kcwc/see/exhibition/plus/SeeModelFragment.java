/*
 * Shows an exhibition hall's models in a grid. BeautyListPresenter fetches them grouped by brand,
 * and AttentionDataPresenter handles the follow button. buildParams reads the event, hall, factory
 * and paging fields at call time, and initView, onResume and the refresh callbacks set page before
 * each request. showBeautylistView flattens each brand group into the shared beauties list,
 * clearing it first on page 1, and the grid adapter binds from that same list. Tapping a cover
 * opens the model detail screen. Tapping follow while logged in updates the item's local fields
 * and sends the follow request.
 */
package com.melvitra.kcwc.see.exhibition.plus;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Beauty;
import com.melvitra.kcwc.mvp.model.BeautyListModel;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BeautyListPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BeautyListView;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 来看车模fragment
public class SeeModelFragment extends BaseFragment implements AttentionView, BeautyListView {

    private GridView gridView;
    /**
     * A raw CommonListAdapter bound to the beauties list declared further down.
     */
    private CommonListAdapter adapter;
    private int page = 1;
    private int pageSize = 5;
    private BeautyListPresenter beautyPresenter;
    private AttentionDataPresenter attentionPresenter;
    /**
     * These starting values are replaced from the arguments in initView before any request is
     * made.
     */
    private int eventId = 7;
    private int hallId = 7;
    private int type;
    private int factoryId;

    @Override
    protected void updateData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_see_model;
    }

    @Override
    protected void initView() {
        page = 1;
        pageSize = 5;
        eventId = getArguments().getInt("event_id", -1);
        // hall_id falls back to 1, while event_id and factory_id fall back to -1.
        hallId = getArguments().getInt("hall_id", 1);
        factoryId = getArguments().getInt("factory_id", -1);
        type = getArguments().getInt("type", -1);

        initRefreshLayout(refreshListener);

        gridView = (GridView) findView(R.id.grid_view);
        initGridView();

        // Both presenters are attached before the first request. The attention presenter must be
        // attached before any follow tap can reach it.
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        beautyPresenter = new BeautyListPresenter();
        beautyPresenter.attachView(this);

        beautyPresenter.getBeautylist(buildParams());
    }

    /**
     * Example: eventId 5, hallId 1, factoryId 9 and page 2 give event_id=5, hall_id=1, brand_id=9,
     * page=2 and pageSize=5. brand_id is left out when factoryId is -1.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "" + eventId);
        params.put("hall_id", "" + hallId);
        if (factoryId != -1) {// 按条件添加品牌
            params.put("brand_id", "" + factoryId);
        }

        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    private void initGridView() {
        int layoutId = type == 2 ? R.layout.gridviewitem_exhibitplacedetail_beauty : type == 1 ? R.layout.gridviewitem_exhibitplacedetail_beauty :
                type == 0 ? 0 : 0;

        // The adapter holds the beauties list itself. That list is created when the fragment is
        // constructed, so the clear and addAll calls in showBeautylistView show up after
        // notifyDataSetChanged.
        adapter = new CommonListAdapter<Beauty>(getContext(), layoutId, beauties) {
            @Override
            public void convert(ViewHolder2 holder, final Beauty item) {

                // The brand logo is requested at a 144 by 144 size.
                String brandLogo = ImageUrlUtil.getSizedUrl(item.brandLogo, 144, 144);
                ((SimpleDraweeView) holder.findView(R.id.brandIv)).setImageURI(brandLogo);
                final TextView heat = (TextView) holder.findView(R.id.fansTv);
                final View favBtn = holder.findView(R.id.add_attentiontv);
                SimpleDraweeView avatar = (SimpleDraweeView) holder.findView(R.id.avatarbadge_avatar);
                // When isValidText rejects the avatar, the default picture follows sex: 1 gets the
                // male icon and any other value the female one.
                if (TextUtil.isValidText(item.avatar)) {
                    avatar.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.avatar, 144, 144)));
                } else {
                    if (item.sex == 1) {//1男
                        avatar.setImageResource(R.drawable.icon_default_man);
                    } else {
                        avatar.setImageResource(R.drawable.icon_default_woman);
                    }
                }
                SimpleDraweeView modelIv = (SimpleDraweeView) holder.findView(R.id.recyleitme_beauty_cover);
                // The cover image and its click-to-detail listener are set only when isValidText
                // accepts the cover.
                if (TextUtil.isValidText(item.cover)) {
                    modelIv.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.cover, 270, 203)));
                    // 点击进入模特详情
                    modelIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ModelDetailActivity.invoke(getContext(), item.modelId);

                        }
                    });

                }
                holder.setText3(R.id.beauty_name, item.name);
                ImageView gender = (ImageView) holder.findView(R.id.avatarbadge_gender);
                // The gender badge uses the same rule as the default avatar: 1 is male, anything
                // else female.
                if (item.sex == 1) {
                    gender.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_men));
                } else {
                    gender.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_women));
                }
                View viewById = holder.findView(R.id.modelIv);
                viewById.setVisibility(View.VISIBLE);
                // userPlusId == 0 不显示关注按钮
                if (item.userPlusId != 0) {
                    favBtn.setVisibility(View.VISIBLE);
                } else {
                    favBtn.setVisibility(View.GONE);
                }
                // 关注事件
                favBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only for a logged-in user: isFollow is incremented and isSee cleared on
                        // the item before the request. The success toast comes back through
                        // showAddAttention.
                        if (UserUtil.checkLogin(getContext())) {
                            item.isFollow++;
                            item.isSee = false;
                            attentionPresenter.execAttention(item.userPlusId + "", UserUtil.getToken(getContext()));

                        }

                    }
                });
                // Shows the fan count from the item as fetched.
                heat.setText("粉丝 " + item.fansNum);


            }
        };
        gridView.setAdapter(adapter);
    }


    @Override
    public void showAddAttention(Object result) {
        // Called by the attention presenter after a follow request succeeds.
        ToastUtil.show(getContext(), "加关注成功");
    }

    @Override
    public void showCancelAttention(Object result) {
    }

    @Override
    public void setLoadingIndicator(boolean show) {
        showLoadingIndicator(show);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging on every resume and reloads page 1, so the next load-more requests page 2.
        page = 1;
        pageSize = 5;
        // This reload runs on every resume, including the first, after the request already sent in
        // initView.
        beautyPresenter.getBeautylist(buildParams());

    }

    /**
     * Filled by showBeautylistView and read by the grid adapter by position.
     */
    private List<Beauty> beauties = new ArrayList<>();

    @Override
    public void showBeautylistView(ArrayList<BeautyListModel.BeautyBrand> list) {
        stopRefreshAll();

        // On page 1 the grid is cleared first. Later pages append. An empty result on either path
        // shows the same toast.
        if (page == 1) {
            beauties.clear();
            if (list.size() == 0) {
                ToastUtil.show(mContext, "亲，暂无数据了");
            }
        } else {
            if (list.size() == 0) {
                ToastUtil.show(mContext, "亲，暂无数据了");
            }
        }

        // Each brand's logo is copied onto its models, and the groups are then appended in order.
        // For example, brands with 2 and 3 models add 5 cells.
        for (BeautyListModel.BeautyBrand brand : list) {
            List<Beauty> beautyList = brand.beautyList;
            for (Beauty beauty : beautyList) {
                beauty.logo = brand.logo;
            }
            beauties.addAll(beautyList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showExhibitNameView(String name) {

    }

    @Override
    public void showBeautylistNomore(String msg) {

    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-to-refresh restarts at page 1, so showBeautylistView clears the grid.
            page = 1;
            beautyPresenter.getBeautylist(buildParams());

        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The increment happens before the params are built, so after page 1 the first
            // load-more requests page 2.
            page++;
            beautyPresenter.getBeautylist(buildParams());

            return false;
        }
    };

}
