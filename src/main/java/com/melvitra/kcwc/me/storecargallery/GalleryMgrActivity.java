/*
 * Runs the store gallery management screen. It reads a store id and a car or moto kind from the
 * launching intent, then builds one BaseGalleryMgrFragment per category tab (four for car, two for
 * moto) in a single container, and a radio group switches between them. Each tab switch asks
 * StoreCarGalleryPresenter for that category's images and shows only the matching fragment. The
 * presenter answers through showData, which hands the list to the fragment at selectedIndex.
 * selectedIndex is the shared state that ties tab, category string, fragment and reload together;
 * the presenter is attached in initViews and detached in onDestroy.
 */
package com.melvitra.kcwc.me.storecargallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.StoreCarGalleryModel;
import com.melvitra.kcwc.mvp.presenter.StoreCarGalleryPresenter;
import com.melvitra.kcwc.mvp.view.StoreCarGalleryView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：店铺图片管理页
 * <p/>
 * 启动方式：startActivity(new Intent(this, GalleryMgrActivity.class));
 * 附加参数：Intent.putExtra("id" , int);   门店id
 * 附加参数：Intent.putExtra("id2" , String);
 * "car"：传过来的是车
 * "moto"：传过来的是摩托车
 */
public class GalleryMgrActivity extends BaseActivity implements StoreCarGalleryView {

    protected RadioButton exteriorRadio;  // aka:whole
    protected RadioButton centralControllerRadio; // aka:console
    protected RadioButton seatRadio;
    protected RadioButton specificRadio; // aka:detail

    protected RadioGroup radioGroup;
    protected RelativeLayout filterRootLayout;
    protected RelativeLayout contentLayout;

    private StoreCarGalleryPresenter presenter;

    /**
     * Filled once by addFragments. Position i holds the fragment for category carTypes[i] or
     * motoTypes[i], so its size must match the array chosen by fromType.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Read from the id2 extra. Only the values car and moto select labels, categories and
     * fragments; any other value, or a missing extra, leaves fragments empty.
     */
    private String fromType = ""; // car  moto
    /**
     * Defaults to -1 when the id extra is missing, and is sent to the presenter as a string, e.g.
     * 12 becomes "12".
     */
    private int targetId; // store id
    // car vs moto 4 vs 2
    private String[] carTypes = {"whole", "console", "seat", "detail"};
    private String[] motoTypes = {"whole", "detail"};

    /**
     * Index of the visible tab into fragments and the category array. It starts at 0 so the first
     * category loads by default, and it is read again when results or a reload come back.
     */
    int selectedIndex = 0;

    @Override
    public void showData(Object obj) {
        showGalleryData((StoreCarGalleryModel) obj);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        targetId = intent.getIntExtra("id", -1);
        fromType = intent.getStringExtra("id2");
        super.setContentView(R.layout.activity_store_car_gallery_mgr);
    }


    /**
     * 界面元素绑定
     */
    @Override
    protected void setUpViews() {
        initViews();

    }

    /**
     * 界面元素事件响应
     *
     * @param leftBtn
     * @param rightBtn
     */
    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxtView) {
        backEvent(leftBtn);
        titleTxtView.setText("图库管理");
        titleTxtView.setTextSize(18);
    }

    /**
     * 界面元素绑定
     */
    private void initViews() {
        exteriorRadio = (RadioButton) findViewById(R.id.exteriorRBtn);
        centralControllerRadio = (RadioButton) findViewById(R.id.centralControllerRBtn);
        seatRadio = (RadioButton) findViewById(R.id.seatRBtn);
        specificRadio = (RadioButton) findViewById(R.id.specificRBtn);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        filterRootLayout = (RelativeLayout) findViewById(R.id.filterRootLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.content);

        // 根据不同type，做适当的文案调整
        if (TextUtils.equals(fromType, "car")) {
            exteriorRadio.setText("外观");
            centralControllerRadio.setText("中控");

        } else if (TextUtils.equals(fromType, "moto")) {
            exteriorRadio.setText("整车");
            centralControllerRadio.setText("细节");

            seatRadio.setVisibility(View.GONE);
            specificRadio.setVisibility(View.GONE);
        }

        radioGroup.setVisibility(View.VISIBLE);

        // The presenter must exist before showTab below, which issues the first request.
        presenter = new StoreCarGalleryPresenter();
        presenter.attachView(this);

        // Fragments must be added before showTab, which indexes into fragments.
        addFragments();
        // default show.
        showTab(selectedIndex);

        // radioGroup listener
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button to its tab index. For moto, centralControllerRBtn gives 1,
                // which showTab turns into motoTypes[1], "detail". An unmatched id leaves
                // selectedIndex unchanged and re-shows the current tab.
                switch (checkedId) {
                    case R.id.exteriorRBtn:
                        selectedIndex = 0;
                        break;
                    case R.id.centralControllerRBtn:
                        selectedIndex = 1;
                        break;
                    case R.id.seatRBtn:
                        selectedIndex = 2;
                        break;
                    case R.id.specificRBtn:
                        selectedIndex = 3;
                        break;
                }

                showTab(selectedIndex);
            }
        });

    }


    private void addFragments() {
        if (TextUtils.equals(fromType, "car")) {
            fragments.add(new BaseGalleryMgrFragment());
            fragments.add(new BaseGalleryMgrFragment());
            fragments.add(new BaseGalleryMgrFragment());
            fragments.add(new BaseGalleryMgrFragment());
        } else if (TextUtils.equals(fromType, "moto")) {
            fragments.add(new BaseGalleryMgrFragment());
            fragments.add(new BaseGalleryMgrFragment());
        }

        FragmentManager supportfm = getSupportFragmentManager();
        // add fragment
        for (BaseFragment fragment : fragments) {
            // Each fragment gets its own add transaction. All of them stay in the container, and
            // later tab switches only show or hide them instead of replacing them.
            supportfm.beginTransaction().add(R.id.contentLayout, fragment).commit();
        }
    }

    /**
     * Requests the category's images first, then gives the target fragment the store id and
     * category string and shows it while hiding every other fragment. Example: car with
     * selectedIndex 2 requests "seat" and shows fragments.get(2). Needs fromType car or moto so
     * that fragments has an entry at selectedIndex.
     */
    private void showTab(int selectedIndex) {
        if (TextUtils.equals(fromType, "car")) {
            presenter.getStoreCarMgrGalleryList(targetId + "", carTypes[selectedIndex], UserUtil.getToken(mContext), "car");
        } else if (TextUtils.equals(fromType, "moto")) {
            presenter.getStoreCarMgrGalleryList(targetId + "", motoTypes[selectedIndex], UserUtil.getToken(mContext), "moto");
        }

        FragmentManager supportfm = getSupportFragmentManager();

        BaseFragment targetFragment = fragments.get(selectedIndex);
        BaseGalleryMgrFragment mgrFragment = (BaseGalleryMgrFragment) targetFragment;
        mgrFragment.setTargetId(targetId);
        if (TextUtils.equals(fromType, "car")) {
            mgrFragment.setFromType(carTypes[selectedIndex]);
        } else if (TextUtils.equals(fromType, "moto")) {
            mgrFragment.setFromType(motoTypes[selectedIndex]);
        }

        for (BaseFragment fragment : fragments) {
            if (fragment == targetFragment) {
                supportfm.beginTransaction().show(fragment).commit();
            } else {
                supportfm.beginTransaction().hide(fragment).commit();
            }
        }
    }

    /**
     * Reached through showData when the presenter returns. The list goes to the fragment at
     * selectedIndex as it stands when the response arrives.
     */
    public void showGalleryData(StoreCarGalleryModel model) {
        // 传递此fragment所需的数据
        BaseFragment fragment = fragments.get(selectedIndex);
        BaseGalleryMgrFragment mgrFragment = (BaseGalleryMgrFragment) fragment;
        mgrFragment.loadImages(model.list);

    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK re-fetches the current category, so the visible fragment
        // gets a fresh list through showGalleryData; other results are ignored.
        if (1 == requestCode && RESULT_OK == resultCode) {
            if (TextUtils.equals(fromType, "car")) {
                presenter.getStoreCarMgrGalleryList(targetId + "", carTypes[selectedIndex], UserUtil.getToken(mContext), "car");
            } else if (TextUtils.equals(fromType, "moto")) {
                presenter.getStoreCarMgrGalleryList(targetId + "", motoTypes[selectedIndex], UserUtil.getToken(mContext), "moto");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only created in initViews, so it is checked before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
