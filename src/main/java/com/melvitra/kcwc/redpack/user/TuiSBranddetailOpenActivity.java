/*
 * Shows a pushed redpack's header and fills the frame with one of three fragments, chosen by the
 * type of the first content item. setUpViews finds the header views and then calls
 * loadEventDetail, which creates the presenter and requests the detail using the user id string
 * and the "id" extra. showRepackDetailModel fills the header, dispatches the whole model on RxBus
 * under RedpackEventDetailModel's simple class name, and replaces the frame's content. onDestroy
 * detaches the presenter.
 */
package com.melvitra.kcwc.redpack.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

public class TuiSBranddetailOpenActivity extends BaseActivity implements RedpackEventDetailView {
    private Intent intent;
    private String userId;
    private int redpackId;
    private RedpackEventDetailPresenter eventPresenter;
    private TextView titleTv;
    private SimpleDraweeView logoIv;
    private TextView fromNameTv;
    /**
     * Holds the latest event-detail response; this same object is the one dispatched on RxBus.
     */
    public RedpackEventDetailModel eventModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsbranddetail_open);
    }

    private void loadEventDetail() {
        intent = getIntent();
        // Unlike the ticket screen, this one sends the user id string rather than the login token.
        userId = UserUtil.getUserIdString(getContext());
        // Falls back to 0 when the intent has no "id" extra.
        redpackId = intent.getIntExtra("id", 0);

        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        eventPresenter.getRedpackEventDetail(userId, redpackId);

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funcView, TextView titleTv) {
        backEvent(backBtn);
        this.titleTv = titleTv;
    }

    @Override
    protected void setUpViews() {
        logoIv = (SimpleDraweeView) findViewById(R.id.repack_unopenIv);
        fromNameTv = (TextView) findViewById(R.id.redpack_fromname);
        // Runs after the view lookups, so the response callback finds logoIv and fromNameTv
        // already set.
        loadEventDetail();


    }

    @Override
    protected void onDestroy() {
        // eventPresenter exists only once setUpViews has run loadEventDetail.
        eventPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        this.eventModel = model;
        RedpackeDetail detail = model.redpack;

        // Requires a non-empty contentList, because get(0) on an empty ArrayList throws
        // IndexOutOfBoundsException.
        RedpackEventDetailModel.ContentItem contentItem = model.contentList.get(0);


        fromNameTv.setText(detail.welcome_word);
        // titleTv comes from titleBarCallback, which must have run before the response arrives.
        titleTv.setText(detail.name);
        String logoUrl = ImageUrlUtil.getSizedUrl(detail.logo, 360, 360);
        logoIv.setImageURI(Uri.parse(logoUrl));

        // pick the fragment by the type of the first content item
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        Fragment fragment;
        // Types 1, 2 and 4 to 7 map to TuisongGoodsFrag, 3 to TuisongBrandFrag and 8 to
        // TuisongStoreFrag. Any other type adds nothing to the transaction, so the frame keeps its
        // current content.
        switch (contentItem.type) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                fragment = new TuisongGoodsFrag();
                // The model is dispatched before the replace is committed, so it is sent before
                // the new fragment is attached.
                RxBus.getInstance().dispatchEvent(RedpackEventDetailModel.class
                        .getSimpleName(), eventModel);
                transaction.replace(R.id.redpackopen_frameLayout, fragment);
                break;
            case 3:
                fragment = new TuisongBrandFrag();
                RxBus.getInstance().dispatchEvent(RedpackEventDetailModel.class
                        .getSimpleName(), eventModel);
                transaction.replace(R.id.redpackopen_frameLayout, fragment);
                break;
            case 8:
                fragment = new TuisongStoreFrag();
                RxBus.getInstance().dispatchEvent(RedpackEventDetailModel.class
                        .getSimpleName(), eventModel);
                transaction.replace(R.id.redpackopen_frameLayout, fragment);
                break;

        }
        // Commits even if the activity state has already been saved, for example when the response
        // arrives after onSaveInstanceState; a plain commit would throw IllegalStateException in
        // that case.
        transaction.commitAllowingStateLoss();
    }
}
