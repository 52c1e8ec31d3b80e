/*
 * Shows people near a location as a tag cloud and opens a person's detail screen when a tag is
 * tapped. start() passes longitude, latitude and a place name as extras. setUpViews wires the
 * views, creates the NearManPresenter and makes the first load. Later loads come from the refresh
 * and change buttons, the sex toggle and a new address picked in SelectAddressActivity. Each load
 * sends the current token, coordinates and sex filter. The presenter answers through showUserInfo,
 * which refills userList, the list the tag adapter was built on, and switches between the cloud
 * and the empty layout.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.carfriend.CarFriendDetailActivity;
import com.melvitra.kcwc.home.view.UserInfoView;
import com.melvitra.kcwc.home.presenter.NearManPresenter;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人
 */

public class NearbyFriendListActivity extends BaseActivity implements UserInfoView {
    private RelativeLayout emptyLayout ;
    private ImageButton backButton ;
    private TextView changeView,refreshView,contentView,plusView,sexView;
    private TagCloudView tagCloudView ;
    private HomeUserTagAdapter tagAdapter ;
    private NearManPresenter presenter ;
    /**
     * Built once and handed to the tag adapter. showUserInfo clears and refills this same instance
     * rather than replacing it, so the adapter keeps reading current data.
     */
    private List<HomeUserInfo> userList = new ArrayList<>() ;
    /**
     * Kept as strings and sent to the presenter as they are; onActivityResult overwrites both when
     * a new address is chosen.
     */
    String longitude ;
    String latitude ;
    private String addressName;
    private ImageView addressView;
    /**
     * Lets onActivityResult tell the address picker's result apart from other results.
     */
    private static final int REQUEST_CODE_SELECT_ADDRESS = 1111;

    /**
     * Only ever incremented, and always used modulo 3 to index the three parallel arrays below.
     * Example: after four toggles sexIndex is 4, and 4 % 3 = 1 selects value "2", label "只看女生" and
     * the woman icon.
     */
    private int sexIndex;
    /**
     * Entries at the same index in these three arrays belong together; the empty first value goes
     * with the "全部性别" label.
     */
    private String[] sexValues = new String[]{"", "2", "1"};
    private String[] sexLabels = new String[]{"全部性别", "只看女生", "只看男生"};
    private int[] sexIcons = new int[]{R.drawable.icon_sex_all, R.drawable.icon_sex_woman, R.drawable.icon_sex_man};


    @Override
    public void onCreate(Bundle bundle) {
        //接受参数
        longitude = getIntent().getStringExtra("lng");
        // Both stay null if the activity was started without these extras, and they are then sent
        // to the presenter as null.
        latitude = getIntent().getStringExtra("lat");
        super.onCreate(bundle);
        setContentView(R.layout.activity_nearby_friend_list);
    }

    @Override
    protected void setUpViews() {
        // The place name shown in the title area comes from the "name" extra that start() sets.
        addressName = getIntent().getStringExtra("name");
        refreshView = (TextView) findViewById(R.id.refreshTv);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyRl);
        backButton = (ImageButton) findViewById(R.id.backIb);
        plusView = (TextView) findViewById(R.id.plusTv);
        addressView = (ImageView)findViewById(R.id.addressIv);
        contentView = (TextView) findViewById(R.id.contentTv);
        changeView = (TextView) findViewById(R.id.changeTv);
        sexView = (TextView) findViewById(R.id.btn_sex);

        contentView.setText(addressName);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the address picker for a result; onActivityResult handles the reply under
                // REQUEST_CODE_SELECT_ADDRESS.
                ToastUtil.startActivityForResult(NearbyFriendListActivity.this, null, SelectAddressActivity.class,
                        REQUEST_CODE_SELECT_ADDRESS);
            }
        });
        addressView.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        changeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads with the same coordinates and filter; the change button only shows when
                // the last result had users.
                presenter.loadNearMen(UserUtil.getToken(mContext), longitude, latitude, sexValues[sexIndex % sexValues.length]);

            }
        });
        // Must come before the first load, because showUserInfo notifies tagAdapter, which is
        // created here.
        setupTagCloud();



        // The presenter is created before the load on the next lines. The click listeners above
        // only reach it when tapped, by which time it exists.
        presenter = new NearManPresenter();
        presenter.setView(this);

        presenter.loadNearMen(UserUtil.getToken(mContext), longitude, latitude, sexValues[sexIndex % sexValues.length]);

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadNearMen(UserUtil.getToken(mContext), longitude, latitude, sexValues[sexIndex % sexValues.length]);
            }
        });

        sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSex();
            }
        });
    }

    /**
     * Advances the filter one step, updates the label and icon, and reloads right away with the
     * new value. Three taps return to "全部性别".
     */
    private void toggleSex() {
        sexIndex ++;
        sexView.setText(sexLabels[sexIndex % sexLabels.length]);
        sexView.setCompoundDrawablesRelativeWithIntrinsicBounds(sexIcons[sexIndex % sexIcons.length],0,0,0);
        presenter.loadNearMen(UserUtil.getToken(mContext), longitude, latitude, sexValues[sexIndex % sexValues.length]);
    }

    /**
     * 设置标签云
     */
    private void setupTagCloud() {
        //获取控件
        tagCloudView = (TagCloudView) findViewById(R.id.recyclerView);
        //初始化数据
        tagAdapter = new HomeUserTagAdapter(userList);
        //点击事件
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                //点击后，跳转页面
                CarFriendDetailActivity.launch(mContext, tagAdapter.getUser(position).id, NearbyFriendListActivity.class.getSimpleName());
            }
        });


        tagCloudView.setAdapter(tagAdapter);
    }


    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView function, TextView title) {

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
        return mContext;
    }

    @Override
    public void showUserInfo(ArrayList<HomeUserInfo> users, int total) {
        userList.clear();
        if (users.size() > 0) {
            tagCloudView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            changeView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            changeView.setVisibility(View.GONE);
            tagCloudView.setVisibility(View.GONE);
        }

        userList.addAll(users);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * The extras are read back under the same keys "lng", "lat" and "name".
     */
    public static void start(Context context, String lng, String lat, String name) {
        Intent starter = new Intent(context, NearbyFriendListActivity.class);
        starter.putExtra("lat", lat);
        starter.putExtra("lng", lng);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current location stays.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {

                case REQUEST_CODE_SELECT_ADDRESS: {
                    // The picker returns a map Tip under "data". Its point is turned into strings
                    // by appending "", and the title shows its name.
                    Tip tip = data.getParcelableExtra("data");
                    latitude = tip.getPoint().getLatitude()+"";
                    longitude = tip.getPoint().getLongitude()+"";
                    addressName = tip.getName();
                    contentView.setText(addressName);

                    //刷新地点
                    presenter.loadNearMen(UserUtil.getToken(mContext), longitude, latitude, sexValues[sexIndex % sexValues.length]);
                    break;
                }
            }
        }
    }
}
