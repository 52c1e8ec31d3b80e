/*
 * Shows one post in detail with its comment list beneath it. The post arrives in the intent either
 * as a serialized item or as an id. With an id above zero, the item's quoted original is copied
 * onto it, and a loading overlay covers the page until a DynamicDataPresenter detail request
 * answers through dataView. setUpViews adds the comment fragment, then loadData binds whatever
 * item is already held and asks for fresh detail. Each non-null answer replaces dynamicItem and
 * rebinds the header, avatar, title and comment count. Finishing a login refetches the detail, and
 * a successful return from the comment editor reloads the comments.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentPagedFrag;
import com.melvitra.kcwc.home.AbsDynamicActivity;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.presenter.DynamicDataPresenter;
import com.melvitra.kcwc.mvp.view.DynamicDataView;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as listener for its own comment radio group and for the comment fragment's count updates,
 * both of which touch the comment tab label.
 */
public class DynamicDetailNewActivity extends AbsDynamicActivity implements RadioGroup.OnCheckedChangeListener, CommentPagedFrag.CommentCountListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_dynamic)
    ImagesView layoutDynamic;
    @BindView(R.id.commentRb)
    RadioButton commentRb;
    @BindView(R.id.commentRg)
    RadioGroup commentRg;
    private DynamicDataPresenter presenter;
    private CommentPagedFrag commentFrag;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Id sent to the detail request, the comment fragment and the share link; it stays at the
     * intent's value (default -1) when no item supplies one.
     */
    private int dynamicId;
    /**
     * Starts as the intent's item, may be rewritten in place by fillReferenceData, and is replaced
     * by every non-null detail response.
     */
    private HomeListItem dynamicItem;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.layout_title_user)
    ViewGroup layoutTitleUser;
    @BindView(R.id.com_avatarIv)
    AvatarBadgeView comAvatarIv;
    @BindDimen(R.dimen.title_bar_height)
    int titleHeight;
    @BindView(R.id.layout_loading)
    android.view.View layoutLoading;
    /**
     * True only when an id above zero came in the intent; then the loading overlay shows until the
     * detail request ends.
     */
    private boolean loadingById = false;

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Callback target handed to the presenter in loadData; detail results and errors land here.
     */
    private DynamicDataView<HomeListItem> dataView = new DynamicDataView() {
        @Override
        public void showData(Object data) {
            onDetailLoaded((HomeListItem) data);
        }

        // A null result only hides the overlay and keeps the item already shown; otherwise the
        // owner id reaches the comment fragment before the header is rebound.
        public void onDetailLoaded(HomeListItem data) {
            layoutLoading.setVisibility(android.view.View.GONE);
            if (data != null) {
                dynamicItem = data;
                if (commentFrag != null) {
                    commentFrag.setOwnerId(dynamicItem.user_id);
                }
                bindDynamicData();
            }
        }

        @Override
        public void detailsDataFeated(String msg) {
            ToastUtil.showToast(mContext, msg);
            finish();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Only the off signal is acted on; the overlay is shown by loadData, not by the
            // presenter.
            if (!active) {
                layoutLoading.setVisibility(android.view.View.GONE);
            }
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.showToast(mContext, "网络开小差~");

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    /**
     * Makes the first initAwardForwardBuz call a no-op.
     */
    boolean skipAwardInit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so dynamicId, dynamicItem and loadingById are set before the
        // base class's onCreate runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail_new);
        // Lets onLoginFinish fire after a login so the detail is fetched again with the current
        // token.
        registerLoginObservable();

    }

    @Override
    protected void onLoginFinish() {
        reloadDetail();
    }

    @Override
    public void onDestroy() {

        destoryPresenter(presenter);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the comments; 2300 is the code used when the comment editor is
        // opened from askRl.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2300) {
                commentFrag.reload();
            }

            if (requestCode == 1) {
                commentFrag.reload();
            }


        }
    }


    private void readIntentExtras() {
        dynamicItem = (HomeListItem) getIntent().getSerializableExtra("key_dynamic");
        // A missing id reads as -1. An id above zero wins over the item's own id; otherwise the
        // item's id is used, and with no item the value stays as read.
        dynamicId = getIntent().getIntExtra("id", -1);
        if (dynamicId > 0) {
            loadingById = true;
            // With an id given, the intent's item is treated as a forward and its quoted content
            // is pulled up before anything is shown.
            fillReferenceData();
        } else if (dynamicItem != null) {
            dynamicId = dynamicItem.id;
        }

    }

    @Override
    protected void setUpViews() {
        // The owner passed to the fragment is the item's user id when an item is held, 0
        // otherwise; onDetailLoaded sets the real owner once detail arrives.
        commentFrag = CommentPagedFrag.newInstanceWithTitle(dynamicId, "twitter", dynamicItem != null ? dynamicItem.user_id : 0, false);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, commentFrag);
        fragmentTransaction.commit();
        // loadData comes after the fragment setup because the radio listener it registers uses the
        // fragmentManager assigned above.
        loadData();
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Slides the title user bar as the app bar collapses. With titleHeight 100 px:
                // offset 0 gives translation 100 (pushed down one title height), offset -40 gives
                // 60, and offsets from -100 to -200 give 0. Past 200 px of scroll it is set to 0
                // only if it is not already there.
                if (Math.abs(verticalOffset) <= titleHeight * 2) {
                    layoutTitleUser.setTranslationY(-Math.min(-verticalOffset, titleHeight) + titleHeight);
                } else {
                    if (layoutTitleUser.getTranslationY() != 0)
                        layoutTitleUser.setTranslationY(0);
                }
            }


        });
    }


    @Override
    protected void titleBarCallback(ImageButton btnAnchor, FunctionView fragmentStub, TextView empty) {

    }


    private void fillReferenceData() {
        // 引用转发,填充引用数据内容
        if (dynamicItem == null ){
            return ;
        }
        // Copies the quoted original's fields onto the top level; attache is read here before
        // reference_info.attache is nulled below, so swapping those steps would lose the
        // attachments. Needs media, reference_info, user_info and topic to be non-null.
        dynamicItem.media.attache = dynamicItem.media.reference_info.attache;
        dynamicItem.content = dynamicItem.media.reference_info.content;
        dynamicItem.user_info.nickname = dynamicItem.media.reference_info.nickname;
        dynamicItem.user_info.id = dynamicItem.media.reference_info.user_id;
        dynamicItem.user_id = dynamicItem.media.reference_info.user_id;
        dynamicItem.time_human = dynamicItem.media.reference_info.time_human;
        dynamicItem.is_delete = dynamicItem.media.reference_info.is_delete;
        dynamicItem.created_at = dynamicItem.media.reference_info.created_at;
        // Relation is emptied because the shown author is now the quoted user; the item is then
        // marked as referencing nothing and its topics are dropped.
        dynamicItem.relation = "";
        dynamicItem.media.reference_info.attache = null;
        dynamicItem.media.reference = 0;
        dynamicItem.media.topic.clear();

    }

    private void loadData() {
        presenter = new DynamicDataPresenter();
        presenter.attachView(dataView);

        // Binds the intent's item at once, so content can appear before the request returns; with
        // no item this returns early.
        bindDynamicData();
        commentRg.setOnCheckedChangeListener(this);

        // The overlay appears only for id-based opens; onDetailLoaded or
        // setLoadingIndicator(false) hides it.
        if (loadingById) {
            layoutLoading.setVisibility(android.view.View.VISIBLE);
        }
        // The id is sent as a string, and the answer arrives through dataView.
        presenter.getDynamicDetail(UserUtil.getToken(this), "" + dynamicId);

        AnalyticsEvents.trackEvent(this, "TGF_TrendDetailLoad");
        initMorePopWindow();
    }


    private void bindDynamicData() {
        if (dynamicItem == null){
            return ;
        }
        // Called first, so the first bind that has data is the one skipAwardInit swallows; binds
        // after a detail response reach the base setup.
        initAwardForwardBuz();
        layoutDynamic.bind(dynamicItem, -1, false);
        layoutDynamic.setOnEventCallback(new DynamicActivityEventListener());
        comAvatarIv.setAvatarUrl(dynamicItem.user_info.avatar);

        // vip_type 0 hides the badge and 1 to 3 each pick a colour; any other value leaves the
        // badge as a previous bind left it.
        if (dynamicItem.user_info.vip_type == 0) {
            comAvatarIv.hideGender();
        } else if (dynamicItem.user_info.vip_type == 1) {
            comAvatarIv.showVipOrange();

        } else if (dynamicItem.user_info.vip_type == 2) {

            comAvatarIv.showVipBlue();
        } else if (dynamicItem.user_info.vip_type == 3) {

            comAvatarIv.showVipRed();
        }
        tvTitle.setText(dynamicItem.user_info.nickname);
        // With a comment_count of 12 the label ends in (12); onCountChanged later replaces it with
        // the fragment's own count.
        commentRb.setText("评论 (" + dynamicItem.comment_count + ")");
    }


    @OnClick({R.id.askRl, R.id.btn_back, R.id.com_avatarIv, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailBackClick");
                finish();
                break;
            // tv_title has no break and falls through to the avatar case, so tapping the name also
            // opens the author's page.
            case R.id.tv_title:

            case R.id.com_avatarIv:

                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailCreaterPortraitClick");
                UserPageActivity.start(this, dynamicItem.user_id);

                break;

            case R.id.askRl:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailCommentClick");

                // Without a login, no editor opens from here.
                if (UserUtil.checkLogin(mContext)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + dynamicId);
                    params.put("type", "twitter");
                    // Request code 2300 is matched in onActivityResult, which reloads the comments
                    // when the editor returns RESULT_OK.
                    ToastUtil.startForResult(DynamicDetailNewActivity.this, params, CommentEditorActivity.class, 2300);
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Only the comment button is handled; a missing fragment is created with the same
        // arguments as in setUpViews before it replaces the container's content.
        switch (checkedId) {
            case R.id.commentRb:
                commentRb.setChecked(true);
                if (commentFrag == null) {
                    commentFrag = CommentPagedFrag.newInstanceWithTitle(this.dynamicId, "twitter", dynamicItem != null ? dynamicItem.user_id : 0, false);
                }


                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, commentFrag);
                fragmentTransaction.commit();
                break;

        }
    }


    public void reloadDetail() {
        // -1 is what readIntentExtras leaves when the intent had no id and no item; a toast is
        // shown instead of a request.
        if (dynamicId == -1) {
            ToastUtil.showToast(mContext, "系统异常");
        } else {
            presenter.getDynamicDetail(UserUtil.getToken(mContext), "" + dynamicId);

        }
    }

    /**
     * Passes only the item, so the id extra is absent and readIntentExtras takes the id from the
     * item.
     */
    public static void launch(Context mContext, HomeListItem dynamicItem) {
        Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
        intent.putExtra("key_dynamic", dynamicItem);
        mContext.startActivity(intent);
    }

    /**
     * An id above zero makes the page treat the item as a forward and show the loading overlay
     * until the detail arrives.
     */
    public static void launchWithId(Context context, HomeListItem dynamicItem, int id) {
        Intent intent = new Intent(context, DynamicDetailNewActivity.class);
        intent.putExtra("key_dynamic", dynamicItem);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Sends only the id; NEW_TASK lets callers start it from a context that is not an activity,
     * and ModuleNavigator adds the extra args before the start.
     */
    public static void launchWithFlags(Context context, int id, ModuleNavigator.ExtraArg... args) {
        Intent intent = new Intent(context, DynamicDetailNewActivity.class);

        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        ModuleNavigator.applyExtras(intent, args);
        context.startActivity(intent);
    }

    @Override
    public void onCountChanged(int count) {
        commentRb.setText("评论 (" + count + ")");
    }


    @Override
    public void initAwardForwardBuz() {
        // The first call returns without calling the base, and each later call runs the base
        // setup. When the intent carries an item, the skipped call is the bind from loadData, and
        // the bind after the response runs the setup.
        if (skipAwardInit) {
            skipAwardInit = false;
        } else {
            super.initAwardForwardBuz();
        }

    }

    @Override
    public String defaultShareUrl() {
        // Null when no item is held yet. A forwarded item with a non-empty forward link shares
        // that link; any other item shares the URL built from dynamicId.
        if (dynamicItem == null)
            return null;
        if (dynamicItem.isReference() && !TextUtils.isEmpty(dynamicItem.forward_link_url)) {
            return dynamicItem.forward_link_url;
        } else {
            return ShareUrls.playDetailUrl(mContext, "" + dynamicId);
        }
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    @Override
    protected BaseRVAdapter getAdapter() {
        // Adapter over the single dynamic item shown on this page
        return new BaseRVAdapter() {
            @Override
            public List getList() {
                // Builds a fresh one-element list per call; the element is null if no item is held
                // yet, and getItem ignores the position.
                List data = new ArrayList<>();
                data.add(dynamicItem);
                return data;
            }

            @Override
            public Object getItem(int position) {
                return dynamicItem;
            }

            @Override
            public void onAttentionSuccess() {
                // Follow state is kept only in the item's relation string, which these two
                // callbacks overwrite.
                dynamicItem.relation = "already_concern";
            }

            @Override
            public void onCancelAttentionSuccess() {
                dynamicItem.relation = "not_concern";
            }
        };
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
