/*
 * Shows one sale post in a two-page ViewPager: SaleDetailFragment for the post itself and
 * SaleFragment second. The post id arrives in the "id" extra, is read into saleId by onCreate and
 * onNewIntent, and setUpViews hands it to the first fragment as "temp_key". When the first
 * fragment loads the post, its callback fills the title bar with the poster's avatar, nickname,
 * VIP badge and follow button. The follow button's current text decides whether ApplyListPresenter
 * follows or unfollows. The follow-relation reply then rewrites that text. Switching pages swaps
 * which title-bar views are shown.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.BaseFragmentAdapter;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.callback.ValueConsumer;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ApplyListBean;
import com.melvitra.kcwc.mvp.model.SaleDetailModel;
import com.melvitra.kcwc.mvp.presenter.ApplyListPresenter;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CaterpillarIndicator;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailActivity extends BaseActivity implements ApplyView {

    private LinearLayout titleLayout;
    private RelativeLayout imageLayout;
    private SimpleDraweeView avatarView;
    private SimpleDraweeView vipView;
    private TextView titleView;
    private TextView titleRightView;
    private TextView attentionView;
    private FunctionView functionBtn;

    private CaterpillarIndicator indicator;
    private ViewPager viewPager;


    private int saleId;
    private ApplyListPresenter applyPresenter;
    private Intent intent;

    /**
     * Any extra arguments are copied onto the intent by ModuleNavigator.applyExtras after the id
     * is set.
     */
    public static void start(Context context, int saleId, ModuleNavigator.ExtraArg... args) {
        Intent intent = new Intent(context, SaleDetailActivity.class);
        intent.putExtra("id", saleId);
        ModuleNavigator.applyExtras(intent, args);
        context.startActivity(intent);
    }

    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        intent = getIntent();
        // saleId is assigned before super.onCreate, so base-class code run from it already sees
        // the id. It is -1 when the intent carries no "id".
        saleId = intent.getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_detail_detail);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity takes the new id and rebuilds its views. The existing fragment list is
        // kept, and only its first fragment receives the new arguments.
        this.intent = intent;
        saleId = intent.getIntExtra("id", -1);
        setUpViews();
    }


    public void showSalePage(int position) {
        // Moves to the second page (SaleFragment), and does nothing until setUpViews has found the
        // pager.
        if (viewPager != null) viewPager.setCurrentItem(1);
    }


    /**
     * The poster's user id, -1 until the detail callback runs. The page-0 selection handler
     * compares it with the current user's id to hide the follow button on the user's own post.
     */
    private int ownerUserId = -1;


    @Override
    protected void setUpViews() {
        titleLayout = (LinearLayout) findViewById(R.id.titleLl);
        imageLayout = (RelativeLayout) findViewById(R.id.imgLayout);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatarSdv);
        vipView = (SimpleDraweeView) findViewById(R.id.vipSdv);
        titleRightView = (TextView) findViewById(R.id.titleRightTv);
        titleView = (TextView) findViewById(R.id.titleTv);
        attentionView = (TextView) findViewById(R.id.attentionTv);

        functionBtn = (FunctionView) findViewById(R.id.title_function_btn);
        functionBtn.setVisibility(View.VISIBLE);
        functionBtn.removeAllViews();
        functionBtn.setImageResource(R.drawable.icon_more);
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        indicator = (CaterpillarIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The list starts empty, so the first call creates both fragments. Later calls find two
        // entries and only replace the first fragment's arguments with the current saleId.
        if (fragments == null || (fragments != null && fragments.size() != 2)) {
            fragments.clear();
            Bundle args = new Bundle();
            args.putInt("temp_key", saleId);
            SaleDetailFragment fragment = new SaleDetailFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
            fragments.add(new SaleFragment());
        } else {
            Bundle args = new Bundle();
            args.putInt("temp_key", saleId);
            fragments.get(0).setArguments(args);
        }

        // A new adapter over the same fragment list is set on every call to setUpViews.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicator.setTextColorSelected(getResources().getColor(R.color.colorPrimary));
            }
        });
        // Page 0 shows the avatar block, more button and nickname, and hides the follow button for
        // the poster. Page 1 hides those and shows the fixed "车主自售" label in their place.
        indicator.init(0, null, viewPager, new CaterpillarIndicator.OnIndicatorSelectListener() {
            @Override
            public void onIndicatorSelect(int currentPosition) {
                if (currentPosition == 0) {
                    titleRightView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                    functionBtn.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);

                    // 判断当前用户是否是发帖人，如果是，屏蔽关注按钮

                    if (ownerUserId == UserUtil.getUserId(getContext()))
                        attentionView.setVisibility(View.INVISIBLE);
                    else attentionView.setVisibility(View.VISIBLE);

                } else if (currentPosition == 1) {
                    imageLayout.setVisibility(View.GONE);
                    attentionView.setVisibility(View.INVISIBLE);
                    functionBtn.setVisibility(View.GONE);
                    titleRightView.setVisibility(View.VISIBLE);
                    titleRightView.setText("车主自售");
                    titleView.setVisibility(View.GONE);
                }

            }
        });


        // Starting title-bar state: the nickname stays empty until the detail callback supplies
        // it.
        titleRightView.setVisibility(View.GONE);
        titleView.setText("");
        titleView.setVisibility(View.VISIBLE);
        applyPresenter = new ApplyListPresenter();
        applyPresenter.attachView(this);


        // The first entry is always the SaleDetailFragment created above; its callback receives
        // the loaded post, or null, which is ignored.
        SaleDetailFragment fragment = (SaleDetailFragment) fragments.get(0);
        fragment.setCallback(new ValueConsumer<SaleDetailModel>() {
            @Override
            public void accept(final SaleDetailModel detail) {
                if (detail == null) return;
                // A valid avatar path is turned into a full image URL; otherwise a default image
                // is chosen by the user's sex.
                if (TextUtil.isValidText(detail.user.avatar)) {
                    String tmp = ImageUrlUtil.getImageUrl(detail.user.avatar);
                    avatarView.setImageURI(Uri.parse(tmp));
                } else {
                    ViewUtil.setDefaultImgParamsByGender(avatarView, detail.user.sex);
                }

                titleView.setText(detail.user.nick);
                imageLayout.setVisibility(View.VISIBLE);
                functionBtn.setVisibility(View.VISIBLE);

                ownerUserId = detail.user.userId;

                // On the user's own post the follow button is hidden. Otherwise isFollow 0 shows
                // it with its current text, isFollow 1 shows "已关注" with the followed background,
                // and any other value leaves its visibility unchanged.
                if (detail.user.userId == UserUtil.getUserId(getContext())) {
                    attentionView.setVisibility(View.INVISIBLE);
                } else {
                    if (detail.isFollow == 0) {
                        attentionView.setVisibility(View.VISIBLE);
                    } else if (detail.isFollow == 1) {
                        attentionView.setText("已关注");
                        attentionView.setBackgroundResource(R.drawable.shape_bg_59_2);
                        attentionView.setVisibility(View.VISIBLE);
                    }
                    attentionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the button's current text: "+关注" sends a follow,
                            // "已关注" sends an unfollow, and any other text does nothing. For this
                            // reason the text set by dataFollowRelationSucceed drives the next
                            // click.
                            String result = attentionView.getText().toString();
                            if (result.equals("+关注"))
                                applyPresenter.getFollow(UserUtil.getToken(mContext), detail.user.userId + "",
                                        1);
                            else if (result.equals("已关注")) applyPresenter
                                    .getCancel(UserUtil.getToken(mContext), detail.user.userId + "", 1);
                        }
                    });
                }
                // The VIP badge shows only when isVip is 1.
                if (detail.user.isVip == 1) {
                    vipView.setBackgroundResource(R.drawable.icon_vip);
                    vipView.setVisibility(View.VISIBLE);
                } else {
                    vipView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView right, TextView title) {
        // Only the back button is wired here; the right button and title passed in are not used.
        backEvent(back);
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public FunctionView getFunctionBtn() {
        return functionBtn;
    }


    @Override
    public void dataListSucceed(ApplyListBean bean) {}

    @Override
    public void dataListDefeated(String bean) {
        ToastUtil.showToast(mContext, bean);
    }

    @Override
    public void dataFollowSucceed(int relationship, String userId, String message) {
        // After a successful follow or unfollow, the reply's message is shown and the relation is
        // queried again so the button reflects the new state.
        ToastUtil.showToast(mContext, message);
        applyPresenter.getFollowRelation(UserUtil.getToken(mContext), userId, relationship);
    }

    @Override
    public void dataFollowRelationSucceed(int relationship, String msg) {
        // not_concern and myself show "+关注" with the plain background; already_concern and
        // mutual_concern show "已关注" with the followed background. Any other reply leaves the
        // button as it was.
        if (msg.equals("not_concern")) {
            attentionView.setText("+关注");
            attentionView.setBackgroundResource(R.drawable.shape_bg59);
        } else if (msg.equals("already_concern")) {
            attentionView.setText("已关注");
            attentionView.setBackgroundResource(R.drawable.shape_bg_59_2);
        } else if (msg.equals("mutual_concern")) {
            attentionView.setText("已关注");
            attentionView.setBackgroundResource(R.drawable.shape_bg_59_2);
        } else if (msg.equals("myself")) {
            attentionView.setText("+关注");
            attentionView.setBackgroundResource(R.drawable.shape_bg59);
        }
    }

    @Override
    public void dataCheckSucceed(int bean, int subclass) {}

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading state from the presenter is shown through the base activity's indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String defaultShareUrl() {
        // The share link is built from saleId as read from the latest intent.
        return ShareUrls.getSaleShareUrl(mContext, "" + saleId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
