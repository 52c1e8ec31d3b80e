/*
 * Shows the koubei list for one vehicle series: a header with scores, a grid of per-dimension
 * scores, a list of master-say articles and a paged list of koubei items. KoubeiListPresenter
 * fetches pages and reports to the anonymous MessageStorePresenterView loaderView, which is also
 * handed to RefreshLayoutTrigger for pull-to-refresh paging. Its adaptData binds the header
 * sections only when page is 1 and stamps every item with the vehicle type; onSuccess replaces or
 * appends koubeiItems, which the MultiTypeAdapter displays. onResume reloads mPageIndex each time
 * the screen returns to the front. The publish button opens the issue screen, choosing between two
 * entry forms from the first response received.
 */
package com.melvitra.kcwc.cardiscovery.praise;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.PublicPraiseListBinding;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel.Koubei;
import com.melvitra.kcwc.cardiscovery.praise.issue.PublicPraiseIssueActivity;
import com.melvitra.kcwc.cardiscovery.praise.list.PinfenAndPaiMinViewHolder;
import com.melvitra.kcwc.cardiscovery.praise.list.PraiseListItemViewHolder;
import com.melvitra.kcwc.cardiscovery.praise.list.ScoreItem;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.posting.refactor.RecmdReadActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.VerticalProgressBar;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 口碑列表显示页
 */
public class PublicPraiseListActivity extends BaseActivity {
    MyGridView scoreGrid;
    RecyclerView praiseRecycler;
    TextView seriesNameView;
    PublicPraiseListBinding binding;
    public TextView titleView; // 标题

    /**
     * Intent keys written by start and read at the end of initViews.
     */
    public static final String EXTRA_CAR_ID = "extra_car_id_string";
    public static final String EXTRA_CAR_TYPE = "extra_car_type_string";


    /**
     * Header data, replaced only when a page-1 response arrives.
     */
    private KoubeiListModel.Score score;
    private KoubeiListModel.Series series;
    private KoubeiListModel.CarBean car;

    /**
     * listModel is the latest response; initialModel is the first non-null one and is never
     * replaced, and onClick reads it to choose the issue form.
     */
    KoubeiListModel listModel;
    KoubeiListModel initialModel;

    private KoubeiListPresenter presenter;
    private MultiTypeAdapter adapter;

    private TextView koubeiTitleView;
    private View scoreLayout; // 评分布局
    private View masterSayTitleLayout; // 大咖说标题布局

    /**
     * Passed both to the presenter and to the refresh trigger, so network results and refresh
     * gestures meet in one object.
     */
    private MessageStorePresenterView loaderView;

    // 大咖说列表
    private NestFullListView masterSayList;

    // 口碑列表数据
    public ArrayList<KoubeiListModel.Koubei> koubeiItems = new ArrayList<KoubeiListModel.Koubei>();

    // 车ID
    private String carId;

    /**
     * 车类型
     */
    private String carType = "car";

    /**
     * Page number of the latest request, set in onRequst and onResume; adaptData binds the header
     * sections only when it is 1.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publicpraise_list);
        initViews();
    }

    @Override
    protected void setUpViews() {}

    private void setupPraiseList() {

        // The adapter holds koubeiItems itself, so onSuccess only changes that list and calls
        // notifyDataSetChanged to update the recycler.
        adapter = new MultiTypeAdapter(koubeiItems);
        PraiseListItemViewHolder.register(adapter);

        praiseRecycler.setAdapter(adapter);
        praiseRecycler.setNestedScrollingEnabled(false);

    }

    /**
     * A null or empty list hides both the article list and its title.
     */
    private void bindMasterSay(final ArrayList<KoubeiListModel.Mastersay> items) {
        if (items == null || items.size() == 0) {
            masterSayList.setVisibility(View.GONE);
            masterSayTitleLayout.setVisibility(View.GONE);

        } else {

            masterSayTitleLayout.setVisibility(View.VISIBLE);

            masterSayList.setAdapter(new NestListAdapter<KoubeiListModel.Mastersay>(
                    R.layout.listitem_publicpraise_mastersay, items) {
                @Override
                public void bindItem(int position, KoubeiListModel.Mastersay mastersay, NestViewHolder holder) {
                    holder.setText(R.id.mastersay_contentTv, mastersay.title);
                    // Builds text such as "5评论   nick" from the reply count, a fixed word, three
                    // spaces and the author's nickname.
                    holder.setText(R.id.mastersay_commentTv, mastersay.replycCount + "评论" + "   " + mastersay.userNickname);
                    SimpleDraweeView iconView = (SimpleDraweeView) holder.getView(R.id.mastersay_coverIv);
                    // The cover URL is requested at 210 by 140 through ImageUrlUtil.
                    iconView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(mastersay.cover, 210, 140)));
                    // 最后一项不显示分割线
                    if (items.size() - 1 == position) {
                        View view = holder.getView(R.id.divieLine);
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        View view = holder.getView(R.id.divieLine);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });

            masterSayList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    // items is the final list captured when the adapter was built, so the click
                    // position indexes the same rows that were bound.
                    KoubeiListModel.Mastersay item = items.get(position);
                    EssayDetailActivity.start(PublicPraiseListActivity.this.getActivityContext(), item.threadId);
                }
            });
        }
    }

    /**
     * Reused on every score build and cleared first, so repeated page-1 loads do not pile up
     * duplicate dimensions.
     */
    private ArrayList<ScoreItem> scoreItems = new ArrayList<>();

    /**
     * 更新标题相关信息
     */
    private void updateTitle() {

        // A non-blank car name wins over the series name; with neither, both title views show an
        // empty string. For example, a series name and a blank car name leave the series name.
        String title = "";
        if (series != null) {

            title = series.seriesName;
        }

        if (car != null && !HtmlFontUtil.isBlankText(car.carName)) {
            title = car.carName;
        }

        seriesNameView.setText(title);

        // Replaces the title-bar text set in titleBarCallback, so titleBarCallback must have
        // stored titleView before a page-1 response arrives.
        titleView.setText(title);
    }

    private void bindScoreSection() {

        // With no score in the response, the grid and header keep whatever they showed before.
        if (score != null) {
            buildScoreGrid();
            binding.header.getViewHolder().bindScore(score);
        }
    }

    private void buildScoreGrid() {

        // A general score of 0 hides the whole score block and returns before any grid items or
        // adapter are built.
        if (score.getgeneralCommentScore() == 0) {
            scoreLayout.setVisibility(View.GONE);
            scoreGrid.setVisibility(View.GONE);
            return;
        }

        scoreLayout.setVisibility(View.VISIBLE);
        scoreGrid.setVisibility(View.VISIBLE);

        scoreItems.clear();
        // Eight dimensions are offered, each with the user's score and the average, and
        // addIfPositive decides which ones enter the list.
        new ScoreItem(score.yzScore, score.avgYzScore, "颜值").addIfPositive(scoreItems);
        new ScoreItem(score.yhScore, score.avgYhScore, "油耗").addIfPositive(scoreItems);
        new ScoreItem(score.dhScore, score.avgDhScore, "电耗").addIfPositive(scoreItems);
        new ScoreItem(score.kjScore, score.avgKjScore, "空间").addIfPositive(scoreItems);
        new ScoreItem(score.ckScore, score.avgCkScore, "操控").addIfPositive(scoreItems);
        new ScoreItem(score.ssxScore, score.avgSsxScore, "舒适性").addIfPositive(scoreItems);
        new ScoreItem(score.jstyScore, score.avgJstyScore, "驾驶体验").addIfPositive(scoreItems);
        new ScoreItem(score.xjbScore, score.avgXjbScore, "性价比").addIfPositive(scoreItems);


        // One column per item keeps every dimension that survived on a single row.
        scoreGrid.setNumColumns(scoreItems.size());
        scoreGrid.setAdapter(new CommonListAdapter<ScoreItem>(getActivityContext(),
                R.layout.griditem_publicpraiselist_score, scoreItems) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, ScoreItem item) {

                VerticalProgressBar myBar = (VerticalProgressBar) holder.findView(R.id.myprogressBar);
                VerticalProgressBar avgBar = (VerticalProgressBar) holder.findView(R.id.avgprogressBar);

                // Each grid cell shows two bars: the user's score in text_color20_1 and the
                // average in text_color15.
                tintProgress(myBar, R.color.text_color20_1);
                tintProgress(avgBar, R.color.text_color15);

                avgBar.setProgress(item.getSecondStarCount());
                myBar.setProgress(item.getStarCount());

                TextView myScore = (TextView) holder.findView(R.id.mySocreTv);
                // A star count of 0 shows "--" in place of the numeric value.
                if (item.getStarCount() == 0) {

                    myScore.setText("--");
                }else{

                    myScore.setText(""+item.value);
                }

                TextView scoreName = (TextView) holder.findView(R.id.mySocreNameTv);
                scoreName.setText(item.label);


            }
        });
    }

    protected void initViews() {

        // The header's view holder is set before any response, because bindScoreSection reads it
        // through binding.header.
        binding.header.setViewHolder(new PinfenAndPaiMinViewHolder(binding.header.getRoot()));
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);

        ImageView publishBtn = (ImageView) findViewById(R.id.publicepraiselist_fabuBtn);
        publishBtn.setOnClickListener(this);

        scoreLayout = findViewById(R.id.publicepraiselist_scoreLayout);
        scoreGrid = (MyGridView) findViewById(R.id.publicepraiselist_gv);
        praiseRecycler = (RecyclerView) findViewById(R.id.publicepraiselist_koubeilv);
        seriesNameView = (TextView) findViewById(R.id.publicepraiselist_seriesNameTv);
        masterSayList = (NestFullListView) findViewById(R.id.publicepraiselist_masterSayeLv);
        koubeiTitleView = (TextView) findViewById(R.id.publicepraiselist_koubeiTileLayout);

        masterSayTitleLayout = findViewById(R.id.publicepraiselist_masterSayTitleLayout);
        masterSayTitleLayout.setOnClickListener(this);

        loaderView = new MessageStorePresenterView<KoubeiListModel, Koubei>() {
            @Override
            public void setLoadingIndicator(boolean isloading) {
                // Only the end of loading stops the refresh indicators; the start of loading
                // leaves them alone.
                if (!isloading) {
                    stopRefreshAll();
                }
            }

            @Override
            public void showLoadingTasksError() {
                stopRefreshAll();
            }

            @Override
            public void onPageEmpty(int pageno, List<Koubei> show) {
                super.onPageEmpty(pageno, show);
                stopRefreshAll();
            }

            @Override
            public List<Koubei> adaptData(KoubeiListModel result) {

                listModel = result;
                if (initialModel == null) {

                    initialModel = listModel;
                }

                // A non-blank vehicleType in the response overrides carType. When the intent and
                // the response disagree, later requests and item tags use the response's type.
                if (result != null && result.score != null && !HtmlFontUtil.isBlankText(result.score.vehicleType)) {
                    carType = result.score.vehicleType;
                }

                // page holds the number of the latest request, so only a first-page response
                // rebinds the score, title, master-say and list-title sections.
                if (page == 1) {
                    score = result.score;
                    series = result.series;
                    car = result.car;

                    bindScoreSection(); // 评分
                    updateTitle();
                    bindMasterSay(result.mastersay);

                    // The koubei-list title is hidden when the first page has no items.
                    if (result.koubei_list == null || result.koubei_list.size() == 0) {
                        // 隐藏口碑列表的标题
                        koubeiTitleView.setVisibility(View.GONE);
                    } else {
                        koubeiTitleView.setVisibility(View.VISIBLE);
                    }
                }

                if (result.koubei_list != null) {
                    for (KoubeiListModel.Koubei item : result.koubei_list) {
                        // Every item on every page is stamped with the current carType before it
                        // is returned for display.
                        item.vehicle_type = carType;
                    }
                }
                return result.koubei_list;
            }

            @Override
            public void onSuccess(List<Koubei> items, List<Koubei> total) {

                stopRefreshAll();
                // Page 1 replaces the list and later pages append to it. With ten items per page,
                // pages 1 and 2 give twenty rows, and a pull-down that loads page 1 again resets
                // to ten.
                if (page == 1) {
                    koubeiItems.clear();

                }
                koubeiItems.addAll(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {
                stopRefreshAll();
            }

            @Override
            public void prepare() {

            }

            @Override
            public Context getContext() {
                return PublicPraiseListActivity.this;
            }

            @Override
            public void onRequst(int pageno) {
                // Recorded before the request so that adaptData can tell a first-page response
                // from a later one.
                page = pageno;
                // carId is passed as the presenter's seriesID, and carType decides which query
                // slot it fills.
                presenter.loadKoubeiList(UserUtil.getToken(getGlobalContext()), carId, pageno, mPageSize, carType);
                beginLoadingMore();
            }
        };

        // The trigger is not kept in a field; it connects the refresh layout to loaderView when it
        // is constructed.
        new RefreshLayoutTrigger(mRefreshLayout, loaderView);

        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder stickyNavLayout = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(mContext,true);

        mRefreshLayout.setRefreshViewHolder(stickyNavLayout);

        mRefreshLayout.setPullDownRefreshEnable(true);

        presenter = new KoubeiListPresenter();
        presenter.setView(loaderView);

        // These must be set here because onResume issues the first request with them right after
        // onCreate.
        mPageIndex = 1;
        mPageSize = 10;

        setupPraiseList();

        // The extras are read last in initViews but still before onResume makes its first request.
        carId = getIntent().getStringExtra(EXTRA_CAR_ID);
        carType = getIntent().getStringExtra(EXTRA_CAR_TYPE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // page is synced with mPageIndex so that a resume-driven reload of page 1 rebinds the
        // header, for example after returning from the issue screen.
        page = mPageIndex;
        presenter.loadKoubeiList(UserUtil.getToken(getGlobalContext()),
                                carId,
                                mPageIndex,
                                mPageSize,
                                carType);
    }

    @Override
    protected void titleBarCallback(ImageButton btn_left, FunctionView functionView, TextView tv_title) {

        // Kept so that updateTitle can later replace this default text with the series or car
        // name.
        titleView = tv_title;
        titleView.setText("口碑列表");

        backEvent(btn_left);

    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * The progress drawable must be a LayerDrawable with at least three layers. Layer 0 is tinted
     * white, layer 2 gets the given colour and layer 1 is left as it is; the drawable is then set
     * back on the bar.
     */
    private void tintProgress(ProgressBar progressBar, int color) {

        final LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        Drawable progress = layerDrawable.getDrawable(0);
        progress.setColorFilter(mRes.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        progress = layerDrawable.getDrawable(2);
        progress.setColorFilter(mRes.getColor(color), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(layerDrawable);


    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()) {
            case R.id.publicepraiselist_fabuBtn:
                // 未登录时不进入

                  if(!UserUtil.checkLogin(getActivityContext()))
                      return;

                //如果当前车系为摩托车
                if (initialModel != null && initialModel.car != null && initialModel.score != null
                        && VehicleTypes.isMoto(initialModel.score.vehicleType)) {

                    PublicPraiseIssueActivity.start(this, initialModel.car);

                }else{

                    // Otherwise carId is converted by ToastUtil.parseInt with 0 as the fallback
                    // argument, and the issue screen is started with that number.
                    PublicPraiseIssueActivity.start(this, ToastUtil.parseInt(carId,0));
                }

                break;
            case R.id.publicepraiselist_masterSayTitleLayout:
                RecmdReadActivity.startWithEssayType(this,3);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Puts the id and type under the keys that initViews reads back.
     */
    public static void start(Context context, String carId,String carType) {

        Intent it = new Intent(context, PublicPraiseListActivity.class);
        it.putExtra(EXTRA_CAR_ID, carId);
        it.putExtra(EXTRA_CAR_TYPE,carType);
        context.startActivity(it);
    }
}
