/*
 * Shows a dialog with the wanted car's header and a tabbed pager of recommendations.
 * showWithCarInfo hands over a loaded record, which onResume binds once along with the tip window.
 * showWithWannaBuyId hands over only an id, so initViews fetches the record through Model and
 * binds it without tips when it arrives. The header starts from AppConfig defaults and bindCarInfo
 * later overwrites those views. The tabs always include RecSaleFragment and add RecOrgFragment
 * only when askOptions sets no brand.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.databinding.FragmentForCarsOverBinding;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale.RecSaleFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.BuyCarPurposeResult;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ForCarsOverFragment extends BaseDialogFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_cars_over;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setForCarsOverFragment(this);


        if(carInfo != null){
            // Keeps wannaBuyId in step with a record passed in through showWithCarInfo.
            wannaBuyId = carInfo.orderId;
        }

        // 头部信息  都用默认的即可
        updateHeaderFromConfig();

        if(carInfo ==null ){
            // Stops onResume from binding the still-null carInfo, which would hide the header
            // before the fetch returns.
            firstLoad = false;
            // 主动获取
            if (model == null) {
                model = new Model(this);
                // Must be set before getCarorderBuyInfo, which sends wanna_buy_id with the token.
                model.wanna_buy_id =  wannaBuyId;
            }
            model.getCarorderBuyInfo(new ResultListener<BuyCarPurposeResult>() {
                // Errors are ignored, leaving the default header and no tabs.
                @Override
                public void onText(String msg) {

                }

                @Override
                public void onValue(BuyCarPurposeResult data) {
                    carInfo = data;
                    // Stamps the result with the id it was fetched by, so later users of carInfo
                    // see the same order id.
                    carInfo.orderId = wannaBuyId;
                    // false: the tip window opens only on the showWithCarInfo path.
                    bindCarInfo(false);

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    FragmentForCarsOverBinding binding;
    BuyCarPurposeResult carInfo;
    /**
     * Brand settings from the inquiry step; brandId decides whether the organisation tab is added.
     */
    BuyCarAskFragment.BuyCarParams askOptions;
    String wannaBuyId;

    MyPagerAdapter pagerAdapter ;
    private final List<BaseFragment> fragments = new ArrayList<>();
    Model model;

    /**
     *
     * @param  buyCarInfo 已有车辆信息的
     */
    public static void showWithCarInfo(FragmentManager fragmentManager ,  BuyCarPurposeResult buyCarInfo){
        ToastUtil.show("ForCarsOverFragment  invoke " );
        // buyCarInfo must be non-null, because buyCarConfig is read from it directly.
        ForCarsOverFragment dlg = new ForCarsOverFragment();
        dlg.carInfo = buyCarInfo;
        dlg.askOptions = buyCarInfo.buyCarConfig;
        dlg.show(fragmentManager , "ForCarsOverFragment");
    }

    /**
     *
     * @param carId 购车意向表ID
     * @param askOptions 购车咨询配置信息
     */
    public static void showWithWannaBuyId(FragmentManager fragmentManager , String carId , BuyCarAskFragment.BuyCarParams askOptions){

        ForCarsOverFragment dlg = new ForCarsOverFragment();
        // carInfo stays null, so initViews takes the fetch path.
        dlg.wannaBuyId = carId;
        dlg.askOptions =  askOptions;
        dlg.show(fragmentManager , "ForCarsOverFragment");
    }

    public void dismissDialog(){
        dismiss();
    }
    
    private boolean firstLoad = true;
    /**
     * onResume runs on every return to the screen and bindCarInfo appends to the tab list each
     * time, so firstLoad limits binding to the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 因为 onResume的执行在其他 生命周期之后
        if(firstLoad){
            bindCarInfo( true);
            firstLoad = false;
        }
    }

    private boolean bindCarInfo(boolean showTips) {
        // Returns false and hides the header when no record is loaded; nothing else is touched.
        if (carInfo == null) {
            ViewUtil.setGone(binding.headLayout);
            return false;
        }

        ViewUtil.setVisible(binding.headLayout);
        // A blank color value hides its swatch; otherwise a 15dp by 15dp swatch is drawn from that
        // one color. The interior color below follows the same rule.
        if(HtmlFontUtil.isBlankText(carInfo.outColorValue)){
            ViewUtil.setGone (binding.color1Image);
        }else {
            ViewUtil.setVisible(binding.color1Image);
            binding.color1Image.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context,new String[]{carInfo.outColorValue},BitmapUtils.dip2px(context,15.0F),BitmapUtils.dip2px(context,15.0F),R.color.style_bg4, 2));
        }

        if(HtmlFontUtil.isBlankText(carInfo.inColorValue)){
            ViewUtil.setGone(binding.color2Image);
        }else {
            ViewUtil.setVisible(binding.color2Image);
            binding.color2Image.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(context,new String[]{carInfo.inColorValue},BitmapUtils.dip2px(context,15.0F),BitmapUtils.dip2px(context,15.0F),R.color.style_bg4, 2));
        }

        ViewUtil.setTextShow(binding.descriptionText , carInfo.tips);
        ViewUtil.setTextShow(binding.carNameText , carInfo.carSeriesName , "·" , carInfo.carName);
        binding.coverImage.setImageURI(ImageUrlUtil.getSizedUrl(carInfo.cover,105,70));

        if(showTips){
            TipPopWindow.showIfNeeded(getFragmentManager() , carInfo);
        }

        // 这时候确定 VieWPAger  有哪些 fragments了;
        fragments.add( new RecSaleFragment().setWantBuyBean(carInfo) );
        // For example, askOptions null or brandId 0 gives two tabs, sale and organisation, while
        // brandId 12 gives only the sale tab.
        if(askOptions == null || askOptions.brandId<=0){
            fragments.add( new RecOrgFragment().setWantBuyBean(carInfo) );
        }

        // The list is never cleared, so a second call would add duplicate tabs; each open path
        // makes only one call per dialog.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabStrip.setViewPager( binding.viewPager );

        return true;
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }


    private void updateHeaderFromConfig(){
        // Does nothing unless AppConfig is enabled; otherwise fills cover, name and description
        // from AppConfig entries.
        if (!AppConfig.isEnabled()) {
            return;
        }


        binding.coverImage.setImageURI(ImageUrlUtil.getFullUrl(AppConfig.getImage(1))  );
        ViewUtil.setTextShow(binding.carNameText, AppConfig.getText(4));
        ViewUtil.setTextShow(binding.descriptionText, AppConfig.getText(5));

    }
    
    
}
