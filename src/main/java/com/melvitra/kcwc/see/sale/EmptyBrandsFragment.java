/*
 * Shows a placeholder screen for a brand with no car series: the brand logo, its name and a
 * message saying the brand has no series yet. The model is passed in through the constructor and
 * read once in initView, after the three views are looked up.
 */
package com.melvitra.kcwc.see.sale;

import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.SeriesByBrandModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 空品牌车系界面
 */
public class EmptyBrandsFragment extends BaseFragment {

    private SimpleDraweeView logoView;
    private TextView brandNameView;
    private TextView messageView;
    private SeriesByBrandModel brandModel;

    /**
     * The model given here is what initView later reads to fill the screen.
     */
    public EmptyBrandsFragment(SeriesByBrandModel brandModel) {
        this.brandModel = brandModel;
    }

    /**
     * With this constructor brandModel stays null, so initView shows only the bare empty layout.
     */
    public EmptyBrandsFragment() {
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty_series_bybrand;
    }

    @Override
    protected void initView() {
        logoView = (SimpleDraweeView) findView(R.id.brandLogoImg);
        brandNameView = (TextView) findView(R.id.brandName);
        messageView = (TextView) findView(R.id.msgTv);
        initEmptyView();
        if (brandModel == null) {
            return;
        }
        brandNameView.setText(brandModel.brand.name);
        messageView.setText(brandModel.brand.name + "品牌下暂无车系");
        // The logo URL is requested at 144×144 before being parsed into a Uri for the image view.
        logoView.setImageURI(Uri.parse(ImageUrlUtil.toSizedImageUrl(brandModel.brand.logo, 144, 144)));
    }

}
