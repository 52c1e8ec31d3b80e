package com.melvitra.kcwc.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.melvitra.kcwc.ActionDispatcher;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.home.MainFragment;
import com.melvitra.kcwc.me.message.JpushMessageRouter;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.window.HomeAddPopupWindow;

/**
 * The main screen. It hosts MainFragment (the five tabs) and, over it, the quick camera page
 * (QuickPostingFragment). An intent may carry an ActionDispatcher action, the tab "index", a push
 * payload under "msg_jump" (or as top-level JPush extras) and an alikcwc:// deep link; each is
 * handled on create and on every new intent. Queued fragment tasks (GotoModuleUtils) run on
 * resume.
 */
public class MainActivity extends BaseActivity implements ActionDispatcher {

    public static final String EXTRA_MSG_JUMP = "msg_jump";
    public static final String EXTRA_INDEX = "index";
    private static final String JPUSH_EXTRA = "cn.jpush.android.EXTRA";
    private static final String TAG_MAIN = "main_fragment";
    private static final String TAG_QUICK_POSTING = "quick_posting";

    /**
     * The last push payload routed, so a payload that comes back from a failed route (as top-level
     * extras, PushJumpUtils.startMainActivity) is not looped; a tapped notification's payload comes
     * under "msg_jump" and is always routed.
     */
    private static String lastRoutedPush;

    private MainFragment mainFragment;
    private Intent pendingIntent;
    private boolean pendingCreated;
    private View quickPostingContainer;
    /** True while the home tab shows; the quick camera is only offered there. */
    private boolean mainTabsVisible = true;

    // ------------------------------------------------------------------ static entry points

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String action) {
        context.startActivity(createIntent(context, action));
    }

    public static void startWithAction(Context context, String action) {
        start(context, action);
    }

    public static void launch(Context context, String action) {
        start(context, action);
    }

    public static void launchWithAction(Context context, String action) {
        start(context, action);
    }

    // ------------------------------------------------------------------ life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void setUpViews() {
        quickPostingContainer = findViewById(R.id.main_quick_posting_container);
        FragmentManager manager = getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG_MAIN);
        if (existing instanceof MainFragment) {
            mainFragment = (MainFragment) existing;
        } else {
            mainFragment = new MainFragment();
            manager.beginTransaction().add(R.id.main_fragment_container, mainFragment, TAG_MAIN).commitNow();
        }
        // a restored MainFragment means the activity was recreated and its intent was already handled
        pendingIntent = existing instanceof MainFragment ? null : getIntent();
        pendingCreated = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // MainFragment reads "index" from the activity's intent
        setIntent(intent);
        pendingIntent = intent;
        pendingCreated = false;
    }

    /** The intent is handled once the tabs' views exist. */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        bindPublishMenu();
        if (pendingIntent != null) {
            Intent intent = pendingIntent;
            pendingIntent = null;
            handleIntent(intent, pendingCreated);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GotoModuleUtils.runPendingTask(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (quickPostingContainer != null && quickPostingContainer.getVisibility() == View.VISIBLE) {
            backToHome();
            return;
        }
        super.onBackPressed();
    }

    // ------------------------------------------------------------------ intent handling

    private void handleIntent(Intent intent, boolean created) {
        if (intent == null) {
            return;
        }
        if (!created && intent.hasExtra(EXTRA_INDEX) && mainFragment != null && mainFragment.isAdded()) {
            int index = intent.getIntExtra(EXTRA_INDEX, 0);
            if (index >= 0 && index <= 4) {
                mainFragment.selectTab(index);
            }
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && !Intent.ACTION_MAIN.equals(action)
                && !Intent.ACTION_VIEW.equals(action)) {
            dispatchAction(action, intent);
        }
        routePush(intent);
        if (intent.getData() != null) {
            DeepLinkRouter.handleDeepLink(this, intent);
        }
    }

    private void routePush(Intent intent) {
        Bundle bundle = intent.getBundleExtra(EXTRA_MSG_JUMP);
        if (bundle == null && intent.hasExtra(JPUSH_EXTRA)) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            return;
        }
        String payload = bundle.getString(JPUSH_EXTRA);
        if (payload != null && payload.equals(lastRoutedPush) && !intent.hasExtra(EXTRA_MSG_JUMP)) {
            return;
        }
        lastRoutedPush = payload;
        intent.removeExtra(EXTRA_MSG_JUMP);
        JpushMessageRouter.handleJpushExtra(bundle, this);
    }

    @Override
    public void dispatchAction(String action, Intent intent) {
        if (mainFragment == null || !mainFragment.isAdded()) {
            return;
        }
        if (ACTION_TO_MAIN_HOME.equals(action)) {
            backToHome();
            mainFragment.handleTabSelection("home", null);
        } else if (ACTION_TO_MAIN_CAR_DISCOVERER.equals(action)) {
            mainFragment.handleTabSelection("car", "0");
        } else if (ACTION_TO_MAIN_MSG.equals(action)) {
            if (UserUtil.checkLogin(this)) {
                ModuleNavigator.openMsgCenter(this);
            }
        } else if (ACTION_TO_MAIN_FRIEND_CARFRIEND.equals(action)) {
            mainFragment.handleTabSelection("friend", "TabPlayFragment");
        } else if (ACTION_TO_MAIN_FRIEND_PLAYCAR.equals(action)
                || ACTION_TO_MAIN_FRIEND_ACTIVITY.equals(action)) {
            mainFragment.handleTabSelection("friend", "DrivingFragment");
        } else if (ACTION_TO_MAIN_FRIEND_ROADBOOK.equals(action)) {
            mainFragment.handleTabSelection("friend", "TripBookeListFragment");
        } else if (ACTION_MAIN_USER.equals(action)) {
            mainFragment.handleTabSelection("me", null);
        }
    }

    // ------------------------------------------------------------------ called by the hosted pages

    /** A tab that needs a user (message or me) was selected with a user logged in. */
    public void onLoginTabSelected() {
        backToHome();
    }

    /** True only while the home tab shows. */
    public void setMainTabsVisible(boolean visible) {
        this.mainTabsVisible = visible;
    }

    /** Closes the quick camera page and shows the tabs again. */
    public void backToHome() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment quick = manager.findFragmentByTag(TAG_QUICK_POSTING);
        if (quick != null) {
            manager.beginTransaction().remove(quick).commitAllowingStateLoss();
        }
        if (quickPostingContainer != null) {
            quickPostingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The bar's centre (publish) button: a tap opens MainFragment's 约玩 tab; a long press opens the
     * publish menu (HomeAddPopupWindow's row, anchored above the button: 拍摄, 图片, 文章).
     */
    private void bindPublishMenu() {
        View centre = mainFragment == null || mainFragment.getView() == null ? null
                : mainFragment.getView().findViewById(R.id.llMiddleBottom);
        if (centre != null) {
            centre.setOnLongClickListener(v -> {
                HomeAddPopupWindow menu = new HomeAddPopupWindow(this, 1);
                menu.setOnDismissListener(() -> {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                });
                menu.toggleAnchored(v);
                return true;
            });
        }
    }

    /** page 0: the quick camera page (QuickPostingFragment) over the tabs. */
    public void startPublish(int page) {
        if (page != 0 || !mainTabsVisible) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentByTag(TAG_QUICK_POSTING) == null) {
            manager.beginTransaction()
                    .add(R.id.main_quick_posting_container, new QuickPostingFragment(), TAG_QUICK_POSTING)
                    .commitAllowingStateLoss();
        }
        if (quickPostingContainer != null) {
            quickPostingContainer.setVisibility(View.VISIBLE);
        }
    }
}
