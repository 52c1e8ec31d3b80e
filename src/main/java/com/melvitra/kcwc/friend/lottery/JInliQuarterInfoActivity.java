/*
 * Shows the quarterly prize screen on top of BaseFindJinliActivity. findTitleViews fills the
 * subtitle, the open time and four money figures from eventInfo. bindDetailViews shows the sponsor
 * list in an auto-scrolling list, or hides the header when there are no sponsors. attachPresenter
 * picks a city id and asks the presenter for the lottery id. A city picked in
 * LotterySelectCityActivity comes back through onActivityResult, updates eventName and eventId,
 * and reloads the data; the year action swaps this screen for the yearly one.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.lottery.presenter.EventLotteryIdPresenter;
import com.melvitra.kcwc.mvp.model.EventInfoModel;
import com.melvitra.kcwc.mvp.model.KeyCityModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.text.NumberTextBuilder;

/**
 * 锦利季度奖
 */

public class JInliQuarterInfoActivity extends BaseFindJinliActivity {

    /**
     * Binds each give_lists entry, cast to EventInfoModel.Sponsor, into an item_support_money_pool
     * row showing the nickname, the organisation and price_give.
     */
    private BaseRVAdapter sponsorAdapter = new BaseRVAdapter() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            final EventInfoModel.Sponsor o = (EventInfoModel.Sponsor) getItem(position);
            holder.setText5(R.id.tv_name, (CharSequence) o.nickname);
            holder.setText5(R.id.tv_org, (CharSequence) o.org_name);
            holder.setText5(R.id.tv_price, (CharSequence) o.price_give);
        }

        @Override
        public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommonHolder(parent, R.layout.item_support_money_pool);
        }
    };

    @Override
    protected void findTitleViews() {
        // getDateType is overridden by JInliYearInfoActivity, so this branch is what lets the
        // yearly subclass reuse the method with its own subtitle text.
        if (getDateType() == Type.QUARTER) {
            binding.subtitleTv.setText("锦鲤季奖·" + eventInfo.year + "年" + eventInfo.quarter + "季度奖");
        } else {
            binding.subtitleTv.setText("锦鲤年奖·" + eventInfo.year + "年年度奖");
        }
        binding.levelTv.setText("开奖时间：" + eventInfo.open_time);

        new NumberTextBuilder().addText((CharSequence) "¥").addCompactDouble(eventInfo.price_coupon, 2,
                getResources().getDimensionPixelSize(R.dimen.dp14)).applyTo(binding.tagTv);
        new NumberTextBuilder().addText((CharSequence) "¥").addCompactDouble(eventInfo.related_price_total, 2,
                getResources().getDimensionPixelSize(R.dimen.dp14)).applyTo(binding.filterTv);
        new NumberTextBuilder().addText((CharSequence) "¥").addCompactDouble(eventInfo.price_cash, 2,
                getResources().getDimensionPixelSize(R.dimen.dp14)).applyTo(binding.likesTv);
        new NumberTextBuilder()
                .addCompactDouble(eventInfo.price_total, 2, getResources().getDimensionPixelSize(R.dimen.dp14))
                .applyTo(binding.statusTv);
    }

    @Override
    protected void bindDetailViews() {
        // With no sponsors the whole header is hidden and the scroll timer is never started from
        // here.
        if (ListUtils.isListEmpty(eventInfo.give_lists)) {
            binding.headerLayout.setVisibility(View.GONE);
            return;
        }
        binding.galleryList.setLayoutManager(new RecycleScrollManager());
        sponsorAdapter.setList(eventInfo.give_lists);
        binding.galleryList.setAdapter(sponsorAdapter);

        binding.headerLayout.setVisibility(View.VISIBLE);

        // The timer starts only after the adapter holds the list, so it always scrolls a filled
        // list.
        startScrollTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the sponsor scrolling whenever the user comes back to this screen.
        startScrollTimer();
    }

    /**
     * Last city returned by the picker; it is handed back to LotterySelectCityActivity when the
     * picker opens again.
     */
    KeyCityModel selectedCity;

    @Override
    public Type getDateType() {
        return Type.QUARTER;
    }

    @Override
    public void attachPresenter(EventLotteryIdPresenter presenter) {
        // A non-empty eventId, such as one set by the city picker, wins; otherwise the app's city
        // id is turned into a string, so a city id of 5 is sent as "5".
        String cityId="";
        if (!TextUtils.isEmpty(eventId)) {
            cityId = eventId;
        } else {
            cityId = KPlayCarApp.getInstance().cityId + "";
        }
        presenter.loadCityLotteryId(threadId, cityId);
    }

    @Override
    protected void onMoreAction() {
        LotterySelectCityActivity.start(JInliQuarterInfoActivity.this, selectedCity, REQUEST_CODE_CITY);
    }

    private void initCouponList() {
        binding.dateTv.setText(eventName);
        reloadData();
    }

    @Override
    protected void onChangeYearClick() {
        String cityId="";
        // A city_id of 0 counts as unset and falls back to the app's city.
        if (eventInfo!=null&&eventInfo.city_id!=0){
             cityId = eventInfo.city_id + "";
        }else {
            cityId = KPlayCarApp.getInstance().cityId + "";
        }
        JInliYearInfoActivity.start(JInliQuarterInfoActivity.this, threadId, cityId);
        // Finishing here keeps only the yearly screen on the back stack after the switch.
        finish();
    }

    /**
     * Request code that links the city picker's result to onActivityResult.
     */
    private static final int REQUEST_CODE_CITY = 1111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
            selectedCity = (KeyCityModel) data.getSerializableExtra("data");
            // If no city came back, eventName and eventId keep their old values, but the list is
            // still reloaded.
            if (selectedCity != null) {
                eventName = selectedCity.name;
                eventId = selectedCity.id + "";
            }
            initCouponList();
        }
    }

    /**
     * Opens the screen with only "thread_id"; the "id" and "name" extras stay absent.
     */
    public static void start(Context context, int threadId) {
        Intent intent = new Intent(context, JInliQuarterInfoActivity.class);
        intent.putExtra("thread_id", threadId);
        context.startActivity(intent);
    }

    /**
     * Also passes the "id" and "name" extras alongside "thread_id".
     */
    public static void start(Context context, int threadId, String id, String name) {
        Intent intent = new Intent(context, JInliQuarterInfoActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
