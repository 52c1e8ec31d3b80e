/*
 * Shows the brands passed in the intent as sections grouped by consecutive letter, each section a
 * grid of logos with a selection mark, and lets the user toggle brands before moving on.
 * setUpViews reads the brand list and the already-selected ids, groups the brands into headBrands,
 * and hands that same list to the section decoration, the side index bar and the outer adapter. A
 * tap flips Brand.isSelected, keeps selectedIds in step and refreshes the submit button.
 * Submitting joins selectedIds into a comma string for MylikeTagActivity, then closes this screen
 * and any open MyprefBrandActivity.
 */
package com.melvitra.kcwc.login.mypref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.login.BaseLoginActivity;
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

public class MyprefMoreBrandActivity extends BaseLoginActivity implements WrapView {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprefmorebrand);
    }

    @Override
    protected void setUpViews() {
        Intent intent = getIntent();
        // The brands must already be ordered so that equal letters are adjacent, because
        // groupBrandsByLetter starts a new section only when the letter changes.
        brandList = intent.getParcelableArrayListExtra("data");
        // This replaces the empty list the field starts with, and the click handlers add to and
        // remove from it in place, so it is the one record of what is selected.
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
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        hintView = (TextView) findViewById(R.id.mypref_morebarandBarhint);
        indexBar = (IndexBar) findViewById(R.id.mypref_morebarandIndexbar);

        // Must run after submitView is found and selectedIds is read, since it uses both; it sets
        // the starting label from the ids passed in.
        updateSubmitButton();
        // Fills headBrands before the decoration, the index bar and the adapter receive that list,
        // so all three see the same sections in the same order.
        groupBrandsByLetter();
        {
            SuspensionDecoration decoration = new SuspensionDecoration(mContext, headBrands);

            recyclerView.addItemDecoration(decoration);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
            indexBar.setmPressedShowTextView(hintView).setNeedRealIndex(true).setmLayoutManager(layoutManager);
            indexBar.setmSourceDatas(headBrands).invalidate();
            decoration.setmDatas(headBrands);
        }


        initGridAdapter();
        recyclerView.setAdapter(gridAdapter);


    }

    /**
     * 初始化适配器
     */
    private void initGridAdapter() {
        // One outer row per HeadBrand; each row holds a GridView whose own adapter lists that
        // section's brands, so the GridView lays out the logos, not the RecyclerView.
        gridAdapter = new CommonAdapter<HeadBrand>(getContext(), R.layout.mypref_brandgrid, headBrands) {
            @Override
            public void convert(final ViewHolder holder, final HeadBrand headBrand) {
                GridView gridView = (GridView) holder.findView(R.id.mypref_brandgr);
                gridView.setFocusableInTouchMode(false);
                gridView.setAdapter(new CommonListAdapter<Brand>(MyprefMoreBrandActivity.this.getContext(), headBrand.brandlist, R.layout.griditem_mypref_brand) {
                    @Override
                    public void convert(CommonListAdapter.ViewHolder2 itemHolder, final Brand brand) {
                        ImageView logoIv = (ImageView) itemHolder.findView(R.id.myprefbrand_logoiv);
                        Glide.with(MyprefMoreBrandActivity.this.getContext()).load(ImageUrlUtil.getImageUrl(brand.brandLogo)).crossFade().into(logoIv);
                        if (brand.isSelected) {
                            itemHolder.setImageResource3(R.id.myprefbrand_isselectiv, R.drawable.icon_prefbrand_select);
                        } else {
                            itemHolder.setImageResource3(R.id.myprefbrand_isselectiv, R.drawable.icon_prefbrand_unselect);
                        }
                        itemHolder.setText3(R.id.myprefbrand_nameTv, brand.brandName);
                        itemHolder.getView2().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                //更新数据
                                for (HeadBrand temp : headBrands) {
                                    // Every section is scanned because the same brandId may appear
                                    // in more than one; break only leaves the current section. The
                                    // contains checks keep ids unique: if id 7 sits in two
                                    // sections, both copies become selected but 7 is added once.
                                    for (Brand brand1 : temp.brandlist) {
                                        if (brand.brandId == brand1.brandId) {
                                            if (brand1.isSelected) {
                                                brand1.isSelected = false;
                                                if (selectedIds.contains(brand1.brandId)) {
                                                    // Integer.valueOf picks remove(Object); passing the
                                                    // int would call remove(int) and delete by position
                                                    // instead.
                                                    selectedIds.remove(Integer.valueOf(brand1.brandId));
                                                }
                                            } else {
                                                brand1.isSelected = true;
                                                if (!selectedIds.contains(brand1.brandId)) {
                                                    selectedIds.add(Integer.valueOf(brand1.brandId));
                                                }
                                            }


                                            break;
                                        }

                                    }
                                }
                                updateSubmitButton();

                                // Row 0 is redrawn along with the tapped row, so a copy of the
                                // brand in the first section also shows its new state; copies in
                                // other sections are not redrawn here.
                                gridAdapter.notifyItemChanged(0);
                                gridAdapter.notifyItemChanged(holder.getLayoutPosition());

                            }
                        });


                    }
                });

            }
        };

    }

    /**
     * 将品牌按首字母分组
     */
    private void groupBrandsByLetter() {
        // temp collects the current run of same-letter brands; a run is flushed into headBrands
        // when the letter changes and again at the last brand. Example: letters 热,热,A,B,B give
        // three sections titled 热门品牌 (2 brands), A (1) and B (2). The letter 热 gets the title 热门品牌
        // but keeps 热 as its index letter. An empty list adds no sections.
        ArrayList<Brand> temp = null;
        for (int i = 0; i < brandList.size(); i++) {
            Brand brand = brandList.get(i);
            if (currentLetter != null && currentLetter.equals(brandList.get(i).letter)) {
                temp.add(brand);

            } else {

                if (temp != null) {

                    if (currentLetter.equals("热")) {
                        headBrands.add(new HeadBrand(temp, "热门品牌", currentLetter));
                    } else {
                        headBrands.add(new HeadBrand(temp, currentLetter, currentLetter));
                    }

                }
                temp = new ArrayList<>();
                // currentLetter is a field, so it still holds the last letter after the method
                // returns.
                currentLetter = brand.letter;
                temp.add(brand);
            }
            // The final run never meets a letter change, so it is flushed here, including a last
            // brand that has just opened its own run. Inside the loop the size check is always
            // true.
            if (i == brandList.size() - 1 && brandList.size() != 0) {
                if (currentLetter.equals("热")) {
                    headBrands.add(new HeadBrand(temp, "热门品牌", currentLetter));
                } else {
                    headBrands.add(new HeadBrand(temp, currentLetter, currentLetter));
                }
            }


        }

        // indexList receives the same section objects as headBrands.
        indexList.addAll(headBrands);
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
        switch (view.getId()) {

        }
    }

    private void submitSelectedBrands() {

        // Joins with a trailing comma and then strips it: ids [3, 15] give "3,15," and the extra
        // holds "3,15". An empty list gives an empty string, which fails the length check, so
        // nothing happens.
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> iterator = selectedIds.iterator();

        while (iterator.hasNext()) {
            Integer id = iterator.next();
            sb.append(id + ",");
        }
        String ids = sb.toString();
        if (ids.length() > 1) {
            Intent intent1 = new Intent(getContext(), MylikeTagActivity.class);
            intent1.putExtra("id", ids.substring(0,ids.length()-1));
            startActivity(intent1);

            KPlayCarApp application = (KPlayCarApp) getApplication();
            // Finishes any MyprefBrandActivity in the app's activity list and then this screen, so
            // neither brand screen stays under the tag screen.
            for (Activity activity : KPlayCarApp.getActivities()) {
                if (activity != null && activity instanceof MyprefBrandActivity) {
                    activity.finish();
                }
            }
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
     * Called at start and after every toggle; the label and colour depend only on whether
     * selectedIds is empty.
     */
    public void updateSubmitButton() {

        boolean hasSelected = selectedIds.size() > 0;
        if (hasSelected) {

            submitView.setText("下一步");
            submitView.setBackgroundColor(mRes.getColor(R.color.style_bg6));
        } else {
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
    private ArrayList<Brand> allBrands = new ArrayList<>();
    private ArrayList<Brand> tempBrands;
    private ArrayList<Brand> brandList;
    private List<BaseIndexPinyinBean> indexList = new ArrayList<>();
    private List<HeadBrand> headBrands = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private TextView submitView;

    private CommonAdapter gridAdapter;

    /**
     * Grouping state for groupBrandsByLetter; it starts null, so the first brand always opens a
     * new run.
     */
    String currentLetter;
}
