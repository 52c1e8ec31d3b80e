/*
 * Loads one event benefit by the integer id passed to showDialog and shows it in a dialog made of
 * seven included sections, each driven by its own holder. onCreate turns the id argument into the
 * string exhibitionId; initViews creates the DiscModel and the holders and then calls initData,
 * which requests the detail and, on success, hands the model to bindDetail. bindDetail stores the
 * model in detailModel, feeds it to every holder and sets the price and title texts. The share
 * board, the collect toggle and the default share URL all read detailModel, so they only work once
 * a load has succeeded.
 */
package com.melvitra.kcwc.finddiscount.exhibitiondiscount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseBindingDialogFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ExhibitionDiscountDetailsBinding;
import com.melvitra.kcwc.finddiscount.DiscModel;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionDiscountHolder;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionEventHolder;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitionHeaderHolder;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.ExhibitorListHolder;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.RichContentHolder;
import com.melvitra.kcwc.me.userpage.PraisedParamBuilder;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.share.channel.CarFriendForwardBuilder;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 只针对优惠活动
 */
public class ExhibitionDiscountDetailDialogFragment extends BaseBindingDialogFragment<ExhibitionDiscountDetailsBinding> {
    /**
     * Holds the id argument as a string, because the model and share URL calls take strings; id 17
     * becomes "17".
     */
    String exhibitionId;
    DiscModel discModel;
    /**
     * Built on the first collect or uncollect and then reused, so its type and id stay fixed to
     * the first loaded model.
     */
    PraisedParamBuilder praiseBuilder;

    /**
     * The id goes under the "id" key that onCreate reads back; any extra arguments are added to
     * the same bundle.
     */
    public static void showDialog(FragmentManager fm, int id, ModuleNavigator.ExtraArg... extraArgs) {
        ExhibitionDiscountDetailDialogFragment fragment = new ExhibitionDiscountDetailDialogFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        ModuleNavigator.applyExtras(args, extraArgs);
        fragment.setArguments(args);
        fragment.show(fm, "ExhibitionDiscountDetailDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments exhibitionId stays null, and the detail request later runs with that
        // null id.
        if (args == null)
            return;
        refreshOnResume = false;
        exhibitionId = args.getInt("id") + "";
    }

    /**
     * Stays null until the first successful response; onPostInit and defaultShareUrl check for
     * null before reading it.
     */
    LimitDiscountNewDetailsModel detailModel;

    @Override
    protected void initData() {

        // The loading dialog is closed in onValue and onText.
        showLoadingDialog4();
        discModel.getEventBenefitDetail(this.exhibitionId, new ResultListener<ResponseMessage<LimitDiscountNewDetailsModel>>() {
            @Override
            public void onValue(ResponseMessage<LimitDiscountNewDetailsModel> responseMessage) {
                dismissLoadingDialog4();
                bindDetail(responseMessage.data);
            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog4();
                // Any text response is treated as the benefit having been removed: a toast is
                // shown and the dialog closes.
                ToastUtil.showToast(getActivity(), "该优惠已移除");
                dismiss();
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exhibition_discount_details;
    }

    @Override
    protected void initViews() {
        // Must be created before initData runs, since initData uses it straight away.
        discModel = new DiscModel(this);
        binding.setExhibitionDiscountFragment(this);
        // Each holder is stored on its include binding, and bindDetail reads it back through the
        // matching getter, so the setter and getter names here must stay paired.
        binding.mainInclude.setHeadHolder(new ExhibitionHeaderHolder(binding.mainInclude));
        binding.infoInclude.setPresenter(new ExhibitionDiscountHolder(binding.infoInclude));
        binding.contentInclude.setHolder(new NormalDiscountHolder(binding.contentInclude));
        binding.bottomInclude.setPresenter(new ExhibitionEventHolder(binding.bottomInclude));
        binding.toolbarInclude.setIntroHolder(new RichContentHolder(binding.toolbarInclude));
        binding.footerInclude.setHolder(new ExhibitorListHolder(binding.footerInclude));
        binding.titleInclude.setPresenter(new DiscountButtonHolder(binding.titleInclude));

        initData();
    }

    /**
     * Called only from the successful response. It makes the root visible and passes the same
     * model to all seven holders, each of which decides for itself whether its section is shown.
     */
    private void bindDetail(LimitDiscountNewDetailsModel model) {
        detailModel = model;
        ViewUtil.setVisible(binding.getRoot());
        binding.mainInclude.getHeadHolder().bindData(model);
        binding.contentInclude.getHolder().bindData(model);
        binding.bottomInclude.getPresenter().bindData(model);
        binding.infoInclude.getPresenter().bindData(model);
        binding.toolbarInclude.getIntroHolder().bindDetailModel(model);
        binding.footerInclude.getHolder().bindData(model);
        binding.titleInclude.getPresenter().bindData(model);

        // The statement field holds HTML, so it is parsed before it is shown.
        ViewUtil.setTextShow(binding.priceText, Html.fromHtml(model.statement));
        // The title gets the factory name, a dash, and "特价车" for a special car or "车展优惠"
        // otherwise.
        ViewUtil.setTextShow(binding.titleText, model.factoryName, "—",model.isSpecialCar()?"特价车":"车展优惠");

        // Runs after detailModel is set.
        initAwardForwardBuz();
    }

    public void openHelp() {
        GotoModuleUtils.openDiscountsFilter((Context) getActivity());
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    private String shareType = "special";

    /**
     * Builds the share board from the loaded model and shows a loading toast if nothing has loaded
     * yet. The board gets five targets, and the last label depends on the collect state. The board
     * action forwards the item as an essay, send-to-friends uses shareType with a count of 2, and
     * the collect and uncollect actions both go through toggleCollect.
     */
    @Override
    public void onPostInit() {
        if(detailModel == null) {
            ToastUtil.showToast(context, "数据正在加载中...");
            return;
        }
        ToastUtil.logParams("shareType", shareType);
        final String title = detailModel.title;
        final String description = detailModel.description;
        final String imageUrl = ImageUrlUtil.toFullUrl(detailModel.cover);
        // An isCollect of 0 offers "收藏"; any other value offers "取消收藏".
        final String collectLabel = detailModel.isCollect == 0 ? "收藏" : "取消收藏";
        new CommonBoardShare2().setAnchorView(binding.getRoot())
                .setShareTargets(new String[]{"复制链接", "首页", "消息", "扫一扫", collectLabel})
                .shareLinkWithImageUrl(getActivity(), getAwardForwardUrl(), title + "|看车玩车", description, imageUrl, new CommonBoardShare2.BoardAction() {
                    @Override
                    public void run() {
                        // The forward type follows the same special-car test that picks the share
                        // URL.
                        String type=detailModel.isSpecialCar()?"specialCar":"specialBenefit";
                        ForwardFactory.newEssayForward().withTarget(detailModel.id, type).launch((Fragment) ExhibitionDiscountDetailDialogFragment.this);
                    }
                }, new SendToFriendsListener() {
                    @Override
                    public void sendToFriends() {
                        // shareType, "special", is the value passed to setUrl here.
                        new CarFriendForwardBuilder().setCount(2).setUrl(shareType)
                                .setTargetId(detailModel.id).setTitle(title).setDesc(description).setImageUrl(imageUrl)
                                .launch(context);
                    }
                }, new NoOpActionListener() {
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
     * onConfirm true asks to collect and false asks to uncollect. On success isCollect is set to 1
     * or 0, so the next board shows the matching label.
     */
    private void toggleCollect(final boolean onConfirm) {
        if (praiseBuilder == null) {
            praiseBuilder = new PraisedParamBuilder(this).setType("benefit").setId(detailModel.id + "");
        }
        praiseBuilder.executeCollect(onConfirm, new ResultListener<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                detailModel.isCollect = value ? 1 : 0;
                ToastUtil.showToast(getActivity(), value ? "收藏成功" : "已取消收藏");
            }

            @Override
            public void onText(String text) {
                ToastUtil.showToast(getActivity(), text);
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * Returns null before any load. Otherwise a special car gets the limit-car URL and every other
     * benefit the limit-extension URL, both built from exhibitionId.
     */
    @Override
    public String defaultShareUrl() {
        if (detailModel == null) {
            return null;
        }
        if (detailModel.isSpecialCar()) {
            return ShareUrls.limitCarUrl(context, exhibitionId);
        } else {
            return ShareUrls.limitExtensionUrl(context, exhibitionId);
        }
    }
}
