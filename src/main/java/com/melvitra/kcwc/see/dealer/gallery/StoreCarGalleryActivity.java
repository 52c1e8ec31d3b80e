/*
 * Shows a car's photos in four tabs, each a GalleryBaseFragment. onCreate reads the car id and
 * vehicle type and asks the presenter to load the gallery. setUpViews creates the four fragments
 * and links the radio group to showFragment. The presenter's result comes back through showData to
 * bindData, which sets the title, gives each photo list to the fragment at its fixed index, and
 * shows the first tab. The fragments and titleView must exist before bindData runs, because it
 * indexes into the list and writes the title directly.
 */
package com.melvitra.kcwc.see.dealer.gallery;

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

public class StoreCarGalleryActivity extends BaseActivity implements StoreCarGalleryView {

    /**
     * Stays -1 when the intent has no "id" extra. That value is still sent to the presenter, as
     * "-1".
     */
    private int carId;

    /**
     * Tab indexes: exterior 0, central controller 1, seat 2, specific 3. addFragments, the radio
     * listener and bindData all use this same order.
     */
    protected RadioButton exteriorRadio, centralControllerRadio, seatRadio, specificRadio;
    protected RadioGroup radioGroup;

    protected RelativeLayout filterRootLayout;    //顶层菜单容器
    protected RelativeLayout contentLayout;       //内容容器


    private String vehicleType;            //车辆类型

    private StoreCarGalleryPresenter presenter;
    /**
     * List position is the tab index. showFragment and bindData both depend on that order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void showData(Object result) {
        // The result is cast without a check, so the presenter must deliver a
        // StoreCarGalleryModel.
        bindData((StoreCarGalleryModel) result);
    }


    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        carId = intent.getIntExtra("id", -1);
        vehicleType = intent.getStringExtra("key_vehicle_type");
        setContentView(R.layout.activity_store_car_gallery);

        presenter = new StoreCarGalleryPresenter();
        presenter.attachView(this);
        // The id is sent as a string, e.g. 42 becomes "42".
        presenter.getStoreCarGallery(carId + "", UserUtil.getToken(mContext), vehicleType);
    }

    @Override
    protected void setUpViews() {
        bindViews();
    }

    @Override
    protected void titleBarCallback(ImageButton ibtnBack, FunctionView functionView, TextView titleView) {
        // Kept so that bindData can set the title once the data arrives.
        this.titleView = titleView;
        this.titleView.setTextColor(getResources().getColor(R.color.text_bg));
        backEvent(ibtnBack);
    }




    private void bindViews() {
        exteriorRadio = (RadioButton) findViewById(R.id.exteriorRBtn);
        centralControllerRadio = (RadioButton) findViewById(R.id.centralControllerRBtn);

        seatRadio = (RadioButton) findViewById(R.id.seatRBtn);
        specificRadio = (RadioButton) findViewById(R.id.specificRBtn);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        filterRootLayout = (RelativeLayout) findViewById(R.id.filterRootLayout);
        contentLayout = (RelativeLayout) findViewById(R.id.content);

        // For motorcycles the first tab is relabelled and the seat and console tabs are hidden.
        // All four fragments are still created, so the indexes stay aligned.
        if ("moto".equals(vehicleType)) {
            exteriorRadio.setText("整车");
            seatRadio.setVisibility(View.GONE);
            centralControllerRadio.setVisibility(View.GONE);
        }

        addFragments();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched id falls back to the first tab.
                int tabIndex = 0;
                switch (checkedId) {
                    case R.id.exteriorRBtn:
                        tabIndex = 0;
                        break;
                    case R.id.centralControllerRBtn:
                        tabIndex = 1;
                        break;
                    case R.id.seatRBtn:
                        tabIndex = 2;
                        break;
                    case R.id.specificRBtn:
                        tabIndex = 3;
                        break;
                }
                showFragment(tabIndex);
            }
        });
    }

    /**
     * All four fragments are added at once, one transaction each. From then on, only show and hide
     * change which one is seen.
     */
    private void addFragments() {
        fragments.add(new GalleryBaseFragment());
        fragments.add(new GalleryBaseFragment());
        fragments.add(new GalleryBaseFragment());
        fragments.add(new GalleryBaseFragment());
        FragmentManager fm = getSupportFragmentManager();
        for (BaseFragment fragment : fragments) {
            Bundle bundle = new Bundle();
            fm.beginTransaction().add(R.id.contentLayout, fragment).commit();
        }
    }

    /**
     * index must be 0 to 3. commitAllowingStateLoss avoids the IllegalStateException that commit
     * throws once the activity state is saved, which matters when data arrives late.
     */
    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        BaseFragment showFragment = fragments.get(index);
        for (BaseFragment baseFragment : fragments) {
            if (baseFragment == showFragment) {
                fm.beginTransaction().show(baseFragment).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().hide(baseFragment).commitAllowingStateLoss();
            }
        }
    }


    /**
     * The title joins series and car name with a space, e.g. "A4" and "2.0T" give "A4 2.0T". With
     * only one name there is no space; with neither the title is empty. A null list leaves that
     * tab's fragment untouched. The final showFragment(0) shows the first tab without changing the
     * radio group's checked button.
     */
    public void bindData(StoreCarGalleryModel model) {
        String title = "";
        if (!TextUtils.isEmpty(model.info.seriesName)) {
            title += model.info.seriesName;
        }
        if (!TextUtils.isEmpty(model.info.carName)) {
            if (title.length() > 0) {
                title += " ";
            }
            title += model.info.carName;
        }
        titleView.setText(title);

        if (model.whole != null) {
            GalleryBaseFragment f = (GalleryBaseFragment) fragments.get(0);
            f.setImages(model.whole);
        }
        if (model.console != null) {
            GalleryBaseFragment f = (GalleryBaseFragment) fragments.get(1);
            f.setImages(model.console);
        }
        if (model.seat != null) {
            GalleryBaseFragment f = (GalleryBaseFragment) fragments.get(2);
            f.setImages(model.seat);
        }
        if (model.detail != null) {
            GalleryBaseFragment f = (GalleryBaseFragment) fragments.get(3);
            f.setImages(model.detail);
        }
        showFragment(0);
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * On failure only the loading dialog is dismissed. The tabs keep whatever they showed before.
     */
    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
