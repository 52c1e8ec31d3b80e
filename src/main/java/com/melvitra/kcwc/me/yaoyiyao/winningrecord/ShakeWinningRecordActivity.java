/*
 * Shows a user's prizes from one shake event together with the event's ranking. Every resume
 * checks login first. When the screen was opened from a scanned code, the resume also checks that
 * the scanned token matches the current user, and only the first resume that passes loads data.
 * The prize list shows three entries until its footer expands it. The ranking is paged, loading
 * the next page when scrolled to the bottom and restarting at page one when another wheel is
 * picked.
 */
package com.melvitra.kcwc.me.yaoyiyao.winningrecord;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.util.BGARefreshScrollingUtil;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ShakeWinningRecordBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.LoginDialog;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShakeWinningRecordActivity extends DbActivity<ShakeWinningRecordBinding> {

    String shakeId;

    /**
     * Rows shown by the prize adapter; allPrizes keeps the full server list so the load-more
     * footer can swap it in.
     */
    List<WinnerModel.ListBean> prizeList;
    List<WinnerModel.ListBean> allPrizes;
    HeaderAndFooterAdapter prizeAdapter;
    PersonalWinerFooterHolder.FooterItem loadMoreItem;
    HeaderAndFooterAdapter rankAdapter;

    ChoosePopWindow wheelPopWindow;

    TextView titleView;

    /**
     * Last requested ranking page. It is raised before each request and lowered again when the
     * request reports text, so starting at 0 the first call asks for page 1.
     */
    int rankPage = 0;
    /**
     * Page count from the latest ranking response; scrolling requests more only while rankPage is
     * below it.
     */
    int maxPage = 1;

    /**
     * Cleared on the first resume that passes the login and token checks, so later resumes neither
     * reload nor append again.
     */
    boolean needLoad = true;

    NetModel netModel;

    /**
     * Registers handleScan under the "winnning_record" key of the scan-handler map.
     */
    public static void registerScheme(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> map) {

        map.put("winnning_record", result -> {
            handleScan(result);
        });
    }

    /**
     * Reads shakeid and token from the scanned URL's query; either is null when absent. The title
     * is left empty, so it only changes once a response supplies activityTitle.
     */
    private static void handleScan(ScannerCodeActivity.ScanResult result) {
        Uri uri = Uri.parse(result.url);
        String id2 = uri.getQueryParameter("shakeid");
        String title = "";
        String token = uri.getQueryParameter("token");
        ModuleNavigator.startWithExtras(result.context, createIntent(result.context, id2, title, token));
    }


    /**
     * The parameter id2 becomes the "id" extra, read as the shake id, and id becomes the "id2"
     * extra, which onResume compares with the user's token.
     */
    public static Intent createIntent(Context context, String id2, String title, String id) {
        Intent intent = new Intent(context, ShakeWinningRecordActivity.class);
        intent.putExtra("id", id2);
        intent.putExtra("title", title);
        intent.putExtra("id2", id);

        return intent;
    }

    /**
     * Opens the screen without an "id2" extra, so onResume skips the token comparison.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ShakeWinningRecordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, String id, String title) {
        Intent intent = new Intent(context, ShakeWinningRecordActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shake_winning_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A non-empty title extra is applied only if titleView has already been assigned by
        // setupTitleBar.
        shakeId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        prizeList = new ArrayList<>();
        allPrizes = new ArrayList<>();
        prizeAdapter = new HeaderAndFooterAdapter(prizeList);
        PersonalWinerHolder.register(prizeAdapter);
        PersonalWinerFooterHolder.register(prizeAdapter);
        binding.infoData.setAdapter(prizeAdapter);
        // Transparent 10 dp gaps between prize rows, with no line before the first or after the
        // last.
        binding.infoData.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(
                        context
                ).color(context.getResources().getColor(R.color.transparent))
                        .thickness(DensityUtil2.dp2px(context, 10.0F))
                        .firstLineVisible(false).lastLineVisible(false).create());

        // Ranking rows live in rankAdapter.getItems(); headers hold the wheel and the user's own
        // entry, and footers hold RankFooterItem.
        rankAdapter = new HeaderAndFooterAdapter();
        WinerRankHeaderHolder.register(rankAdapter);
        WinerRankSelfHolder.register(rankAdapter);
        WinerRankHolder.register(rankAdapter);
        WinerRankFooterHolder.register(rankAdapter);
        binding.prizeData.setAdapter(rankAdapter);

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));

        binding.prizeData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                  @Override
                                                  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                      // Loads the next page when scrolling stops or
                                                      // settles at the bottom while pages remain; for
                                                      // example, rankPage 1 and maxPage 3 request page 2.
                                                      if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                                                          if (BGARefreshScrollingUtil.isRecyclerViewToBottom(recyclerView)) {
                                                              if (rankPage < maxPage) {
                                                                  findTitleViews();
                                                              }
                                                          }
                                                      }
                                                  }

                                                  @Override
                                                  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                  }
                                              }
        );


    }

    /**
     * When the ranking list grows taller than the scroll view, its height is capped at the scroll
     * view's height; onWheelSelected later puts it back to wrap content.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ToastUtil.debugPrint(binding.prizeData.getHeight(), binding.scrollView.getHeight());
        ViewGroup.LayoutParams layoutParams = binding.prizeData.getLayoutParams();
        if (binding.prizeData.getHeight() > binding.scrollView.getHeight()) {
            layoutParams.height = binding.scrollView.getHeight();
            binding.prizeData.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A false result from checkLogin stops here. A later successful login runs onResume again,
        // while a cancel opens the main screen and closes this one.
        if (!UserUtil.checkLogin(this, true, new LoginDialog.LoginListener() {
            @Override
            public void onLoginSuccess(Account account) {
                ShakeWinningRecordActivity.this.onResume();
            }

            @Override
            public void onLoginCancel() {
                ToastUtil.startActivity(ShakeWinningRecordActivity.this, MainActivity.class);
                finish();
            }
        })) {
            return;
        }

        String id2 = getIntent().getStringExtra("id2");
        // A non-blank id2 came from a scanned code and must equal the current user's token.
        // Otherwise a dialog is shown whose button leads to the main screen, and nothing is
        // loaded.
        if (!HtmlFontUtil.isBlankText(id2)) {  // 二维码页
            if (!id2.equals(UserUtil.getToken(ShakeWinningRecordActivity.this))) {
                NotifyDialog.newBuilder(this).setMessage("当前用户查看权限不匹配！").setContent("我知道了").setPrimaryListener(v -> ShakeWinningRecordActivity.this.goToMain(v)).build2().show();

                return;
            }
        }

        // needLoad is cleared before the request is sent, so a failed or text-only response is not
        // retried on later resumes.
        if (!needLoad) return;
        needLoad = false;
        netModel = new NetModel(this);
        netModel.page = 1;
        netModel.shakeid = shakeId;
        // Lists with more than three prizes show the first three plus a load-more footer; for
        // example, five prizes show three until the footer is clicked. Three or fewer show all
        // with a completion footer, and an empty list calls binding.setVisible(false).
        netModel.getWinerByPhone(new ResultListener<WinnerModel>() {
            @Override
            public void onValue(WinnerModel result) {
                if (titleView != null) {
                    if (!TextUtils.isEmpty(result.activityTitle)) {
                        titleView.setText(result.activityTitle);
                    }
                }
                prizeAdapter.footers.clear();
                allPrizes = result.lists;
                if(result!=null && result.lists!=null && !result.lists.isEmpty()) {
                    binding.setVisible(true);
                    if (result.lists.size() > 3) {
                        List<WinnerModel.ListBean> list1 = result.lists.subList(0, 3);
                        // prizeList is appended to without being cleared; needLoad keeps this
                        // callback to one run per activity instance.
                        prizeList.addAll(list1);
                        loadMoreItem = new PersonalWinerFooterHolder.FooterItem()
                                .setText("点击加载更多")
                                .setClickListener(v->{ShakeWinningRecordActivity.this.showAllPrizes(v);})
                                .setClickable(true);
                        prizeAdapter.footers.add(loadMoreItem);
                    } else {
                        prizeList.addAll(result.lists);
                        prizeAdapter.footers.clear();
                        prizeAdapter.footers.add(new PersonalWinerFooterHolder.FooterItem().setText("显示完成"));
                    }
                }else{
                    binding.setVisible(false);
                }
                prizeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onText(String result) {
                showToast(result);
            }

            @Override
            public void onFailure(String msg) {

            }


        });


        // The first ranking page is requested right after the prize request, without waiting for
        // its answer.
        findTitleViews();
    }

    private void goToMain(View v) {
        ToastUtil.startActivity(ShakeWinningRecordActivity.this, MainActivity.class);
        finish();
    }

    /**
     * Requests the next ranking page behind a loading dialog, which is dismissed in onValue and
     * onText.
     */
    private void findTitleViews() {
        showLoadingDialog();
        ++rankPage;
        netModel.page = rankPage;
        netModel.getWiner(new ResultListener<RankModel>() {
            @Override
            public void onValue(RankModel result) {
                rankAdapter.footers.clear();
                binding.noRankData.setVisibility(View.GONE);
                // The current wheel becomes the first header only while no header exists, so after
                // a wheel pick the chosen wheel stays. The user's own entry is added only as the
                // second header, so there are at most two headers.
                if (ListUtils.isListEmpty(rankAdapter.headers) && result.currentWheel != null) {
                    rankAdapter.headers.add(result.currentWheel.setClick(v -> ShakeWinningRecordActivity.this.showWheelPopup(v)));
                }
                if (result.userCurrentShake != null && !ListUtils.isListEmpty(rankAdapter.headers) && rankAdapter.headers.size() < 2) {
                    rankAdapter.headers.add(result.userCurrentShake);
                }

                // Only the first call builds the wheel popup; wheel lists from later responses are
                // not used.
                initWheelPopWindow(result.wheels);
                // An empty page shows the no-data view only on page 1; on later pages the rows
                // already loaded stay.
                if (ListUtils.isListEmpty(result.lists)) {
                    if (rankPage == 1) {
                        binding.noRankData.setVisibility(View.VISIBLE);
                    }
                } else {
                    rankAdapter.getItems().addAll(result.lists);
                }
                maxPage = result.maxPage;
                // With maxPage 3, rankPage 1 or 2 gets the pull-up-for-more footer and rankPage 3
                // gets the completion footer. With no further pages and no rows, no footer is
                // added.
                if (maxPage > 1 && rankPage < maxPage) {

                    rankAdapter.footers.add(new WinerRankFooterHolder.RankFooterItem().setText("上滑显示更多"));
                } else if (rankAdapter.getItems().size() > 0) {
                    rankAdapter.footers.add(new WinerRankFooterHolder.RankFooterItem().setText("显示完成"));
                }
                ToastUtil.debugPrint(rankAdapter.getItems().size());
                rankAdapter.notifyDataSetChanged();
                dismissLoadingDelayed();

            }

            @Override
            public void onText(String result) {
                // Rolls the page counter back so the same page is requested next time.
                --rankPage;
                showToast(result);
                dismissLoadingDelayed();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void initWheelPopWindow(List<RankModel.WheelsBean> wheels) {
        if (wheelPopWindow == null) {
            wheelPopWindow = new ChoosePopWindow.Builder().setOnChooseListener(o -> onWheelSelected(o)).setContext(context).setData(wheels).build();
        }
    }

    /**
     * Switches the ranking to another wheel. The chosen wheel replaces all headers, the rows are
     * cleared, and wheelsnum becomes its number as text (wheel 2 gives "2"). The counter reset to
     * 0 then makes findTitleViews load page 1.
     */
    private void onWheelSelected(Object o) {
        RankModel.WheelsBean wheelBean = (RankModel.WheelsBean) o;
        rankAdapter.headers.clear();
        rankAdapter.headers.add(wheelBean.setClick(v->ShakeWinningRecordActivity.this.showWheelPopup(v)));
        rankAdapter.getItems().clear();
        rankAdapter.notifyDataSetChanged();
        netModel.wheelsnum = "" + wheelBean.wheelsnum;
        ViewGroup.LayoutParams layoutParams = binding.prizeData.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.prizeData.setLayoutParams(layoutParams);

        rankPage = 0;
        findTitleViews();
    }

    private void showWheelPopup(View v) {
        // Does nothing until the first ranking response has built the popup, or while the popup is
        // already showing.
        if (wheelPopWindow != null && !wheelPopWindow.isShowing()) {
            wheelPopWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Replaces the three shown prizes with the full list and swaps the load-more footer for the
     * completion footer.
     */
    private void showAllPrizes(View v) {
        prizeList.clear();
        prizeList.addAll(allPrizes);
        prizeAdapter.footers.clear();
        prizeAdapter.footers.add(new PersonalWinerFooterHolder.FooterItem().setText("显示完成"));
        prizeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds nine ranking rows with no field set; the prize variant below does the same with prize
     * rows.
     */
    private List<RankModel.ListsBean> createRankPlaceholders() {
        List<RankModel.ListsBean> r = new ArrayList<>();
        for (int i = 0; i < 9; ++i) {
            r.add(new RankModel.ListsBean());
        }
        return r;
    }

    private List<WinnerModel.ListBean> createPrizePlaceholders() {
        List<WinnerModel.ListBean> r = new ArrayList<>();
        for (int i = 0; i < 9; ++i) {
            r.add(new WinnerModel.ListBean());
        }
        return r;
    }

    /**
     * Keeps the center title view so that initViews and the prize response can set the screen
     * title.
     */
    @Override
    protected void setupTitleBar(ImageButton back, FunctionView right, TextView center) {
        setBackClickListener(back);
        titleView = center;
    }
}
