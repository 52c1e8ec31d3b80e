/*
 * Shows the orders waiting for confirmation for one organization and lets the user open any of
 * them in the sale booking form. onCreate binds the views, attaches a NosureOrderPresenter and
 * asks it for orders, using the user token and the "id" extra. The presenter answers through
 * showNosureOrder, which refills the orders list that the adapter from setUpViews reads. Tapping a
 * row starts SaleYuyueSeecarOrderActivity for result. A RESULT_OK from that form is passed back to
 * this screen's caller, and then this screen closes.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.imui.model.NosureOrderPresenter;
import com.melvitra.kcwc.imui.model.NosureOrderView;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.EmptyTitleContentView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * Summary: 待确认订单
 */
public class NotsureOrderActivity extends BaseActivity implements  NosureOrderView{
    /**
     * Request code for the order form opened from a row; onActivityResult reacts only to this
     * code.
     */
    private static final int REQUEST_CODE = 200;

    @BindView(R.id.nosureorder_rv)
    RecyclerView     mNosureorderRv;
    private CommonAdapter<NosureOrderBean> adapter;
    /**
     * Backing list shared with the adapter. It is refilled in place rather than replaced, so the
     * adapter keeps reading the same list object.
     */
    private ArrayList<NosureOrderBean>     orders = new ArrayList<>();
    @BindView(R.id.emptyview)
    EmptyTitleContentView emptyview;
    @BindView(R.id.split)
    View                  splitView;


    private NosureOrderPresenter presenter;
    private String   orgId;
    /**
     * Side length in pixels of the color swatch bitmaps: 17dp converted for the device density in
     * onCreate.
     */
    private int iconSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notsure_order);
        ButterKnife.bind(this);
        iconSize = DensityUtil2.dp2px(getContext(), 17.0F);
        presenter = new NosureOrderPresenter();
        presenter.attachView(this);
        Intent intent = getIntent();
        // The "id" extra is sent to the presenter as the organization argument; a missing extra
        // gives null.
        orgId = intent.getStringExtra("id");
        presenter.getCarseriesByOrg(UserUtil.getToken(getContext()),orgId);
    }

    @Override
    protected void setUpViews() {
        // Each row shows the series title, the creation time, "NO." followed by the order sn, a
        // 75x50 cover, and one line each for the exterior and interior colors.
        adapter = new CommonAdapter<NosureOrderBean>(NotsureOrderActivity.this, R.layout.listitem_nosure_order, orders){

            @Override
            public void convert(ViewHolder holder, NosureOrderBean item) {
                SimpleDraweeView coverImage=(SimpleDraweeView) holder.findView(R.id.nosureorder_coverIv);
                ImageView outColorImage = (ImageView) holder.findView(R.id.nosureorder_outColorIv);
                ImageView inColorImage = (ImageView) holder.findView(R.id.nosureorder_inColorIv);
                TextView  outColorText = (TextView) holder.findView(R.id.nosureorder_outcolortv);
                TextView  inColorText  = (TextView) holder.findView(R.id.nosureorder_incolortv);

                holder.setText2(R.id.nosureorder_homeTitleTv, item.mCarSeriesTitle);
                MyloverCarModel.Color colorOut = item.mColorOut;
                MyloverCarModel.Color colorIn  = item.mColorIn;
                holder.setText2(R.id.order_timeTv,item.getCreateTime());
                holder.setText2(R.id.orederSn_Tv,"NO."+item.mOrderSn);

                ImageLoadUtil.loadSizedImage(coverImage,item.mCarSeriesCover,75,50);
                //颜色名字TextView隐藏问题
                if (colorOut == null || HtmlFontUtil.isBlankText(colorOut.name)) {
                    outColorText.setVisibility(View.GONE);
                } else {
                    outColorText.setVisibility(View.VISIBLE);
                    outColorText.setText("外观:" + colorOut.name);
                }

                if (colorIn == null || HtmlFontUtil.isBlankText(colorIn.name)) {
                    inColorText.setVisibility(View.GONE);
                } else {
                    inColorText.setVisibility(View.VISIBLE);
                    inColorText.setText("内饰:" + colorIn.name);
                }


                // With no color values the generic all-color icon is shown. Otherwise BitmapUtils
                // builds an iconSize by iconSize swatch from the color array.
                if(colorOut==null||colorOut.color==null||colorOut.color.length==0){
                    outColorImage.setImageResource(R.drawable.icon_allcolor);
                } else {
                    outColorImage.setVisibility(View.VISIBLE);
                    outColorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(NotsureOrderActivity.this,
                            colorOut.color, iconSize, iconSize,
                            R.color.style_bg4, 1));
                }

                // Same rule as the exterior swatch, applied to the interior color.
                if(colorIn==null||colorIn.color==null||colorIn.color.length==0){
                    inColorImage.setImageResource(R.drawable.icon_allcolor);
                }else {
                    inColorImage.setVisibility(View.VISIBLE);
                    inColorImage.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(NotsureOrderActivity.this,
                            colorIn.color, iconSize, iconSize,
                            R.color.style_bg4, 1));
                }
            }
        };

        mNosureorderRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mNosureorderRv.setAdapter(adapter);
        adapter.setItemListener(new ItemEventListener<NosureOrderBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, NosureOrderBean item, int position) {
                // The numeric order id is turned into a string for the form. REQUEST_CODE lets
                // onActivityResult recognize the form's answer.
                SaleYuyueSeecarOrderActivity.startForResult(NotsureOrderActivity.this,""+item.mOrderId, REQUEST_CODE);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, NosureOrderBean item, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }




    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView title) {
        backEvent(leftBtn);
        title.setText("待确认订单");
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
    public void showNosureOrder(ArrayList<NosureOrderBean> orderLists) {
        // Clears and refills the shared list, then notifies the adapter. An empty result shows the
        // empty view and hides the list and the divider; a non-empty one does the reverse.
        orders.clear();
        orders.addAll(orderLists);
        adapter.notifyDataSetChanged();

        if (orders == null || orders.size() == 0) {
            emptyview.setVisibility(View.VISIBLE);
            mNosureorderRv.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        } else {
            emptyview.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
            mNosureorderRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plain launch with the organization id under "id"; no result comes back to the caller.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, NotsureOrderActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Launch for result: the caller gets RESULT_OK once an order form opened from this screen
     * reports success.
     */
    public static void startForResult(Activity activity, String id, int requestCode){
        Intent intent = new Intent(activity, NotsureOrderActivity.class);
        intent.putExtra("id",id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from the order form closes this screen too and passes RESULT_OK upward with no
        // data. Other results leave the list open.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE){
            setResult(RESULT_OK);
            finish();
        }
    }
}
