/*
 * Shows a paged, pull-to-refresh list of @-me messages in a single-column RecyclerView. initView
 * wires the presenter to dataCallback, which acts as both the presenter's view and the refresh
 * trigger's loader, and requests page 1 with type 16. dataCallback turns each page result into UI
 * state: it stops the refresh, marks the last page, or shows a toast. updateList copies the
 * loader's accumulated list into the adapter and shows the empty layout when that list is empty.
 * The adapter picks a row view from the item's own source model and the source model of the item
 * it references.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.view.MessageAtmePageLoader;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.home.itemview.PleasePlayView;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.presenter.MessageAtmePresenter;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class MessageAtmeFrag extends AbsDynamicFragment {

  @BindView(R.id.home_contentLV)
  RecyclerView homeContentLV;

  @BindView(R.id.rl_modulename_refresh)
  BGARefreshLayout rlModulenameRefresh;

  /**
   * Created in initView and attached to dataCallback before the first request, so responses have a
   * view to report to.
   */
  private MessageAtmePresenter presenter;

  /** Message type of the @-me list, the same one the first page asks for in initView. */
  private int type = 16;

  @BindView(R.id.empty_tv)
  TextView emptyTv;

  @BindView(R.id.empty_refreshbtn)
  CustomTextView emptyRefreshbtn;

  @BindView(R.id.layout_loading)
  FrameLayout layoutLoading;

  @BindView(R.id.emptylayout)
  View mEmptyLayout;

  /**
   * updateList reads dataCallback.getList() as the full list to display; the list arguments passed
   * to the callbacks are not used directly.
   */
  MessageAtmePageLoader dataCallback = new MessageAtmePageLoader() {

    @Override
    public void onRequst(int page) {
      // Page 1 is a refresh, so the last-page flag is cleared and loading more works again after
      // an earlier empty page.
      if(page ==1){
        setIsLastPage(false);
      }
      presenter.getAtmeMsgList(UserUtil.getToken(MessageAtmeFrag.this.getActivity()), MessageAtmeFrag.this.type, page, MessageAtmeFrag.this.mPageSize);
    }

    @Override
    public void onSuccess(List<HomeListItem> list, List<HomeListItem> totalList) {
      MessageAtmeFrag.this.stopRefreshAll();
      showContentState();
      updateList();
    }

    @Override
    public void onFailed(String code, String msg) {
      ToastUtil.show(MessageAtmeFrag.this.mContext, msg);
    }

    @Override
    public void onPageEmpty(int page, List<HomeListItem> list) {
      // An empty first page calls updateList, which shows the empty layout if the accumulated list
      // has no items. An empty later page marks the end of the list instead.
      if (page == 1) {
        updateList();
      } else {
        setIsLastPage(true);
        ToastUtil.show(MessageAtmeFrag.this.mContext, "没有更多了");
      }

    }

    @Override
    public void prepare() {

    }

    @Override
    public Context getContext() {
      return MessageAtmeFrag.this.getActivity();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
      // Only the end of loading matters here; starting to load changes nothing.
      if (!active) MessageAtmeFrag.this.stopRefreshAll();
    }

    @Override
    public void showLoadingTasksError() {
      MessageAtmeFrag.this.stopRefreshAll();
      ToastUtil.show(MessageAtmeFrag.this.mContext, "网络加载出问题");
    }
  };

  @Override
  protected boolean isButterKnifeEnable() {
    return true;
  }


  @Override
  protected void updateData() {

  }

  @Override protected BaseRVAdapter getAdapter() {
    return adapter;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_nearby;
  }

  @Override protected void initView() {

    presenter = new MessageAtmePresenter();
    presenter.attachView(dataCallback);
    // The first page is requested directly, before the refresh layout and adapter are wired; the
    // response is handled through dataCallback.
    presenter.getAtmeMsgList(UserUtil.getToken(getActivity()),16, 1 ,mPageSize);
    mRefreshLayout = rlModulenameRefresh;
    // Links the refresh layout's pull and load-more gestures to dataCallback; the trigger object
    // itself isn't kept in a field.
    new RefreshLayoutTrigger(mRefreshLayout,dataCallback);
    LoadMoreFooterView footerView = new LoadMoreFooterView(mContext,true);
    mRefreshLayout.setRefreshViewHolder(footerView);
    // Gives the adapter an empty list to hold before any data arrives.
    adapter.setList(new ArrayList<HomeListItem>());
    // A grid with span count 1 works as a plain vertical list.
    homeContentLV.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL,false));
    homeContentLV.setAdapter(adapter);

    // The empty state shows only a text, with no refresh button.
    emptyRefreshbtn.setVisibility(View.GONE);
    emptyTv.setText("暂时木有消息哦");

    adapter.setEventCallback(new DynamicFragmentEventListener());

    initMorePopWindow();
    hideDefaultPage();

  }

  protected void showEmptyState() {
    mRefreshLayout.setVisibility(View.GONE);
    mEmptyLayout.setVisibility(View.VISIBLE);
    layoutLoading.setVisibility(View.GONE);
  }

  protected void showContentState() {
    mRefreshLayout.setVisibility(View.VISIBLE);
    mEmptyLayout.setVisibility(View.GONE);
    layoutLoading.setVisibility(View.GONE);
  }


  /**
   * Copies the loader's items into a new list, then notifies the adapter of the whole change.
   */
  private void  updateList(){
    ArrayList<HomeListItem> result = new ArrayList<>();
    result.addAll(dataCallback.getList());
    adapter.setList(result);
    adapter.notifyDataSetChanged();

    // Only the empty layout is toggled; the refresh layout stays as it is.
    if (adapter.getList().size() == 0) {
      mEmptyLayout.setVisibility(View.VISIBLE);
    } else {
      mEmptyLayout.setVisibility(View.GONE);
    }
  }


  /**
   * Types 0 and 1 are user and organization rows; 24 to 27 and 28 are ImagesView variants, except
   * 25, which uses PleasePlayView.
   */
  private BaseRVAdapter adapter = new BaseRVAdapter() {
    public static final int VIEW_TYPE_USER = 0;
    public static final int VIEW_TYPE_ORG = 1;
    public static final int VIEW_TYPE_KOUBEI = 24;
    public static final int VIEW_TYPE_PLEASEPLAY = 25;
    public static final int VIEW_TYPE_EVALUATE = 26;
    public static final int VIEW_TYPE_MASTERSAY = 27;
    public static final int VIEW_TYPE_GOODS = 28;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == VIEW_TYPE_GOODS) {
        // Each ImagesView variant gets its own view type constant as its second argument.
        return new CommonHolder(new ImagesView(parent.getContext(),VIEW_TYPE_GOODS));
      }else if(viewType == VIEW_TYPE_MASTERSAY){
        return new CommonHolder(new ImagesView(parent.getContext(),VIEW_TYPE_MASTERSAY));
      }else if(viewType == VIEW_TYPE_EVALUATE){
        return new CommonHolder(new ImagesView(parent.getContext(),VIEW_TYPE_EVALUATE));
      }else if(viewType == VIEW_TYPE_KOUBEI ){
        return new CommonHolder(new ImagesView(parent.getContext(),VIEW_TYPE_KOUBEI));
      }else if(viewType == VIEW_TYPE_PLEASEPLAY){
        return new CommonHolder(new PleasePlayView(parent.getContext()));
      }else if (viewType == VIEW_TYPE_USER) {
        return new CommonHolder(new UserDynamicItem(MessageAtmeFrag.this.getContext()));
      } else if (viewType == VIEW_TYPE_ORG) {
        return new CommonHolder(new UserOrgDynamicItem(MessageAtmeFrag.this.getContext()));
      } else {
        return null;
      }
    }

    @Override
    public int getItemViewType(int position) {
      Object obj = getItem(position);
      if (obj instanceof HomeListItem) {
        HomeListItem item = (HomeListItem) obj;
        String eventType = null;
        String eventTypeEvaluat = null;
        // Any null along the media chain throws inside the try, and the catch leaves the model as
        // null.
        try {
          eventType = item.media.attache.source_model;
        }catch (Exception e){}
        try{
          eventTypeEvaluat = item.media.reference_info.attache.source_model;
        }catch (Exception e){}
        // The row kind is X when the item's own model is X with no referenced model, or when the
        // item is "twitter" and references X. For example, "twitter" referencing "masterSay" gives
        // VIEW_TYPE_MASTERSAY. Here && binds tighter than ||.
        if("evaluate".equals(eventType) && eventTypeEvaluat == null || "twitter".equals(eventType) && "evaluate".equals(eventTypeEvaluat)){
          return VIEW_TYPE_EVALUATE;
        }else if("masterSay".equals(eventType) && eventTypeEvaluat == null || "twitter".equals(eventType) && "masterSay".equals(eventTypeEvaluat)){
          //车主说
          return VIEW_TYPE_MASTERSAY;
        }else if("goods".equals(eventType) && eventTypeEvaluat == null || "twitter".equals(eventType) && "goods".equals(eventTypeEvaluat)){
          //好物推荐
          return VIEW_TYPE_GOODS;
        }else if("pleasePlay".equals(eventType)&& eventTypeEvaluat == null || "twitter".equals(eventType) && "pleasePlay".equals(eventTypeEvaluat)){
          return VIEW_TYPE_PLEASEPLAY;
        }else if ("twitter".equals(eventType) && "twitter".equals(eventTypeEvaluat) ||
                "twitter".equals(eventType) && eventTypeEvaluat == null ||
                "twitter".equals(eventType) && "koubei".equals(eventTypeEvaluat) ||
                "koubei".equals(eventType) && eventTypeEvaluat == null
                ){
          //口碑
          return VIEW_TYPE_KOUBEI;
        }else if (item.isOrgOrEvent()) {
          return VIEW_TYPE_ORG;
        } else {
          return VIEW_TYPE_USER;
        }
      }
      // Objects that are not HomeListItem get -1, for which onCreateViewHolder creates no holder.
      return -1;
    }
  };

  @Override
  public void onDetach() {
    // Unregisters by the class's simple name before the superclass detaches.
    RxBus.getInstance().unregister(MessageAtmeFrag.class.getSimpleName());
    super.onDetach();
  }
}
