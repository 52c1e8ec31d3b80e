/*
 * Lets the user pick up to three brands from a list fetched through BrandListPresenter, then sends
 * the picks back over RxBus. Brands named in the comma-separated "ids" extra start out selected.
 * The presenter delivers the list to showData, which marks those brands, builds the adapters and
 * sets up the sticky letter headers and the side index bar. After that, taps on rows go through
 * toggleBrand, which edits the isSelected flags and the selectedBrands map together. The confirm
 * button sends the map and closes the screen.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 多品牌选择
 */
public class SelectMulBrandActivity extends BaseActivity implements ItemEventListener<Brand>, BrandDataView {

    /**
     * Used as the RxBus event key on confirm, so any subscriber must listen for this class's
     * simple name.
     */
    private final String TAG = SelectMulBrandActivity.class.getSimpleName();
    private RecyclerView recyclerView;


    private ImageView titleImage;

    private CommonAdapter brandAdapter;
    private ArrayList<Brand> brands;
    /**
     * Stays null when the "ids" extra is blank, and showData then skips preselection.
     */
    private String[] selectedIds;

   

    private IndexBar indexBar;
    private SuspensionDecoration suspensionDecoration;
    private TextView sideBarHint;
    private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;
    private TextView confirmButton;
    private LinearLayoutManager layoutManager;
    private BrandListPresenter brandPresenter;
    /**
     * Filled from brands only after they are sorted, then passed to the IndexBar as its source
     * data.
     */
    private List<BaseIndexPinyinBean> indexList = new ArrayList<>();
    /**
     * Keyed by brandId. A LinkedHashMap keeps the order of insertion, so the map sent on confirm
     * lists brands in the order they were picked. toggleBrand adds only while fewer than three
     * entries exist.
     */
    LinkedHashMap<Integer, Brand> selectedBrands = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selectmulbrand);

    }

    @Override
    protected void setUpViews() {

        String stringExtra = getIntent().getStringExtra("ids");
        if (!HtmlFontUtil.isBlankText(stringExtra)) {
            // For example "12,40" gives ["12","40"]. Each entry is later read with
            // Integer.parseInt, so an entry that is not a number throws NumberFormatException in
            // showData.
            selectedIds = stringExtra.split(",");
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

    
        confirmButton = (TextView) findViewById(R.id.title_rightBtn);
        confirmButton.setText("确定");
        // Clicks go to this activity's onClick, which checks for this view id.
        confirmButton.setOnClickListener(this);


        brandPresenter = new BrandListPresenter();
        brandPresenter.attachView(this);

        // The list arrives later in showData through the BrandDataView callback, so every list and
        // index setup waits until then.
        brandPresenter.getBrandsDatas(UserUtil.getToken(mContext), "0");
    }


    @Override
    protected void titleBarCallback(ImageButton backImg, FunctionView functionView, TextView  titleTextView) {

        backEvent(backImg);
        titleTextView.setText("选择品牌");
    }


    /**
     * Runs each time the presenter delivers brands. It copies the list, sets each brand's index
     * tag from its letter and marks preselected ids, then builds the adapter chain and the index
     * bar over the new brands list.
     */
    @Override
    public void showData(List<Brand> list) {

        List<Brand> data = new ArrayList<>();
        data.clear();
        data.addAll(list);

        brands = new ArrayList<>();
        for (int i = 0, n = data.size(); i < n; i++) {
            Brand t = data.get(i);
            // This tag groups rows under sticky headers and IndexBar letters, so brands that share
            // a letter share a section.
            t.setBaseIndexTag(t.letter);
            if(selectedIds!=null)
              {
                // With selectedIds ["12","40"], the brand with brandId 40 gets isSelected set and
                // goes into selectedBrands under key 40.
                for (int j = 0; j < selectedIds.length; j++) {
                  if(t.brandId==Integer.parseInt(selectedIds[j]))
                  {
                      t.isSelected=true;
                      selectedBrands.put(t.brandId,t);
                  }
                }
              }

            brands.add(t);
        }
         brandAdapter = new CommonAdapter<Brand>(mContext, R.layout.brand_list_item, brands) {
            @Override
            public void convert(ViewHolder holder, Brand brand) {
                TextView tv = (TextView) holder.findView(R.id.brandName);
                tv.setText(brand.brandName);
                SimpleDraweeView img = (SimpleDraweeView) holder.findView(R.id.img);
                // Asks for a 144x144 thumbnail of the logo rather than the full image.
                img.setImageURI(Uri.parse(ImageUrlUtil.getThumbnailUrl(brand.brandLogo, 144, 144)));

                ImageView selectStatusImg = (ImageView) holder.findView(R.id.select_status_img);
                // Selected rows show the check image and text_color6. Others hide it with GONE and
                // use text_color12. Both branches are needed because holders are reused.
                if(brand.isSelected) {
                    selectStatusImg.setVisibility(View.VISIBLE);
                    tv.setTextColor(SelectMulBrandActivity.this.mRes.getColor(R.color.text_color6));
                }
                else {
                    selectStatusImg.setVisibility(View.GONE);
                    tv.setTextColor(SelectMulBrandActivity.this.mRes.getColor(R.color.text_color12));
                }
            }
        };
        brandAdapter.setItemListener(this);

        headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model) {
                // Header models are cast to String, so any header added to this wrapper must use a
                // String model.
                holder.setText2(R.id.brandName, (String) model);
            }
        };
        recyclerView.setAdapter(headerAdapter);

        //设置吸顶标题栏
        suspensionDecoration = new SuspensionDecoration(this, brands);
        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));
        // Tells the decoration how many header rows come before the data, so its titles line up
        // with the brand rows.
        suspensionDecoration.setHeaderViewCount(headerAdapter.getHeaderCount());

        recyclerView.addItemDecoration(suspensionDecoration);
        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        //索引栏
        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        indexBar.setmPressedShowTextView(sideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);

        // Sorts brands in place by index tag before they are copied, so the IndexBar sees the same
        // order.
        indexBar.getDataHelper().sortSourceDatas(brands);
        indexList.addAll(brands);
        indexBar.setmSourceDatas(indexList).invalidate();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int i = id;
        if (i == R.id.title_rightBtn) {
            // Confirming with nothing picked only shows a toast and keeps the screen open.
            if(selectedBrands.size()==0)
                ToastUtil.show(getContext(),"请选择");
            else
            {
                // Sends the live map of brandId to Brand under TAG, then finishes the activity.
                RxBus.getInstance().dispatchEvent(TAG, selectedBrands);
                finish();
            }
        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from calling back into a view that is being
        // destroyed.
        brandPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Brand brand, int position) {
       toggleBrand(parent,view,brand,position);

      }
    // Description: toggle pick brand event
    public void toggleBrand(ViewGroup parent, View view, Brand brand, int position) {
        // Matches on brandId rather than object identity. Deselecting always works. Selecting a
        // fourth brand shows a toast and returns before the refresh, so nothing changes. For
        // example, with 12, 40 and 7 picked, tapping 40 removes it, and tapping 9 is refused.
        for (Brand item : brands) {
            if(brand.brandId==item.brandId)
            {
                if(item.isSelected){
                    item.isSelected=false;
                    selectedBrands.remove(item.brandId);
                }
                else {
                    if(selectedBrands.size()<3) {
                        item.isSelected=true;
                        // The flag is set on the list item, but the clicked Brand is the one
                        // stored in the map.
                        selectedBrands.put(brand.brandId,brand);
                    }
                    else
                    {
                        ToastUtil.show(getContext(),"最多选3个,不能再选了");
                        return;
                    }

                }
            }
        }
        // The refresh goes through the header wrapper because that is the adapter attached to the
        // RecyclerView.
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Brand brand, int position) {
        return handleItemLongClick(parent,view,brand,position);

    }

    // Description: handle longpress
    public boolean handleItemLongClick(ViewGroup parent, View view, Brand brand, int position) {
         // Returning false leaves the long press unconsumed.
         return false;
    }
}
