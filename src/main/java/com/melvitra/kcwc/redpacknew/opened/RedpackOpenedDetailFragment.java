/*
 * Shows, in a dialog, the details of a red packet that has already been opened. onViewCreated
 * creates the model with the receive id from the "id" argument, binds the views and attaches the
 * recommendation holder; initData relies on these and asks the model for the details, then fills
 * the header, banner, footer, recommendation card and gift list. Each "loginSuccess" event on
 * RxBus runs initData again, and that subscription is dropped in onDestroyView. A failed request
 * is shown as a toast and closes the page, by finishing the hosting detail activity or by
 * dismissing the dialog.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentOpenedDetailBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.functions.Consumer;

/**
 * 查看已经开的红包的详情页
 */
public class RedpackOpenedDetailFragment extends BaseDialogFragment {

    private FragmentOpenedDetailBinding binding;
    private RedpackOpenedModel model;
    private RecyclerView.ItemDecoration giftDecoration;

    /**
     * The receive id is stored under "id", which onViewCreated reads back for the model; the
     * dialog is shown with the tag "RedpackOneUnOpenFragment".
     */
    public static void showDetail(FragmentManager manager, String receiveId) {
        RedpackOpenedDetailFragment fragment = new RedpackOpenedDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", receiveId);
        fragment.setArguments(bundle);
        fragment.show(manager, "RedpackOneUnOpenFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openeddetail;
    }

    @Override
    protected void initData() {
        // The request is asynchronous and every callback writes into binding, so it depends on the
        // binding created in onViewCreated.
        model.getRedpackOpenedDetail(new ResultListener<RedpackOpenedBean>() {
            @Override
            public void onValue(final RedpackOpenedBean bean) {
                binding.tvCongrats.setText("恭喜您获得" + bean.sponsorName + "发放的红包");
                binding.tvContent.setText(bean.content);
                // The banner appears only when an advert exists and its image text is not blank; a
                // tap opens the advert url in the web page activity, and the throttled listener
                // ignores rapid repeat taps.
                if (bean.advert != null && !HtmlFontUtil.isBlankText(bean.advert.image)) {
                    binding.ivBanner.setImageURI(ImageUrlUtil.headUrl(bean.advert.image, 690, 240));
                    binding.ivBanner.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            CommonWebActivity.startWebPageAutoTitle(getActivity(), "", bean.advert.url, true);
                        }
                    });
                } else {
                    binding.ivBanner.setVisibility(View.GONE);
                }

                binding.headerLayout.ivAvatar.setImageURI(ImageUrlUtil.headUrl(bean.sponsorLogo, 120, 120));
                binding.footerLayout.declareText.setText("活动最终解释权归发行方“" + bean.sponsorName + "”所有");
                // This matches the check in RedpackAwardViewHolder.bind, so the container and the
                // card show or hide together; bind is still called with a null or empty recommend
                // so the card hides itself too.
                if (bean.recommend != null && !TextUtils.isEmpty(bean.recommend.id)) {
                    binding.recommendContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.recommendContainer.setVisibility(View.GONE);
                }
                binding.recommendLayout.getHolder().bind(bean.recommend);

                bindGiftList(bean);
            }

            @Override
            public void onText(String value) {
                // A transport error, a nonzero status or missing data all arrive here as text;
                // after the toast the page closes because there is nothing to show.
                ToastUtil.show(context, value);
                exitPage();
            }

            @Override
            public void onFailure(String value) {

            }
        });
    }

    /**
     * 奖品列表
     */
    private void bindGiftList(RedpackOpenedBean bean) {
        if (ListUtils.isListEmpty(bean.gifts)) {
            binding.rvGifts.setVisibility(View.GONE);
            binding.emptyLayout.setHolder(new RedpackEmptyViewHolder(binding.emptyLayout));
            binding.emptyLayout.getHolder().show();
            return;
        }
        binding.rvGifts.setLayoutManager(new LinearLayoutManager(getContext()));
        // The old decoration is removed first, otherwise each reload would stack one more 15dp gap
        // between rows.
        if (giftDecoration != null) binding.rvGifts.removeItemDecoration(giftDecoration);
        // Transparent 15dp gaps go between gifts only, none above the first or below the last.
        giftDecoration = new RecyclerViewItemDecoration.Builder(context)
                .thickness(DensityUtil2.dip2px(context, 15f))
                .color(context.getResources().getColor(R.color.transparent))
                .firstLineVisible(false)
                .lastLineVisible(false).build();
        binding.rvGifts.addItemDecoration(giftDecoration);
        BaseRVAdapter adapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // View types come from Gift.getType: 0 OpenedGiftCashItem, 1 OpenedGiftTicketItem,
                // 2 OpenedGiftCouponItem, 3 OpenedGiftPhysicaItem, 4 OpenedGiftCardItem; any other
                // value also falls back to OpenedGiftCardItem.
                switch (viewType) {
                    case 0:
                        return new CommonHolder(new OpenedGiftCashItem(getActivity()));
                    case 1:
                        return new CommonHolder(new OpenedGiftTicketItem(getActivity()));
                    case 2:
                        return new CommonHolder(new OpenedGiftCouponItem(getActivity()));
                    case 3:
                        return new CommonHolder(new OpenedGiftPhysicaItem(getActivity()));
                    case 4:
                        return new CommonHolder(new OpenedGiftCardItem(getActivity()));
                    default:
                        return new CommonHolder(new OpenedGiftCardItem(getActivity()));
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Every entry is cast to RedpackOpenedBean.Gift, which holds because the list is
                // set from bean.gifts below.
                RedpackOpenedBean.Gift item = (RedpackOpenedBean.Gift) getItem(position);
                return item.getType();
            }
        };
        adapter.setList(bean.gifts);
        binding.rvGifts.setAdapter(adapter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model reads the user token from the activity when it is constructed.
        model = new RedpackOpenedModel(this);

        // The receive id set by showDetail must reach the model before initData asks for the
        // details.
        String id = getArguments().getString("id");
        model.setReceiveId(id);

        binding = DataBindingUtil.bind(getView());
        binding.titleBarBack.setOnClickListener(this);
        // Only the bracketed statement title inside the privacy text is underlined, but a tap
        // anywhere on the text opens rule type 7.
        ViewUtil.setTextShow(binding.footerLayout.privacyText, ViewUtil.getSpannableString("开红包表示同意《个人信息保护声明》", "《个人信息保护声明》", new UnderlineSpan()));
        binding.footerLayout.privacyText.setOnClickListener(v -> openRule(v));
        // The holder is attached once here; initData only calls bind on it afterwards.
        binding.recommendLayout.setHolder(new RedpackAwardViewHolder(binding.recommendLayout));
        // Each login success re-runs the request and rebinds every view, including a fresh gift
        // adapter.
        RxBus.getInstance().register("loginSuccess").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                initData();
            }
        });
    }

    private void openRule(View v) {
        RuleActivity.openRuleByType(getContext(), 7);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_back) {
            exitPage();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the subscription made in onViewCreated so a later login does not write into
        // this destroyed view's binding.
        RxBus.getInstance().unregister("loginSuccess");
        super.onDestroyView();
    }

    private void exitPage() {
        // Inside RedpackNewDetailActivity the whole activity closes; anywhere else only this
        // dialog is dismissed.
        if (getActivity() instanceof RedpackNewDetailActivity)
            getActivity().finish();
        else dismiss();
    }
}
