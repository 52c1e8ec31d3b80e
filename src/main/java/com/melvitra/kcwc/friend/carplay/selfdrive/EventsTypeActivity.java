/*
 * Lists activity types fetched from the presenter and, when opened in select mode, returns the
 * tapped type to the caller. A start method launches it for a result with a flag saying whether
 * tapping selects; initViews reads that flag, wires the adapter and asks the presenter for scenes,
 * and the presenter replies through getSceneSuccess or getSceneFail, which also end the
 * pull-to-refresh.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.ActivityEventsTypeAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.EventsTypeBinding;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.presenter.ActivityEventsTypePresenter;
import com.melvitra.kcwc.mvp.view.ActivityTypeView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class EventsTypeActivity extends DbBaseActivity<EventsTypeBinding> implements ActivityTypeView {

    ActivityEventsTypePresenter presenter;
    ActivityEventsTypeAdapter adapter;
    ArrayList<ActivityEventsTypeModel> sceneList;

    /**
     * Set from the name extra; when false, taps on items do nothing.
     */
    boolean isSelectMode = false;
    /**
     * Scene id sent with every request, both the first load and each refresh.
     */
    String sceneId = "0";

    /**
     * All three overloads use the name extra as the select-mode flag and start the screen for a
     * result, so the caller gets the choice back in onActivityResult under the given request code.
     */
    public static void start(Activity contxet, boolean name,int requestCode) {
        Intent intent = new Intent(contxet, EventsTypeActivity.class);
        intent.putExtra("name", name);//是否选中
        contxet.startActivityForResult(intent,requestCode);
    }

    public static void start(Fragment contxet, boolean name,int requestCode) {
        Intent intent = new Intent(contxet.getActivity(), EventsTypeActivity.class);
        intent.putExtra("name", name);//是否选中
        contxet.startActivityForResult(intent,requestCode);
    }

    /**
     * Also passes a scene list under data, which initViews reads back into sceneList.
     */
    public static void start(Fragment contxet,ArrayList<ActivityEventsTypeModel> scenes, boolean name,int requestCode) {
        Intent intent = new Intent(contxet.getActivity(), EventsTypeActivity.class);
        intent.putExtra("data", scenes);
        intent.putExtra("name", name);//是否选中
        contxet.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_events_type;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isSelectMode = getIntent().getBooleanExtra("name", false);
        sceneList = (ArrayList<ActivityEventsTypeModel>)getIntent().getSerializableExtra("data");
        findViewById(R.id.split).setVisibility(View.INVISIBLE);
        binding.refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; each refresh reloads the whole list, so no paging state
        // is kept.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new ActivityEventsTypeAdapter(null, new ActivityEventsTypeAdapter.OnEventsTypeClickListener() {
            @Override
            public void onItemClick(ActivityEventsTypeModel item, int position) {
                // In select mode the whole tapped item goes back under the id extra with RESULT_OK
                // and the screen closes.
                if(isSelectMode) {
                    Intent intent = new Intent();
                    intent.putExtra("id", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        presenter = new ActivityEventsTypePresenter();
        presenter.attachView(this);
        presenter.getScenes(sceneId,UserUtil.getToken(mContext));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getScenes(sceneId,UserUtil.getToken(mContext));
            }
        });
    }

    @Override
    public void getSceneSuccess(List<ActivityEventsTypeModel> items) {
        // Ends the refresh as successful and replaces the adapter's rows with the new items.
        if(binding.refreshLayout!=null)  binding.refreshLayout.finishRefresh(true);
        adapter.setItems(items);
    }

    @Override
    public void getSceneFail( int postStatus, String msg) {
        // Ends the refresh as failed; rows from the last success stay shown.
        if(binding.refreshLayout!=null)  binding.refreshLayout.finishRefresh(false);
    }

    @Override
    protected void titleBarCallback(ImageButton activityBaseLeftImgbtn, FunctionView activityBaseMoreImgbtn, TextView activityBaseTitleTv) {
        activityBaseLeftImgbtn.setImageResource(R.drawable.icon_black_x);
        backEvent(activityBaseLeftImgbtn);
        activityBaseTitleTv.setText("活动类型");
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int index) {

    }
}
