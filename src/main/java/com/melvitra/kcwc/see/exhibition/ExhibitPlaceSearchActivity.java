/*
 * Runs a keyword search for brands within one exhibition event and lists the matching exhibitors.
 * start() packs the event id and an initial search text into the Intent, and onCreate reads them
 * back into fields that setUpViews then uses. Tapping the submit view sends the typed text to the
 * attached ExhibitSearchPresenter, which answers through showSearchList or showEmptyBox; both
 * switch visibility between the result list and the empty-state text. Each result row links onward
 * to hall details, show cars, new cars, models, and a nested list of coupons or discounts.
 */
package com.melvitra.kcwc.see.exhibition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.SearchBrandModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitSearchPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitSearchView;
import com.melvitra.kcwc.see.exhibition.plus.ExhibitPlaceDetailActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.see.model.ModelListActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 品牌搜索
 */

public class ExhibitPlaceSearchActivity extends BaseActivity implements ExhibitSearchView {
    private ListView   listView;
    private TextView   emptyView;
    private TextView   submitTextView;
    private TextView   searchTextView;
    private ImageView  backImageView;
    /**
     * Holds the event id as a String because the presenter takes it that way; onCreate always
     * overwrites this default.
     */
    private String     exhibitionId    = "30";
    /**
     * Shared Intent key that start() writes and onCreate reads, so both sides must keep using this
     * constant.
     */
    public static final String EXTRA_TEXT_STRING = "extra_text_strinig";

    private ExhibitSearchPresenter   presenter;
    private ListView resultListView;
    /**
     * onCreate may replace this with null, because getStringExtra returns null when the extra is
     * absent.
     */
    private String keyword="";

    public static void start(Context context, int evenId, String text) {
        Intent intent = new Intent(context, ExhibitPlaceSearchActivity.class);
        // Stored as an int, which matches the getIntExtra call in onCreate; storing a String here
        // would make onCreate fall back to 30.
        intent.putExtra("id", evenId);
        intent.putExtra(EXTRA_TEXT_STRING,text);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String concatenation turns the int into text, for example 12 becomes "12"; a missing
        // extra also yields "30".
        this.exhibitionId = getIntent().getIntExtra("id", 30) + "";
        keyword=getIntent().getStringExtra(EXTRA_TEXT_STRING);
        setContentView(R.layout.activity_exhibitplace_search);
    }

    @Override
    protected void setUpViews() {
        this.backImageView=(ImageView)findViewById(R.id.exhibitsearch_backiv);
        searchTextView=(TextView)findViewById(R.id.exhibitsearch_seektv);
        searchTextView.setText(keyword);
        submitTextView=(TextView)findViewById(R.id.exhibitsearch_submitiv);
        // Only this view gets the activity as its click listener, which is why onClick checks for
        // this id alone.
        submitTextView.setOnClickListener(this);
        // This view is looked up again into resultListView below; only resultListView is used for
        // results and visibility.
        listView = (ListView) findViewById(R.id.tripsearch_lv);
        emptyView = (TextView) findViewById(R.id.tripsearch_emptylayou);
        this.presenter = new ExhibitSearchPresenter();
        // The view is attached here, before any submit click can reach the presenter.
        this.presenter.attachView(this);
        resultListView=(ListView)findViewById(R.id.tripsearch_lv);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleName) {
        // The title bar arguments are ignored; the back action is bound to the activity's own back
        // image instead.
        backEvent(backImageView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.exhibitsearch_submitiv) {
            // Appending "" converts the TextView's CharSequence into a String.
            String name = searchTextView.getText() + "";
            if (!HtmlFontUtil.isBlankText(name)) {
                // Asks for page 1 with a page size of 9999, so the whole result set is expected in
                // a single request.
                presenter.getBrandsearch(name,exhibitionId,1,9999);//9999,请求更多
            } else {
                ToastUtil.showToast(getContext(), "请输入搜索关键字");
            }
        }
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    /**
     * Left empty, so a failed request leaves the current list or empty view as it was.
     */
    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showEmptyBox() {
        toggleEmptyView(true);
    }

    @Override
    public void showSearchList(final ArrayList<SearchBrandModel.SearchBrandModelItem> arrayList) {
        // Hides the empty text and shows the list before the new rows are bound.
        toggleEmptyView(false);
        // A new adapter is created on every search, which replaces the previous results
        // completely.
        resultListView.setAdapter(new CommonListAdapter<SearchBrandModel.SearchBrandModelItem>(getContext(), R.layout.listitem_searchexhibit, arrayList) {
            @Override
            public void convert(final ViewHolder2 holder, final SearchBrandModel.SearchBrandModelItem item) {
                holder.loadImage(R.id.searchexhibit_cover, ImageUrlUtil.getResizedUrl(item.logo, 360, 360));
                holder.setText3(R.id.exhibitsearch_name, item.factory_name);
                holder.findView(R.id.exhibitsearch_mapiv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the event id under "id" and the hall id under
                        // "id2".
                        HashMap<String, Serializable> objectObjectHashMap = new HashMap<>();
                        objectObjectHashMap.put("id", item.event_id);
                        objectObjectHashMap.put("id2", item.hall_id);
                        ToastUtil.startNewActivity(context, objectObjectHashMap, ExhibitPlaceDetailActivity.class);
                    }
                });
                // With a non-blank booth the place reads as hall and booth joined by "·";
                // otherwise only the hall name is shown.
                if(!HtmlFontUtil.isBlankText(item.booth_name)) {
                    holder.setText3(R.id.exhibitsearch_place, item.hall_name + "·" + item.booth_name);
                }else{
                    holder.setText3(R.id.exhibitsearch_place, item.hall_name);
                }
                TextView exCarTextView= (TextView) holder.findView(R.id.exhibitsearch_excar);
                TextView newCarTextView=(TextView) holder.findView(R.id.exhibitsearch_newcar);
                TextView modelTextView=(TextView) holder.findView(R.id.exhibitsearch_model);
                newCarTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GotoModuleUtils.openNewCarList(getContext(), item.event_id);
                    }
                });
                exCarTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrandModelsActivity.start(getContext(), item.event_id, "", "",item.brand_id);
                    }
                });
                modelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ModelListActivity.class);
                        intent.putExtra("id2", item.factory_id);
                        intent.putExtra("id", item.event_id);
                        startActivity(intent);
                    }
                });
                // The builder records which counts have already been written so that a later label
                // knows whether to prefix " | "; only the show-car label displays the builder's
                // text.
                StringBuilder stringBuilder=new StringBuilder();
                // A count of zero hides the matching label, and this also keeps that count out of
                // the separator logic.
                if (item.showcar_count != 0) {
                    stringBuilder.append(item.showcar_count + "款展车");
                    exCarTextView.setVisibility(View.VISIBLE);
                    exCarTextView.setText(stringBuilder);
                }else{
                    exCarTextView.setVisibility(View.GONE);
                }
                if (item.newcar_count != 0) {
                    newCarTextView.setVisibility(View.VISIBLE);
                    // Example: with 3 show cars and 5 new cars, the new-car label reads " | 5款新车";
                    // with 0 show cars it reads "5款新车" with no prefix.
                    if(!HtmlFontUtil.isBlankText(stringBuilder.toString())) {
                        stringBuilder.append(" | " + item.newcar_count + "款新车");
                        newCarTextView.setText(" | " + item.newcar_count + "款新车");
                    }else{
                        stringBuilder.append( item.newcar_count + "款新车");
                        newCarTextView.setText(item.newcar_count + "款新车");
                    }
                }else{
                    newCarTextView.setVisibility(View.GONE);
                }
                if (item.model_count != 0) {
                    modelTextView.setVisibility(View.VISIBLE);
                    // Same rule for models: with 0 show cars, 0 new cars and 2 models the label is
                    // "2位模特", otherwise " | 2位模特".
                    if(HtmlFontUtil.isBlankText(stringBuilder.toString())) {
                        stringBuilder.append(item.model_count + "位模特");
                        modelTextView.setText(item.model_count + "位模特");
                    }else{
                        stringBuilder.append(" | "+item.model_count + "位模特");
                        modelTextView.setText(" | "+item.model_count + "位模特");
                    }
                }else{
                    modelTextView.setVisibility(View.GONE);
                }
                // The divider above the discount list is shown only when the item has at least one
                // discount.
                if(item.discountList.size()==0){
                    holder.findView(R.id.exhibitsearch_divide).setVisibility(View.GONE);
                }else{
                    holder.findView(R.id.exhibitsearch_divide).setVisibility(View.VISIBLE);
                }
                NestFullListView nestFullListView= (NestFullListView) holder.findView(R.id.exhibitsearch_discount);
                // Each row gets its own nested adapter over that item's discount list, so
                // rebinding a row replaces its discount entries.
                nestFullListView.setAdapter(new NestListAdapter<SearchBrandModel.Discount>(R.layout.listitem_searchexhibit_discount,item.discountList) {
                    @Override
                    public void onBind(int pos, final SearchBrandModel.Discount discount, NestViewHolder discountHolder) {
                        TextView iconTv=(TextView)discountHolder.getView(R.id.discount_icon);
                        TextView nameTv=(TextView)discountHolder.getView(R.id.discount_name);
                        nameTv.setText(discount.title);
                        nameTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Coupons open CouponDetailActivity with the discount id; other
                                // discounts are routed by their type through GotoModuleUtils.
                                if(discount.isCoupon) {
                                    Intent intent=new Intent(getContext(), CouponDetailActivity.class);
                                    intent.putExtra("id",discount.id);
                                    getContext().startActivity(intent);
                                }else{
                                    GotoModuleUtils.openDiscountByType(context,discount.type,discount.id);
                                }
                            }
                        });
                        // The icon text and background are set in both branches so that a reused
                        // row never keeps the previous entry's style.
                        if(discount.isCoupon){
                            iconTv.setText("券");
                            iconTv.setBackgroundResource(R.drawable.button_bg_3);
                        }else{
                            iconTv.setText("惠");
                            iconTv.setBackgroundResource(R.drawable.button_bg_6);
                        }
                    }
                });
            }
        });
    }

    /**
     * Passing true shows the empty text and hides the list, and passing false does the reverse, so
     * exactly one of the two is visible after each call.
     */
    public void toggleEmptyView(boolean type) {
        if (type) {
            emptyView.setVisibility(View.VISIBLE);
            resultListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultListView.setVisibility(View.VISIBLE);
        }
    }

}
