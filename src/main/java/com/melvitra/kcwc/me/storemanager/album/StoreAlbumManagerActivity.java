/*
 * Shows a store's albums in a two-column grid whose first tile is an add-album entry, and opens
 * the add or detail screens from it. The store id comes from the launching intent's "id" extra (-1
 * if absent) and is sent with the user token to the presenter in onCreate and again on every
 * onResume. The presenter calls back into showStoreAlbumManager, which rebuilds the shared albums
 * list that the adapter displays. The presenter is detached in onDestroy.
 */
package com.melvitra.kcwc.me.storemanager.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.StoreAlbumAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreAlbumManagerModel;
import com.melvitra.kcwc.mvp.presenter.StoreAlbumManagerPresenter;
import com.melvitra.kcwc.mvp.view.StoreAlbumManagerView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class StoreAlbumManagerActivity extends BaseActivity implements StoreAlbumManagerView {
    private RecyclerView recyclerView;
    private StoreAlbumAdapter adapter;
    /**
     * The adapter is built over this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced. Once data has loaded, index 0 holds the add tile.
     */
    private List<StoreAlbumManagerModel.Data> albums=new ArrayList<>();
    private StoreAlbumManagerPresenter presenter;
    private int storeId;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton imageLeftBtn, FunctionView functionView, TextView textCenter) {
        backEvent(imageLeftBtn);
        textCenter.setText(R.string.store_album_manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId= getIntent().getIntExtra("id",-1);
        setContentView(R.layout.activity_store_album_manager);
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        setUpRecyclerView();
        presenter=new StoreAlbumManagerPresenter();
        presenter.attachView(this);
        presenter.getStoreAlbumManager(UserUtil.getToken(getContext()),storeId);
    }


    private void setUpRecyclerView(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        adapter=new StoreAlbumAdapter(this,albums);
        adapter.setAddClickListener(new StoreAlbumAdapter.AlbumAddListener() {
            @Override
            public void onAddClick(int position) {
                // The count includes the add tile at index 0. With 9 saved albums the size is 10
                // and the add screen opens; with 10 saved albums the size is 11 and the toast is
                // shown instead.
                if (albums.size()>10){
                    ToastUtil.show(mContext,"最多只能创建10个相册");
                }else {
                    Intent intent=new Intent(getContext(),StoreAlbumAddActivity.class);
                    intent.putExtra("id",storeId);
                    startActivity(intent);
                }

            }
        });
        adapter.setCoverClickListener(new StoreAlbumAdapter.AlbumCoverListener() {
            @Override
            public void onCoverClick(int position) {
                // Name and id are read from the same list the adapter shows, so the clicked
                // position indexes it directly.
                Intent intent=new Intent(getContext(),StoreAlbumDetailActivity.class);
                intent.putExtra("name",albums.get(position).name);
                intent.putExtra("id",albums.get(position).id);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, so albums created in the add
        // screen appear when the user comes back.
        presenter.getStoreAlbumManager(UserUtil.getToken(getContext()),storeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detachView();
        }
    }

    @Override
    public void showStoreAlbumManager(StoreAlbumManagerModel data) {
        // Clearing first keeps repeated fetches from onCreate and onResume from stacking duplicate
        // entries.
        albums.clear();
        // leading placeholder entry used as the "add album" tile
        StoreAlbumManagerModel.Data addData=new StoreAlbumManagerModel.Data();
        addData.img="2131232614";
        addData.name="";
        addData.imgNum=-1;
        // Inserted ahead of the response data so the add tile always sits at position 0, with the
        // fetched albums following in response order.
        albums.add(0,addData);
        albums.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
