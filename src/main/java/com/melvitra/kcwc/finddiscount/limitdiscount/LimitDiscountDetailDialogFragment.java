/*
 * Dialog fragment that loads a limited-time discount by id and shows its details. showDialog puts
 * the id into the arguments, and onCreate turns it into a string and creates the DiscModel.
 * initViews attaches a holder to each sub-binding and then calls initData, which requests the
 * detail; on success bindDetail stores detailModel and feeds every holder. The share menu,
 * collect, call and ask actions all read detailModel, and collect results are written back into
 * detailModel.isCollect so the menu label follows the latest state.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.LimitDiscountDetailsBinding;
import com.melvitra.kcwc.finddiscount.DiscModel;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DetailHeaderHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgListHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.RichContentHolder;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.share.channel.CarFriendForwardBuilder;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * Describe: 限时优惠详情
 */
public class LimitDiscountDetailDialogFragment
        extends BaseBindingDialogFragment<LimitDiscountDetailsBinding> {

    /**
     * Loader for the detail request, created in onCreate.
     */
    DiscModel discModel;
    /**
     * Argument id kept as a string for the request and the share URL.
     */
    String limitDiscountId;
    /**
     * Null until the first successful load; several actions check it before using it.
     */
    LimitDiscountNewDetailsLimitModel detailModel;
    /**
     * Created lazily on the first collect toggle and reused afterwards.
     */
    PraisedParamBuilder praisedParamBuilder;

    /**
     * Extras are applied into the same bundle as the id, under keys chosen by ModuleNavigator.
     */
    public static void showDialog(FragmentManager fm, int id, ModuleNavigator.ExtraArg... extras) {
        LimitDiscountDetailDialogFragment dialogFragment =
                new LimitDiscountDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ModuleNavigator.applyExtras(bundle, extras);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, "limitDiscountFragment");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null){
            return;
        }
        // A missing "id" reads as 0, so the id becomes "0"; for example, 42 becomes "42".
        limitDiscountId = "" + args.getInt("id",0);
        // Turns off the inherited refreshOnResume flag for this dialog.
        refreshOnResume = false;
        discModel = new DiscModel(this);
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed in onText or in bindDetail.
        showLoadingDialog4();
        discModel.getLimitdDiscount(limitDiscountId, new ResultListener<LimitDiscountNewDetailsLimitModel>() {
            @Override
            public void onText(String text) {
                dismissLoadingDialog4();
                // A text reply closes the dialog only when nothing has loaded yet; once
                // detailModel is set, later messages are ignored here.
                if (detailModel == null){
                    ToastUtil.show(getActivity(),text);
                    dismiss();
                }
            }

            @Override
            public void onValue(LimitDiscountNewDetailsLimitModel value) {
                bindDetail(value);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    private void bindDetail(LimitDiscountNewDetailsLimitModel n) {
        dismissLoadingDialog4();
        ViewUtil.setVisible(binding.rootLayout);
        detailModel = n;
        // 头部
        ViewUtil.setTextShow(binding.titleText,n.factoryName,"—","限时优惠");

        // These getters return the holders set in initViews, which must run first.
        binding.headBinding.getHeadHolder().bindModel(n);
        binding.introBinding.getIntroHolder().bindModel(n);
        binding.carsBinding.getHolder().bindModel(n);
        binding.orgsBinding.getOrgsHolder().bindModel(n);
        // The statement is HTML, rendered through Html.fromHtml.
        ViewUtil.setTextShow(binding.regulationText, Html.fromHtml(n.statement));


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_discount_details;
    }

    @Override
    protected void initViews() {

        // Exposes this fragment as a layout variable to both the main layout and the bottom-button
        // layout.
        binding.setFragment(this);
        binding.bottomButton.setFragment(this);
        binding.carsBinding.setHolder(new CarsHolder(binding.carsBinding));
        binding.introBinding.setIntroHolder(new RichContentHolder(binding.introBinding));
        binding.headBinding.setHeadHolder(new DetailHeaderHolder(binding.headBinding));
        binding.orgsBinding.setOrgsHolder(new OrgListHolder(binding.orgsBinding));
        // Called last, because bindDetail relies on the holders attached just above.
        initData();
    }

    /**
     * 关闭对话框
     */
    @Override
    public void close() {
        dismiss();
    }

    public void hideKeyboard(){
        ToastUtil.hideKeyboard((Context) getActivity());
    }

    @Override
    public void onPostInit() {
        // Before loading finishes, the menu is not opened and a loading message is shown instead.
        if (detailModel == null){
            ToastUtil.show(context,"数据正在加载中...");
            return;
        }
        final String title = detailModel.title;
        final String description = detailModel.description;
        final String picUrl = ImageUrlUtil.buildImageUrl(detailModel.cover);
        // An isCollect of 0 offers "收藏"; any other value offers "取消收藏".
        String collectText = (detailModel.isCollect == 0)?"收藏":"取消收藏";
        CommonBoardShare2 share = new CommonBoardShare2();
        share.setAnchorView(binding.getRoot())
                .setMoreItems(new String[]{"复制链接", "首页", "消息", "扫一扫", collectText})
                .show(getActivity(), getAwardForwardUrl(), title, description, picUrl,
                        new CommonBoardShare2.AwardForwardListener() {

                            @Override
                            public void onAwardForward() {
                                // Forwards this discount's id with the type "benefit".
                                ForwardFactory.newEssayForward().withTarget(detailModel.id, "benefit")
                                        .launch((Fragment) LimitDiscountDetailDialogFragment.this);
                            }
                        },
                        new SendToFriendsListener() {

                            @Override
                            public void sendToFriends() {
                                new CarFriendForwardBuilder().setUrl("limit_time")
                                        .setTargetId(detailModel.id).launch(context);
                            }
                        }, new NoOpActionListener(){
                            @Override
                            public void collect() {
                                toggleCollect(true);
                            }

                            @Override
                            public void uncollect() {
                                toggleCollect(false);
                            }
                        });
    }

    /**
     * The builder's type and id are fixed on first use. Later calls reuse it with only the target
     * status changing.
     */
    private void toggleCollect(boolean targetStatus) {
        if (praisedParamBuilder == null) {
            praisedParamBuilder = new PraisedParamBuilder(this)
                    .setType("benefit")
                    .setId(detailModel.id + "");
        }

        praisedParamBuilder.executeCollect(targetStatus, new ResultListener<Boolean>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(getActivity(),text);
            }

            @Override
            public void onValue(Boolean value) {
                // For example, true stores 1, so the next share menu offers "取消收藏".
                detailModel.isCollect = (value)?1:0;
                ToastUtil.show(getActivity(),(value)?"收藏成功":"已取消收藏");
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * The login check runs first, then the model and its org are required, and a blank phone shows
     * a toast instead of dialing.
     */
    public void callDealer(){//拨打电话
        if (!UserUtil.checkLogin(getActivity())){
            return;
        }
        if (detailModel == null || detailModel.org ==null){
            return;
        }

        if(!HtmlFontUtil.isBlankText(detailModel.org.phone)){
            PhoneUtil2.call(context,detailModel.org.phone);
        }else{
            ToastUtil.show(context,"电话号码为空");
        }
    }

    public void openBuyCarAsk() {
        if (!UserUtil.checkLogin(getActivity())){
            return;
        }

        // For car platform types the city id value is 0; otherwise the factory id is passed. The
        // platform type is also converted into a type id.
        new BuyCarAskFragment.BuyCarParams()
                .setSeriesIdByString(this.detailModel.seriesId)
                .setCityIdValue(VehicleTypes.isCar(this.detailModel.platformType)?0:this.detailModel.factoryId)
                .setCarId(this.detailModel.carId)
                .setType(VehicleTypes.toTypeId(this.detailModel.platformType))
                .show(ViewUtil.getFragmentManager(context));
    }

    @Override
    public String defaultShareUrl() {
        // Built only from the argument id, so it works before detailModel has loaded.
        return ShareUrls.limitShowUrl(context, limitDiscountId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
