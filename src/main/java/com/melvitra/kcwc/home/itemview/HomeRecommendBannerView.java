/*
 * A home-feed banner row that shows a carousel of images from a HomeBannerModel inside
 * AutoHeightByWidthLayout, which receives a fixed ratio. bindData turns each banner entry into an
 * image URL, gives the list to the Banner along with a corner-rounding Glide loader and a click
 * listener, and starts it. A click first checks the index, then logs an analytics event and lets
 * the matching banner entry handle the click.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.GlideImageCornerLoader;

import java.util.ArrayList;
import java.util.List;

//推荐Banner
public class HomeRecommendBannerView extends AutoHeightByWidthLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<HomeBannerModel> {

    @BindView(R.id.banner_view_pager) Banner bannerViewPager;
    /**
     * Pixel size of R.dimen.dp4, used for all four corners of every banner image.
     */
    @BindDimen(R.dimen.dp4) int radius;

    HomeBannerModel model;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(HomeBannerModel mdl, int position, Object[] args) {
        bindData(mdl, position, args);
    }

    public HomeRecommendBannerView(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.dp10);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_banner, this);
        ButterKnife.bind(this);
        // Unlike the list rows, padding goes on all four sides: dp15 left and right, dp10 top and
        // bottom.
        setPadding(hPadding, vPadding, hPadding, vPadding);
        // The ratio is handed to AutoHeightByWidthLayout, the parent class that sizes this view.
        setRatio(0.348f);
    }

    public void bindData(HomeBannerModel model, int poisttion, Object... arg) {
        this.model = model;

        // The model field is overwritten first. A null model or a null banner list then returns
        // early and leaves the Banner showing whatever it had before.
        if (model == null || model.banner == null) return;

        // URLs are added in banner order, so a carousel position matches a list position.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < this.model.banner.size(); i++) {
            urls.add(ImageUrlUtil.getImageUrl(this.model.banner.get(i).image));
        }

        bannerViewPager.setImages(urls)
                .setImageLoader(new GlideImageCornerLoader(radius, radius, radius, radius))
                .setOnBannerClickListener(new BannerClickListener() {
                    @Override
                    public void OnBannerClick(int index) {
                        // Reads the model field at click time, so a later bind changes which list
                        // is checked. The index is validated with ToastUtil.isInvalidPosition
                        // before any lookup.
                        if (ToastUtil.isInvalidPosition(HomeRecommendBannerView.this.model.banner, index)) {
                            return;
                        }
                        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageHotTopAdvClick");
                        // The click index is lowered by one before the lookup, so index 1 selects
                        // banner.get(0).
                        HomeRecommendBannerView.this.model.banner.get(index - 1).onClick(getContext());
                    }
                }).start();
    }

    /**
     * Stored to satisfy the host interface; no method in this class calls it.
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
