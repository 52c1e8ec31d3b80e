/*
 * Shows a paged list of question and answer items under a header of shortcut entries and a
 * three-way filter, loading rows through IaskHomePresenter and follow changes through
 * AttentionDataPresenter. setUpViews builds the views, attaches both presenters and requests the
 * first page with filterType 1; results arrive in showIaskHomelist, which appends to the shared
 * items list or, after a reload flag, replaces it. Two radio groups, one inside the list as a
 * header and one pinned in the layout and shown on scroll, are kept in step by onCheckedChanged,
 * which changes filterType, reloads and removes the shortcut header. Row rendering, the follow
 * button and item clicks all branch on filterType: 1 uses an item's to_user, other values its
 * create_user. Follow results set is_follow on every item of the same user and re-render.
 */
package com.melvitra.kcwc.iask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CreateUserBean;
import com.melvitra.kcwc.mvp.model.IaskHomeModel;
import com.melvitra.kcwc.mvp.model.IaskHomeModel.IaskHomeModelItem;
import com.melvitra.kcwc.mvp.model.IaskHomeModel.ToUser;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskHomePresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.IaskHomePresenterView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.VisibilityUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 爱问首页
 */
public class IaskHomeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, AttentionView, IaskHomePresenterView,
        SmoothListView.RefreshListener {
    /**
     * List with pull-to-refresh and load-more; this activity is its RefreshListener, so onRefresh
     * and onLoadMore are driven by list gestures.
     */
    private SmoothListView listView;
    /**
     * In-list copy of the filter group, added as a header after headerView; its top position
     * decides whether the pinned filterLayout is shown.
     */
    private View filterView;
    /**
     * filterGroup lives in filterView inside the list, headFilterGroup in the activity layout;
     * both report to onCheckedChanged.
     */
    private RadioGroup filterGroup, headFilterGroup;
    private RadioButton filterExpertBtn, filterNewBtn, filterHotBtn,
            headExpertBtn, headNewBtn, headHotBtn;
    /**
     * footerView is shown at the end once a later page comes back empty.
     */
    private View headerView, footerView;
    /**
     * Set by hideHeader and cleared by showHeader; the BeforeAfterListener reads it to put the
     * shortcut header back.
     */
    private boolean headerRemoved = false;
    /**
     * Pinned filter bar shown above the list once the in-list filter has scrolled away.
     */
    private View filterLayout;
    /**
     * Set by the refresh paths so the next result replaces items instead of being appended to
     * them.
     */
    private boolean reloadPending = false;

    AttentionDataPresenter attentionPresenter;

    /**
     * Current filter, set to 1, 2 or 3 by onCheckedChanged; rendering, follow clicks, item clicks
     * and follow results each read it when they run.
     */
    int filterType = 1;
    /**
     * Read once in setUpViews and reused for every list request; follow requests fetch a fresh
     * token on each click.
     */
    private String token = "";
    private CommonListAdapter<IaskHomeModelItem> adapter;
    /**
     * The one list shared with the adapter and used for position lookups in item clicks and follow
     * results; it is cleared and refilled, never replaced.
     */
    private ArrayList<IaskHomeModelItem> items = new ArrayList<>();
    private IaskHomePresenter homePresenter;

    /**
     * Request code for the detail screens; a RESULT_OK coming back with it triggers a reload.
     */
    private static final int REQUEST_CODE = 102;

    private final String logTag = IaskHomeActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iaskhome);
    }

    /**
     * Wires the list, its listeners and both presenters, then asks for the first page.
     */
    @Override
    protected void setUpViews() {
        listView = (SmoothListView) findViewById(R.id.iaskhome_listView);
        filterLayout = findViewById(R.id.iaskHomeAct_filterLayout);

        // Follow and unfollow go through this presenter; it answers with showAddAttention or
        // showCancelAttention, carrying the row position that was sent.
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(this);

        // Needs listView already found, because the header views are inflated against it and added
        // to it.
        initHeaderViews();

        // Inflated without a parent; showIaskHomelist adds and removes it as a list footer.
        footerView = View.inflate(getContext(), R.layout.bottom_hint_layout2,
                null);

        listView.setRefreshEnable(true);
        listView.setLoadMoreEnable(true);
        listView.setSmoothListViewListener(this);
        listView.setFooterDividersEnabled(false);

        // Toggles the pinned filter bar as the list scrolls.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private float lastY = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Stays 0 when filterView is null, so bFilterTop is false in that case.
                float distance = 0;
                if (null != filterView) {
                    int topY = filterView.getTop();
                    int pixelValue = 20;
                    // Adds 20 px to the filter header's top before converting to dp, so the result
                    // goes negative only once the header is more than 20 px above the list top;
                    // for example a top of -30 gives -10 and shows the bar, a top of -10 gives 10
                    // and does not.
                    distance = DensityUtil2.px2dp(mContext, topY + pixelValue);
                }

                boolean bFilterTop = distance < 0;

                // The bar is also shown whenever the first visible position is 2 or more, whatever
                // top the filter header reports.
                if (bFilterTop || firstVisibleItem >= 2) {
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    filterLayout.setVisibility(View.GONE);
                }

            }
        });

       // When the list fires this callback and the shortcut header was removed by a filter change,
       // it is added back.
       listView.setOnBeforeAfterListener(new SmoothListView.BeforeAfterListener() {
           @Override
           public void onBeforeAfter() {
               if (headerRemoved) {
                   showHeader();
               }
           }

       });

        // One token for all list requests made by this screen.
        token = UserUtil.getToken(getContext());
        homePresenter = new IaskHomePresenter();
        homePresenter.attachView(this);
        // Page size is fixed at 10 before the first request.
        mPageSize = 10;
        // First load uses filterType 1; reloadPending is false, so results are appended to the
        // empty items list.
        homePresenter.getHomeIaskList(filterType, token, mPageIndex, mPageSize);

        findViewById(R.id.iaskhome_seektv).setOnClickListener(this);
    }

    /**
     * Inflates and attaches the header and filter views, finds both sets of filter buttons and
     * builds the row adapter.
     */
    private void initHeaderViews() {
        // Inflated with listView as parent only for layout params and not attached; showHeader
        // does the attaching.
        headerView = LayoutInflater.from(this.mContext).inflate(
                R.layout.head_iask_home, listView, false);
        headerView.findViewById(R.id.iaskhome_createQueLv)
                .setOnClickListener(this);
        headerView.findViewById(R.id.iaskhome_findExpertLL)
                .setOnClickListener(this);
        headerView.findViewById(R.id.iaskhome_queslistLL)
                .setOnClickListener(this);
        headerView.findViewById(R.id.iaskhome_answerLL)
                .setOnClickListener(this);
        filterView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_iask_filter, listView, false);

        // Adds headerView and then filterView, so the filter always sits directly under the
        // shortcut header.
        showHeader();

        filterGroup = (RadioGroup) filterView
                .findViewById(R.id.home_headfilterRG);
        filterExpertBtn = (RadioButton) filterView
                .findViewById(R.id.home_headfilter_expertBtn);
        filterNewBtn = (RadioButton) filterView
                .findViewById(R.id.home_headfilter_newBtn);
        filterHotBtn = (RadioButton) filterView
                .findViewById(R.id.home_headfilter_hotBtn);

        // These buttons come from the activity layout, not from filterView; onCheckedChanged
        // checks the matching button in both sets.
        headExpertBtn = (RadioButton) findViewById(R.id.iaskHomeAct_headfilter_expertBtn);
        headNewBtn = (RadioButton) findViewById(R.id.iaskHomeAct_headfilter_newBtn);
        headHotBtn = (RadioButton) findViewById(R.id.iaskHomeAct_headfilter_hotBtn);
        headFilterGroup = (RadioGroup) findViewById(R.id.iaskHomeAct_headfilterRG);

        // Both groups share one listener; checkChanging stops the calls it triggers on itself from
        // running again.
        headFilterGroup.setOnCheckedChangeListener(this);
        filterGroup.setOnCheckedChangeListener(this);

        // Renders each row from the current filterType at bind time, so rows bound after a filter
        // change use the new branch.
        adapter = new CommonListAdapter<IaskHomeModelItem>(mContext, items,
                R.layout.listitem_iask_homenew) {
            @Override
            public void convert(final ViewHolder2 holder,
                                final IaskHomeModelItem item) {

                // Visibility is decided per row from the viewer's id and the item's visible and
                // visible_friends fields.
                int uid = UserUtil.getUserId(getContext());
                final boolean canSee = VisibilityUtil
                        .canView(uid, item.visible, item.visible_friends);

                // Filter 1 rows show the answering user from to_user and answer-style counts; a
                // row without to_user skips the user part.
                if (filterType == 1) {
                    final ToUser to_user = item.to_user;
                    if (to_user != null) {

                        AvatarBadgeView iask_homeAvatarIv = (AvatarBadgeView) holder
                                .findView(R.id.iask_homeAvatarIv);

                        String avatarUrl = to_user.avatar;
                        String nckeName = to_user.nickname;

                        // When the viewer may not see the user, the name and avatar are
                        // overwritten in the model object itself with a fixed placeholder, unless
                        // the user is the viewer; id 0 never counts as the viewer. The change
                        // stays on the item for later binds.
                        if (!canSee) {
                            if (to_user.id != 0 && to_user.id == uid) {
                                to_user.avatar = avatarUrl;
                                to_user.nickname = nckeName;
                            } else {
                                to_user.nickname = "匿名用户";
                                to_user.avatar = "https://img.example/avatar/anonymous.jpg";
                            }

                        } else {
                            to_user.avatar = avatarUrl;
                            to_user.nickname = nckeName;
                        }

                        // 头像URL
                        iask_homeAvatarIv.setAvatarUrl(to_user.avatar);
                        iask_homeAvatarIv.showVipOrange();
                        iask_homeAvatarIv
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Hidden users do not open a profile, so a placeholder
                                        // never leads to the real page.
                                        if (!canSee) {
                                            return;
                                        }
                                        Intent intent = new Intent(context,
                                                UserPageActivity.class);
                                        intent.putExtra("id", to_user.id);
                                        context.startActivity(intent);
                                    }
                                });

                        // 昵称
                        holder.setText3(R.id.iask_homeNickNameTv,
                                to_user.nickname);

                        // In this mode the time slot shows the user's authenticate text instead of
                        // a time.
                        holder.setText3(R.id.iask_homeTimeTv,
                                to_user.authenticate);
                        // 关注情况
                        if (to_user.is_follow == 1) {
                            // is_follow equal to 1 shows the followed image; any other value shows
                            // the follow image.
                            holder.setImageResource3(R.id.iask_homeFellowIv,
                                    R.drawable.btn_yiguanzhu);
                        } else {

                            holder.setImageResource3(R.id.iask_homeFellowIv,
                                    R.drawable.btn_guanzbu);
                        }

                    }

                    // Content gets a fixed prefix; the answer slot shows onlookers and the count
                    // slot the last reply time.
                    holder.setText3(R.id.iask_homeContentv,
                            "我解答了：" + item.content);
                    holder.setText3(R.id.iask_homeAnswerv, item.onlookers
                            + "人围观");
                    holder.setText3(R.id.iask_homeViewCountv,
                            MyDateUtils.getTimestampMinString(item.last_reply_time)
                                    + " 解答");

                } else {
                    // Every other filter value renders the question's creator from create_user,
                    // with the same placeholder rule as above.
                    final CreateUserBean create_user = item.create_user;
                    String avatarUrl = create_user.avatar;
                    String nckeName = create_user.nickname;

                    if (!canSee) {
                        if (create_user.id != 0 && create_user.id == uid) {
                            create_user.avatar = avatarUrl;
                            create_user.nickname = nckeName;
                        } else {
                            create_user.nickname = "匿名用户";
                            create_user.avatar = "https://img.example/avatar/anonymous.jpg";
                        }

                    } else {
                        create_user.avatar = avatarUrl;
                        create_user.nickname = nckeName;
                    }

                    // 头像URL
                    AvatarBadgeView iask_homeAvatarIv = (AvatarBadgeView) holder
                            .findView(R.id.iask_homeAvatarIv);
                    iask_homeAvatarIv.setAvatarUrl(create_user.avatar);
                    // is_verify equal to 1 shows the badge; otherwise hideGender is called.
                    if (1 == create_user.is_verify) {
                        iask_homeAvatarIv.showVipOrange();
                    } else {
                        iask_homeAvatarIv.hideGender();
                    }
                    iask_homeAvatarIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!canSee) {
                                return;
                            }
                            Intent intent = new Intent(context,
                                    UserPageActivity.class);
                            intent.putExtra("id", create_user.id);
                            context.startActivity(intent);
                        }
                    });

                    // 昵称
                    holder.setText3(R.id.iask_homeNickNameTv,
                            create_user.nickname);

                    // Creation time, formatted by MyDateUtils to minutes.
                    holder.setText3(R.id.iask_homeTimeTv,
                           MyDateUtils.getTimestampMinString(item.create_time));

                    // View and digg counts share one text view; the answer count goes to the
                    // answer slot.
                    holder.setText3(
                            R.id.iask_homeViewCountv,
                            item.view_count + "浏览   " + item.digg_count
                                    + "关注");
                    holder.setText3(R.id.iask_homeAnswerv, item.answer_count
                            + "个回答");

                    holder.setText3(R.id.iask_homeContentv, item.content);

                    // 关注情况
                    if (create_user.is_follow == 1) {
                        holder.setImageResource3(R.id.iask_homeFellowIv,
                                R.drawable.btn_yiguanzhu);
                    } else {

                        holder.setImageResource3(R.id.iask_homeFellowIv,
                                R.drawable.btn_guanzbu);
                    }

                }

                // images is a comma-separated string; a blank one hides the grid. For example
                // "a.jpg,b.jpg" gives two cells, each loaded through ImageUrlUtil at 540 by 270.
                GridView grid = (GridView) holder.findView(R.id.iask_homePicsGv);
                if (HtmlFontUtil.isBlankText(item.images)) {
                    grid.setVisibility(View.GONE);
                } else {
                    final List<String> itemImages = Arrays.asList(item.images
                            .split(","));
                    grid.setVisibility(View.VISIBLE);

                    // A new grid adapter is made on every bind from that row's own image list.
                    grid.setAdapter(new CommonListAdapter<String>(getContext(),
                            itemImages, R.layout.griditem_iask_image) {

                        @Override
                        public void convert(final ViewHolder2 holder,
                                            String imgUrl) {
                            holder.loadImage(R.id.iask_griditemIv, ImageUrlUtil
                                            .getSizedUrl(imgUrl, 540, 270));
                        }
                    });
                }

                // Follow button reads filterType and is_follow when clicked; the holder's position
                // goes with the request and comes back as the index into items.
                holder.findView(R.id.iask_homeFellowIv).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (filterType == 1) {
                                    final ToUser cMainbean = item.to_user;
                                    // A row with no to_user has no one to follow, so the click
                                    // does nothing.
                                    if (cMainbean == null) {
                                        return;
                                    }
                                    int user_id = cMainbean.id;
                                    // Already followed (1) sends a cancel; anything else sends a
                                    // follow.
                                    if (1 == cMainbean.is_follow) {
                                        attentionPresenter.cancelAttention(
                                                user_id + "",
                                                UserUtil.getToken(getContext()),
                                                holder.getPosition());
                                    } else {
                                        attentionPresenter.execAttention(user_id
                                                + "", UserUtil.getToken(getContext()), holder.getPosition());
                                    }

                                } else {
                                    int user_id = item.create_user.id;
                                    int is_follow = item.create_user.is_follow;

                                    if (1 == is_follow) {
                                        attentionPresenter.cancelAttention(
                                                user_id + "",
                                                UserUtil.getToken(getContext()),
                                                holder.getPosition());
                                    } else {
                                        attentionPresenter.execAttention(user_id
                                                + "", UserUtil.getToken(getContext()), holder.getPosition());
                                    }
                                }
                            }
                        });
            }
        };

        // Headers are added before the adapter is set.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int pos, long l) {
                // ListView positions count headers, so the header count is taken off. With two
                // headers, position 3 maps to items index 1, while position 1, the filter header,
                // maps to -1 and is ignored; footer positions past the end are ignored too.
                int index = pos - listView.getHeaderViewsCount();
                if (index < 0 || index >= items.size()) {
                    return;
                }
                // The detail screen differs by filter; both are started for a result so a
                // RESULT_OK reloads this list.
                if (filterType == 1) {
                    Intent it = new Intent(getContext(),
                            ExpertAskDetailActivity.class);
                    it.putExtra(
                            "id",
                            items.get(pos - listView.getHeaderViewsCount()).id);
                    startActivityForResult(it, REQUEST_CODE);
                } else {
                    Intent it = new Intent(getContext(),
                            ComAskdetailActivity.class);
                    it.putExtra(
                            "id",
                            items.get(pos - listView.getHeaderViewsCount()).id);
                    startActivityForResult(it, REQUEST_CODE);
                }
            }
        });
    }

    /**
     * On RESULT_OK from a detail screen, reloads from page 1 with the current filter and replaces
     * the rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            reloadPending = true;
            mPageIndex = 1;
            homePresenter.getHomeIaskList(filterType, token, mPageIndex, mPageSize);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton mBtnLeft, FunctionView mBtnRight, TextView mTitle) {
        // The back button comes from this layout; the title bar arguments are not used here.
        backEvent((ImageView) findViewById(R.id.iaskhome_backiv));
    }

    /**
     * Restarts at page 1; the old rows stay on screen until the result arrives and
     * showIaskHomelist clears them.
     */
    @Override
    public void onRefresh() {
        reloadPending = true;
        mPageIndex = 1;

        homePresenter.getHomeIaskList(filterType, token, mPageIndex, mPageSize);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it with the current filter and token.
        mPageIndex++;

        homePresenter.getHomeIaskList(filterType, token, mPageIndex, mPageSize);
    }

    /**
     * On a reload the footer is dropped and items cleared first; new rows are then appended and
     * handed to the adapter. For pages after the first, an empty result shows the footer; removing
     * before adding keeps it to one footer on repeated empty loads, for example page 3 and then
     * page 4 both empty.
     */
    @Override
    public void showIaskHomelist(ArrayList<IaskHomeModel.IaskHomeModelItem> listItems) {
        if (reloadPending) {
            listView.removeFooterView(footerView);
            items.clear();
            reloadPending = false;
        }
        items.addAll(listItems);
        adapter.setItems(items);
        if (mPageIndex != 1) {
            if (listItems == null || listItems.size() == 0) {
                listView.removeFooterView(footerView);
                listView.addFooterView(footerView);
            }
        }
    }

    /**
     * When loading ends, both the refresh and load-more animations are stopped, whichever one
     * started.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
        if (!active) {
            // 加载动画停止
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Both presenters are detached so no result reaches the destroyed activity through them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        homePresenter.detachView();
        attentionPresenter.detachView();
    }

    /**
     * Guards onCheckedChanged: setChecked on the other group calls the listener again while the
     * first call is still running.
     */
    private boolean checkChanging = false;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 两组筛选按钮同步选中时避免重复触发
        if (checkChanging) {
            return;
        }
        checkChanging = true;

        // Rows are cleared and the list scrolled to the top before the chosen filter is worked
        // out.
        items.clear();
        adapter.setItems(items);
        listView.scrollTo(0, 0);

        // Starts from the current filter so an unknown id leaves filterType unchanged and causes
        // no reload.
        int checkId = filterType;
        // Each button id, from either group, maps to 1, 2 or 3 and checks the matching button in
        // both groups so they show the same choice.
        switch (checkedId) {
            case R.id.iaskHomeAct_headfilter_expertBtn:
                checkId = 1;
                headExpertBtn.setChecked(true);
                filterExpertBtn.setChecked(true);
                break;
            case R.id.iaskHomeAct_headfilter_newBtn:
                checkId = 2;
                headNewBtn.setChecked(true);
                filterNewBtn.setChecked(true);
                break;
            case R.id.iaskHomeAct_headfilter_hotBtn:
                checkId = 3;
                headHotBtn.setChecked(true);
                filterHotBtn.setChecked(true);
                break;
            case R.id.home_headfilter_expertBtn:
                checkId = 1;
                headExpertBtn.setChecked(true);
                filterExpertBtn.setChecked(true);
                break;
            case R.id.home_headfilter_newBtn:
                checkId = 2;
                headNewBtn.setChecked(true);
                filterNewBtn.setChecked(true);
                break;
            case R.id.home_headfilter_hotBtn:
                checkId = 3;
                headHotBtn.setChecked(true);
                filterHotBtn.setChecked(true);
                break;
            default:
                break;
        }

        // Reloads only on a real change: onRefresh sets reloadPending and page 1, and hideHeader
        // leaves just the filter header in the list.
        if (filterType != checkId) {
            filterType = checkId;
            onRefresh();
            hideHeader();
        }

        // Cleared at the end so the next user tap is handled again.
        checkChanging = false;
    }

    /**
     * Removes only the shortcut header; filterView stays in the list.
     */
    private void hideHeader() {
        listView.removeHeaderView(headerView);
        headerRemoved = true;
    }

    /**
     * Removing filterView before adding it again keeps it after headerView and in the list only
     * once. After hideHeader the headers are [filter]; adding the header gives [filter, header],
     * removing filter gives [header], adding it gives [header, filter].
     */
    private void showHeader() {
        listView.addHeaderView(headerView);
        listView.removeHeaderView(filterView);
        listView.addHeaderView(filterView);
        headerRemoved = false;
    }

    /**
     * posO is the row position sent with the follow request and indexes items. Under filter 1 the
     * user is matched by to_user.user_id, otherwise by create_user.id, and every matching item is
     * marked followed before the rows are re-rendered.
     */
    @Override
    public void showAddAttention(Object posO) {
        Integer pos = (Integer) posO;
        Logger.log((Object) ("showAddAttention pos" + pos));
        if (filterType == 1) {
            int user_id = items.get(pos).to_user.user_id;
            for (IaskHomeModelItem item : items) {
                if (item.to_user != null && item.to_user.user_id == user_id) {
                    item.to_user.is_follow = 1;
                }
            }
        } else {
            int user_id = items.get(pos).create_user.id;
            for (IaskHomeModelItem item : items) {
                if (item.create_user.id == user_id) {
                    item.create_user.is_follow = 1;
                }
            }
        }
        adapter.setItems(items);

    }

    /**
     * Same as showAddAttention but sets is_follow to 0 on every item of that user.
     */
    @Override
    public void showCancelAttention(Object posO) {
        Integer pos = (Integer) posO;
        Logger.log((Object) ("showCancelAttention pos" + pos));
        if (filterType == 1) {
            int user_id = items.get(pos).to_user.user_id;
            for (IaskHomeModelItem item : items) {
                if (item.to_user != null && item.to_user.user_id == user_id) {
                    item.to_user.is_follow = 0;
                }
            }
        } else {
            int user_id = items.get(pos).create_user.id;
            for (IaskHomeModelItem item : items) {
                if (item.create_user.id == user_id) {
                    item.create_user.is_follow = 0;
                }
            }
        }

        adapter.setItems(items);
    }

    /**
     * Handles the header shortcuts and the search entry; creating a question and the answer entry
     * go ahead only when UserUtil.checkLogin returns true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iaskhome_createQueLv:
                if (UserUtil.checkLogin(getContext())) {
                    startActivity(new Intent(getContext(),
                            IaskCreateQuesActivity.class));
                }
                break;
            case R.id.iaskhome_findExpertLL:
                startActivity(new Intent(getContext(), FindExpertActivity.class));
                break;
            case R.id.iaskhome_queslistLL:
                startActivity(new Intent(getContext(),
                        QuestionListActivity.class));
                break;
            case R.id.iaskhome_answerLL:
                if (UserUtil.checkLogin(getContext())) {
                    Intent it = new Intent(getContext(), MyaskQuesActivity.class);
                    // Opens MyaskQuesActivity with index 3 in its extras.
                    it.putExtra("index", 3);
                    startActivity(it);
                }
                break;
            case R.id.iaskhome_seektv:
                startActivity(new Intent(getContext(),
                        IaskSearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task, closing the activities above
     * it, instead of stacking a new copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IaskHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
