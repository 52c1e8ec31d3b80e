/*
 * Shows a paged ranking of road books that can be sorted by one of four columns and narrowed by a
 * time range and a city. At startup the activity reads an optional sort key, wires its tabs, sort
 * buttons, radio group and refresh layout, attaches three presenters and makes a first page
 * request. Every filter change calls refreshList, which starts again at page 1 and reuses one
 * shared query builder. Results come back through getListSuccess or showLoadingTasksError, which
 * read pageIndex to decide whether to replace, append or roll back. Action buttons on list items
 * lead to favouriting, punching in at a location or opening a share dialog, and the presenter
 * callbacks then update the matching row.
 */
package com.melvitra.kcwc.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.RoadBookGuessAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.cardiscovery.view.adbanner.BannerAdHelper;
import com.melvitra.kcwc.databinding.RoadRankBinding;
import com.melvitra.kcwc.common.TooFarPopup;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.roadbook.RoadBookSearchPresenter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.RoadBookHomeModel;
import com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.presenter.FavorPresenter;
import com.melvitra.kcwc.mvp.presenter.PunchPresenter;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.mvp.view.PunchView;
import com.melvitra.kcwc.mvp.view.RoadBookHomeSearchView;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareResultListener;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.RoadBookSearchPopwindow;
import com.melvitra.kcwc.view.dialog.PunchDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：路书排行榜
 */
public class RoadBookRankActivity extends DbActivity<RoadRankBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, IntentCallback, FavoriteView, PunchView, RoadBookHomeSearchView {

    /**
     * Request code for the city picker. onActivityResult reads the city name from the "data" extra
     * and the city id from the "data3" extra.
     */
    public static final int REQUEST_CODE_CITY = 1002;
    /**
     * Request code passed when the address picker is opened from the target tab.
     */
    public static final int REQUEST_CODE_ADDRESS = 1003;

    public @interface RoadBookRankMarker {
    }
    /**
     * Sort keys sent as the query's column. The "type" extra given to startWithType is expected to
     * be one of them, and selectSortKey maps each key to its button.
     */
    public static final String SORT_PRICE = "price";
    public static final String SORT_PUNCH_COUNT = "punch_count";
    public static final String SORT_DIGG_COUNT = "digg_count";
    public static final String SORT_SCORE = "score";


    RoadBookSearchTagPolo selectedTag ;
    RoadBookSearchTagPolo selectedTagBackup ;



    FavorPresenter       favorPresenter;
    PunchPresenter       punchPresenter;
    PunchDialog          punchDialog;
    BannerAdHelper       adBannerHelper;
    ShareBuilder         shareDialog;
    /**
     * Item whose invite dialog was opened most recently. Its id is reported as shared both from
     * the share listener and from the share request codes in onActivityResult.
     */
    RoadBookHomeModel.LoveListsBean selectedBean;

     RoadBookSearchPopwindow targetPopup;
     RoadBookSearchPopwindow schedulePopup;
     RoadBookSearchPopwindow classifyPopup;
     RoadBookSearchPopwindow sortPopup;
    RoadBookSearchPresenter roadBookListPresenter;

    /**
     * Query builder shared by every request. It stays null until the first refreshList, and after
     * that it is reused, so the sort column, time range and city carry over between pages and
     * reloads.
     */
    RoadBookSearchPresenter.SearchQueryBuilder listParams;
    RoadBookGuessAdapter                   guessAdapter;

    /**
     * Request codes handed to the share dialog. onActivityResult treats both the same way.
     */
    private final int requestCodeShare=100;
    private final int requestCodeShareAlt=101;

     List<RoadBookSearchTagPolo> searchTags =new ArrayList<>();

    /**
     * One-based page of the last request. refreshList resets it to 1, loadNextPage increments it
     * and a failed load-more steps it back, and getListSuccess uses it to choose between replacing
     * and appending.
     */
    int pageIndex = 1;
    public static void start(Context context) {
        Intent intent = new Intent(context, RoadBookRankActivity.class);
        context.startActivity(intent);
    }

    /**
     * A blank type falls back to the price sort. A type that is not one of the four keys still
     * goes to the server as the column, but no sort button is highlighted.
     */
    public static void startWithType(Context context, String type){
        Intent intent = new Intent(context, RoadBookRankActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    ArrayList<CommonModel> filterData=new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_roadbook_rank;
    }
    String cityName = "";
    String cityId = "";
    int groupId = 0;

    String sortKey="";
    /**
     * Time range code sent through setType. onCheckedChanged maps the radio buttons to "0" for all
     * time, "1" for month and "2" for week.
     */
    String timeRange ="0";
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // For example, a "score" extra makes sortKey "score", while a missing or blank extra makes
        // it "price".
        String type  = getIntent().getStringExtra("type");
        if(!HtmlFontUtil.isBlankText(type)){
            sortKey =type;
        }else{
            sortKey =SORT_PRICE;
        }
        binding.chooseTarget.setOnClickListener(this);
        binding.chooseScheduling.setOnClickListener(this);
        binding.chooseClassify.setOnClickListener(this);
        binding.chooseSort.setOnClickListener(this);

        binding.roadrankTimeRG.setOnCheckedChangeListener(this);

        binding.roadrankPriceBtn.setOnClickListener(this);
        binding.roadrankPunchBtn.setOnClickListener(this);
        binding.roadrankCareBtn.setOnClickListener(this);
        binding.roadrankScoreBtn.setOnClickListener(this);



        // The title bar views are looked up by id rather than through the binding.
        TextView view = (TextView) findViewById(R.id.title_bar_text);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.split).setVisibility(View.GONE);
        view.setText("路书排行榜");

        binding.tvCity.setOnClickListener(this);

        // Each presenter is attached with this activity as its view, so its results arrive in the
        // callback methods further down.
        roadBookListPresenter =new RoadBookSearchPresenter();
        roadBookListPresenter.attachView(this);
        favorPresenter =new FavorPresenter();
        favorPresenter.attachView(this);
        punchPresenter =new PunchPresenter();
        punchPresenter.attachView(this);
        adBannerHelper =new BannerAdHelper();
        initAdapter();
        // The city starts as the app's current city; cityId is turned into a string by
        // concatenation. The first query is built without a city id, and one is added only after a
        // city is picked.
        cityName = app.cityName;
        cityId = "" + app.cityId;

        // Pulling down reloads from page 1, and pulling up requests the next page with the same
        // parameters.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                loadNextPage();
            }
        });

        // This call makes the first request and creates listParams. Handlers that use listParams
        // directly, such as the city result and the time range change, depend on it having run.
        selectSortKey(sortKey);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_target:
                // Shows the target popup if one exists, then opens the address picker with the
                // current city name as its title.
                if(targetPopup != null){
                    targetPopup.show(v);
                }
                Map<String, Serializable> map = new HashMap<>();
                /**
                 * 设置标题
                 */
                map.put("title",cityName);

                ToastUtil.startActivityForResult(this,map, SelectAddressActivity.class,REQUEST_CODE_ADDRESS);
                break;
            case R.id.choose_scheduling:
                // Tints the tab and switches its arrow to the up icon before showing the popup.
                binding.chooseScheduling.setTextColor(getResources().getColor(R.color.tv_1fb497));
                Drawable upDrawable = getResources().getDrawable(R.drawable.icon_select_up);
                binding.chooseScheduling.setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
                if(schedulePopup != null){
                    schedulePopup.show(v);
                }
                break;
            case R.id.choose_classify:
                if(classifyPopup != null){
                    classifyPopup.show(v);
                }
                // The filter dialog receives filterData through getFilterBundle and sends its
                // result to this activity through setResultCallback. onIntentAction then reloads
                // page 1.
                RoadBookFilterDialogFragment fragment = new RoadBookFilterDialogFragment();
                Bundle args = getFilterBundle();
                fragment.setArguments(args);
                fragment.setTargetFragment(null, 3507);
                fragment.setResultCallback(this);
                fragment.show(getSupportFragmentManager(), RoadBookFilterDialogFragment.class.getSimpleName());
                break;
            case R.id.choose_sort:
                binding.chooseSort.setTextColor(getResources().getColor(R.color.tv_1fb497));
                Drawable downDrawable = getResources().getDrawable(R.drawable.icon_select_up);
                binding.chooseSort.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                if(sortPopup != null){
                    sortPopup.show(v);
                }
                break;
            case R.id.roadrank_priceBtn:
                selectSortButton(R.id.roadrank_priceBtn);
                break;
            case R.id.roadrank_punchBtn:
                selectSortButton(R.id.roadrank_punchBtn);
                break;
            case R.id.roadrank_careBtn:
                selectSortButton(R.id.roadrank_careBtn);
                break;
            case R.id.roadrank_scoreBtn:
                selectSortButton(R.id.roadrank_scoreBtn);
                break;
            case R.id.title_bar_back:
                onBackPressed();
                break;
            case R.id.tv_city:
                SelectCityActivity.start(this, cityName, true, REQUEST_CODE_CITY);
                break;
            default:
                break;
        }
    }
    /**
     * Clears all four buttons, selects the tapped one, maps it to its sort key, stores that key in
     * the builder and reloads. For example, tapping the punch button sets sortKey to "punch_count"
     * and requests page 1 sorted by that column.
     */
    private void selectSortButton(int selectId){
        binding.roadrankPriceBtn.unselect();
        binding.roadrankPunchBtn.unselect();
        binding.roadrankCareBtn.unselect();
        binding.roadrankScoreBtn.unselect();
       switch (selectId){
           case R.id.roadrank_priceBtn:
                sortKey = SORT_PRICE;
               binding.roadrankPriceBtn.select();
               break;
           case R.id.roadrank_punchBtn:
               sortKey =SORT_PUNCH_COUNT;
               binding.roadrankPunchBtn.select();
               break;
           case R.id.roadrank_careBtn:
               sortKey =SORT_DIGG_COUNT;
               binding.roadrankCareBtn.select();
               break;
           case R.id.roadrank_scoreBtn:
               sortKey =SORT_SCORE;
               binding.roadrankScoreBtn.select();
               break;
       }
       if(listParams !=null){
           listParams.setColumn(sortKey);
       }
       refreshList();
    }



    @Override
    public Context getContext() {
        return context;
    }

    @Override
    protected void setupTitleBar(ImageButton backImg, FunctionView functionTv, TextView titleTv) {

    }

    /**
     * Does the reverse of selectSortButton, going from a key to its button; it runs once at
     * startup. It does not assign sortKey, because the caller already holds the key in that field.
     */
    private void selectSortKey(String selectId){
        binding.roadrankPriceBtn.unselect();
        binding.roadrankPunchBtn.unselect();
        binding.roadrankCareBtn.unselect();
        binding.roadrankScoreBtn.unselect();

        switch (selectId){
            case SORT_PRICE:
                binding.roadrankPriceBtn.select();
                break;
            case SORT_PUNCH_COUNT:
                binding.roadrankPunchBtn.select();
                break;
            case SORT_DIGG_COUNT:
                binding.roadrankCareBtn.select();
                break;
            case SORT_SCORE:
                binding.roadrankScoreBtn.select();
                break;
        }
        if(listParams !=null){
            listParams.setColumn(selectId);
        }
        refreshList();
    }




    /**
     * Resets paging and turns load-more back on, since an earlier empty page may have set
     * no-more-data. On the first call it builds the query from the token, sortKey, timeRange, page
     * 1 and a page size of 20; later calls only reset the page on the existing builder.
     */
    private void refreshList(){
        pageIndex =1;
        binding.refreshLayout.setNoMoreData(false);
       if(listParams ==null) {
           listParams = new RoadBookSearchPresenter.SearchQueryBuilder().setToken(UserUtil.getToken(context)).setColumn(sortKey).setType(timeRange).setPage(pageIndex).setPageSize(20);
       }
       listParams.setPage(pageIndex);
       listParams.toQueryMap();
       roadBookListPresenter.loadSearchResults(listParams.toQueryMap());
    }
    /**
     * Relies on listParams already existing, which the startup refresh guarantees. For example,
     * page 1 becomes page 2 and is requested with the same filters.
     */
    private void loadNextPage(){
        pageIndex++;
        listParams.setPage(pageIndex);
        roadBookListPresenter.loadSearchResults(listParams.toQueryMap());

    }


    @Override
    public void setLoadingIndicator(boolean active) {
         showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Rolls back only a failed load-more, because loadNextPage has already moved the page
        // forward. For example, if page 3 fails the counter returns to 2, so the next pull asks
        // for page 3 again.
        if(pageIndex>1 && binding.refreshLayout.isLoading()){
            pageIndex--;
        }
        setRefreshFinished(false);

    }

    @Override
    public void getListSuccess(List<RoadBookHomeModel.LoveListsBean> loveListsBeans) {
       // Data on page 1 replaces the list and data on a later page is appended. An empty page 1
       // clears the list and shows the empty view, while an empty later page marks no more data;
       // pageIndex stays where it is until the next refresh resets it.
       if(loveListsBeans!=null && !loveListsBeans.isEmpty() && loveListsBeans.size()>0){
           binding.dataEmpty.setVisibility(View.GONE);
           if(pageIndex==1){
               guessAdapter.replaceItems(loveListsBeans);
           }else{
               guessAdapter.appendItems(loveListsBeans);
           }

        }else{
           if(pageIndex==1){
               guessAdapter.replaceItems(null);
               guessAdapter.notifyDataSetChanged();
               binding.dataEmpty.setVisibility(View.VISIBLE);
           }else{
               binding.refreshLayout.setNoMoreData(true);
           }

        }
        setRefreshFinished(true);

    }

    /**
     * Either a refresh or a load-more may have started the request, so both indicators are
     * finished.
     */
    private void setRefreshFinished(boolean isSuccess){
        binding.refreshLayout.finishRefresh(isSuccess);
        binding.refreshLayout.finishLoadMore(isSuccess);
    }

    private void initAdapter() {
        // Tapping an item opens its detail page, and action buttons are routed to
        // onGuessItemAction. The decoration draws white 15dp dividers between items only, not
        // above the first or below the last.
        guessAdapter = new RoadBookGuessAdapter(null, new RoadBookGuessAdapter.OnGuessItemClickListener() {
            @Override
            public void onItemClick(RoadBookHomeModel.LoveListsBean loveListsBean) {
                RoadBookDetailActivity.start(context, loveListsBean.id);
            }
        }, screenWidth);
        guessAdapter.setActionListener(new RoadBookGuessAdapter.OnGuessActionListener() {
            @Override
            public void onActionClick(RoadBookHomeModel.LoveListsBean clickedData, int position, int action, String iconText) {
                onGuessItemAction(clickedData, position, action, iconText);
            }
        });
        binding.roadBookGuess.setAdapter(guessAdapter);
        binding.roadBookGuess.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 15.0F))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .build());

    }

    // Dispatches on the label of the action clicked in a list item
    private void onGuessItemAction(RoadBookHomeModel.LoveListsBean data, int position, int action, String iconText) {

        // The label decides the action. Both favourite labels go through addToFavorites after a
        // login check, and the only difference is the flag passed.
        switch (iconText) {
            case "收藏":
                if (UserUtil.checkLogin(context)) {
                    addToFavorites(data.id + "", data.title,position,false);
                }
                break;
            case "已收藏":
                if (UserUtil.checkLogin(context)) {
                    addToFavorites(data.id + "", data.title,position,true);
                }
                break;
            case "打卡":
                // The group id is stored before the login check so that PunchSuccess can show it.
                // A punch is sent only for an item not yet punched, and it carries the device
                // location and the row position so the result can update that row.
                groupId = data.group_id;
                if (UserUtil.checkLogin(context)) {
                    if (data.is_punch == 0) {
                        PunchPresenter.Builder roadPunch = new PunchPresenter.Builder()
                                .lat(KPlayCarApp.latitude).lng(KPlayCarApp.longitude).token(UserUtil.getToken(context))
                                .book_id(data.id + "");
                        punchPresenter.bookPunch(roadPunch.build(),position);
                    }
                }
                break;
            case "邀约":
                // The share builder is created once and reconfigured for each item. It receives
                // both request codes, so the share result can come back through the listener or
                // through onActivityResult.
                selectedBean =data;
                String title  =data.title;
                String imgUrl = data.cover;
                String[] keywords = resources.getStringArray(R.array.lottery_roadbook_ask);

                if(shareDialog == null){
                     shareDialog = new ShareBuilder();
                }
                shareDialog.setKeywords(keywords)
                        .setTitle(title)
                        .setImageUrl(imgUrl)
                        .setTwitterId(data.twitter_id)
                        .setDescription(data.forward_content)
                        .setShareType("link")
                        .setModel(data.model)
                        .setSourceId(data.id)
                        .setSourceType(2)
                        .setVisible(data.visible)
                        .setContent(data.forward_content)
                        .setShareText(data.forward_content)
                        .setShareUrl(ShareUrls.roadBookUrl(context,data.id+""))
                        .setAltRequestCode(requestCodeShareAlt)
                        .setRequestCode(requestCodeShare)
                        .setShareListener(new ShareResultListener(){
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                super.onResult(platform);
                                // Reads selectedBean when the share completes, so the id reported
                                // is that of the item whose dialog was opened last.
                                reportRoadBookShare(selectedBean.id+"");
                            }
                        });

                shareDialog.show(RoadBookRankActivity.this);
                break;

        }
    }

    /**
     * Reports a share to the server without waiting for a result. The subscription is registered
     * through addDisposable, and both the success and the error are ignored.
     */
    private void reportRoadBookShare(String roadBookId) {
        String token = UserUtil.getToken(context);

        ServiceFactory.getApiService().roadbookShareSuccess(token, roadBookId).compose(RxSchedulers.applySchedulers()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                addDisposable((Disposable) o);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }
    /**
     * Builds the request with "roadbook" as both model and type, the item id as source_id and the
     * user token, and adds the title only when it is not blank. The row position is passed along
     * so the success callback can update that row.
     */
    protected void addToFavorites(String courseId, String title, int postion,boolean isFavorite) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model","roadbook");
        params.put("source_id", courseId);
        if (!HtmlFontUtil.isBlankText(title)) {
            params.put("title", title);
        }
        params.put("type", "roadbook");
        params.put("token", UserUtil.getToken(context));

        if(isFavorite){
            favorPresenter.addRoadBookHomeFavorite(params,postion);
        }else{
            favorPresenter.addRoadBookHomeFavorite(params,postion);
        }
    }

    /**
     * A position of -1 in the response means no particular row is known, so the whole list is
     * reloaded instead of a single row being marked as punched.
     */
    @Override
    public void PunchSuccess(RoadBookSignModel roadBookSignModel) {
        ToastUtil.showToast(getContext(),"打卡成功");
        if (roadBookSignModel!=null){
            if (roadBookSignModel.position!=-1){
                guessAdapter.getData().get(roadBookSignModel.position).is_punch=1;
                guessAdapter.notifyItemChanged(roadBookSignModel.position);
            }else{
                refreshList();
            }

        }


        // If the group id in the response is missing or cannot be parsed, the exception is printed
        // and groupId keeps the value stored when the punch was tapped.
        try {
            groupId = Integer.parseInt(roadBookSignModel.groupId);
        } catch (Exception e){
            e.printStackTrace();
        }
        // The dialog is shown only when the response carries points, and it uses the first entry's
        // score. It is built again for each punch unless one is open, so its address, score and
        // group id come from that punch.
        if(roadBookSignModel!=null && roadBookSignModel.points!=null && !roadBookSignModel.points.isEmpty()){
            if(punchDialog ==null || !punchDialog.isShowing()){
            punchDialog = new PunchDialog.Builder().setAddress(app.address).setScore(roadBookSignModel.points.get(0).points).setGroupId(groupId).setJoined(false).setListener(new PunchDialog.PunchDialogListener() {
                @Override
                public void onTakePicClicked() {
                }

                @Override
                public void onChatEntered() {

                }
            }).build(context);
            }
            if(!punchDialog.isShowing()){
                punchDialog.show();
            }
        }

    }

    /**
     * Error code "20001" shows a popup saying the user is not within 500m of a node of the road
     * book. Any other string is shown as a toast.
     */
    @Override
    public void PunchFail(String s) {
        if(TextUtils.equals( s ,"20001")){
            TooFarPopup mTooFarPopup = new TooFarPopup();
            mTooFarPopup.setTipText("您的位置不在该路书的节点500m范围内").with(this).show();
        }else{
          ToastUtil.showToast(getContext(),s);
        }
    }

    /**
     * The object is the row position that addToFavorites gave the presenter. The row's is_digg is
     * set to 1 and only that item is redrawn.
     */
    @Override
    public void addFavoriteSuccess(Object object) {
        int position = (int)object;
        guessAdapter.getData().get(position).is_digg=1;
        guessAdapter.notifyItemChanged(position);
        ToastUtil.showToast(getContext(),"收藏成功");
    }

    @Override
    public void cancelFavorite(Object object) {
        int position = (int)object;
        guessAdapter.getData().get(position).is_digg=0;
        guessAdapter.notifyItemChanged(position);
        ToastUtil.showToast(getContext(),"取消收藏");
    }

    /**
     * Passes filterData to the filter dialog under the "data" key.
     */
    public Bundle getFilterBundle() {
        Bundle args = new Bundle();

        args.putSerializable("data", filterData);
        return args;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The picked city id is stored in the builder, so
        // later pages and reloads keep it.
        if(resultCode ==Activity.RESULT_OK){
            switch (requestCode) {
                case REQUEST_CODE_CITY:
                    cityName = data.getStringExtra("data");
                     cityId = data.getStringExtra("data3");
                    Logger.d("----mCityID----" + cityId);
                    binding.tvCity.setText(cityName);
                    listParams.setCityId(cityId);
                    refreshList();

                    break;
                // Either share request code counts as a completed share of the last selected item.
                case requestCodeShare:
                case requestCodeShareAlt:
                    if(selectedBean!=null){
                        reportRoadBookShare(selectedBean.id+"");
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Maps the checked radio button to its time code, stores the code in the builder and reloads
      // from page 1; an unknown id keeps the previous code.
      switch (checkedId){
          case R.id.roadrank_allRBtn:
              timeRange ="0";
              break;
          case R.id.roadrank_monthRBtn:
              timeRange ="1";
              break;
          case R.id.roadrank_weekRBtn:
              timeRange ="2";
              break;
      }
       listParams.setType(timeRange);
       refreshList();
    }

    @Override
    public void onIntentAction(String intentAction, Intent intent) {
       refreshList();
    }
}
