/*
 * Lets the user pick brands from the list passed in the intent, shown as one header row per letter
 * section, each holding a four-column grid of logos. setUpViews reads the brands and the
 * pre-selected ids and groups them into headBrands. setupRecyclerAndIndex then builds an outer
 * wrapper adapter whose rows are header items made from headBrands, and wires the sticky section
 * decoration and the side index bar to a separate, sorted indexList. A tap toggles
 * Brand.isSelected and selectedIds and redraws every row. Submitting allows at most 16 ids and
 * passes them comma-joined to MylikeTagActivity.
 */
package com.melvitra.kcwc.login.mypref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.HeadBrand;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ThrottledClickListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyprefMoreBrandActivityOld extends BaseActivity implements WrapView {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprefmorebrand);
    }

    @Override
    protected void setUpViews() {
        Intent intent = getIntent();
        brandList = intent.getParcelableArrayListExtra("data");
        // This replaces the field's initial empty list; the click handlers change it in place, so
        // it is the one record of what is selected.
        selectedIds = (ArrayList<Integer>) intent.getSerializableExtra("data2");
        recyclerView = (RecyclerView) findViewById(R.id.mypref_morebarandrv);

        submitView = (TextView) findViewById(R.id.mypref_morebrandsumitTv);
        submitView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                boolean hasSelected = selectedIds.size() > 0;
                if (hasSelected) {
                    submitSelectedBrands();

                } else {
                    ToastUtil.show(getContext(), "至少选择一个品牌");
                }
            }
        });



        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        hintView = (TextView) findViewById(R.id.mypref_morebarandBarhint);
        indexBar = (IndexBar) findViewById(R.id.mypref_morebarandIndexbar);

        // Needs submitView and selectedIds, both set just above; it shows the starting label for
        // the ids passed in.
        updateSubmitButton();
        // Grouping must come first, because setupRecyclerAndIndex adds headBrands as header rows
        // and copies the sections into indexList.
        groupBrandsByLetter();
        setupRecyclerAndIndex();
    }

    /**
     * 将品牌按首字母分组
     */
    private void groupBrandsByLetter(){
        // A section ends when a brand's letter differs from the one before it, so the input must
        // keep equal letters adjacent; a letter that reappears later forms a second section. The
        // letter 热 is titled 热门品牌. Example: 热,A,A gives 热门品牌 (1) and A (2); the last run is
        // flushed when the final index is reached.
        ArrayList<Brand> temp = null;
        for (int i = 0; i< brandList.size(); i++){
            Brand brand = brandList.get(i);
            if(currentLetter != null && currentLetter.equals(brandList.get(i).letter)){
                temp.add(brand);

            }else {

                if(temp != null){

                    if(currentLetter.equals("热")){
                        headBrands.add(new HeadBrand(temp,"热门品牌",currentLetter));
                    }else {
                        headBrands.add(new HeadBrand(temp,currentLetter,currentLetter));
                    }

                }
                temp = new ArrayList<>();
                currentLetter = brand.letter;
                temp.add(brand);
            }
            if(i==brandList.size()-1 && brandList.size() != 0){
                if(currentLetter.equals("热")){
                    headBrands.add(new HeadBrand(temp,"热门品牌",currentLetter));
                }else {
                    headBrands.add(new HeadBrand(temp,currentLetter,currentLetter));
                }
            }



        }

        indexList.addAll(headBrands);
    }

    private void setupRecyclerAndIndex() {

        // RecyclerView Setup
        brandAdapter = new CommonAdapter<Brand>(mContext, R.layout.griditem_mypref_brand, allBrands) {
            @Override
            public void convert(ViewHolder holder, Brand brand) {

            }
        };

        wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int realPos, int layoutId, final Object item) {
                // Only rows with mypref_headitem are sections; each gets a nested RecyclerView
                // with a new adapter over that section's brands on every bind.
                if( layoutId == R.layout.mypref_headitem ){
                    final HeadBrand headBrand = (HeadBrand) item;
                    RecyclerView rvCity = (RecyclerView) holder.findView(R.id.rvCity);

                    CommonAdapter innnerAdpter = new CommonAdapter<Brand>(MyprefMoreBrandActivityOld.this.mContext, R.layout.griditem_mypref_morebrand, headBrand.getBrandlist()) {
                        @Override
                        public void convert(ViewHolder holder,final Brand brand) {
                            ImageView logoIv = (ImageView) holder.findView(R.id.myprefbrand_logoiv);
                            // Logos are requested at 360 by 360 through getSizedImageUrl.
                            Glide.with(MyprefMoreBrandActivityOld.this.getContext()).load(ImageUrlUtil.getSizedImageUrl(brand.brandLogo, 360, 360)).into(logoIv);
                            if(brand.isSelected){
                                holder.setImageResource2(R.id.myprefbrand_isselectiv,R.drawable.icon_prefbrand_select);
                            }else {
                                holder.setImageResource2(R.id.myprefbrand_isselectiv,R.drawable.icon_prefbrand_unselect);
                            }
                            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    //更新数据
                                    for (HeadBrand temp :headBrands) {
                                        // Every section is scanned, since the same brandId may sit
                                        // in several; break only leaves the current one. The
                                        // contains checks keep ids unique, so id 7 found in two
                                        // sections marks both copies and adds 7 once.
                                        for(Brand brand1: temp.brandlist){
                                            if(brand.brandId == brand1.brandId){
                                                if(brand1.isSelected){
                                                    brand1.isSelected = false;
                                                    if(selectedIds.contains(brand1.brandId)){
                                                        // Integer.valueOf picks remove(Object); the bare int
                                                        // would call remove(int) and delete by position.
                                                        selectedIds.remove(Integer.valueOf(brand1.brandId));
                                                    }
                                                }else {
                                                    brand1.isSelected = true;
                                                    if(!selectedIds.contains(brand1.brandId)){
                                                        selectedIds.add(Integer.valueOf(brand1.brandId));
                                                    }
                                                }


                                                break;
                                            }

                                        }
                                    }
                                    updateSubmitButton();
                                    // Redraws every section, so copies of the brand elsewhere
                                    // update too; each rebind builds a fresh nested adapter.
                                    wrapperAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                    };
                    rvCity.setAdapter(innnerAdpter);
                    rvCity.setLayoutManager(new GridLayoutManager(MyprefMoreBrandActivityOld.this.mContext,4));
                }            }
        };
        // Adds one header row per section, in headBrands order.
        wrapperAdapter.addHeaderItems(R.layout.mypref_headitem,headBrands);
        recyclerView.setAdapter(wrapperAdapter);

        // Index Support Setup
        for (Brand brand : brandList) {
            // Each brand's index tag is its letter, matching the key of the section it belongs to.
            brand.setBaseIndexTag(brand.letter);
        }

        // The offset is the header count minus the section rows, so the decoration and the index
        // bar count positions from the first section row.
        suspensionDecoration = new SuspensionDecoration(mContext,indexList)
                .setHeaderViewCount(wrapperAdapter.getHeaderCount()-headBrands.size());
        suspensionDecoration.setColorTitleBg(getContext().getResources().getColor(R.color.style_bg4));
        suspensionDecoration.setColorTitleFont(getContext().getResources().getColor(R.color.text_color15));
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        indexBar.setVisibility(View.VISIBLE);
        indexBar.setmPressedShowTextView(hintView)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager)
                .setHeaderViewCount(wrapperAdapter.getHeaderCount()-headBrands.size());

        // indexList is a separate list from headBrands, so sorting here can reorder only the index
        // bar's data, never the section rows the adapter shows.
        indexBar.getDataHelper().sortSourceDatas(indexList);
        indexBar.setmSourceDatas(indexList);
        indexBar.invalidate();
    }

    @Override
    protected void titleBarCallback(ImageButton imbtBack, FunctionView imbtMenu, TextView tvTitle) {
        backButton = (ImageButton) findViewById(R.id.title_bar_back);
        backEvent(backButton);

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){

        }
    }
    private void submitSelectedBrands() {
        StringBuilder sb = new StringBuilder();
        // More than 16 ids blocks submit with a toast; the limit is checked only here, not when
        // toggling.
        if(selectedIds.size() > 16){
            ToastUtil.show(getContext(),"最多16个");
            return;
        }
        Iterator<Integer> iterator = selectedIds.iterator();

        while (iterator.hasNext()) {
            Integer id = iterator.next();
            // Each id gets a trailing comma, which the substring below strips: [3, 15] gives
            // "3,15," and then "3,15". No ids give an empty string, which fails the length check.
            sb.append(id+",");
        }
        String ids = sb.toString();
        if (ids.length()>1){
            Intent intent1 = new Intent(getContext(),MylikeTagActivity.class);
            intent1.putExtra("id",ids.substring(0,ids.length()-1));
            startActivity(intent1);
            // Only this screen is finished here.
            finish();
        }
    }
    @Override
    public Context getContext() {
        return this;
    }
    /**
     * Left empty, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Runs at start and after every toggle; the label and colour depend only on whether
     * selectedIds is empty.
     */
    public void updateSubmitButton() {

        boolean hasSelected = selectedIds.size() > 0;
        if(hasSelected){

            submitView.setText("下一步");
            submitView.setBackgroundColor(mRes.getColor(R.color.style_bg6));
        }else {
            submitView.setText("至少选择一个品牌");
            submitView.setBackgroundColor(mRes.getColor(R.color.btn_bg4));
        }


    }

    private ImageButton backButton;

    private RecyclerView recyclerView;
    private TextView hintView;
    private IndexBar indexBar;
    private SuspensionDecoration suspensionDecoration;
    ArrayList<Integer> selectedIds = new ArrayList<>();
    private HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;
    private CommonAdapter<Brand> brandAdapter;
    private  ArrayList<Brand> allBrands = new ArrayList<>();
    private  ArrayList<Brand> tempBrands;
    private  ArrayList<Brand> brandList;
    private List<BaseIndexPinyinBean> indexList = new ArrayList<>();
    private List<HeadBrand> headBrands = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private TextView submitView;

    /**
     * Grouping state for groupBrandsByLetter; it starts null, so the first brand always opens a
     * new run, and it keeps the last letter afterwards.
     */
    String currentLetter;
}
