/*
 * First onboarding step, where the user picks favourite car brands. The presenter loads the brand
 * list into showData, which keeps the full list and fills the grid with at most 24 brands whose
 * letter is "热". Tapping a grid cell flips the brand's isSelected flag and adds or removes its id
 * in selectedBrandIds. One selection unlocks submit, which joins the ids with commas and hands
 * them to MylikeTagActivity as "id". The more-brands link passes the full list and the selected
 * ids to MyprefMoreBrandActivity, and the back key does nothing.
 */
package com.melvitra.kcwc.login.mypref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.BaseLoginActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.util.ThrottledClickListener;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class MyprefBrandActivity extends BaseLoginActivity implements BrandDataView {

    private GridView brandGrid;
    private TextView submitTv;

    /**
     * The grid adapter's backing list; populateBrands clears and refills it in place, so the same
     * adapter can just be refreshed.
     */
    private List<Brand> hotBrands = new ArrayList<>();
    /**
     * The full list from the presenter, kept for the more-brands screen.
     */
    private ArrayList<Brand> allBrands;
    private BrandListPresenter presenter;
    private CommonListAdapter<Brand> adapter;
    /**
     * True while at least one brand id is selected.
     */
    private boolean canProceed;

    /**
     * Selected brand ids in the order they were tapped.
     */
    ArrayList<Integer> selectedBrandIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myprefbrand);

    }


    @Override
    protected void setUpViews() {

        brandGrid = (GridView) findViewById(R.id.mypref_brandgr);
        submitTv = (TextView) findViewById(R.id.mypref_brandsumitTv);
        submitTv.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {

                if (canProceed){
                    openLikeTags();
                }else{
                    ToastUtil.show(getContext(),"至少选择一个品牌");
                }

            }
        });
        findViewById(R.id.mypref_moreBrandTv).setOnClickListener(this);

        presenter = new BrandListPresenter();
        presenter.attachView(this);
        presenter.getBrandsDatas(AppConfig.account.userInfo.token, "0");

        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes hotBrands, the list the adapter shows.
                Brand brand= hotBrands.get(i);
                if (brand.isSelected) {//选中后 取消
                    brand.isSelected = false;
                    // Passing an Integer picks remove(Object), so brand id 5 is removed by value,
                    // not the element at index 5.
                    selectedBrandIds.remove(Integer.valueOf(brand.brandId));
                } else {
                    brand.isSelected = true;
                    selectedBrandIds.add(Integer.valueOf(brand.brandId));
                }

                // One or more selections unlock submit, and removing the last one locks it again.
                if (selectedBrandIds.size() > 0) {
                    canProceed = true;
                } else {
                    canProceed = false;
                }

                updateSubmitButton(canProceed);
                adapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {


    }


    @Override
    public void showData(List<Brand> brandList) {
        // The cast requires the presenter to deliver an ArrayList; any other List type throws
        // ClassCastException here.
        allBrands = (ArrayList<Brand>) brandList;
        populateBrands(brandList);
    }


    private void populateBrands(List<Brand> brandList) {
        // A null or empty list leaves hotBrands as it was, but the adapter is still created or
        // refreshed below.
        if (brandList != null && brandList.size() != 0) {
            hotBrands.clear();
            for (Brand brand : brandList) {
                if (brand.letter.equals("热")) {
                    // The size check runs before adding, so the loop stops at the 25th hot brand
                    // and the grid holds at most 24.
                    if (hotBrands.size() == 24) {
                        break;
                    }
                    hotBrands.add(brand);
                }


            }
        }

        // The adapter is built once over hotBrands; later calls only refresh it.
        if (adapter == null) {
            adapter = new CommonListAdapter<Brand>(getContext(), hotBrands, R.layout.griditem_mypref_brand) {
                @Override
                public void convert(ViewHolder2 holder, final Brand item) {
                    ImageView imageView = (ImageView) holder.findView(R.id.myprefbrand_logoiv);
                    Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(item.brandLogo)).crossFade().into(imageView);

                    if (item.isSelected) {
                        holder.setImageResource3(R.id.myprefbrand_isselectiv, R.drawable.icon_prefbrand_select);
                    } else {
                        holder.setImageResource3(R.id.myprefbrand_isselectiv, R.drawable.icon_prefbrand_unselect);
                    }
                    holder.setText3(R.id.myprefbrand_nameTv, item.brandName);
                }

            };

            brandGrid.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method handles the more-brands link.
        super.onClick(v);

        int id = v.getId();
        switch (id) {
            case R.id.mypref_moreBrandTv:
                // Until the brand list arrives, the more-brands link does nothing.
                if (allBrands == null) {
                    break;
                }
                // Marks every selected id in the full list, so the next screen shows these brands
                // as already chosen.
                for (Integer selectID: selectedBrandIds){
                    for (Brand brand: allBrands){
                        if (selectID == brand.brandId){
                            brand.isSelected = true;
                        }
                    }
                }

                Intent intent = new Intent(getContext(), MyprefMoreBrandActivity.class);
                // "data" carries the full brand list and "data2" the selected ids.
                intent.putExtra("data", allBrands);
                intent.putExtra("data2", selectedBrandIds);
                startActivity(intent);
                break;
        }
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

    private void openLikeTags(){
        StringBuilder sb = new StringBuilder();
        // Ids 3 and 7 become "3,7,", and the substring below turns that into "3,7".
        for (Integer id: selectedBrandIds){
            sb.append(id+",");
        }

        String ids  = sb.toString();

        // With no selections the string is empty, so nothing opens and the screen stays.
        if (ids.length()>1) {

            Intent intent = new Intent(getContext(), MylikeTagActivity.class);
            intent.putExtra("id", ids.substring(0, ids.length() - 1));
            startActivity(intent);
            // Finishing makes the tag screen the next step, and back navigation is blocked there
            // too.
            finish();
        }
    }

    /**
     * Switches the button between the "下一步" label and the one-brand hint with its inactive colour.
     */
    private void updateSubmitButton(boolean isActive) {
        if (isActive) {
            submitTv.setText("下一步");
            submitTv.setBackgroundColor(mRes.getColor(R.color.style_bg6));
        } else {
            submitTv.setText("至少选择一个品牌");
            submitTv.setBackgroundColor(mRes.getColor(R.color.btn_bg4));
        }
    }

    /**
     * Overridden without calling super, so the back key cannot leave this step.
     */
    @Override
    public void onBackPressed() {

    }
}
