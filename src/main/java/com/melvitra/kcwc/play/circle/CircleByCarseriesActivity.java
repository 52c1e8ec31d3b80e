/*
 * Lists car-friend circles filtered by a brand, series or car chosen in a brand picker, which
 * opens before the list exists and reopens from the title bar text. Both launches use request code
 * 3499, and onActivityResult turns the pick into seriesId and filterType, then asks the paging
 * presenter for page one. The paging view object asks for each page with those same fields and
 * merges replies into the circles list that the adapter renders. Follow buttons call the attention
 * presenter, whose success callbacks set the follow flags and redraw the list. If the picker
 * closes while seriesId is still -1, the activity finishes.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarfriendCircleBycarModel;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.presenter.CarfriendCircleBycarPresenter;
import com.melvitra.kcwc.mvp.presenter.CircelAttentionPresenter;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.mvp.view.CircelAttentionPresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrip 根据车系寻找圈子
 */
public class CircleByCarseriesActivity extends BaseActivity implements CircelAttentionPresenterView {
    
    private CarfriendCircleModel    circleModel = new CarfriendCircleModel();
    
    private CarfriendCircleBycarPresenter carfriendPresenter;
    /**
     * Anonymous view built in onCreate that connects the paging presenter to this activity's list,
     * refresh layout and toasts.
     */
    private CarfriendCircleBycarPresenterView carfriendView;
    private CircelAttentionPresenter attentionPresenter;
    private RecyclerView recyclerView;
    private CommonAdapter                   circleAdapter;
    
    /* 筛选车型 */
    private int                   seriesId   = -1;
    /**
     * The title bar's function text, assigned in titleBarCallback; it shows the chosen brand and
     * series name and reopens the picker when tapped.
     */
    private TextView brandTv;
    private String  userId;
    /**
     * Always one of "car", "series" or "brand", set in onActivityResult; it tells the presenter
     * how to read seriesId.
     */
    private String  filterType = "car";      // 车型筛选规则
    
    /**
     * The same instance is handed to the adapter, so edits here plus notifyDataSetChanged are how
     * the list refreshes.
     */
    private ArrayList<CarfriendCircleModel.MyCircle> circles= new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker opens before this activity's own layout is set, so the user chooses a filter
        // first; the code 3499 must match the case in onActivityResult.
        new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                .setRequestCode(3499)
                .setLevel(536870914)
                .start();
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_circle_bycar);
        // seriesId stays -1 until a pick returns, so closing the picker without choosing ends this
        // screen instead of leaving an empty list; once a filter exists, later closes keep it
        // open.
        RxBus.getInstance().observe("GlobalSelectBrandActivityClose")
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if ( seriesId==-1) {
                            finish();
                        }
                    }
                });
        attentionPresenter = new CircelAttentionPresenter();
        attentionPresenter.attachView(this);
        carfriendPresenter = new CarfriendCircleBycarPresenter();
        carfriendView = new CarfriendCircleBycarPresenterView() {
            @Override
            public List adaptData(Object o) {
                return extractCircles((CarfriendCircleBycarModel) o);
            }
            
            @Override
            public void onRequst(int pageIndex) {
                // Reads the fields at call time, so pages loaded by scrolling keep whatever filter
                // onActivityResult last set.
                carfriendPresenter.getCarfriendBycar(userId, pageIndex, mPageSize
                        , seriesId,filterType);
            }
            public List<CarfriendCircleModel.MyCircle>  extractCircles(CarfriendCircleBycarModel data) {
                return data.list;
            }
            
            @Override
            public void onSuccess(List list, List pinList) {
                // Ends both the pull-down refresh and the footer load before the list changes, on
                // success and on failure.
                stopRefreshAll();
                // Page one replaces the list and later pages append: a 20-item page one gives 20
                // rows, and a 20-item page two makes 40.
                if (getCurPage() == 1) {
                    circles.clear();
                }
                circles.addAll(list);
                circleAdapter.notifyDataSetChanged();
            }
            
            @Override
            public void onFailed(String code, String message) {
                stopRefreshAll();
                ToastUtil.show(mContext, message);
            }
            
            @Override
            public void onPageEmpty(int pageIndex, List pageData) {
                // An empty first page clears rows left from the previous filter; an empty later
                // page leaves the rows already shown.
                if (pageIndex == 1) {
                    circles.clear();
                    circleAdapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void prepare() {
                // Binds mRefreshLayout to this view, so setUpViews must have assigned
                // mRefreshLayout before prepare runs.
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }
            
            @Override
            public Context getContext() {
                return CircleByCarseriesActivity.this;
            }
            
            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }
            
            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
            }
        };
        // The view is attached before prepare, so a request from the refresh trigger has a view to
        // report to.
        carfriendPresenter.attachView(carfriendView);
        carfriendView.prepare();
    }

    /**
     * Needs recyclerView already found; it wires the adapter to the shared circles list and opens
     * a topic detail page on row tap.
     */
    private void setUpList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        circleAdapter = new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(),R.layout.listitem_circle_bycar,circles) {
            @Override
            public void convert(ViewHolder holder, CarfriendCircleModel.MyCircle item) {
                SimpleDraweeView circlebycarAvatarIv = (SimpleDraweeView) holder.findView(R.id.circlebycar_avatarIv);
                ImageLoadUtil.loadImageWithSize(circlebycarAvatarIv, item.cover,62,62);
                TextView circlebycarTitleTv = (TextView)holder.findView(R.id.circlebycar_titleTv);
                circlebycarTitleTv.setText(item.title);
                TextView circlebycarFannumTv = (TextView)holder.findView(R.id.circlebycar_fannumTv);
             // Only the exact string "0" hides the fan count; any other value is shown with "人"
             // appended, so "12" reads "12人".
             if ("0".equals(item.fans_num)){
                 circlebycarFannumTv.setVisibility(View.GONE);
             }else{
                 circlebycarFannumTv.setVisibility(View.VISIBLE);
                 circlebycarFannumTv.setText(item.fans_num+"人");
             }
                holder.setText2(R.id.circlebycar_introTv,item.intro);
                ImageView circlebycarFellowBtn = (ImageView)holder.findView(R.id.circlebycar_fellowBtn);
                
                // The icon reflects the cached follow flag, which only the attention callbacks
                // change.
                if (item.getIsfellow()) {
                    circlebycarFellowBtn.setImageResource(R.drawable.btn_yguanzbu);
                } else {
                    circlebycarFellowBtn.setImageResource(R.drawable.btn_guanzbu);
                }
                circlebycarFellowBtn.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        // The request is chosen from the flag at tap time; the flag is not flipped
                        // here, so the icon changes only after the presenter reports success.
                        if (item.getIsfellow()) {
                            // 取消关注
                            attentionPresenter.postTopicCancelAttention(UserUtil.getToken(getContext()),""+item.id);
                        } else {
                            // 关注
                            attentionPresenter.postTopicAttention(UserUtil.getToken(getContext()),""+item.id);
                        }
                    }
                });
                FlowLayout circlebycarTagflowFl = (FlowLayout)holder.findView(R.id.circlebycar_tagflowFl);
                // Rows are recycled, so the tag layout is emptied before the new child is added;
                // otherwise children from earlier bindings would pile up.
                circlebycarTagflowFl.removeAllViews();
                circlebycarTagflowFl.addView(LayoutInflater.from(context).inflate(R.layout.listitem_circle_bycar,null,false));
            }
        };
        circleAdapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
               // Looks the circle up by position in the shared list rather than using the passed
               // item.
               TopicCommonDetailActivity.launch(getContext(),circles.get(position).id);
            }
            
            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(circleAdapter);
    }
    
    @Override
    protected void setUpViews() {
        // Paging starts at page one with 20 rows per page; onRequst and onActivityResult send
        // mPageSize.
        mPageIndex = 1;
        mPageSize = 20;
        // The user id is read once here and reused for every page request.
        userId = UserUtil.getUserIdString(getContext());
        recyclerView = (RecyclerView) findViewById(R.id.mycarfriend_circleRv);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.layout_refresh);
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(loadMoreFooterView);
        setUpList();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView functionImg, TextView functionText) {
        backEvent(back);
        brandTv = functionText;
        // Puts the drop-down arrow to the right of the text, marking it as the filter control.
        brandTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fitler_drop_down_n, 0);
        brandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request code as in onCreate, so this result takes the same path through
                // onActivityResult.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(CircleByCarseriesActivity.this)
                        .setRequestCode(3499)
                        .setLevel(536870914)
                        .start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker keeps the current filter and rows.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 3499:
                Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
                // Moto picks filter by "car" and others by "series"; a seriesId of 0 then
                // overrides both, so brandId 7 with seriesId 0 sends 7 with "brand".
                if (carBean.isMoto()) {
                    seriesId = carBean.seriesId;
                    filterType = "car";
                } else {
                    seriesId = carBean.seriesId;
                    filterType = "series";
                }
                if (carBean.seriesId == 0) {
                    //选品牌列表
                    seriesId = carBean.brandId;
                    filterType = "brand";
                }
                brandTv.setText(carBean.brandName+carBean.seriesName);
                // The page index resets so a new filter starts at its first page instead of
                // continuing the old filter's paging.
                mPageIndex = 1;
                carfriendPresenter.getCarfriendBycar(userId,mPageIndex,mPageSize,seriesId,filterType);
               break;
        }
    }
    
    /**
     * Launches with no extras; the filter always comes from the picker opened in onCreate.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CircleByCarseriesActivity.class);
        context.startActivity(starter);
    }
    
    @Override
    public Context getContext() {
        return this;
    }
    /**
     * Unregistering here stops the close event from reaching a finished activity, and detaching
     * keeps late replies from reaching destroyed views.
     */
    @Override
    protected void onDestroy() {
        // Unregisters the picker-close key observed in onCreate and detaches the presenters before
        // the activity is torn down.
        RxBus.getInstance().unregister("GlobalSelectBrandActivityClose");
        carfriendPresenter.detachView();
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void attentionSuccess(String userId) {
        for (CarfriendCircleModel.MyCircle findCircle : circles) {
            // The returned id is parsed as an integer, so a non-numeric string throws
            // NumberFormatException; every circle whose follow id matches is marked as followed.
            if (Integer.parseInt(userId) == findCircle.getFellowUniqueId()) {
                findCircle.setIsfellow(true);
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * A failed follow changes nothing, so the icon keeps its old state.
     */
    @Override
    public void attentionFailed(String msg) {

    }

    @Override
    public void cancelAttentionFailed(String msg) {

    }

    @Override
    public void cancelAttentionSuccess(String userId) {
        // Same match as attentionSuccess, but clears the flag so the rows show the unfollowed icon
        // again.
        for (CarfriendCircleModel.MyCircle findCircle : circles) {
            if (Integer.parseInt(userId) == findCircle.getFellowUniqueId()) {
                findCircle.setIsfellow(false);
            }
        }
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }
}
