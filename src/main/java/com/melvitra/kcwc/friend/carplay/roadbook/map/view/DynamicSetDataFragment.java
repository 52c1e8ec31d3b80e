/*
 * Fragment that shows a caller-supplied list of HomeListItem entries in a one-column vertical
 * grid, reusing the dynamic-feed plumbing of AbsDynamicFragment. The adapter is created along with
 * the fragment. initView attaches it to the bound RecyclerView with an empty list and the event
 * listener, and setItems later replaces that list's contents. Each entry is drawn by one of two
 * item views, picked per position by getItemViewType.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.YinjiFragmentBinding;
import com.melvitra.kcwc.home.AbsDynamicFragment;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;

import java.util.ArrayList;
import java.util.List;

public class DynamicSetDataFragment extends AbsDynamicFragment {
    YinjiFragmentBinding binding;
    private String title = "动态";

    @Override
    public CharSequence getFragmentTitle() {
        return title;
    }


    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_road_map_yinji_fragment;
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.bind(convertView);
        binding.recyclerView.setTag(this);
        // Span count 1 with orientation 1, which is GridLayoutManager's vertical constant, not
        // reversed, so rows stack like a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, 1, false));
        // setItems clears and adds to this list, so initView must run before setItems.
        adapter.setList(new ArrayList());
        binding.recyclerView.setAdapter(adapter);
        adapter.setEventCallback(new DynamicFragmentEventListener());
        initMorePopWindow(true);

    }

    /**
     * Replaces rather than appends: the previous entries are cleared first, then the whole adapter
     * is refreshed.
     */
    public void setItems(List<HomeListItem> items) {
        adapter.getList().clear();
        adapter.getList().addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        // Returns the base class's mContext, which the adapter also uses to build its item views.
        return mContext;
    }

    private BaseRVAdapter adapter = new BaseRVAdapter() {
        public static final int TYPE_DYNAMIC = 0;
        public static final int TYPE_ORG_DYNAMIC = 1;

        @Override
        public CommonHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 builds a UserDynamicItem and type 1 a UserOrgDynamicItem, each wrapped in a
            // CommonHolder.
            switch (viewType) {
                case TYPE_DYNAMIC:
                    return new CommonHolder(new UserDynamicItem(DynamicSetDataFragment.this.getContext()));
                case TYPE_ORG_DYNAMIC:
                    return new CommonHolder(new UserOrgDynamicItem(DynamicSetDataFragment.this.getContext()));
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            // A HomeListItem whose isOrgOrEvent is true maps to the org view and any other
            // HomeListItem to the user view; other objects get -1.
            if (item instanceof HomeListItem) {
                HomeListItem di = ((HomeListItem) item);
                if(di.isOrgOrEvent()){
                        return TYPE_ORG_DYNAMIC;
                } else {
                    return TYPE_DYNAMIC;
                }
            }
            return -1;
        }
    };

    @Override
    protected BaseRVAdapter getAdapter() {
        return adapter;
    }
}
