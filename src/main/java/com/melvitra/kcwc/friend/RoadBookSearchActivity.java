/*
 * Runs a paged road book search screen. A text box, four filter buttons and a row of removable
 * filter chips all write into one RoadBookHomeSearchPresenter.ParmBuilder, and each change
 * re-queries page 1 through the search presenter. Results come back through getListSuccess or
 * showLoadingTasksError, which drive the refresh layout's refresh, load-more and no-more-data
 * states. Each chip carries a pid naming the parameter it stands for (1 hold, 2 trip, 3 classify
 * tags, 4 column), so removing a chip clears that parameter. Row buttons start favorite, punch and
 * share flows, and their callbacks patch the row at the adapter position passed along.
 */
package com.melvitra.kcwc.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.RoadBookGuessAdapter;
import com.melvitra.kcwc.adapter.RoadBookSearchTagAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.ActivityRoadbookFiltorBinding;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityTagBean;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookHomeSearchPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.mvp.view.RoadBookHomeSearchView;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.EditTtvSwitcher;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.RoadBookSearchPopwindow;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.BannerAdHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Road book search form.
 */
public class RoadBookSearchActivity extends DbActivity<ActivityRoadbookFiltorBinding> implements View.OnClickListener, IntentCallback, FavoriteView, PunchView, RoadBookHomeSearchView {

    RoadBookSearchPopwindow targetPopup;

    RoadBookSearchPopwindow schedulingPopup;
    RoadBookSearchPopwindow classifyPopup;
    RoadBookSearchPopwindow sortPopup;

    ArrayList<RoadBookSearchTagPolo> schedulingTags;

    ArrayList<RoadBookSearchTagPolo> sortTags;

    /**
     * Classify selections from the filter dialog. They are sent to the dialog as its starting
     * selection, and buildClassifyTagJson replaces them wholesale on each result.
     */
    ArrayList<CommonModel> selectedClassifies = new ArrayList<>();
    RoadBookHomeSearchPresenter searchPresenter;

    /**
     * Created by the first refreshSearch, which initViews runs, and then kept and mutated. The
     * chip, popup, dialog and activity-result handlers all write to it and assume it already
     * exists.
     */
    RoadBookHomeSearchPresenter.ParmBuilder paramBuilder;

    RoadBookGuessAdapter guessAdapter;

    RoadBookSearchTagAdapter tagAdapter;

    /**
     * Chips shown in roadbookTags, newest first. The replace-then-insert steps keep at most one
     * pid 2 chip, one pid 4 chip and one pid 1 chip with id 11, while pid 3 holds one chip per
     * selected classify name.
     */
    List<RoadBookSearchTagPolo> tagList = new ArrayList<>();

    /**
     * Request codes handed to the share dialog, and onActivityResult treats both alike. Being
     * final with constant initializers, they are compile-time constants, which is what lets them
     * serve as case labels.
     */
    private final int requestCodeLogin = 100;
    private final int requestCodeShare = 101;

    /**
     * Current list page. When a result arrives, 1 means it replaces the list and any higher value
     * means it is appended.
     */
    int page = 1;

    /**
     * Row whose invite was tapped last. The share listener and onActivityResult read it later, so
     * a second invite tap before a result arrives changes which id gets reported.
     */
    RoadBookHomeModel.LoveListsBean selectedRoadBook;
    ShareBuilder            shareDialog;
    FavorPresenter          favorPresenter;

    PunchPresenter          punchPresenter;

    /**
     * Last picks from the two popups, handed to the popup builders as the selected item.
     */
    RoadBookSearchTagPolo selectedScheduling;
    RoadBookSearchTagPolo selectedSortTag;

    /**
     * Start from the app's current city. cityName is passed as the title to the address picker and
     * to the city picker.
     */
    String cityName = "";
    String cityId = "";
    /**
     * Group id from the last punch success whose groupId parsed; a failed parse leaves the
     * previous value in place.
     */
    int punchGroupId = 0;

    PunchDialog punchDialog;

    /**
     * initViews fills only one of category and keyword from the launching intent's data extra,
     * chosen by the data2 flag. category becomes the initial column parameter and keyword the
     * initial title.
     */
    String category = "";
    String keyword = "";
    boolean isCategorySearch = false;

    BannerAdHelper  adBanner;

    /**
     * Opens the screen with no extras, so data2 reads as false and keyword ends up null, which
     * TextUtils.isEmpty in initViews treats as empty.
     */
    public static void initScreenSize(Context context) {
        Intent intent = new Intent(context, RoadBookSearchActivity.class);
        context.startActivity(intent);
    }

    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, RoadBookSearchActivity.class);
        intent.putExtra("data", keyword);
        intent.putExtra("data2", false);
        context.startActivity(intent);
    }

    /**
     * A true flag stores the string as category, which is sent as the column parameter; a false
     * flag treats it as the keyword.
     */
    public static void startWithKeywordAndFlag(Context context, String keyword, boolean isCategory) {
        Intent intent = new Intent(context, RoadBookSearchActivity.class);
        intent.putExtra("data", keyword);
        intent.putExtra("data2", isCategory);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_roadbook_filtor;
    }


    /**
     * Reads the launch extras, then wires listeners and presenters and builds the popups. Last it
     * runs the first search, which must come before any handler that touches paramBuilder.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        isCategorySearch = getIntent().getBooleanExtra("data2", false);
        if (!isCategorySearch) {
            keyword = getIntent().getStringExtra("data");
        } else {
            category = getIntent().getStringExtra("data");
        }
        binding.chooseTarget.setOnClickListener(this);
        binding.chooseScheduling.setOnClickListener(this);
        binding.chooseClassify.setOnClickListener(this);
        binding.chooseSort.setOnClickListener(this);
        binding.titleBarBack.setOnClickListener(this);
        binding.tvCity.setOnClickListener(this);

        // Each presenter gets this activity as its view, so its results come back through the
        // callback methods below.
        searchPresenter = new RoadBookHomeSearchPresenter();
        searchPresenter.attachView(this);

        favorPresenter = new FavorPresenter();
        favorPresenter.attachView(this);

        punchPresenter = new PunchPresenter();
        punchPresenter.attachView(this);

        adBanner = new BannerAdHelper();
        adBanner.loadWithListener(
                "",
                "CAR_ROAD_BOOK_SEARCH_FORM",
                this,
                new BannerAdHelper.AdLoadListener() {
                    @Override
                    public void onAdLoaded(BannerNewModel newModel) {
                        // Two or more ads rotate in the switcher every 3000 ms and replace the
                        // edit text. With exactly one ad, its title becomes the edit text's hint.
                        // With no ads or a null model, the plain edit text is shown.
                        if (null != newModel && null != newModel.data && !newModel.data.isEmpty() && newModel.data.size() > 0) {
                            if (newModel.data.size() > 1) {
                                binding.searchSwitcher.setItemLayout(R.layout.hint_road_book_ad);
                                binding.searchSwitcher.setItems(newModel.data, 3000);
                                binding.searchContent.setVisibility(View.GONE);
                                binding.searchSwitcher.setVisibility(View.VISIBLE);
                            } else {
                                binding.searchContent.setHint(newModel.data.get(0).title);
                                binding.searchContent.setVisibility(View.VISIBLE);
                                binding.searchSwitcher.setVisibility(View.GONE);
                            }

                        } else {
                            binding.searchContent.setVisibility(View.VISIBLE);
                            binding.searchSwitcher.setVisibility(View.GONE);
                        }
                    }
                }
        );

        binding.searchSwitcher.setOnFocusClickListener(new EditTtvSwitcher.FocusClickListener() {
            @Override
            public void onFocusClick(String hint, View view, int position) {
                // Each rotating item in the switcher holds its own EditText, and the tap handler
                // wires it here.
                EditText et = (EditText) view.findViewById(R.id.hint_search_content);
                et.setHint(hint);
                et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Rotation pauses while the user is typing and resumes when focus leaves.
                        if (hasFocus) {
                            binding.searchSwitcher.stopAutoSwitch();
                        } else {
                            binding.searchSwitcher.scheduleNext();
                        }
                    }
                });
                et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            paramBuilder.page(1).title(v.getText().toString());
                            refreshSearch();
                            return true;
                        }
                        return false;
                    }
                });

            }
        });

        // The adapters must exist before the popups and the first search, because their callbacks
        // touch them.
        initTagAdapter();
        initGuessAdapter();

        // Scheduling entries get pid 2 and ids counting up from 20, so the third entry is id 22.
        // The trip mapping in showSchedulingPopup turns ids 21 to 24 into codes 1 to 4, and any
        // other id, including 20, into 0.
        String[] schedulings = resources.getStringArray(R.array.road_book_search_scheduling);
        schedulingTags = new ArrayList<>();
        int schedulingsLength = schedulings.length;
        for (int j = 0; j < schedulingsLength; j++) {
            RoadBookSearchTagPolo t = new RoadBookSearchTagPolo();
            t.pid = 2;
            t.id = 20 + j;
            t.title = schedulings[j];
            schedulingTags.add(t);
        }

        // Sort entries get pid 4 and ids counting up from 40. The sort popup chooses its server
        // key by the entry's title, not by its id.
        String[] sorts = resources.getStringArray(R.array.road_book_search_sort);
        sortTags = new ArrayList<>();
        int sortsLength = sorts.length;
        for (int j = 0; j < sortsLength; j++) {
            RoadBookSearchTagPolo t = new RoadBookSearchTagPolo();
            t.pid = 4;
            t.id = 40 + j;
            t.title = sorts[j];
            sortTags.add(t);
        }

        cityName=app.cityName;
        cityId=app.cityId+"";

        // The popups are built here before paramBuilder exists. Their selection handlers only run
        // later, after the first search below has created it.
        showSchedulingPopup(schedulingTags);
        showSortPopup(sortTags);

        tagAdapter.replaceItems(tagList);

        // The keyboard's search key re-queries from page 1 with the typed text as title. Returning
        // false for other actions leaves them to default handling.
        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    paramBuilder.page(1).title(v.getText().toString());
                    refreshSearch();
                    return true;
                }
                return false;
            }
        });

        // Pulling down re-runs page 1; pulling up asks for the next page.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshSearch();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        // Prefills the box so the text shown matches the title the first query already uses.
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchContent.setText(keyword);
        }
        // The first query, which also creates paramBuilder with the location, token, category and
        // keyword.
        refreshSearch();

        // For a category start, shows a sort chip whose title matches the punch_count entry of the
        // sort popup. This only changes the chips, because the column parameter already holds
        // category.
        if (!TextUtils.isEmpty(category)) {
            // Any existing sort chip goes first so only one pid 4 chip remains. Breaking right
            // after the removal keeps the for-each from touching the changed list.
            for (RoadBookSearchTagPolo t : tagList) {
                if (t.pid == 4) {
                    tagList.remove(t);
                    tagAdapter.setItems(tagList);
                    tagAdapter.notifyDataSetChanged();
                    break;
                }
            }

            RoadBookSearchTagPolo defaultSort = new RoadBookSearchTagPolo();
            defaultSort.pid = 4;
            defaultSort.title = "打卡数多优先";
            tagList.add(0, defaultSort);

            tagAdapter.notifyItemInserted(0);
            tagAdapter.setItems(tagList);
            tagAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_target: // 目的地

                if (targetPopup != null) {
                    targetPopup.show(view);
                }
                // Opens the address picker with the current city; its result arrives under
                // REQUEST_CODE_ADDRESS.
                Map<String, Serializable> pm = new HashMap<>();
                pm.put("title",cityName);
                ToastUtil.startActivityForResult(this, pm, SelectAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.choose_scheduling: // 行程

                // Highlighted text and an up arrow mark the open popup. The popup's dismiss
                // listener restores the gray text and the down arrow.
                binding.chooseScheduling.setTextColor(getResources().getColor(R.color.tv_1fb497));
                Drawable rightArrowUp = getResources().getDrawable(R.drawable.icon_select_up);
                binding.chooseScheduling.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrowUp, null);

                if (schedulingPopup != null) {
                    schedulingPopup.show(view);
                }
                break;
            case R.id.choose_classify:// 分类
                if (classifyPopup != null) {
                    classifyPopup.show(view);
                }

                // The filter dialog starts from selectedClassifies. Because this activity is its
                // result callback, it reports back through onIntentAction.
                RoadBookFilterDialogFragment dialog = new RoadBookFilterDialogFragment();
                Bundle bundle = findTitleViews();
                dialog.setArguments(bundle);
                dialog.setTargetFragment(null, 3507);
                dialog.setResultCallback(this);
                dialog.show(getSupportFragmentManager(), RoadBookFilterDialogFragment.class.getSimpleName());
                break;
            case R.id.choose_sort: // 排序
                binding.chooseSort.setTextColor(getResources().getColor(R.color.tv_1fb497));
                Drawable rightArrowUpSort = getResources().getDrawable(R.drawable.icon_select_up);
                binding.chooseSort.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrowUpSort, null);
                if (sortPopup != null) {
                    sortPopup.show(view);
                }
                break;
            case R.id.title_bar_back:
                onBackPressed();
                break;

            case R.id.tv_city:
                // The chosen city comes back under REQUEST_CODE_CITY.
                SelectCityActivity.start(this,cityName,REQUEST_CODE_CITY);
                break;
        }
    }

    /**
     * refresh the search
     * reset page to default first value :1
     */
    private void refreshSearch() {
        page = 1;// reset page
        binding.refreshLayout.setNoMoreData(false);// reset loadmore , there are have nextpage
        // Created on the first call with the app's coordinates, the token, category as column,
        // keyword as title and 20 rows per page. Later calls keep every other parameter and only
        // reset the page.
        if (null == paramBuilder) {
            paramBuilder = new RoadBookHomeSearchPresenter.ParmBuilder()
                    .lat(KPlayCarApp.latitude + "")
                    .token(UserUtil.getToken(context))
                    .lng(KPlayCarApp.longitude + "")
                    .column(category)
                    .title(keyword)
                    .page(page)
                    .pageSize(20);
        }
        paramBuilder.page(page);
        paramBuilder.build();
        searchPresenter.getRoadBookSearch(paramBuilder
                .build());
    }

    /**
     * Advances the page without resetting any parameters. If the request fails,
     * showLoadingTasksError steps page back so the next pull retries the same page.
     */
    private void loadNextPage() {
        page += 1;
        paramBuilder.page(page);
        searchPresenter.getRoadBookSearch(paramBuilder.build());
    }

    /**
     * The current page decides whether results replace or extend the list. A null or empty page 1
     * clears the list and shows the empty view. An empty later page marks load-more as finished,
     * until refreshSearch resets it.
     */
    @Override
    public void getListSuccess(List<RoadBookHomeModel.LoveListsBean> models) {
        if (null != models && !models.isEmpty() && models.size() > 0) {
            if (binding != null && binding.dataEmpty != null) {
                binding.dataEmpty.setVisibility(View.GONE);
            }
            if (page == 1) {
                guessAdapter.replaceItems(models);
            } else {
                guessAdapter.appendItems(models);
            }
        } else {
            if (page == 1) {// first-page-null
                guessAdapter.replaceItems(null);
                guessAdapter.notifyDataSetChanged();
                if (binding != null && binding.dataEmpty != null) {
                    binding.dataEmpty.setVisibility(View.VISIBLE);
                }
            } else {// not have more data
                if (binding != null && binding.refreshLayout != null) {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
        }
        // Both refresh and load-more are ended, so whichever animation is running stops.
        finishRefresh(true);
    }

    @Override
    protected void setupTitleBar(ImageButton titleBarBack, FunctionView functionView, TextView titleBarTitle) {
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Presenters toggle the activity's loading indicator through this.
     */
    @Override
    public void setLoadingIndicator(boolean show) {
        showLoading(show);
    }

    @Override
    public void showLoadingTasksError() {
        // Undoes the increment from loadNextPage only while a load-more is in flight; for example,
        // a failed page 3 goes back to 2. A failed page 1 refresh stays at 1.
        if (page > 1 && binding.refreshLayout.isLoading()) {
            page--;
        }
        finishRefresh(false);
    }

    /**
     * Calls both finishers because the layout may be in either state; the flag sets which finish
     * state is shown.
     */
    private void finishRefresh(boolean success) {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh(success);
            binding.refreshLayout.finishLoadMore(success);
        }
    }


    /**
     * Tapping a row opens the road book detail by its id, and row buttons go to handleGuessAction.
     * Rows are separated by 15 dp white dividers, with none before the first row or after the
     * last.
     */
    private void initGuessAdapter() {
        guessAdapter = new RoadBookGuessAdapter(null,
                new RoadBookGuessAdapter.OnGuessItemClickListener() {
                    @Override
                    public void onItemClick(RoadBookHomeModel.LoveListsBean data) {
                        RoadBookDetailActivity.start(context, data.id);
                    }
                },
                screenWidth);
        guessAdapter.setActionListener(new RoadBookGuessAdapter.OnGuessActionListener() {
            @Override
            public void onActionClick(RoadBookHomeModel.LoveListsBean data, int position, int groupPosition, String actionName) {
                handleGuessAction(data, position, groupPosition, actionName);
            }
        });
        binding.roadBookGuess.setAdapter(guessAdapter);
        binding.roadBookGuess.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#ffffff")
                .setThickness(DensityUtil2.dp2px(context, 15.0f))
                .setFirstLineVisible(false)
                .setLastLineVisible(false)
                .build());
    }

    /**
     * Dispatches on the action button's label text, so a label that matches no case does nothing.
     * Favorite and unfavorite check the login first, punching opens the punch module, and the
     * invite label opens a share sheet.
     */
    private void handleGuessAction(RoadBookHomeModel.LoveListsBean guessData, int position, int groupPosition, String actionName) {

        switch (actionName) {
            case "收藏":
                if (UserUtil.checkLogin(context)) {
                    // The row position travels through the presenter so the success callback can
                    // update that row.
                    addToFavorites("" + guessData.id, guessData.title, position, false);// add
                }
                break;
            case "已收藏":
                if (UserUtil.checkLogin(context)) {
                    addToFavorites("" + guessData.id, guessData.title, position, true);// cancel
                }
                break;
            case "打卡":
                if (UserUtil.checkLogin(getContext())) {
                    GotoModuleUtils.openPunch(RoadBookSearchActivity.this);
                }

                break;
            case "邀约":

                // Stored in a field because the share listener and onActivityResult read it later.
                selectedRoadBook = guessData;

                String roadbookTitle = selectedRoadBook.title;
                String roadbookPhoto = selectedRoadBook.cover;

                String[] shareRoadbookContent = resources.getStringArray(R.array.lottery_roadbook_ask);

                // One ShareBuilder is reused and reconfigured for every invite.
                if (shareDialog == null) {
                    shareDialog = new ShareBuilder();
                }

                // Resource type 2, the road book URL and the two request codes tie the share to
                // this road book and route login or share results back to onActivityResult.
                shareDialog.setShareContents(shareRoadbookContent)
                        .setTitle(roadbookTitle)
                        .setImageUrl(roadbookPhoto)
                        .setTwitterId(guessData.twitter_id)
                        .setForwardContent(guessData.forward_content)
                        .setShareType("link")
                        .setModel(guessData.model)
                        .setForwardModel(guessData.model)
                        .setResourceId(guessData.id)
                        .setResourceType(2)
                        .setVisible(guessData.visible)
                        .setDescription(guessData.forward_content)
                        .setText(guessData.forward_content)
                        .setUrl(ShareUrls.roadBookUrl(context, guessData.id + ""))
                        .setShareRequestCode(requestCodeShare)
                        .setLoginRequestCode(requestCodeLogin)
                        .setShareListener(new ShareResultListener() {
                                  @Override
                                  public void onResult(SHARE_MEDIA share_media) {
                                      // A completed share reports the id of selectedRoadBook as it
                                      // stands when the callback runs.
                                      super.onResult(share_media);
                                      reportShareSuccess(selectedRoadBook.id + "");
                                  }
                              }
                );
                shareDialog.show(this);

                break;
        }

    }

    /**
     * report the share success
     */
    private void reportShareSuccess(String id) {
        // A fire-and-forget call: the subscription is registered through addDisposable, a success
        // result is ignored and an error is only printed.
        ServiceFactory.getApiService()
                .roadbookShareSuccess(UserUtil.getToken(context), id)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Builds the request map with model and type both set to roadbook, the resource id, the token,
     * and a title only when it isn't blank. It then sends the map along with the row position for
     * the callback.
     */
    protected void addToFavorites(String resourceId, String title, int position, boolean canceled) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("model", "roadbook");
        param.put("resource_id", resourceId);
        if (!HtmlFontUtil.isBlankText(title)) {
            param.put("title", title);
        }
        param.put("type", "roadbook");
        param.put("token", UserUtil.getToken(context));
        if (canceled) {
            favorPresenter.addRoadBookHomeFavorite(param, position);
        } else {
            favorPresenter.addRoadBookHomeFavorite(param, position);
        }
    }

    @Override
    public void PunchSuccess(RoadBookSignModel model) {
        ToastUtil.showToast(getContext(), "打卡成功");
        if (null != model) {
            if (model.position != -1) {
                guessAdapter.getItems2().get(model.position).is_punch = 1;
                guessAdapter.notifyItemChanged(model.position);
            } else {
                refreshSearch();
            }
        }
        // A parse failure, including one caused by a null model, is caught and printed, leaving
        // punchGroupId at its previous value.
        try {
            punchGroupId = Integer.parseInt(model.groupId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null != model && null != model.points && !model.points.isEmpty()) {
            // The dialog is built for each success that has points, unless one is open, with that
            // success's score and group id.
            if (null == punchDialog || !punchDialog.isShowing()) {
                punchDialog = new PunchDialog.Builder()
                        .setAddress(app.address)
                        .setScore(model.points.get(0).points)
                        .setGroupId(punchGroupId)
                        .setJoined(false)
                        .setListener(new PunchDialog.PunchDialogListener() {
                            @Override
                            public void onChatEntered() {
                            }

                            @Override
                            public void onTakePicClicked() {

                            }
                        })
                        .build(context);
            }
            if (!punchDialog.isShowing()) {
                punchDialog.show();
            }
        }
    }


    @Override
    public void PunchFail(String errorCode) {
        // Code 20001 gets the too-far popup; any other code is shown as toast text as it is.
        if (TextUtils.equals(errorCode, "20001")) {
            new TooFarPopup().setTipText("您的位置不在该路书的节点500m范围内")
                    .setContext(RoadBookSearchActivity.this)
                    .show();
        } else {
            ToastUtil.showToast(getContext(), errorCode);
        }
    }

    @Override
    public void addFavoriteSuccess(Object position) {
        // The position arrives as the Object passed through addToFavorites and is unboxed to the
        // row index; is_digg 1 marks the row as favorited.
        guessAdapter.getItems2().get((int) position).is_digg = 1;
        guessAdapter.notifyItemChanged((int) position);
        ToastUtil.showToast(getContext(), "收藏成功");
    }

    @Override
    public void cancelFavorite(Object position) {
        // is_digg 0 clears the favorited mark on the same row.
        guessAdapter.getItems2().get((int) position).is_digg = 0;
        guessAdapter.notifyItemChanged((int) position);
        ToastUtil.showToast(getContext(), "取消收藏");
    }

    /**
     * Tapping a chip removes it and clears the parameter its pid stands for (1 hold, 2 trip, 4
     * column), then searches from page 1.
     */
    private void initTagAdapter() {
        tagAdapter = new RoadBookSearchTagAdapter(null,
                new RoadBookSearchTagAdapter.TagClickListener() {
                    @Override
                    public void onTagClick(RoadBookSearchTagPolo data, int position) {
                        Log.e("-delete-position-", position + "---pid:" + data.pid + "--" + data.title);

                        // The chip is removed by position from the adapter's own item list before
                        // its parameter is cleared.
                        tagAdapter.getItems2().remove(position);
                        tagAdapter.notifyDataSetChanged();

                        if (data.pid == 1) {
                            paramBuilder.hold("");
                            refreshSearch();
                        } else if (data.pid == 4) {
                            paramBuilder.column("");
                            refreshSearch();
                        } else if (data.pid == 2) {
                            paramBuilder.trip("");
                            refreshSearch();
                        } else if (data.pid == 3) {// delete - filter

                            // Classify chips rebuild through onIntentAction with the reduced
                            // selection, which regenerates both the tags JSON and the pid 3 chips.
                            // Matching is by name, so the first selection whose name equals the
                            // chip title is the one removed.
                            for (CommonModel m : selectedClassifies) {
                                if (TextUtils.equals(m.name, data.title)) {
                                    selectedClassifies.remove(m);
                                    Intent intent = new Intent();
                                    intent.putExtra("data", selectedClassifies);
                                    onIntentAction("", intent);
                                    break;
                                }
                            }

                        }
                    }
                });
        binding.roadbookTags.setAdapter(tagAdapter);
    }


    /**
     * Request codes for the city and address pickers, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_CITY = 1002;

    public static final int REQUEST_CODE_ADDRESS = 1003;

    /**
     * Single-select popup over the scheduling entries. A pick replaces any pid 2 chip with the new
     * one at the front, scrolls the chips to it, maps the entry id to a trip code and searches
     * from page 1.
     */
    private void showSchedulingPopup(ArrayList<? extends RoadBookSearchPopwindow.SearchItem> items) {
        schedulingPopup = RoadBookSearchPopwindow.builder(context)
                .setListener(new RoadBookSearchPopwindow.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(RoadBookSearchPopwindow.SearchItem item) {
                        if (item instanceof RoadBookSearchTagPolo) {
                            RoadBookSearchTagPolo tag = (RoadBookSearchTagPolo) item;

                            for (RoadBookSearchTagPolo t : tagList) {
                                if (t.pid == 2) {
                                    tagList.remove(t);
                                    tagAdapter.setItems(tagList);
                                    tagAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                            tagList.add(0, tag);
                            tagAdapter.setItems(tagList);
                            tagAdapter.notifyDataSetChanged();
                            if (tagAdapter.getItems2().size() > 0) {
                                binding.roadbookTags.scrollToPosition(0);
                            }


                            // setData to param
                            selectedScheduling = tag;
                            // Example: id 23 sends trip 3, while id 20 keeps the default 0.
                            String tripCode = "0";
                            if (tag.id == 21) {
                                tripCode = "1";
                            } else if (tag.id == 22) {
                                tripCode = "2";
                            } else if (tag.id == 23) {
                                tripCode = "3";
                            } else if (tag.id == 24) {
                                tripCode = "4";
                            }
                            paramBuilder.trip(tripCode);
                            refreshSearch();

                        }

                    }
                })
                .setItems(items)
                .setSelectedItem(selectedScheduling)
                .setSpanCount(1)
                .setDismissCallback(new RoadBookSearchPopwindow.OnDismissCallback() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .setMultiSelect(false)
                .setSelectedColor(R.color.tv_1fb497)
                .setNormalColor(R.color.tv_666666)
                .build();
        // Runs however the popup closes, restoring the button's idle color and down arrow.
        schedulingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.chooseScheduling.setTextColor(getResources().getColor(R.color.tv_666666));
                Drawable rightArrow = getResources().getDrawable(R.drawable.fitler_drop_down_n);
                binding.chooseScheduling.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
            }
        });
    }

    /**
     * Single-select sort popup. A pick replaces any pid 4 chip with the new one at the front, then
     * the entry's title selects the server sort key.
     */
    private void showSortPopup(ArrayList<? extends RoadBookSearchPopwindow.SearchItem> items) {
        sortPopup = RoadBookSearchPopwindow.builder(context)
                .setListener(new RoadBookSearchPopwindow.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(RoadBookSearchPopwindow.SearchItem item) {

                        if (item instanceof RoadBookSearchTagPolo) {
                            RoadBookSearchTagPolo tag = (RoadBookSearchTagPolo) item;
                            // setData to dispaly - tag

                            for (RoadBookSearchTagPolo t : tagList) {
                                if (t.pid == 4) {
                                    tagList.remove(t);
                                    tagAdapter.setItems(tagList);
                                    tagAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                            tagList.add(0, tag);
                            tagAdapter.notifyItemInserted(0);
                            tagAdapter.setItems(tagList);
                            tagAdapter.notifyDataSetChanged();
                            if (tagAdapter.getItems2().size() > 0) {
                                binding.roadbookTags.scrollToPosition(0);
                            }

                            // setData to param
                            selectedSortTag = tag;
                            // A title with no match leaves the key empty, which is the same value
                            // a removed sort chip sends.
                            String sortKey = "";
                            if (TextUtils.equals(tag.title, "最新发布优先")) {
                                sortKey = "create_time";
                            } else if (TextUtils.equals(tag.title, "锦鲤优先")) {
                                sortKey = "koi_id";
                            } else if (TextUtils.equals(tag.title, "鼓励金优先")) {
                                sortKey = "arouse_id";
                            } else if (TextUtils.equals(tag.title, "打卡数多优先")) {
                                sortKey = "punch_count";
                            } else if (TextUtils.equals(tag.title, "精华优先")) {
                                sortKey = "is_concise";
                            } else if (TextUtils.equals(tag.title, "热门优先")) {
                                sortKey = "is_recommend";
                            } else if (TextUtils.equals(tag.title, "附近优先")) {
                                sortKey = "nearby";
                            } else if (TextUtils.equals(tag.title, "有券优先")) {
                                sortKey = "coupon_count";
                            } else if (TextUtils.equals(tag.title, "按奖品价值")) {
                                sortKey = "price";
                            }
                            paramBuilder.column(sortKey);
                            refreshSearch();
                        }
                    }
                })
                .setItems(items)
                .setSelectedItem(selectedSortTag)
                .setSpanCount(1)
                .setDismissCallback(new RoadBookSearchPopwindow.OnDismissCallback() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .setMultiSelect(false)
                .setSelectedColor(R.color.tv_1fb497)
                .setNormalColor(R.color.tv_666666)
                .build();
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.chooseSort.setTextColor(getResources().getColor(R.color.tv_666666));
                Drawable rightArrow = getResources().getDrawable(R.drawable.fitler_drop_down_n);
                binding.chooseSort.setCompoundDrawablesWithIntrinsicBounds(null, null, rightArrow, null);
            }
        });
    }


    /**
     * Packs the current classify selections under data as the filter dialog's arguments.
     */
    public Bundle findTitleViews() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", selectedClassifies);
        return bundle;
    }

    /**
     * Result path for both the filter dialog and classify chip removal. The intent's data list
     * replaces the selection and becomes the tags parameter, and the search restarts at page 1.
     */
    @Override
    public void onIntentAction(String action, Intent data) {
        String tagStrRoadBook = buildClassifyTagJson(data);
        Logger.d("--classifyTag--" + tagStrRoadBook);
        paramBuilder.tags(tagStrRoadBook);
        refreshSearch();
    }

    /**
     * 构建json
     */
    private String buildClassifyTagJson(Intent data) {
        // Stays empty when nothing is selected, so the tags parameter is cleared.
        String tagStr = "";
        // The intent's list is copied first and the old selection is then cleared, so the intent's
        // list fully replaces it.
        ArrayList<CommonModel> selected = new ArrayList<CommonModel>((ArrayList<CommonModel>) data.getSerializableExtra("data"));
        selectedClassifies.clear();
        Logger.d("--classifyTag--" + selectedClassifies.size());

        selectedClassifies.addAll(selected);

        Logger.d("--classifyTag--" + selectedClassifies.size());

        // Groups names by type in first-seen order. For example, selections (A,x), (B,y) and (A,z)
        // give two entries: A with names x and z, then B with y.
        List<ActivityTagBean> tags = new ArrayList<>();
        Gson gson = new Gson();
        if (selectedClassifies.size() > 0) {
            ArrayList<String> typeList = new ArrayList<String>();
            for (int j = 0; j < selectedClassifies.size(); j++) {
                if (!typeList.contains(selectedClassifies.get(j).type)) {
                    typeList.add(selectedClassifies.get(j).type);
                }
            }
            for (int i = 0; i < typeList.size(); i++) {
                ArrayList<String> nameStrs = new ArrayList<String>();
                for (int j = 0; j < selectedClassifies.size(); j++) {
                    if (typeList.get(i).equals(selectedClassifies.get(j).type)) {
                        nameStrs.add(selectedClassifies.get(j).name);
                    }
                }

                ActivityTagBean tag = new ActivityTagBean();
                tag.type = typeList.get(i);
                tag.names = nameStrs;

                tags.add(tag);
            }
        }
        int typeLength = tags.size();
        // Drops every old classify chip, walking backwards by index so each removal doesn't shift
        // items not yet checked.
        for (int i = tagList.size() - 1; i >= 0; i--) {
            if (tagList.get(i).pid == 3) {
                tagList.remove(i);
            }
        }
        tagAdapter.setItems(tagList);
        tagAdapter.notifyDataSetChanged();
        if (typeLength > 0) {
            // Gson writes one JSON object per type entry, holding its type and names.
            tagStr = gson.toJson(tags);
            List<RoadBookSearchTagPolo> displayTags = new ArrayList<>();
            // Each new chip is inserted at index 0, which reverses the order: the example above
            // yields chips y, z, x, and these then go in front of all other chips. Chip ids are 30
            // plus the type index plus the name index.
            for (int j = 0; j < typeLength; j++) {
                int length = 0;
                if (null != tags.get(j).names && !tags.get(j).names.isEmpty()) {
                    length = tags.get(j).names.size();
                }
                for (int k = 0; k < length; k++) {
                    RoadBookSearchTagPolo t = new RoadBookSearchTagPolo();
                    t.pid = 3;
                    t.id = 30 + j + k;
                    t.title = tags.get(j).names.get(k);
                    displayTags.add(0, t);
                }
            }
            // refresh display tag
            tagList.addAll(0, displayTags);
            tagAdapter.setItems(tagList);
            tagAdapter.notifyDataSetChanged();
            if (tagAdapter.getItems2().size() > 0) {
                binding.roadbookTags.scrollToPosition(0);
            }
            Log.e("TAG", "tagStrRoadBook: " + tagStr);
        }
        return tagStr;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CITY:// 城市

                    // The city picker returns the name in data and the id in data3, and the id
                    // becomes city_id for the search.
                    cityName = data.getStringExtra("data");
                    cityId = data.getStringExtra("data3");

                    Logger.d("----mCityID----" + cityId);

                    binding.tvCity.setText(cityName);
                    paramBuilder.city_id(cityId);
                    refreshSearch();
                    break;
                case REQUEST_CODE_ADDRESS://地点
                    // The address picker returns an AMap Tip. Its point replaces the search
                    // coordinates, and its name becomes both the hold parameter and a pid 1 chip
                    // with id 11 that replaces any earlier one.
                    Tip mTip = data.getParcelableExtra("data");

                    if (mTip != null) {
                        Logger.d("----mTip-getAddress---" + mTip.getAddress() + "--getDistrict--" + mTip.getDistrict() + "--getName--" + mTip.getName());

                        // When present, the label in data2 replaces the city button's text.
                        String mTargetTv = data.getStringExtra("data2");

                        if (!TextUtils.isEmpty(mTargetTv)) {
                            binding.tvCity.setText(mTargetTv);
                        }

                        for (RoadBookSearchTagPolo t : tagList) {
                            if (t.pid == 1 && t.id == 11) {
                                tagList.remove(t);
                                tagAdapter.setItems(tagList);
                                tagAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        RoadBookSearchTagPolo displayTag = new RoadBookSearchTagPolo();
                        displayTag.pid = 1;
                        displayTag.id = 11;
                        displayTag.title = mTip.getName();
                        tagList.add(0, displayTag);
                        tagAdapter.setItems(tagList);
                        tagAdapter.notifyDataSetChanged();

                        if (tagAdapter.getItems2().size() > 0) {
                            binding.roadbookTags.scrollToPosition(0);
                        }


                        paramBuilder.lat(mTip.getPoint().getLatitude() + "");
                        paramBuilder.lng(mTip.getPoint().getLongitude() + "");
                        paramBuilder.hold(mTip.getName());

                        refreshSearch();


                    }
                    break;
                // Both codes come back from the share flow; either one reports the share of the
                // last invited road book, when one is set.
                case requestCodeLogin:
                case requestCodeShare:
                    if (null != selectedRoadBook) {
                        reportShareSuccess(selectedRoadBook.id + "");
                    }
                    break;
            }
        }
    }

}
