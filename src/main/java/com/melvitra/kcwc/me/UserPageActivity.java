/*
 * Shows a user's homepage. The launching Intent supplies the user id, the initial tab and an
 * optional nickname. A header and a bottom bar are bound, and every resume asks HeadParamBuilder
 * for the user's top info. The first accepted response builds the tab fragments and the pager
 * once, then selects the requested tab; later responses only rebind the header and bottom bar.
 * headParamBuilder is created at the end of onCreate, and onResume's load relies on that, while a
 * text response shows a toast and closes the page.
 */
package com.melvitra.kcwc.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityUserPageBinding;
import com.melvitra.kcwc.me.album.AlbumFragment;
import com.melvitra.kcwc.me.huodong.MainHuoDongFragment;
import com.melvitra.kcwc.me.qa.UserQaFragment;
import com.melvitra.kcwc.me.userpage.UserPageHeaderController;
import com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder;
import com.melvitra.kcwc.me.userpage.head.HeadParamBuilder;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.me.userpage.information.UserInfoNewFragment;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NavigationBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人/他人 中心
 */
public class UserPageActivity extends BaseActivity {
    /**
     * These constants are keys for tabClassAt, not pager positions; selectInitialTab turns them
     * into a position by matching fragment classes.
     */
    public static final int TAB_DYNAMIC = 0; // 动态
    public static final int TAB_USER_INFO = 1; // 个人资料
    public static final int TAB_QA = 2; // 问答
    public static final int TAB_ALBUM = 3; // 精彩

    /**
     * Marker annotation for the tab argument of the start overloads; it has no members, so it only
     * documents the expected TAB_* values.
     */
    @interface TabIndex { }

    /**
     * -1 when the Intent has no "id"; replaced by the server's id in onUserInfoLoaded.
     */
    private int userId;

    /**
     * Read from the "key_tab" extra, defaulting to TAB_DYNAMIC.
     */
    private int tabIndex;
    /**
     * The "data" extra, possibly null; used as the header request's nickname and handed to
     * MainHuoDongFragment.
     */
    private String extraData;
    /**
     * Stays null until the first user info arrives; that null check makes the pager setup run only
     * once.
     */
    private List<BaseFragment> fragments;

    private PagerAdapter pagerAdapter = null;

    public static void start(Context context, int id) {
        start(context, id, TAB_DYNAMIC);
    }

    /**
     * Integer.parseInt throws NumberFormatException when id is null or not a decimal integer.
     */
    public static void start(Context context, String id) {
        start(context, Integer.parseInt(id), TAB_DYNAMIC);
    }

    public static void start(Context context, int id, @TabIndex int index) {
        start(context, id, index, null);
    }

    public static void start(Context context, int id, @TabIndex int index, String data) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("key_tab", index);
        intent.putExtra("data", data);
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context, such as an application context, to
        // start this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForResult(Activity context, int id, int index) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        // Request code 9001 is handed back to the caller's onActivityResult.
        context.startActivityForResult(intent, 9001);
    }

    /**
     * Started through the Fragment, so the result arrives in that fragment's onActivityResult.
     */
    public static void startForResult(Fragment context, int id, int index) {
        Intent intent = new Intent(context.getActivity(), UserPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        context.startActivityForResult(intent, 9001);
    }

    ActivityUserPageBinding binding;
    /**
     * Last response that was applied; kept so that an identical reload (same md5) can be skipped.
     */
    ResponseMessage<UserTopInfo> userInfoResponse;

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getIntExtra("id", -1); // 用户id
        tabIndex = getIntent().getIntExtra("key_tab", TAB_DYNAMIC);
        extraData = getIntent().getStringExtra("data");
        // Inflates the layout and creates the binding; setUpHeaderAndBottom reads binding, so it
        // must come after this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_page);
        setUpHeaderAndBottom();

        if (NavigationBarHelper.hasNavigationBar(this)) {
            NavigationBarHelper.assistView(findViewById(R.id.layout_root));
        }
        // loadUserInfo in onResume uses this builder, so it must exist before the first resume.
        headParamBuilder = new HeadParamBuilder(this, userId + "");
        headParamBuilder.nickname = extraData;
    }
    
    /**
     * Looks up the fragment class for tabIndex and selects the first page whose fragment has
     * exactly that class (getClass ==, so subclasses don't match). Example: TAB_ALBUM (3) maps to
     * AlbumFragment, which sits at list index 2, so page 2 is shown. If no class matches, the
     * pager stays on page 0.
     */
    private void selectInitialTab() {
        if (tabIndex < 0) return;
        Class tabClass = tabClassAt(tabIndex);
        if (tabClass == null) return;
        
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == tabClass) {
                binding.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    SparseArray<Class> tabClasses;
    /**
     * Builds the index-to-class map lazily on first call; SparseArray.get returns null for any key
     * not put here.
     */
    private Class tabClassAt(int i) {
        if (tabClasses == null) {
            tabClasses = new SparseArray<>();
            tabClasses.put(TAB_USER_INFO, UserInfoNewFragment.class);
            tabClasses.put(TAB_QA, UserQaFragment.class);
            tabClasses.put(TAB_DYNAMIC, DynamicFragment.class);
            tabClasses.put(TAB_ALBUM, AlbumFragment.class);
        }
        return tabClasses.get(i);
    }

    private void setUpHeaderAndBottom() {
        binding.headLayout.setUserPage(new UserPageHeaderController(binding.headLayout.getRoot(), this, userId + ""));
        binding.bottomLayout.setUserPageBottom(new UserPageBottomViewHolder(binding.bottomLayout.getRoot(), this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this page refetches the user info.
        loadUserInfo();
    }

    HeadParamBuilder headParamBuilder;

    private void onUserInfoLoaded(UserTopInfo data) {
        // The server's id replaces the Intent id before anything below uses it, so defaultShareUrl
        // and the new fragments see that id.
        userId = data.userId;
        initAwardForwardBuz();
        // Written back into the Intent so later reads of the "id" extra get the server's id.
        getIntent().putExtra("id", userId);
        binding.headLayout.getUserPage().bindUserInfo(data);
        binding.bottomLayout.getUserPageBottom().bindUserInfo(data);

        // Only the first load creates fragments; later loads keep the existing fragments and their
        // original user id.
        if (fragments == null) {
            binding.tabs.setBackgroundColor(mRes.getColor(R.color.white));
            // Add order fixes pager positions: 0 dynamic, 1 profile, 2 album, 3 activities.
            fragments = new ArrayList<BaseFragment>();

            // 动态
            fragments.add(new DynamicFragment().setNeedSaveView(false));

            // 个人资料
            fragments.add(new UserInfoNewFragment().withUserId(userId + "").setNeedSaveView(false));

            // 他的精彩
            fragments.add(new AlbumFragment().setUserId(userId + "").setNeedSaveView(false));

            // 我参加的活动
            fragments.add(new MainHuoDongFragment().withParams(userId + "", extraData));
            
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

            int showQa = data.askVerify;

            // The adapter is set before tabs.setViewPager so the strip can read the pages from it.
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabs.setViewPager(binding.viewPager);
            // Runs after the adapter is set, so setCurrentItem has pages to select.
            selectInitialTab();
        }
    }

    public void loadUserInfo() {
        headParamBuilder.getHomepageUserTop(new ResultListener<ResponseMessage<UserTopInfo>>() {
            @Override
            public void onText(String text) {
                // A text response counts as failure: a toast is shown and the page closes.
                ToastUtil.show(UserPageActivity.this, "用户信息获取失败");
                finish();
            }

            @Override
            public void onValue(ResponseMessage<UserTopInfo> value) {
                // Skips the update when the new md5 equals the stored one; the first response, or
                // one after a null md5, is always applied.
                if (userInfoResponse != null && userInfoResponse.md5 != null && userInfoResponse.md5.equals(value.md5)) return;

                userInfoResponse = value;
                onUserInfoLoaded(userInfoResponse.data);
            }

            @Override
            public void onFailure(String msgCode) {

            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView subTv) {

    }
    
    @Override
    public String defaultShareUrl() {
        // Only positive ids get a share URL; the -1 default yields null.
        if (userId > 0) {
            return ShareUrls.masterHomeUrl(mContext, "" + userId);
        }
        return null;
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
