/*
 * Shows a shop's sales advisers as a list that starts with at most four rows and can be expanded
 * to show the rest. setData puts the first previewCount entries into the adapter's data list and
 * labels a title view with the size of overflow. expand appends overflow as adapter footers, and
 * collapse removes them again, scrolling the enclosing NestedScrollView to make up for the height
 * the list lost. Each row is a SalesPerson bound by ItemViewHolder, whose click handlers open the
 * adviser's page or dial the phone. In mock mode twenty blank advisers are listed and the rows
 * carry fixed placeholder text.
 */
package com.melvitra.kcwc.see.shop.contactus.view;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SalesListBinding;
import com.melvitra.kcwc.databinding.SalesListItemBinding;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.see.shop.contactus.ContactUsInfo;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 销售顾问列表
 */


public class SalesListViewHolder extends BindingHolder{
    SalesListBinding binding10;
    ContactUsInfo contactUs;
    int layoutId = R.layout.fragment_shop_contact_us_sales_list;
    /**
     * The number of advisers shown as rows before the list is expanded.
     */
    private final int previewCount = 4;

    public SalesListViewHolder(SalesListBinding binding10) {
        super(binding10);
        // Each holder gets its own adapter; ItemViewHolder is registered for its rows before the
        // adapter is attached.
        adapter = new HeaderAndFooterAdapter();
        ItemViewHolder.registerWith(adapter);
        binding10.mRecyclerView.setAdapter(adapter);
        this.binding10 = binding10;
        // Makes this holder the binding's viewHolder variable, so the layout can call expand and
        // collapse.
        this.binding10.setViewHolder(this);
    }

    public void setData(ContactUsInfo contactUs) {
        // A null info leaves contactUs and the shown contents untouched.
        if (contactUs == null) {
            return;
        }

        this.contactUs = contactUs;
        // In mock mode this replaces salers before the empty check, so twenty advisers are always
        // listed there.
        fillMockData();
        if (ListUtils.isListEmpty(this.contactUs.salers)) {
            ViewUtil.setGone( binding10.getRoot());
            return;
        }
        ViewUtil.setVisible( binding10.getRoot());
        adapter.getDataList().clear();
        // Clearing footers and overflow first keeps a repeated setData from stacking rows from
        // earlier data, and puts the list back in its collapsed state.
        adapter.footerList.clear();
        overflow.clear();
        // takeFirst supplies the rows shown before expanding; overflow.size() as it stands
        // afterwards is both the count in the title and the number of rows expand appends.
        adapter.getDataList().addAll(takeFirst(this.contactUs.salers, previewCount));
        adapter.notifyDataSetChanged();

        ViewUtil.setTextShow(binding10.mTitleView, "展开更多" + overflow.size() + "销售顾问");

        // The expand label shows only when overflow has entries; mTitleText, which shows while
        // expanded, starts hidden.
        ViewUtil.setVisible( overflow.size() > 0, binding10.mTitleView);
        ViewUtil.setGone(binding10.mTitleText);

    }


    public void expand(){
        // Read before the footers are added, so this holds the list's height while collapsed.
        expandedHeight = binding10.mRecyclerView.getHeight();
        adapter.footerList.addAll(overflow);
        // Footers sit after the data rows, so each inserted position is the data size plus the
        // footer's index.
        for (int i = 0; i < adapter.footerList.size(); i++) {
            adapter.notifyItemInserted(adapter.getDataList().size() + i);
        }

        ViewUtil.setGone(binding10.mTitleView);
        ViewUtil.setVisible(binding10.mTitleText);
    }

    public void collapse(){

        // Read before the footers are removed and before layout runs again, so this holds the
        // height while expanded.
        collapsedHeight = binding10.mRecyclerView.getHeight();
        int removedCount = adapter.footerList.size();
        adapter.footerList.clear();
        // Notified from the last position back, so each removal names a position that earlier
        // removals have not shifted.
        for (int i = removedCount - 1; i >= 0; i--) {
            adapter.notifyItemRemoved(adapter.getDataList().size() + i);
        }
        binding10.mRecyclerView.requestLayout();

        ViewUtil.setGone(binding10.mTitleText );
        ViewUtil.setVisible(overflow.size() > 0,binding10.mTitleView);

        // scroll the enclosing NestedScrollView back by the height the list lost
        if( binding10.getRoot().getParent().getParent() instanceof NestedScrollView ) {
            NestedScrollView parent = (NestedScrollView) binding10.getRoot().getParent().getParent();

            ToastUtil.log("heightClose - heightOpen", expandedHeight - collapsedHeight, expandedHeight, collapsedHeight);

            // The difference is negative, so the view scrolls up: a list 400 pixels tall when
            // collapsed and 1000 when expanded scrolls by -600.
            parent.scrollBy(0, expandedHeight - collapsedHeight);

        }
    }

    int expandedHeight =0 ,collapsedHeight=0;

    /**
     * Mock mode replaces salers with twenty default SalesPerson objects.
     */
    private void fillMockData() {
        if( !AppConfig.isMockMode() ){
            return;
        }
        this.contactUs.salers = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            this.contactUs.salers.add(new SalesPerson());
        }
    }

    /**
     * Unknown JSON fields are ignored; missing ints stay 0 and strings stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesPerson {

        @JsonProperty(value = "id")
        public int userId;

        @JsonProperty(value = "words")
        public String slogan;

        @JsonProperty(value = "star")
        public String starRating;// 评分

        @JsonProperty(value = "tel")
        public String phone;

        @JsonProperty(value = "avatar")
        public String avatarUrl;

        @JsonProperty(value = "nickname")
        public String nickname;

        /**
         * Compared with 1 to show mArrowImage on the row.
         */
        @JsonProperty(value = "is_medal")
        public int isMedal;

        @JsonProperty(value = "fans_num")
        public int fansCount;

    }

    public static class ItemViewHolder extends BaseMultiTypeViewHolder {

        public static void registerWith(MultiTypeAdapter adapter) {
            BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_shop_contact_us_sales_list_item, ItemViewHolder.class);
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Gives the layout this holder as itemViewHolder, so row clicks reach onClickMessage
            // and onClickCall.
            binding.setItemViewHolder(this);
        }

        SalesPerson item;
        SalesListItemBinding binding;

        @Override
        public void bind(Object item) {

            SalesPerson obj = (SalesPerson) item;
            bindItem(obj);

        }

        public void bindItem(SalesPerson item) {
            // Stored before the mock check so the click handlers always see the bound item; mock
            // items have userId 0 and no phone, so both clicks then do nothing.
            this.item = item;

            if( bindMockItem()){
                return;
            }

            // The nickname goes into mPriceText, the slogan into mContentText, the service score
            // into mDateText and the fan count into mNameText.
            ViewUtil.setTextShow(binding.mPriceText, this.item.nickname);
            ViewUtil.setTextShow(binding.mContentText, this.item.slogan);

            binding.mUserHeadInclude.render(new UserHeadViewHolder.UserHeadViewBean().
                    setAvatarUrl(this.item.avatarUrl).setUserId(this.item.userId));
            ViewUtil.setVisible(this.item.isMedal == 1, binding.mArrowImage);
            ViewUtil.setTextShow(binding.mDateText, "服务" + this.item.starRating + "分");

            ViewUtil.setTextShow(binding.mNameText, "粉丝" + this.item.fansCount);
            // The fan count is hidden when it is zero.
            ViewUtil.setVisible(this.item.fansCount > 0, binding.mNameText);


        }

        private boolean bindMockItem() {
            if( !AppConfig.isMockMode() ){
                return false;
            }
            ViewUtil.setTextShow(binding.mPriceText,  AppConfig.mockText());
            ViewUtil.setTextShow(binding.mDateText, "服务5.5分");
            ViewUtil.setTextShow(binding.mNameText, "粉丝568");
            ViewUtil.setTextShow(binding.mContentText, AppConfig.mockText());
            binding.mUserHeadInclude.render(new UserHeadViewHolder.UserHeadViewBean().
                    setAvatarUrl(   AppConfig.mockAvatarUrl() ));
            return true;
        }

        public void onClickMessage() {
            ToastUtil.log(getContext(), "onClickCall");

            // Only a positive id opens the adviser's page; mock and unset items do nothing.
            if( item != null && item.userId > 0 ){

                GotoModuleUtils.showSalesHomePage(ViewUtil.getFragmentManager(binding.getRoot().getContext()), item.userId);
            }else{

                return;
            }
        }

        public void onClickCall() {
            ToastUtil.log(getContext(), "onClickCall");
            // A blank phone returns before the login check is reached; a false checkLogin then
            // also stops the call.
            if (item == null || HtmlFontUtil.isBlankText(item.phone) ) {
                return;
            }

            if (!UserUtil.checkLogin(getContext())) {
                return;
            }

            PhoneUtil2.callPhone(binding.getRoot().getContext(), item.phone);
        }

        @Override
        public void clearViewState() {

        }
    }
}
