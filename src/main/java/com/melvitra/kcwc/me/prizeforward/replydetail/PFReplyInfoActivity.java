/*
 * Shows the detail page of one prize-forward activity. It reads the activity id from the launching
 * Intent, fetches a PFInfoModel through CreateNetModel on every onResume, and binds the title,
 * source card, prize list, HTML content, forward count and time range. pfInfo stays null until
 * data arrives, so sharing and the source card click do nothing before then. Login prompts follow
 * login state and scroll position, and the embedded web view is resumed, paused and destroyed
 * together with the activity.
 */
package com.melvitra.kcwc.me.prizeforward.replydetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.LinkRouteLauncher;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityPrizeForwardContentInfoBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableNestedScrollView;

/**
 * 有奖转发回复详情页
 */
public class PFReplyInfoActivity extends DbActivity<ActivityPrizeForwardContentInfoBinding> implements
        View.OnClickListener {

    /**
     * Kept from setupTitleBar so bindData can later replace the fixed title with the activity
     * title.
     */
    private TextView titleView; //标题栏view
    public String activityId; //活动id
    /**
     * Rebuilt on every bindData, so each load replaces the adapter instead of updating the
     * existing one.
     */
    private BaseRVAdapter prizeAdapter;
    private CreateNetModel netModel;
    /**
     * Null until the first successful load; findTitleViews and onClick check it before use.
     */
    private PFInfoModel pfInfo;

    /**
     * Stores the id under "id", which initViews reads back as activityId.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context, PFReplyInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    /**
     * Same as start, but ModuleNavigator.applyExtras also adds each extra to the intent before
     * launch.
     */
    public static void startWithExtras(Context context, String id,ModuleNavigator.ExtraArg... extras) {
        Intent intent = new Intent(context, PFReplyInfoActivity.class);
        intent.putExtra("id",id);
        ModuleNavigator.applyExtras(intent,extras);
        context.startActivity(intent);
    }

    @Override
    protected void setupTitleBar(ImageButton titleBack, FunctionView functionView, TextView title) {
        setBackClickListener(titleBack);
        titleView = title;
        title.setText("有奖转发");
        functionView.removeAllViews();
        functionView.setImageResource(R.drawable.icon_more);
        functionView.setOnClickListener(view -> {
            onShareClick(view);
        });
    }
    private void onShareClick(View view) {
        findTitleViews();
    }


    /**
     * Builds the share sheet from pfInfo: link type "awardForward", the id used as both id and
     * object id, the activity title as description and subtitle, the cover as image, and the URL
     * from getAwardForwardUrl.
     */
    public void findTitleViews() {
        // 数据未加载成功时没有可分享的内容
        if (pfInfo == null) {
            return;
        }

        String url = getAwardForwardUrl();
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder
                .setType("awardForward")
                .setShareType("link")
                .setId(pfInfo.id)
                .setObjectId(pfInfo.id)
                .setUrl(url)
                .setTitle("好友邀你，一起参与有奖转发")
                .setDesc(pfInfo.title)
                .setSubTitle(pfInfo.title)
                .setImage(pfInfo.cover).setThumbRes(R.drawable.icon_tp12x)
                .setTabs(new String[]{"首页", "消息", "扫一扫"})
                .setShareData(pfInfo.share_data)
                .show(this);
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        return R.layout.activity_prize_forward_content_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Null if the activity was launched without the "id" extra.
        activityId = getIntent().getStringExtra("id");

        netModel = new CreateNetModel(this);
        binding.pfLogin.setOnClickListener(this);
        binding.pfLoginStatus.setOnClickListener(this);
        binding.pfLoginStatusTop.setOnClickListener(this);
        binding.actionContent.setOnClickListener(this);
        binding.pfLoginStatus.setVisibility(UserUtil.isLogin(context) ? View.GONE : View.VISIBLE);
        // Every scroll event goes to onScrollChanged, which switches between the two login
        // prompts.
        binding.nestedScrollView.setScrollViewListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        binding.emptyDataLayout.setEmptyViewHolder(new EmptyViewHolder(binding.emptyDataLayout));

    }
    /**
     * 滚动捕捉
     */
    private void onScrollChanged(ObservableNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // For a logged-out user, scrolling past four fifths of screenHeight hides pfLoginStatus
        // (INVISIBLE, so it keeps its space) and shows pfLoginStatusTop. For example, with
        // screenHeight 2000 the switch happens past scrollY 1600. A logged-in user has both
        // prompts hidden.
        if(!UserUtil.isLogin(context)){
            if(scrollY >  screenHeight * 4.0/5.0){
                binding.pfLoginStatus.setVisibility( View.INVISIBLE);
                binding.pfLoginStatusTop.setVisibility(View.VISIBLE);
            }else {
                binding.pfLoginStatusTop.setVisibility(View.GONE);
                binding.pfLoginStatus.setVisibility(View.VISIBLE);
            }
        }else {
            if (binding.pfLoginStatus.getVisibility() == View.VISIBLE){
                binding.pfLoginStatus.setVisibility(View.GONE);
            }
            if(binding.pfLoginStatusTop.getVisibility() == View.VISIBLE){
                binding.pfLoginStatusTop.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumeWebView(binding.webView);
        // Only a prompt that is currently visible is checked again, so coming back logged in hides
        // it; hidden prompts are left to onScrollChanged.
        if(binding.pfLoginStatus.getVisibility() == View.VISIBLE){
            binding.pfLoginStatus.setVisibility(UserUtil.isLogin(context) ? View.GONE : View.VISIBLE);
        }
        if(binding.pfLoginStatusTop.getVisibility() == View.VISIBLE){
            binding.pfLoginStatusTop.setVisibility(UserUtil.isLogin(context) ? View.GONE : View.VISIBLE);
        }
        // Reloads on every resume, so the page refreshes after returning from login or another
        // screen.
        loadData();
    }


    /**
     * Shows the loading dialog first. A value hides the empty layout, shows the content and binds
     * it. onText shows a network-error empty view instead.
     */
    private void loadData() {
        showLoadingDialog();
        netModel.getPFInfo(activityId, new ResultListener<PFInfoModel>() {

            @Override
            public void onValue(PFInfoModel data) {
                binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
                binding.nestedScrollView.setVisibility(View.VISIBLE);
                bindData(data);
                dismissLoadingDelayed();
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onText(String msg) {
                dismissLoadingDelayed();
                // The retry button calls loadData again, and each tap starts a new request with
                // its own loading dialog.
                binding.emptyDataLayout.getEmptyViewHolder()
                        .setData(new EmptyViewHolder.EmptyViewData()
                                .setActionText("网络异常，请检查网络")
                                .setIconRes(R.drawable.bg_net_error_con2x)
                                .setVisible(true)
                                .setText("刷新试试")
                                .setClickListener(view -> {
                                    onRetryClick(view);
                                })
                        );
                binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
                binding.nestedScrollView.setVisibility(View.INVISIBLE);
            }

            private void onRetryClick(View view) {
                loadData();
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(binding.webView);
    }

    @Override
    public void onDestroy() {
        destroyWebView(binding.webView);
        super.onDestroy();
    }
    private void bindData(PFInfoModel data) {
        pfInfo = data;
        // titleView is null-checked in case binding happens before setupTitleBar; an empty title
        // keeps the fixed "有奖转发".
        if(titleView != null && !TextUtils.isEmpty(data.title)){
            titleView.setText(data.title);
        }
        setupPrizeList(data);

        binding.goodsCover.setImageURI(
                Uri.parse(ImageUrlUtil.getSizedUrl(data.getCover(),140,140)));
        // If getModel() is empty, the web URL is shown in place of the title.
        binding.goodsTitle.setText(TextUtils.isEmpty(data.getModel())?
                data.getWeburl(): data.getTitle());
        binding.goodsPrice.setText(data.getDesc());
        // is_over equal to 1 shows the status badge; any other value hides it but keeps its space.
        binding.goodsStatus.setVisibility(data.is_over==1?View.VISIBLE:View.INVISIBLE);


        // The HTML content goes into the web view; with no content the whole info frame is removed
        // from the layout.
        if (!TextUtils.isEmpty(data.content)){
            binding.webView.loadHtmlContent(data.content);
            binding.frameInfo.setVisibility(View.VISIBLE);
        }else{
            binding.frameInfo.setVisibility(View.GONE);
        }
        // For example, forward_num 12 shows 当前转发量：12次, and s_time and e_time are joined with " -
        // ".
        binding.pfReplayCount.setText("当前转发量："+data.forward_num+"次");
        binding.pfTime.setText("活动时间："+data.s_time +" - " +data.e_time );
    }

    /**
     * Any type other than "2" shows each prize as a single line of showKey plus showValue, with a
     * 10dp decoration between items. Type "2" shows reply_count, money and num columns with the
     * first row styled differently.
     */
    private void setupPrizeList(PFInfoModel data) {
        prizeAdapter  = new BaseRVAdapter<PFInfoModel.PrizeBean>() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CommonHolder(parent,R.layout.item_pf_replay_info_prize);
            }

            @Override
            public void onBindViewHolder(CommonHolder holder, int position) {
                PFInfoModel.PrizeBean item = getItem(position);
                if (!TextUtils.equals(data.type,"2")){
                    holder.setText5(R.id.item_title, item.showKey + item.showValue);
                    holder.setVisible(R.id.item_money, false);
                    holder.setVisible(R.id.item_num, false);
                    holder.setVisible(R.id.gap_1, false);
                    holder.setVisible(R.id.gap_2, false);
                    holder.findView(R.id.item_root).setBackgroundResource(R.drawable.bg_white_r_20);
                }else {
                    // Color and size are set for every row, not only row 0, because recycled
                    // holders would otherwise keep row 0's tv_ff7f2c color and 16 size.
                    holder.setTextColor(R.id.item_title, position == 0 ? R.color.tv_ff7f2c : R.color.tv_333333);
                    holder.setTextColor(R.id.item_num, position == 0 ? R.color.tv_ff7f2c : R.color.tv_333333);
                    holder.setTextColor(R.id.item_money, position == 0 ? R.color.tv_ff7f2c : R.color.tv_333333);
                    holder.setTextSize2(R.id.item_title, position == 0 ? 16.0F : 14.0F);
                    holder.setTextSize2(R.id.item_num, position == 0 ? 16.0F : 14.0F);
                    holder.setTextSize2(R.id.item_money, position == 0 ? 16.0F : 14.0F);
                    // Row 0 gets bg_white_r_10, row 1 bg_white_r_10_top, the last row
                    // bg_white_r_10_bottom, and all other rows white. The row 1 check comes first,
                    // so with two items the last row still gets the _top background.
                    if (position==0){
                        holder.findView(R.id.item_root).setBackgroundResource(R.drawable.bg_white_r_10);
                    }else if(position==1){
                        holder.findView(R.id.item_root).setBackgroundResource(R.drawable.bg_white_r_10_top);
                    }else if(position==getItemCount()-1){
                        holder.findView(R.id.item_root).setBackgroundResource(R.drawable.bg_white_r_10_bottom);
                    }else {
                        holder.findView(R.id.item_root).setBackgroundResource(R.color.white);
                    }
                    holder.setVisible(R.id.item_money, true);
                    holder.setVisible(R.id.item_num, true);
                    holder.setVisible(R.id.gap_1, true);
                    holder.setVisible(R.id.gap_2, true);
                    holder.setText5(R.id.item_title, item.reply_count);
                    holder.setText5(R.id.item_money, item.money);
                    holder.setText5(R.id.item_num, item.num);
                }

            }
        };
        binding.pfPrize.setAdapter(prizeAdapter);

        // setupPrizeList runs on every load, so old decorations must be removed first; without
        // this, each resume would stack another 10dp gap.
        while (binding.pfPrize.getItemDecorationCount() > 0) {
            binding.pfPrize.removeItemDecorationAt(0);
        }
        if (!TextUtils.equals(data.type,"2")){
            binding.pfPrize.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                    .color("#00000000")
                    .thickness(DensityUtil2.dpToPx(context,10.0F))
                    .lastLineVisible(false)
                    .firstLineVisible(true)
                    .create());
        }

        prizeAdapter.setList(data.getShowPrizeData());
    }

    /**
     * All three login views open the login screen. The source card opens its link only once pfInfo
     * and its source_data_sub have loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pf_login:
            case R.id.pf_login_status_top:
            case R.id.pf_login_status:
                GotoModuleUtils.openLogin(context);
                break;
            case R.id.action_content:
                if(pfInfo!=null && pfInfo.source_data_sub!=null){
                    LinkRouteLauncher.openFromObject(context,pfInfo.source_data_sub);
                }
                break;
        }
    }


    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    /**
     * Built only from context and activityId, so this share URL exists even before pfInfo loads.
     */
    @Override
    public String defaultShareUrl() {
        return ShareUrls.awardForwardingUrl(context,activityId);
    }
}
