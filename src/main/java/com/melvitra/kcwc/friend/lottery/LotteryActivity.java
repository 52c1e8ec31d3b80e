/*
 * Hosts two pages in a ViewPager, with the jinli fragment at index 0 and the lottery fragment at
 * index 1, both created with the id passed in the extra. Tapping a title switches pages and
 * enlarges and bolds the selected title. The function button opens a share dialog whose URL
 * depends on the current page and whose title uses the amount last reported by the jinli fragment.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityLotteryListBinding;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class LotteryActivity extends DbActivity<ActivityLotteryListBinding>
        implements View.OnClickListener {

    /**
     * Extra key for the id handed to both fragments; when the extra is absent, the fragments
     * receive null.
     */
    public final static String EXTRA_ID_STRING = "extra_id_string";


    CommonPageAdapter pagerAdapter;
    LotteryFragment lotteryFragment;
    JinliFragment jinliFragment;
    ShareBuilder shareDialog;
    String extraId;
    /**
     * Stays empty until the jinli fragment reports an amount; while it is empty, the share title
     * leaves the amount out.
     */
    String couponValue="";

    /**
     * Starts the activity without an id extra, so extraId becomes null.
     */
    public static void initScreenSize(Context context) {
        context.startActivity(new Intent(context, LotteryActivity.class));
    }

    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, LotteryActivity.class);
        intent.putExtra(EXTRA_ID_STRING, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_lottery_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        extraId = getIntent().getStringExtra(EXTRA_ID_STRING);
        ArrayList<Fragment> fragments = new ArrayList<>();
        lotteryFragment = LotteryFragment.newInstance(extraId);
        jinliFragment = JinliFragment.newInstance(extraId);
        jinliFragment.setMoneyListener(new JinliFragment.MoneyListener() {
            @Override
            public void onMoneyChanged(String money) {
                couponValue=money;
                Log.e("--value---",money);
            }
        });
        // The order fixes the pager indexes that onClick relies on: 0 is jinli and 1 is lottery.
        fragments.add(jinliFragment);
        fragments.add(lotteryFragment);
        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments);
        binding.contentPager.setAdapter(pagerAdapter);
        binding.contentPager.setCurrentItem(0);

        binding.jinliText.setOnClickListener(this);
        binding.lotteryText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.functionButton.setOnClickListener(this);
        binding.functionButton.removeAllViews();
        binding.functionButton.setImageResource(R.drawable.icon_more);
        binding.functionButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupTitleBar(ImageButton backButton, FunctionView functionButton,
            TextView titleText) {
    }

    @Override
    public void onClick(View view) {
        // Cases match by view id, so each clicked view must carry one of these resource ids; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.title_bar_back:
                onBackPressed();
                break;
            case R.id.title_lottery:
                // The selected title becomes 22 sp and bold, and the other becomes 15 sp and
                // regular.
                binding.jinliText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.jinliText.getPaint().setFakeBoldText(false);
                binding.lotteryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                binding.lotteryText.getPaint().setFakeBoldText(true);
                binding.contentPager.setCurrentItem(1);
                break;
            case R.id.title_jinli:
                binding.lotteryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                binding.lotteryText.getPaint().setFakeBoldText(false);
                binding.jinliText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                binding.jinliText.getPaint().setFakeBoldText(true);
                binding.contentPager.setCurrentItem(0);
                break;

            case R.id.title_function_btn:
                boolean isJinli = binding.contentPager.getCurrentItem() == 0;
                // With couponValue 88, the title states a prize worth 88 yuan; with an empty
                // couponValue, the worth part is dropped.
                String sharTitle=" 玩路书、赢锦鲤，您有机会赢取"
                        +(TextUtils.isEmpty(couponValue)?"":("价值"+couponValue+"元"))
                        +" 大奖 | 看车玩车";
                resources.getStringArray(R.array.app_actions_lottery);
                Log.e("--shareUrl--",ShareUrls.getLotteryShareUrl(context,isJinli));

                // The dialog is built once and reused; its icon, URL, description and title are
                // set again on each tap, so the URL follows the page shown at that moment.
                if (shareDialog == null) {
                    shareDialog = new ShareBuilder();
                }
                shareDialog.setIcon(R.drawable.icon_img_wx_fx)
                        .setUrl(ShareUrls.getLotteryShareUrl(context,
                        binding.contentPager.getCurrentItem() == 0))
                        .setDescription("月月都能中大奖，吃喝玩乐全免费，还在等什么，快来加入吧！")
                        .setTitle(sharTitle);
                shareDialog.show(this);
                break;

        }
    }
}
