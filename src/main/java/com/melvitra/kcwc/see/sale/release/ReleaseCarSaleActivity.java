/*
 * Hosts a two-page ViewPager wizard for publishing an owner-sold car listing, with the basic-info
 * fragment on page 0 and the second-step fragment on page 1. Step-one input comes back through
 * onStepOneDone, which caches it and sends it to RealeaseCarSalePresenter as either a new release
 * or an edit. Which one depends on whether both saleId and goodsId are known. Presenter callbacks
 * either show a saved-as-draft notice and go back, or store the returned model and advance to page
 * 1. When both ids arrive in the intent, the existing listing is fetched and handed to both
 * fragments.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.databinding.ReleaseCarSaleBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ReleaseCarSaleModel;
import com.melvitra.kcwc.mvp.model.SaleCarInfoModel;
import com.melvitra.kcwc.mvp.presenter.RealeaseCarSalePresenter;
import com.melvitra.kcwc.mvp.view.ReleaseCarSaleView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布车主自售 主页面
 */
public class ReleaseCarSaleActivity extends DbBaseActivity<ReleaseCarSaleBinding> implements View.OnClickListener,ReleaseCarSaleView,ReleaseSaleOneStepFragment.StepOneListener {

    CommonPageAdapter pagerAdapter;
    FunctionView titleFunction;
    ReleaseSaleOneStepFragment oneStepFragment;
    ReleaseSaleTwoStepFragment twoStepFragment;
    /**
     * Latest step-one input from onStepOneDone; it is the object that gets written to the
     * "cacheSaleCarOne" cache.
     */
    CacheSaleCarStepOneData stepOneData;
    RealeaseCarSalePresenter presenter;
    /**
     * Last model returned by a successful edit or release; it is attached to later step-one data
     * before caching.
     */
    ReleaseCarSaleModel release;
    /**
     * saleId and goodsId use -1 for unknown, and only when both differ from -1 do requests take
     * the edit path.
     */
    int saleId;
    int goodsId;
    int pageIndex;
    NotifyDialog notifyDialog;
    SaveDialog saveDialog;
    boolean isEditing = false;

    /**
     * Start editing.
     *
     * @param context the context
     * @param saleId  the sale id
     */
    public static void start(Context context,int saleId,int goodsId,int index){
        // The extras "id", "id2" and "index" are read back in initViews, which falls back to -1,
        // -1 and 0 when they are missing.
        Intent intent = new Intent(context,ReleaseCarSaleActivity.class);
        intent.putExtra("id",saleId);
        intent.putExtra("id2",goodsId);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }


    /**
     * Gets release.
     *
     * @return the release
     */
    public ReleaseCarSaleModel getRelease() {
        return release;
    }

    public CacheSaleCarStepOneData getStepOneData() {
        return stepOneData;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_release_car_sale;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reading the ids here, before the fragments are created, lets both fragments receive the
        // same saleId and goodsId.
        Intent intent = getIntent();
        saleId = intent.getIntExtra("id",-1);
        goodsId = intent.getIntExtra("id2",-1);
        pageIndex = intent.getIntExtra("index",0);

        binding.indicator.bindViewPager(0, null,binding.releaseViewPager , new CaterpillarIndicator.OnIndicatorSelectListener() {

            @Override
            public void onSelect(int index) {

            }
        });
        binding.titleBarClose.setOnClickListener(this);

        // The list order fixes the pages: index 0 is step one and index 1 is step two, which every
        // getCurrentItem and setCurrentItem check in this class relies on.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        oneStepFragment = ReleaseSaleOneStepFragment.newInstance(saleId,goodsId);
        oneStepFragment.setStepOneListener(this);
        fragmentList.add(oneStepFragment);

        twoStepFragment = ReleaseSaleTwoStepFragment.newInstance(saleId,goodsId);
        fragmentList.add(twoStepFragment);
        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragmentList);
        binding.releaseViewPager.setAdapter(pagerAdapter);
        binding.releaseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // titleFunction is only assigned in titleBarCallback, so the null checks cover a page
            // change that arrives before it. Page 0 shows the next-step button, and any other page
            // hides it.
            @Override
            public void onPageSelected(int position) {
                if (position == 0 && titleFunction != null){
                    titleFunction.setVisibility(View.VISIBLE);
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg35);
                }else if (titleFunction != null){
                    titleFunction.setVisibility(View.INVISIBLE);
                }
                if (position == 1){
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg29);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is registered before this call, so its visibility rules also apply to a
        // non-zero starting index.
        binding.releaseViewPager.setCurrentItem(pageIndex);

        presenter = new RealeaseCarSalePresenter();
        presenter.attachView((ReleaseCarSaleView) this);
        // Edit mode needs both ids. The details request sends saleId as thread_id, and the result
        // arrives in getSaleInfoSuccess or getSaleInfoFail.
        if (goodsId != -1 && saleId != -1){

            isEditing = true;
            //请求编辑详情数据
            Map<String,String> map = new HashMap<>();
            map.put("thread_id",saleId+"");
            map.put("token", UserUtil.getToken(mContext));
            presenter.getSaleInfo(map);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton titleBarBack, FunctionView functionView, TextView titleBarTitle) {
        super.titleBarCallback(titleBarBack, functionView, titleBarTitle);
        titleBarBack.setOnClickListener(this);
        titleFunction = functionView;
        titleBarTitle.setText("发布车主自售");
        titleFunction.removeAllViews();
        titleFunction.addColoredText("下一步", R.color.tv_1fb497);
        // The next-step button calls submitSale with true as its first flag, while the back and
        // close paths pass false.
        titleFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneStepFragment != null){
                    oneStepFragment.submitSale(true,false);
                }
            }
        });
    }

    @Override
    public void onStepOneDone(CacheSaleCarStepOneData s, boolean isTwoStep, boolean isClose) {
        //点击下一步   or 点击X   直接发布 组织参数
        stepOneData = s;
        // Copying release into the data keeps the server model from an earlier success with the
        // cached step-one data.
        if (release != null && s != null){
            s.carSaleModel = release;
        }
        UserUtil.saveCache(mContext,s,"cacheSaleCarOne");
        // When isTwoStep is true, the data is submitted with isSave false, so success advances to
        // page 1. Otherwise a SaveDialog asks first: its onRefresh submits with isSave true, and
        // onLoadMore just goes back.
        if (isTwoStep){
            //提交基本信息（编辑/发布）
            if (goodsId != -1 && saleId != -1){
                presenter.editSaleCarAction(buildRequestParams(s, saleId + "", goodsId + ""), false);
            }else {
                presenter.doReleaseAction(buildRequestParams(s, "", ""), false);
            }
        }else {
            //展示保存/不保存
            saveDialog = new SaveDialog(mContext, new RefreshListener() {
                @Override
                public void onRefresh() {
                    if (goodsId != -1 && saleId != -1) {
                        presenter.editSaleCarAction(buildRequestParams(stepOneData, saleId + "", goodsId + ""), true);
                    } else {
                        presenter.doReleaseAction(buildRequestParams(stepOneData, "", ""), true);
                    }
                }

                @Override
                public void onLoadMore() {
                    onBackPressed();
                }
            });

            saveDialog.show();
        }
    }

    /**
     * Builds the step-one form, with title taken from brand and describe from series. Empty ids
     * are omitted, so a release request carries no thread_id or goods_id.
     */
    private Map<String,String> buildRequestParams(CacheSaleCarStepOneData s,String id, String id2){

        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("token", UserUtil.getToken(mContext));
        map.put("step", "1");
        map.put("title", s.brand);
        map.put("image", joinImagePaths(s.items));
        map.put("describe", s.series);

        if (!TextUtils.isEmpty(id)){
            map.put("thread_id", id);
        }
        if (!TextUtils.isEmpty(id2)){
            map.put("goods_id",id2);
        }
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_back:
                // On page 1 the step-two data is collected, and then the overridden onBackPressed
                // moves the pager to page 0 rather than finishing. On page 0 the step-one fragment
                // decides what to do.
                if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0){
                    //二部页面 直接保存数据
                    twoStepFragment.collectCacheData(false,false);
                    //退出页面
                    onBackPressed();
                }else {
                        if (oneStepFragment != null){oneStepFragment.submitSale(false,false);}
                }

                break;
            case R.id.title_bar_close:
                // Close mirrors back, but it passes true as the second flag to whichever fragment
                // owns the current page.
                if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0){
                    //二部页面 直接保存数据
                    twoStepFragment.collectCacheData(false,true);
                }else {

                    if (oneStepFragment != null){oneStepFragment.submitSale(false,true);}
                }
                break;
            default:
                break;
        }
    }

    /**
     * The same details model is given to both fragments so each can fill its own fields.
     */
    @Override
    public void getSaleInfoSuccess(SaleCarInfoModel success) {
        //展示编辑数据 填充UI
        if (oneStepFragment != null){

            oneStepFragment.fillSaleInfo(success);
        }

        if (twoStepFragment != null){
            twoStepFragment.getSaleInfoSuccess(success);
        }
    }

    @Override
    public void getSaleInfoFail(int code, String msg) {
        ToastUtil.show(mContext,msg);
    }

    /**
     * When isTwoStep is true the failure also goes back, through the onBackPressed override.
     */
    @Override
    public void editFail(int code, String errMsg, boolean isTwoStep) {
        ToastUtil.show(mContext,errMsg);
        //编辑
        if (isTwoStep){
            onBackPressed();
        }
    }

    @Override
    public void releaseFail(int code, String errMsg, boolean isTwoStep) {
        ToastUtil.show(mContext,errMsg);
        if (isTwoStep){
            onBackPressed();
        }
    }

    /**
     * When isSave is true the draft notice is shown, and dismissing it goes back.
     */
    @Override
    public void editSuccess(ReleaseCarSaleModel success, boolean isSave) {
        //编辑保存/发布成功
        if (isSave){
            notifyDialog = NotifyDialog.newBuilder(mContext).setTitle("提示").setMessage("已保存为草稿！").setContent("知道了").build2();
            notifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            notifyDialog.show();
        }else {
            //data 需缓存
            isEditing = true;
            // The returned model is stored and attached to the cached step-one data before
            // switching to page 1 and hiding the next-step button.
            release = success;
            if (stepOneData != null && success != null){
                stepOneData.carSaleModel = success;
            }
            // This overwrites the earlier cache entry, so the saved data now carries the server
            // model.
            UserUtil.saveCache(mContext,stepOneData,"cacheSaleCarOne");
            titleFunction.setVisibility(View.INVISIBLE);
            binding.releaseViewPager.setCurrentItem(1);
        }
    }

    /**
     * Same flow as editSuccess, except a non-save success also records the new ids.
     */
    @Override
    public void releaseSuccess(ReleaseCarSaleModel success, boolean isSave) {
        //发布保存
        if (isSave){
            notifyDialog = NotifyDialog.newBuilder(mContext).setTitle("提示").setMessage("已保存为草稿！").setContent("知道了").build2();
            notifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            notifyDialog.show();
        }else {
            //发布
            isEditing = false;
            release = success;
            if (success != null){
                // The new ids come from thread_id and goods_id, parsed with -1 as the fallback.
                // Once both are valid, later submissions from this screen go through
                // editSaleCarAction instead of doReleaseAction.
                saleId = ToastUtil.parseInt(success.thread_id, -1);
                goodsId = ToastUtil.parseInt(success.goods_id, -1);
            }
            if (stepOneData != null && success != null){
                stepOneData.carSaleModel = success;
            }
            UserUtil.saveCache(mContext,stepOneData,"cacheSaleCarOne");
            titleFunction.setVisibility(View.INVISIBLE);
            binding.releaseViewPager.setCurrentItem(1);

        }
    }

    /**
     * 拼接图片地址 逗号分隔
     */
    public String joinImagePaths(List<DataItem> list) {

        // A null or empty list gives "", which is sent as the image field.
        if (list == null || list.isEmpty()) {
            return "";
        }
        String path = "";
        int length = list.size();
        // Every item is read through resp.data.path, so an item whose resp or data is null throws
        // a NullPointerException.
        for (int i = 0; i < length; i++) {
            Logger.log("------list.get(i).resp.data.path------" + list.get(i).resp.data.path);
            // A comma follows every path except the last. For example, the paths a.jpg, b.jpg and
            // c.jpg join to "a.jpg,b.jpg,c.jpg", and a single path gets no comma.
            if (i != length - 1) {
                path += (list.get(i).resp.data.path + ",");
            } else {
                path += list.get(i).resp.data.path;
            }
        }
        return path;
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int index) {

    }

    /**
     * Every onBackPressed call in this class comes through here. From page 1 it only returns to
     * page 0, and from page 0 it falls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0){
            binding.releaseViewPager.setCurrentItem(0);
        }else {
            super.onBackPressed();
        }
    }
}
