/*
 * Lists the signed-in user's evaluation posts, shows a record count, and lets the user filter the
 * list through a popup. setUpViews attaches the presenter, builds the popup from filterItems and
 * asks for the list with filter id -1. The MyEvaluateView callbacks showMyEvaluateList and
 * showMyEvaluateCount receive the results, rebind the adapter and add or remove a footer hint.
 * Closing the popup on a different choice asks for the list again with that item's id. Tapping a
 * row opens the essay detail for that row's id.
 */
package com.melvitra.kcwc.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.PopmanEslistModel.PopmanEsItem;
import com.melvitra.kcwc.mvp.presenter.MyEvaluatePresenter;
import com.melvitra.kcwc.mvp.view.MyEvaluateView;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ActionSelectPopup;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity implements MyEvaluateView {
    private ListView          evaluateListView;
    private MyEvaluatePresenter evaluatePresenter;
    private TextView          countView;
    /**
     * Rows currently bound to the adapter; the click listener indexes it by list position, so it
     * must always be the same list the adapter was built on.
     */
    private ArrayList<PopmanEsItem> evaluates = new ArrayList<PopmanEsItem>();
    private ActionSelectPopup filterPopup;
    private TextView  rightBtn;
    private View      footerView;
    private List<DataItem> unusedItems  = new ArrayList<DataItem>();
    /**
     * Filled once by loadFilterItems; ids run from -1 upward in array order.
     */
    private List<DataItem> filterItems  = new ArrayList<>();          // 过滤选项列表
    private TextView       filterTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevaluatelist);
        evaluateListView = (ListView) findViewById(R.id.redpack_managelistlv);
        evaluateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer hint is added with isSelectable false, so the position here is taken
                // to be a row of evaluates.
                PopmanEsItem popmanEsItem = evaluates.get(position);
                // An empty ExtraArg array passes no extra arguments to the detail screen.
                EssayDetailActivity.start(MyEvaluateActivity.this,popmanEsItem.id,new ModuleNavigator.ExtraArg[0]);
            }
        });
    }

    @Override
    protected void setUpViews() {
        countView = (TextView) findViewById(R.id.redpack_countTv);
        evaluatePresenter = new MyEvaluatePresenter();
        evaluatePresenter.attachView(this);
        findViewById(R.id.redpack_fitler).setOnClickListener(this);
        filterTitleView = (TextView) findViewById(R.id.filterTitle);
        // This title and selectedFilterId = -1 together stand for the initial state; -1 is also
        // the id loadFilterItems gives the first array entry.
        filterTitleView.setText("全部");

        // Must run before the popup is constructed, because the popup receives filterItems.
        loadFilterItems();
        filterPopup = new ActionSelectPopup(getContext(),filterItems);

        // The first request uses -1, matching the initial selectedFilterId.
        evaluatePresenter.getMyEvaluateList(UserUtil.getToken(getContext()),-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView) {
        View backBtn = findViewById(R.id.title_bar_back);
        backEvent(backBtn);
        rightBtn = (TextView) findViewById(R.id.title_rightBtn);
        rightBtn.setVisibility(View.GONE);
        centerTextView.setText("我的评测");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.redpack_fitler) {
            // The dismiss listener is set again on every click and replaces the previous one.
            filterPopup.show(this);
            // 设置dismiss监听
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DataItem tempItem = filterPopup.getSelectedItem();
                    // Reloads only if an item exists, the popup reports a real choice, and its id
                    // differs from the active one. Example: active -1, user picks id 2, so the
                    // list is requested with 2 and the title changes; picking 2 again does
                    // nothing.
                    if (tempItem != null && filterPopup.isItemChosen() && tempItem.id != selectedFilterId) {
                        selectedFilterId = tempItem.id;
                        evaluatePresenter.getMyEvaluateList(UserUtil.getToken(getContext()),selectedFilterId);
                        filterTitleView.setText(tempItem.name);
                    }
                }
            });
        }

    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMyEvaluateCount(int total) {
        // Html.fromHtml renders the colored count markup from HtmlFontUtil between the two literal
        // parts.
        countView.setText(Html.fromHtml("共"+ HtmlFontUtil.colorFontInt("#e12c0e",total)+"条记录"));
        // Estimates list height as 90 per row minus 10, scaled by DensityUtil2.getDensity, against
        // screen height. Example with density 3 and height 1920: 20 rows give (1800 - 10) * 3 =
        // 5370 > 1920, so the footer is shown; 5 rows give 440 * 3 = 1320, so it is removed.
        if(((90 * total) - 10) * DensityUtil2.getDensity(getContext())  > DensityUtil2.getScreenHeight(getContext())) {
            // Adds the footer only once and keeps it in footerView so the else branch can remove
            // that same view.
            if(evaluateListView.getFooterViewsCount() <= 0) {
                footerView         = View.inflate(getContext(),R.layout.bottom_hint_layout,null);
                evaluateListView.addFooterView(footerView, null, false);
            }
        }else {
            if(evaluateListView.getFooterViewsCount() > 0)
            evaluateListView.removeFooterView(footerView);
        }

    }



    /**
     * Id of the active filter; compared against the popup's choice to skip redundant reloads.
     */
    private int                         selectedFilterId = -1;               // 当前过滤类型id

    /**
     * Each item's id is its array index minus 1, so four strings give ids -1, 0, 1, 2. It appends
     * without clearing filterItems.
     */
    public void loadFilterItems() {
        final String[] strs = mRes.getStringArray(R.array.myevaluate_filter);
        int i = 0;
        for (String str : strs) {
            DataItem item = new DataItem();
            item.id = i-1;
            item.name = str;
            filterItems.add(item);
            i++;
        }
    }

    @Override
    public void showMyEvaluateList(ArrayList<PopmanEsItem> evaluateList) {
        // Swaps the list and installs a new adapter over it together, keeping click positions
        // aligned with the shown rows.
        evaluates = evaluateList;
        evaluateListView.setAdapter(new CommonListAdapter<PopmanEsItem>(getContext(),R.layout.listitem_myevaluate,evaluates) {
            @Override
            public void convert(ViewHolder2 holder, PopmanEsItem item) {
                // Cover image requested at 360 x 360 through ImageUrlUtil.
                holder.loadImage(R.id.myevaluat_coveriv, ImageUrlUtil.getSizedUrl(item.cover,360,360));
                holder.setText3(R.id.myevaluat_titleTV,item.title);
                // is_pass 0 and 1 map to their own icon and label; any other value falls to the
                // third status.
                if(item.is_pass ==0){
                    holder.setImageResource3(R.id.myevaluat_satusIv,R.drawable.icon_shenhez).setText3(R.id.myevaluat_statusTv,"审核中");
                }else if(item.is_pass ==1){
                    holder.setImageResource3(R.id.myevaluat_satusIv,R.drawable.icon_yixy).setText3(R.id.myevaluat_statusTv,"已选用");
                }else{
                    holder.setImageResource3(R.id.myevaluat_satusIv,R.drawable.icon_weixy).setText3(R.id.myevaluat_statusTv,"未选用");
                }
                holder.setText3(R.id.myevaluat_timeTv,item.getCreateTime());
            }
        });

    }
}
