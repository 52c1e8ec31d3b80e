/*
 * Binds the discount section of a shop home page and its rows. DiscountListHolder takes the
 * benefit part of ShopHomeData, hides the section when there are no items, titles it by the first
 * item's kind and fills a nested list of ItemViewHolder rows. Each ItemViewHolder fills the name,
 * cover and tags, picks its per-type parts (sign-up count, discount text, countdown) by the item's
 * type string, and opens the discount detail on click. TagItemViewHolder shows one tag label in
 * each row's own inner list. In mock mode both the section data and each row are replaced by
 * placeholders.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeDiscountBinding;
import com.melvitra.kcwc.databinding.ListitemNewlimitdiscountItemWBinding;
import com.melvitra.kcwc.databinding.ShopHomeDiscountItemBinding;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.countdown.CountdownView;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiscountListHolder extends BindingHolder {

    FragmentShopHomeDiscountBinding binding11;
    DiscountListResponse discountInfo;
    int layoutId = R.layout.fragment_shop_home_discount;

    public DiscountListHolder(FragmentShopHomeDiscountBinding viewDataBinding) {
        super(viewDataBinding);
        binding11 = viewDataBinding;
        binding11.setDiscountListHolder(this);

        // adapter is inherited from BindingHolder; the row type is registered once here and the
        // list is refilled on every bindShopHome.
        adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.register(adapter);
        binding11.recyclerView.setAdapter(adapter);
    }

    /**
     * Acts only when the view's context is a ShopActivity, where it switches to the discount tab;
     * anywhere else it only logs.
     */
    public void onClickMore() {
        ToastUtil.log("onClickMore");
        if (binding11.getRoot().getContext() instanceof ShopActivity){
            // 如果在ShopActivity下,就打开限时和特惠
            ((ShopActivity)binding11.getRoot().getContext()).selectTab(ShopDiscountFragment.class, ShopDiscountFragment.discountTag);
            return;
        }
    }

    public void bindShopHome(ShopHomeData data) {
        if (data == null) {
            return;
        }
        discountInfo = data.benefit;
        // In mock mode this replaces discountInfo with three sample items and a count of 10.
        initMockData();
        // No benefit or no items hides the whole section instead of showing an empty list.
        if (discountInfo == null || ListUtils.isListEmpty(discountInfo.items)) {
            ViewUtil.setGone(binding11.getRoot());
            return;
        }
        String title = "";
        // The title follows the first item only: a limit-time first item gives "限时优惠" for the
        // whole section, otherwise "展期特惠".
        if (discountInfo.items.get(0).isLimitTime()) {
            title = "限时优惠";
        } else {
            title = "展期特惠";
        }
        ViewUtil.setTextShow(binding11.titleText, title);
        ViewUtil.setVisible(binding11.getRoot());
        adapter.getDataList().clear();
        adapter.getDataList().addAll(discountInfo.items);
        adapter.notifyDataSetChanged();

        // A missing pagination is replaced by a new one so the count comparison below has an
        // object to read.
        if (discountInfo.pagination == null) {
            discountInfo.pagination = new DiscountListResponse.Pagination2();
        }
        // The link counts the items not listed: with count 10 and 3 items it reads "查看其他7条" plus
        // the title, and it is visible only while the count exceeds the item count.
        ViewUtil.setTextShow(binding11.moreText, "查看其他" + (discountInfo.pagination.count - discountInfo.items.size()) + "条" + title);
        ViewUtil.setVisible(discountInfo.pagination.count > discountInfo.items.size(), binding11.moreText);
    }

    private void initMockData() {
        if (!AppConfig.isMock()) {
            return;
        }
        discountInfo = new DiscountListResponse();
        discountInfo.items = new ArrayList<>();
        discountInfo.items.add(new DiscountListResponse.DiscountItem());
        discountInfo.items.add(new DiscountListResponse.DiscountItem());
        discountInfo.items.add(new DiscountListResponse.DiscountItem());
        discountInfo.pagination = new DiscountListResponse.Pagination2();
        discountInfo.pagination.count = 10;
    }

    /**
     * item view holder
     */
    public static class ItemViewHolder extends BaseMultiTypeViewHolder {
        DiscountListResponse.DiscountItem item;
        ShopHomeDiscountItemBinding binding;
        /**
         * Lets bindTags add the tag spacing decoration only once per holder.
         */
        private boolean tagDecorationAdded;

        @Override
        public void bind(Object o) {
            bindItem((DiscountListResponse.DiscountItem) o);
        }

        /**
         * Ties the row layout to this holder class on the given adapter.
         */
        public static void register(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter,
                    R.layout.fragment_shop_home_discount_item,
                    ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindItem(DiscountListResponse.DiscountItem data) {
            // The item is stored before the mock check, so onItemClick sees it even for
            // placeholder rows.
            this.item = data;
            if (bindPlaceholder()) {
                return;
            }
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
            ViewUtil.setTextShow(binding.name, item.title);
            // The cover is requested resized to 106 by 70.
            binding.cover.setImageURI(ImageUrlUtil.getResizedUri(item.cover, 106, 70));
            bindByType();

            ArrayList<ChoosePopWindow.PopItem> values = new ArrayList<>();
            // Each benefit attribute becomes a tag with its value as text and an empty second
            // field.
            for (DiscountListResponse.DiscountItem.BenefitAttr attr : item.benefitAttrs) {
                values.add(new ChoosePopWindow.PopItem2(attr.value, ""));
            }
            bindTags(values);
        }

        private void bindByType() {
            // limit_time and brand_benefit show the sign-up count, discount text and countdown;
            // sale skips the sign-up count; any other type string binds none of these three parts.
            switch (item.type) {
                case "limit_time":
                    bindLimitTime();
                    break;
                case "brand_benefit":
                    bindBrandBenefit();
                    break;
                case "sale":
                    bindSale();
                    break;
            }
        }

        private void bindSale() {
            bindDetailText();
            bindCountdown();
        }

        private void bindBrandBenefit() {
            bindSignUpCount();
            bindDetailText();
            bindCountdown();
        }

        private void bindLimitTime() {
            bindSignUpCount();
            bindDetailText();
            bindCountdown();
        }

        private void bindSignUpCount() {
            // A count of 0 or less hides the view; otherwise the formatted number is coloured
            // orange inside the "已报名…人" text.
            if (item.number <= 0) {
                ViewUtil.setGone(binding.signUpNum);
                return;
            }
            String count = ToastUtil.formatNumber(item.number);
            String template = "已报名" + count + "人";
            ToastUtil.log(template);
            ViewUtil.setTextShow(binding.signUpNum,
                    ViewUtil.getSpannableString(template, count, new ForegroundColorSpan(0xffff7f2c)));
        }

        private void bindCountdown() {
            // A positive countdownTime shows the timer, multiplied by 1000 (90 becomes 90000),
            // with a label that depends on isLimitTime. Zero or less hides the timer and shows the
            // button text from buildButtonState.
            if (item.countdownTime > 0) {
                ViewUtil.setVisible(binding.timeTip, binding.timeLimit);
                ViewUtil.setTextShow(binding.timeLimit, item.isLimitTime() ? "剩余：" : "报名仅剩：");
                binding.timeTip.start(item.countdownTime * 1000L);
                binding.timeTip.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onCountdownEnd(CountdownView cv) {
                        ItemViewHolder.this.onCountdownEnd();
                    }
                });
            } else {
                ViewUtil.setGone(binding.timeTip, binding.timeLimit);
                ViewUtil.setTextShow(binding.timeEndButton, item.buildButtonState().text);
            }
        }

        /**
         * Setting countdownTime to -1 on the item itself makes the row take the ended branch
         * whenever it is bound again; the button label set there is then replaced by
         * getButtonLabel.
         */
        private void onCountdownEnd() {
            item.countdownTime = -1;
            bindCountdown();
            ViewUtil.setTextShow(binding.timeEndButton, item.getButtonLabel());
        }

        private void bindDetailText() {
            // Blank rateValue hides the discount text and also clears the limit count.
            if (HtmlFontUtil.isBlankText(item.rateValue)) {
                binding.depreciate.setVisibility(View.GONE);
                ViewUtil.setTextShow(binding.limit, "");
                return;
            }
            binding.depreciate.setVisibility(View.VISIBLE);
            // Otherwise the discount text is shown and the limit count is refreshed with it.
            ViewUtil.setTextShow(binding.depreciate, item.getDiscountText());
            bindLimitCount();
        }

        private void bindLimitCount() {
            CharSequence limitText = "";
            // E.g. saleNum 5 shows "限量5台" with "5" coloured; saleNum 0 or less clears the text.
            if (item.saleNum > 0) {
                String count = "限量" + item.saleNum + "台";
                limitText = SpanUtils.applyForegroundColorToken(itemView.getResources().getColor(R.color.tv_ff7f2c),
                        count, item.saleNum + "");
            }
            ViewUtil.setTextShow(binding.limit, limitText);
        }

        // 如果AppConfig.isMock返回true, 则显示占位元素,注意加载adapter
        private boolean bindPlaceholder() {
            // Mock rows get fixed sample text, the mock image and three sample tags, and bindItem
            // returns before any real binding or click listener.
            if (!AppConfig.isMock()) {
                return false;
            }
            ViewUtil.setTextShow(binding.name, AppConfig.getMockText());
            ViewUtil.setTextShow(binding.depreciate, AppConfig.getMockText());
            ViewUtil.setTextShow(binding.limit,
                    ViewUtil.getSpannableString("限量1台", "1", new ForegroundColorSpan(0xffff7f2c)));
            ViewUtil.setTextShow(binding.signUpNum,
                    ViewUtil.getSpannableString("品牌已报名1人", "1", new ForegroundColorSpan(0xffff7f2c)));
            ViewUtil.setTextShow(binding.timeLimit,
                    ViewUtil.getSpannableString("报名仅剩：9天12小时39分", "9天12小时39分", new ForegroundColorSpan(0xffff7f2c)));
            binding.cover.setImageURI(ImageUrlUtil.getUri(AppConfig.getMockImage()));

            ArrayList<ChoosePopWindow.PopItem> values = new ArrayList<>();
            values.add(new ChoosePopWindow.PopItem2("1", ":"));
            values.add(new ChoosePopWindow.PopItem2("1", ":"));
            values.add(new ChoosePopWindow.PopItem2("1", ":"));
            bindTags(values);
            return true;
        }

        private void bindTags(ArrayList<ChoosePopWindow.PopItem> values) {
            // A new adapter is made on each bind, so each row shows only its own tags.
            HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(values);
            TagItemViewHolder.register(adapter);
            binding.tagRv.setAdapter(adapter);
            // RecyclerView keeps every decoration added, so adding one per bind would stack the 5
            // pixel bottom gap on every rebind.
            if (tagDecorationAdded) {
                return;
            }
            tagDecorationAdded = true;
            binding.tagRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(0, 0, 0, 5);
                }
            });
        }

        @Override
        public void clearViewState() {
            // Hides the ended-state button; the ended branch of bindCountdown sets its text again.
            ViewUtil.setGone(binding.timeEndButton);
        }

        private void onItemClick() {
            // Clicks do nothing without an item or with a negative benefitId; isLimitTime chooses
            // which detail screen opens.
            if (item != null && item.benefitId >= 0) {
                GotoModuleUtils.openDiscountDetail(getContext(), item.isLimitTime(), item.benefitId);
            }
        }
    }

    public static class TagItemViewHolder extends BaseBindMultiTypeViewHolder {
        public TagItemViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bind(Object o) {
            // Items in this list must be PopItem2, as built in bindItem and bindPlaceholder.
            bindTag((ChoosePopWindow.PopItem2) o);
        }

        @Override
        public void clearViewState() {

        }

        public void bindTag(ChoosePopWindow.PopItem2 data) {
            super.bind(data);
            // The label is read back from bindData after super.bind(data), cast to PopItem2, and
            // written to the row's tag text view.
            ViewUtil.setTextShow(((ListitemNewlimitdiscountItemWBinding) binding).tagText, ((ChoosePopWindow.PopItem2) bindData).name);
        }

        public static void register(MultiTypeAdapter adapter) {
            // Ties the tag row layout to this holder class on the given adapter.
            BaseMultiTypeViewHolder.inject(adapter, R.layout.listitem_newlimitdiscount_item_w, TagItemViewHolder.class);
        }
    }
}
