/*
 * Shows a roadbook merchants' promise page. initViews reads the book id from the intent and asks
 * RoadPromiseParamBuilder for the promise, with this activity as the ResultListener. It also sets
 * up a two-column grid of merchants. When onValue delivers a PromiseBean, it fills in the HTML
 * text, the merchant list and a header with the merchant count. Tapping a merchant opens its shop
 * by id, and the back button finishes the activity.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityRoadPromisePreseeBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.PromiseBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadPromiseParamBuilder;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;

import java.util.ArrayList;

public class RoadPromisePreseeActivity extends DbBaseActivity<ActivityRoadPromisePreseeBinding> implements ResultListener<PromiseBean>{

    private TextView titleText;
    /**
     * Defaults to 0 when the intent has no "id" int extra; start() always puts one.
     */
    private int bookId;
    private RoadPromiseParamBuilder paramBuilder;
    /**
     * Backing list shared with orgAdapter. It is changed in place so the adapter keeps the same
     * reference, and the adapter is then notified.
     */
    private ArrayList<PromiseBean.OrgListBean> orgList=new ArrayList<>();
    private CommonAdapter<PromiseBean.OrgListBean> orgAdapter;

    @Override
    protected int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_roadpromisepresee;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        paramBuilder=new RoadPromiseParamBuilder(this);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        titleText=(TextView)findViewById(R.id.title_bar_text);
        titleText.setText("路书商家服务承诺书");
        bookId=getIntent().getIntExtra("id",0);
        // The id is sent as a string, so 42 becomes "42". It is set before getRoadPromise is
        // called with this activity as the listener.
        paramBuilder.setBook_id("" + bookId);
        paramBuilder.getRoadPromise(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // White 15dp dividers go between grid cells. The first and last lines are hidden, so the
        // spacing shows only between items.
        RecyclerViewItemDecoration decoration=new RecyclerViewItemDecoration.Builder(mContext).color("#ffffff").thickness(DensityUtil2.dp2px(mContext,15.0f)).lastLineVisible(false).firstLineVisible(false).create();
        binding.recyclerView.addItemDecoration(decoration);
        orgAdapter = new CommonAdapter<PromiseBean.OrgListBean>(getContext(), R.layout.listitem_roadpromise,orgList) {
            @Override
            public void convert(ViewHolder holder, PromiseBean.OrgListBean item) {
                SimpleDraweeView coverIv = (SimpleDraweeView) holder.findView(R.id.roadpromist_storeCoverIv);
                TextView storeNameTv=(TextView)holder.findView(R.id.roadpromist_storeNameTv);
                ImageLoadUtil.displayImage(coverIv,item.logo,40,40);
                storeNameTv.setText(item.name);
            }


        };
        orgAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                onOrgClick(parent, view, (PromiseBean.OrgListBean) o, position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return onOrgLongClick(parent, view, (PromiseBean.OrgListBean) o, position);
            }

            // Opens the tapped merchant's shop, passing its numeric id as a string.
            public void onOrgClick(ViewGroup parent, View view, PromiseBean.OrgListBean item, int position) {
                GotoModuleUtils.openShopById(RoadPromisePreseeActivity.this,String.valueOf(item.id));
            }

            // Returning false leaves the long press unconsumed.
            public boolean onOrgLongClick(ViewGroup parent, View view, PromiseBean.OrgListBean item, int position) {
                return false;
            }
        });
        binding.recyclerView.setAdapter(orgAdapter);
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int id) {

    }

    public static void start(Context context, int bookId) {
        Intent intent=new Intent(context,RoadPromisePreseeActivity.class);
        intent.putExtra("id",bookId);
        context.startActivity(intent);
    }

    @Override
    public void onText(String text) {

    }

    @Override
    public void onValue(PromiseBean bean) {
        // bean.text holds HTML, and Html.fromHtml turns its markup into styled text.
        binding.contentText.setText(Html.fromHtml(bean.text));
        // Clearing before addAll replaces the list instead of appending to it, so a repeated
        // result does not duplicate merchants.
        orgList.clear();
        orgList.addAll(bean.org_list);
        orgAdapter.notifyDataSetChanged();
        // org_count is inserted with %s, so it prints as is whatever its type; for example, 8
        // gives a header counting 8 merchants.
        binding.titleText.setText(String.format("本路书线上%s家商户一致承诺：",bean.org_count));
    }

    @Override
    public void onFailure(String msg) {

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back button id is handled; any other click stops after super.onClick.
        switch (v.getId()){
            case R.id.title_bar_back:
                finish();
                break;
        }
    }
}
