/*
 * Builds the me tab in code: initView appends section headers and tappable rows to one
 * LinearLayout, so the order on screen is the order of the calls. Each row holds an Opener; a tap
 * first checks that the fragment still has a context and that the user is signed in, and only then
 * runs the opener. Openers made by activity() start a screen with no extras, while the inline ones
 * pass the ids a screen needs, read at tap time.
 */
package com.melvitra.kcwc.fragments;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.businessconcerns.BusinessAttentionActivity;
import com.melvitra.kcwc.me.CopartnerActivity;
import com.melvitra.kcwc.me.EditMyuserInfoActivity;
import com.melvitra.kcwc.me.MsgCenterWrapperActivity;
import com.melvitra.kcwc.me.MyEssayListActivity;
import com.melvitra.kcwc.me.MyEvaluateActivity;
import com.melvitra.kcwc.me.MyQCodeActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.FansListActivity;
import com.melvitra.kcwc.me.browseme.BrowseMeActivity;
import com.melvitra.kcwc.me.dealerbalance.DealerBalanceActivity;
import com.melvitra.kcwc.me.exhibition.PatEventCarActivity;
import com.melvitra.kcwc.me.favourite.PersonalFavouriteActivity;
import com.melvitra.kcwc.me.helper.HelperSearchActivity;
import com.melvitra.kcwc.me.honorroll.HonerRollActivity;
import com.melvitra.kcwc.me.integral.IntegralActivity;
import com.melvitra.kcwc.me.message.setting.MsgsethomeActivity;
import com.melvitra.kcwc.me.mybalance.MyBalanceActivity;
import com.melvitra.kcwc.me.patmodel.PatModel2Activity;
import com.melvitra.kcwc.me.patnewcar.PatNewCarActivity2;
import com.melvitra.kcwc.me.sale.PersonalSaleCarsActivity;
import com.melvitra.kcwc.me.selfdrive.MySelfDriveActivity;
import com.melvitra.kcwc.me.setting.AccountSafeActivity;
import com.melvitra.kcwc.me.setting.BackListActivity;
import com.melvitra.kcwc.me.setting.CancelReplaceActivity;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.me.storebelow.SponsorStoreBelowActivity;
import com.melvitra.kcwc.me.storemanager.StoreManagerHomeActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity;
import com.melvitra.kcwc.potentialcustomertrack.CustomerCuesHomeActivity;
import com.melvitra.kcwc.seecar.MyloveCarlistActivity;
import com.melvitra.kcwc.seecar.manage.HasRapedOrderActivity;
import com.melvitra.kcwc.util.UserUtil;

/**
 * The "me" tab (tab 4): a list of rows, each opening one of the personal, settings and merchant
 * screens. Rows that act on the user's own data check the login first.
 */
public class TabMeFragment extends BaseFragment {

    /**
     * Looked up in initView before any section or row call, since both add straight to it.
     */
    private LinearLayout entriesLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_me;
    }

    @Override
    protected void initView() {
        updateOnResume = false;
        entriesLayout = (LinearLayout) convertView.findViewById(R.id.tab_me_entries);

        // Headers take no clicks; they only group the rows that follow them.
        section("我的");
        row("我的主页", new Opener() {
            @Override
            public void open(Context context) {
                // The user id is read when the row is tapped, after the login check, not when the
                // row is built.
                UserPageActivity.start(context, UserUtil.getUserId(context));
            }
        });
        row("编辑资料", new Opener() {
            @Override
            public void open(Context context) {
                Intent intent = new Intent(context, EditMyuserInfoActivity.class);
                // The profile editor receives the user id as a String under "id".
                intent.putExtra("id", String.valueOf(UserUtil.getUserId(context)));
                context.startActivity(intent);
            }
        });
        row("我的二维码", new Opener() {
            @Override
            public void open(Context context) {
                // The card shows the signed-in user's avatar and name and codes the id.
                Account account = UserUtil.getAccount(context);
                Intent intent = new Intent(context, MyQCodeActivity.class);
                // The card takes the id under "id", the avatar under "data" and the nickname under
                // "name".
                intent.putExtra("id", account.userInfo.id);
                intent.putExtra("data", account.userInfo.avatar);
                intent.putExtra("name", account.userInfo.nickName);
                context.startActivity(intent);
            }
        });
        row("我的关注", new Opener() {
            @Override
            public void open(Context context) {
                AttentionListActivity.start(context, UserUtil.getUserId(context));
            }
        });
        row("我的粉丝", new Opener() {
            @Override
            public void open(Context context) {
                FansListActivity.launch(context, UserUtil.getUserId(context));
            }
        });
        // Screens needing no extras go through activity(), which only names the class to start.
        row("谁看过我", activity(BrowseMeActivity.class));
        row("我的收藏", new Opener() {
            @Override
            public void open(Context context) {
                PersonalFavouriteActivity.start(context);
            }
        });
        row("我的文章", new Opener() {
            @Override
            public void open(Context context) {
                MyEssayListActivity.launch(context);
            }
        });
        row("我的点评", activity(MyEvaluateActivity.class));
        row("我的爱车", activity(MyloveCarlistActivity.class));
        row("预约服务", new Opener() {
            @Override
            public void open(Context context) {
                // The booking list opened from the user's side.
                SubscribeActivity.startUserSide(context);
            }
        });
        row("我的卖车", new Opener() {
            @Override
            public void open(Context context) {
                PersonalSaleCarsActivity.start(context);
            }
        });
        row("我的自驾游", activity(MySelfDriveActivity.class));
        row("消息中心", new Opener() {
            @Override
            public void open(Context context) {
                MsgCenterWrapperActivity.launch(context);
            }
        });
        row("我的积分", new Opener() {
            @Override
            public void open(Context context) {
                IntegralActivity.start(context, 1, -1);
            }
        });
        row("荣誉榜", new Opener() {
            @Override
            public void open(Context context) {
                HonerRollActivity.start(context);
            }
        });
        row("合伙人邀请", new Opener() {
            @Override
            public void open(Context context) {
                CopartnerActivity.start(context);
            }
        });
        row("实名认证", new Opener() {
            @Override
            public void open(Context context) {
                RealNameAuthActivity.start(context);
            }
        });
        row("我的钱包", activity(MyBalanceActivity.class));
        row("帮助中心", activity(HelperSearchActivity.class));
        row("意见反馈", activity(FanKuiActivity.class));

        // The settings and merchant sections use the same row builder and the same login gate as
        // the personal rows.
        section("设置");
        row("账号与安全", new Opener() {
            @Override
            public void open(Context context) {
                AccountSafeActivity.start(context);
            }
        });
        row("消息设置", new Opener() {
            @Override
            public void open(Context context) {
                MsgsethomeActivity.start(context);
            }
        });
        row("黑名单", activity(BackListActivity.class));
        row("注销账号", activity(CancelReplaceActivity.class));

        section("商家");
        row("店铺管理", new Opener() {
            @Override
            public void open(Context context) {
                // The back-office screens take the merchant's store (org) id as "id".
                Intent intent = new Intent(context, StoreManagerHomeActivity.class);
                // The store id is the signed-in user's org_id, read from the stored user info at
                // tap time.
                intent.putExtra("id", UserUtil.getUserInfo(context).org_id);
                context.startActivity(intent);
            }
        });
        row("商家钱包", activity(DealerBalanceActivity.class));
        row("潜客线索", activity(CustomerCuesHomeActivity.class));
        row("业务关注", activity(BusinessAttentionActivity.class));
        row("看车订单", activity(HasRapedOrderActivity.class));
        row("预约到店", new Opener() {
            @Override
            public void open(Context context) {
                // The same SubscribeActivity as 预约服务 above, opened from the salesman's side.
                SubscribeActivity.startSalesmanSide(context);
            }
        });
        row("发布车模", activity(PatModel2Activity.class));
        row("发布新车", new Opener() {
            @Override
            public void open(Context context) {
                PatNewCarActivity2.start(context);
            }
        });
        row("活动车辆", activity(PatEventCarActivity.class));
        row("发起店下", activity(SponsorStoreBelowActivity.class));
    }

    /** Opens one screen. */
    private interface Opener {
        /**
         * Receives the context that the row's click listener has already checked to be non-null
         * and signed in.
         */
        void open(Context context);
    }

    /**
     * The class is captured as final so the returned Opener can start it later.
     */
    private Opener activity(final Class<?> target) {
        return new Opener() {
            @Override
            public void open(Context context) {
                // Starts the screen from the tapped row's context with a bare intent.
                context.startActivity(new Intent(context, target));
            }
        };
    }

    /**
     * Appends a 13sp header with 12 dp side and 8 dp vertical padding on its own background
     * colour; it has no click listener.
     */
    private void section(String title) {
        TextView header = new TextView(getContext());
        header.setText(title);
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.setTextColor(0xff888888);
        header.setBackgroundColor(0xfff2f2f2);
        int padding = dp(12);
        header.setPadding(padding, dp(8), padding, dp(8));
        entriesLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends a 48 dp row with 16 dp side padding whose tap runs the given Opener once the checks
     * below pass.
     */
    private void row(String title, final Opener opener) {
        TextView row = new TextView(getContext());
        row.setText(title);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setTextColor(0xff333333);
        row.setBackgroundColor(0xffffffff);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        row.setPadding(padding, 0, padding, 0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is fetched at click time because the fragment may have been
                // detached; with none, the tap is ignored.
                Context context = getContext();
                // A signed-out user never reaches the opener; whatever checkLogin does besides
                // returning false is up to UserUtil.
                if (context == null || !UserUtil.checkLogin(context)) {
                    return;
                }
                opener.open(context);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // One pixel, not one dp, of space under each row, which separates consecutive rows.
        params.bottomMargin = 1;
        entriesLayout.addView(row, params);
    }

    /**
     * Converts dp to pixels for the current density and truncates: 48 dp at density 3 is 144 px,
     * and 12 dp at density 1.33 is 15.96, cut to 15.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
