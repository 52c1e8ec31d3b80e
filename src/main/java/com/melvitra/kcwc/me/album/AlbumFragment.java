/*
 * Shows a user's album as a paged grid loaded through AlbumModel. onActivityCreated starts at page
 * 1 and calls updateData. The result is flattened into a list where a date string comes before
 * each run of photos that share createdAt, and it is then handed to setData. The grid gives each
 * date string a full row. userId is copied into the model in initPresenter, so a setUserId call
 * made after that point does not reach the model. In debug builds, sample photos are appended to
 * every response before it is grouped.
 */
package com.melvitra.kcwc.me.album;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;
import com.melvitra.kcwc.view.CustomTextView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class AlbumFragment extends GridRvFragment {
    AlbumModel model;
    String userId;

    /**
     * Returns the fragment so the call can be chained after construction.
     */
    public AlbumFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Kept across page loads and cleared when page 1 is loaded, so a later page whose first item
     * has the same date as the last item already seen gets no new header.
     */
    private String lastDate = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        updateOnResume = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting at page 1 makes updateData clear lastDate, so the first page always opens with
        // a date header.
        mPageIndex = 1;
        updateData();
    }

    @Override
    protected CharSequence getTitle() {
        return "相册";
    }

    @Override
    protected void initEmptyLayout(CustomTextView tvEmpty, TextView tvHint) {
        // Only adds dp50 of bottom padding to the root view; the empty text and hint views are not
        // touched.
        convertView.setPadding(0,0,0,getActivity().getResources().getDimensionPixelOffset(R.dimen.dp50));
    }

    @Override
    protected void initPresenter() {
        model = new AlbumModel(this);
        model.user_id = userId;
    }

    @Override
    protected void injectAdapter(MultiTypeAdapter adapter) {
        // DiveHolder renders the date strings and AlbumItemHolder the photo items.
        DiveHolder.register(adapter);
        AlbumItemHolder.register(adapter);
        // Takes effect only if the RecyclerView uses a GridLayoutManager.
        applySpanSize(getRecyclerView().getLayoutManager());
    }

    @Override
    protected void updateData() {
        if (mPageIndex == 1) {
            lastDate = "";
        }
        // Page and page size are stored in the model before the request is built.
        model.setPage(mPageIndex).setPageSize(mPageSize).getAlbumLists(new ResultListener<AlbumListResponse>() {
            @Override
            public void onText(String message) {
                stopRefreshAll();
                // A server or network error shows an empty list, because populateList(null) passes
                // an empty list to setData.
                populateList(null);
            }

            @Override
            public void onValue(AlbumListResponse response) {
                stopRefreshAll();
                // Sample data goes in before grouping, so it gets date headers like real items.
                addMockData(response);
                populateList(response);
            }

            // AlbumModel reports only through onText and onValue, so this callback is never
            // reached from there.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    // Inserts a date header item whenever the creation date changes
    private void populateList(AlbumListResponse response) {
        ArrayList<Object> items = new ArrayList<>();
        // For a null or empty page, setData gets an empty list and lastDate stays as it was.
        if (response == null || response.list == null || response.list.size() == 0) {
            setData(items);
            return;
        }
        for (AlbumListResponse.AlbumItem item : response.list) {
            // Only a change from the previous item's date adds a header: a page with dates A,A,B
            // yields [A,a1,a2,B,b1], and a next page with B,C then yields [b2,C,c1] because
            // lastDate is still B. Dates A,B,A yield three headers.
            if (!lastDate.equals(item.createdAt)) {
                lastDate = item.createdAt;
                items.add(item.createdAt);
            }
            items.add(item);
        }
        setData(items);
    }

    private void addMockData(AlbumListResponse response) {
        // Does nothing outside debug builds.
        if (!AppConfig.isDebug()) {
            return;
        }

        // Creates the list when the server sent none, so the samples still show.
        if (response.list == null) {
            response.list = new ArrayList<>();
        }

        // Appends 15 items in four runs of 1, 8, 3 and 3, each run with its own createdAt, which
        // gives four date headers when lastDate is empty.
        String url = "http://pic29.nipic.com/20130511/9252150_174018365301_2.jpg";
        for (int i = 0; i < 1; i++) {
            AlbumListResponse.AlbumItem albumItem = new AlbumListResponse.AlbumItem();
            albumItem.createdAt = "sdf";
            albumItem.photo = url;
            response.list.add(albumItem);
        }

        url = "http://img2.imgtn.bdimg.com/it/u=297766146,972316190&fm=26&gp=0.jpg";
        for (int i = 0; i < 8; i++) {
            AlbumListResponse.AlbumItem albumItem = new AlbumListResponse.AlbumItem();
            albumItem.createdAt = "sdf3";
            albumItem.photo = url;
            response.list.add(albumItem);
        }

        url = "http://pic19.nipic.com/20120308/4970979_102637717125_2.jpg";
        for (int i = 0; i < 3; i++) {
            AlbumListResponse.AlbumItem albumItem = new AlbumListResponse.AlbumItem();
            albumItem.createdAt = "sdf123";
            albumItem.photo = url;
            response.list.add(albumItem);
        }

        url = "http://pic29.nipic.com/20130511/9252150_174018365301_2.jpg";
        for (int i = 0; i < 3; i++) {
            AlbumListResponse.AlbumItem albumItem = new AlbumListResponse.AlbumItem();
            albumItem.createdAt = "sdfdfdfdsf";
            albumItem.photo = url;
            response.list.add(albumItem);
        }
    }

    // Date headers span the full row
    private void applySpanSize(final RecyclerView.LayoutManager lm) {
        // Other layout managers keep their default span sizes.
        if (lm instanceof GridLayoutManager == false) {
            return;
        }
        GridLayoutManager glm = (GridLayoutManager) lm;
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the base class's mItems at each lookup, so positions follow the list most
                // recently set.
                Object item = mItems.get(position);
                if (DiveHolder.isTextItem(item)) {
                    // A date header takes every column, e.g. 3 spans in a 3-column grid, while
                    // each photo takes 1.
                    return getColumnNumber();
                }
                return 1;
            }
        });
    }

}
