/*
 * Shows the road book authorization requests as a paged list inside a dialog, with a popup that
 * filters them by status. initViews binds the layout, attaches the adapter with an empty-state
 * footer and creates the RBModel. initData then loads the list through punchAuthHtml, and
 * showResult turns the response into list rows and a total count in the title. When AppConfig
 * reports mock mode, loadMockData fills the list after a delay instead of calling the model.
 * Picking a status in the popup writes model.type and calls refresh.
 */
package com.melvitra.kcwc.friend.koi.manage.roadbookauth;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.RoadBookAuthBinding;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 管理路书-授权申请列表
 */
public class RoadBookAuthFragment extends BaseBGARDialogFragment {

  RoadBookAuthBinding binding;

  /**
   * The single footer row used for an empty list; showEmpty and showContent add and remove this
   * same instance.
   */
  EmptyViewHolder.EmptyViewData emptyHolder = new EmptyViewHolder.EmptyViewData()
      .setActionText("暂时没有管理的路书").setVisible(true);

  RBModel model;

  public static void show15(FragmentManager fm) {

    RoadBookAuthFragment fragment = new RoadBookAuthFragment();
    fragment.show(fm, "RoadBookAuthFragment");
  }

  /**
   * Resets model.page to the base default page before each load. model is created in initViews, so
   * this must run after initViews.
   */
  @Override
  protected void initData() {
    model.page = "" + defaultPage;

    if (loadMockData()) {
      return;
    }
    showLoadingDialog3();
    model.punchAuthHtml(new ResultListener<ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem>>() {
      @Override
      public void onText(String s) {
        ToastUtil.show(getActivity(), s);
        // A server message still ends the loading state and empties the list through
        // showResult(null).
        showResult(null);
      }

      @Override
      public void onValue(ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem> roadBookAuthItemListAndCountBean) {
        showResult(roadBookAuthItemListAndCountBean);
      }

      @Override
      public void onFailure(String s) {

      }
    });
  }

  /**
   * Both paths first stop the loading dialog and any pull refresh. A null result clears the list
   * and leaves the title unchanged. Otherwise the title shows the server count, e.g. a count of 12
   * gives 共12条数据.
   */
  private void showResult(ListAndCountBean<RBAFItemViewHolder.RoadBookAuthItem> result) {
    dismissLoadingDialog3();
    endRefreshing();

    if (result == null) {
      showData(null);
    } else {
      showData(result.list);
      ViewUtil.setTextShow(binding.title, "共" + result.count + "条数据");
    }
  }

  /**
   * Counts mock loads across refreshes; only loadMockData reads and changes it.
   */
  int loadCount = 0;

  /**
   * 模拟数据模式下延时填充假数据，每第三次返回空列表
   */
  private boolean loadMockData() {
    if (!AppConfig.isMockEnabled()) {
      return false;
    }

    showLoadingDialog3();

    binding.getRoot().postDelayed(new Runnable() {
      @Override
      public void run() {
        endRefreshing();

        dismissLoadingDialog3();

        // The title shows the count before the increment. The first mock load shows 共0条数据, sets
        // loadCount to 1 and shows five rows. The third load raises it to 3 and shows the empty
        // list.
        ViewUtil.setTextShow(binding.title, "共" + loadCount + "条数据");
        loadCount++;
        ToastUtil.log("RoadBookAuthFragment", loadCount);

        if (loadCount % 3 == 0) {
          showData(null);
        } else {
          ArrayList<RBAFItemViewHolder.RoadBookAuthItem> data = new ArrayList<>();
          data.add(new RBAFItemViewHolder.RoadBookAuthItem());
          data.add(new RBAFItemViewHolder.RoadBookAuthItem());
          data.add(new RBAFItemViewHolder.RoadBookAuthItem());
          data.add(new RBAFItemViewHolder.RoadBookAuthItem());
          data.add(new RBAFItemViewHolder.RoadBookAuthItem());

          showData(data);
        }
      }
    }, 1000L);


    // Returning true tells initData the load is already handled, so it skips the network request.
    return true;
  }

  @Override
  public void showEmpty() {
    items.clear();
    // The contains check stops repeated empty results from stacking duplicate footers; showContent
    // clears every footer, including this one.
    if (!adapter.footers.contains(emptyHolder)) {
      adapter.footers.add(emptyHolder);
    }
  }

  @Override
  public void showContent() {
    adapter.footers.clear();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_koi_manage_auth_road;
  }

  @Override
  @SuppressLint("CheckResult")
  protected void initViews() {
    super.initViews();
    binding = DataBindingUtil.bind(rootView);

    binding.setFragment(this);

    // Added before any data arrives, so the list starts in its empty state.
    adapter.footers.add(emptyHolder);

    binding.recordList.setAdapter(adapter);

    model = new RBModel(this);
    model.pageSize = "10";
  }

  @Override
  public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
    RBAFItemViewHolder.register(adapter);
    EmptyViewHolder.register(adapter);
    return adapter;
  }

  public void close() {
    this.dismiss();
  }

  ChoosePopWindow popWindow;

  public void showStatusPopup() {
    // The popup is built once and reused. Each PopItem2 value becomes model.type, and 全部 sets it
    // to null, so no status value is sent.
    if (popWindow == null) {
      List<ChoosePopWindow.PopItem2> list = new ArrayList<>();
      list.add(new ChoosePopWindow.PopItem2("全部", null));
      list.add(new ChoosePopWindow.PopItem2("待授权", "0"));
      list.add(new ChoosePopWindow.PopItem2("已授权", "1"));
      list.add(new ChoosePopWindow.PopItem2("已拒绝", "2"));
      list.add(new ChoosePopWindow.PopItem2("已退出", "3"));
      list.add(new ChoosePopWindow.PopItem2("已删除", "4"));

      popWindow = new ChoosePopWindow.Builder().setOnResultListener(new ChoosePopWindow.OnResultListener() {
        @Override
        public void onResult(Object obj) {
          ChoosePopWindow.PopItem2 item = (ChoosePopWindow.PopItem2) obj;
          model.type = item.value;
          ViewUtil.setTextShow(binding.description, item.name);
          refresh();
        }
      }).setContext(getActivity())
      .setItems(list).build();
    }

    popWindow.showAtLocation(binding.avatar, Gravity.NO_GRAVITY, 0, 0);

  }
}
