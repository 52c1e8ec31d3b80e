/*
 * Fills a one-column vertical grid with a fixed 20 rows. Each row is inflated from the
 * search-result dynamic item layout. The pull-to-refresh delegate does nothing when a refresh
 * begins and returns false when load-more begins.
 */
package com.melvitra.kcwc.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.presenter.NearbyPresenter;

public class HomeVideoFragment extends BaseFragment {
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private NearbyPresenter homeAdapter;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    protected void initView() {
        // A span count of 1 makes the grid lay rows out like a vertical list.
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        rvVideo.setAdapter(new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup group, int i) {
                // `attachToRoot` is false because the `RecyclerView` adds the returned view
                // itself.
                CommonHolder holder = new CommonHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_search_result_dynamic, group, false));

                return holder;
            }

            @Override
            public int getItemCount() {
                // The count is fixed at 20, so 20 holders are laid out whatever data exists.
                return 20;
            }

        });
        initRefreshLayout(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Returning false tells `BGARefreshLayout` not to start loading more.
                return false;
            }

        });

    }

}
