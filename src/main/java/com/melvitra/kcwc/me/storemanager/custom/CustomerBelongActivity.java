/*
 * Shows a staff list that can be jumped through by letter, and assigns the chosen staff member to
 * a customer. onCreate reads the target ids from the intent and asks CustomBelongPresenter for the
 * list with the user token. The result arrives in showCustomBelong, which builds the adapters, the
 * letter headers and the index bar. A tap in selectItem marks one entry and sends it through
 * SelectBelongPresenter. selectBelongSuccess then closes the screen, and selectBelongFail shows
 * the message and leaves the screen open.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.CustomBelongModel;
import com.melvitra.kcwc.mvp.presenter.CustomBelongPresenter;
import com.melvitra.kcwc.mvp.presenter.SelectBelongPresenter;
import com.melvitra.kcwc.mvp.view.CustomBelongView;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;
import com.melvitra.kcwc.mvp.view.SelectBelongView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, list item listener and view for both presenters, so the
 * presenters call back into it.
 */
public class CustomerBelongActivity extends BaseActivity implements ItemEventListener, CustomBelongView, SelectBelongView {

    private ImageButton backButton;
    private TextView sureText;
    private TextView resetText;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CustomBelongPresenter customBelongPresenter;
    private SelectBelongPresenter selectBelongPresenter;
    CommonAdapter<CustomBelongModel.Data> adapter = null;
    /**
     * Rebuilt on each showCustomBelong call; selectItem reads entries from it by position and
     * sends the chosen entry's id.
     */
    private ArrayList<CustomBelongModel.Data> belongList;//所有员工数据集合

    private HeaderRecyclerAndFooterWrapperAdapter headerAdapter;

    private IndexBar indexBar;
    private TextView sideBarHint;//显示右边栏字母
    /**
     * Source list handed to the index bar; it is filled from belongList after the sort.
     */
    private List<BaseIndexPinyinBean> indexBeans = new ArrayList<>();
    private SuspensionDecoration suspensionDecoration;

    /**
     * All three ids stay -1 when the matching intent extra is absent; selectItem uses friendId > 0
     * to choose which request to send.
     */
    private int userId = -1;//用户id
    private int friendId = -1;//朋友id
    private int extraId = -1;
    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView functionView, TextView centerTv) {

    }

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Object item, int position) {
        selectItem(parent, view, (CustomBelongModel.Data) item, position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
        return handleLongClick(parent, view, (CustomBelongModel.Data) item, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_belong);
        userId = getIntent().getIntExtra("id", -1);
        friendId = getIntent().getIntExtra("id2", -1);
        extraId = getIntent().getIntExtra("id3", -1);
        Log.e("TAG", "userId: "+ userId+"friendId:"+friendId+"id:"+extraId);
        backButton = (ImageButton) findViewById(R.id.titleBackIb);
        titleText = (TextView)findViewById(R.id.titleTv);
        resetText = (TextView)findViewById(R.id.titleResetTv);
        sureText = (TextView)findViewById(R.id.titleSureTv);

        // Reset and sure share this listener, but the switch in onClick only acts on the back
        // button.
        backButton.setOnClickListener(this);
        resetText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);  // 设置一个布局管理者
        // Each presenter must be attached before use so that its results reach this activity;
        // getCustomBelong triggers showCustomBelong when data arrives.
        customBelongPresenter = new CustomBelongPresenter();
        customBelongPresenter.attachView(this);
        customBelongPresenter.getCustomBelong(UserUtil.getUserToken(getContext()));
        selectBelongPresenter = new SelectBelongPresenter();
        selectBelongPresenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.titleBackIb:finish();break;
            default:
        }
    }

    @Override
    public void showCustomBelong(CustomBelongModel model) {
        // model.data must be non-null, because addAll throws a NullPointerException on null.
        List<CustomBelongModel.Data> mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(model.data);
        belongList = new ArrayList<CustomBelongModel.Data>();
        for (int i = 0, size = mDatas.size(); i < size; i++) {
            CustomBelongModel.Data castBean = mDatas.get(i);
            // The server-supplied letter becomes the index tag that groups entries under the
            // floating headers and the side bar.
            castBean.setBaseIndexTag(castBean.letter);
            belongList.add(castBean);
        }

        //设置 RecyclerView 的 Adapter
        adapter = new CommonAdapter<CustomBelongModel.Data>(mContext, R.layout.custom_belong_item, belongList) {
            @Override
            public void convert(ViewHolder holder, CustomBelongModel.Data itemData) {
                TextView textView = (TextView) holder.findView(R.id.realNameTv);
                // Shows the real name, and falls back to the nickname; if neither is valid text,
                // the text is not set for this row.
                if(TextUtil.isValidText(itemData.realName)){
                    textView.setText(itemData.realName);
                }else if(TextUtil.isValidText(itemData.nickname)){
                    textView.setText(itemData.nickname);
                }
                ImageView imageView = (ImageView)holder.findView(R.id.select_status_img);
                // A selected row shows the check image and the highlight color; every other row
                // hides the image and uses the normal color.
                if(itemData.isSelected){
                    imageView.setVisibility(View.VISIBLE);//显示确定
                    textView.setTextColor(CustomerBelongActivity.this.mRes.getColor(R.color.text_color21));// 显示选中字体颜色
                }else{
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(CustomerBelongActivity.this.mRes.getColor(R.color.text_color12));
                }
            }
        };

        adapter.setItemListener(this);

        // Wraps the list adapter so header rows can be added; each header item is cast to a String
        // and shown as the brand name.
        headerAdapter = new HeaderRecyclerAndFooterWrapperAdapter(adapter) {
            @Override
            protected void bindHeaderHolder(ViewHolder holder, int position, int realPos, Object item) {
                String title = (String)item;
                holder.setText2(R.id.brandName, title);
            }

        };

        recyclerView.setAdapter(headerAdapter);

        //新增用于显示当前字母、和RecyclerView 顶部的具体悬停
        suspensionDecoration = new SuspensionDecoration(this, belongList);
        suspensionDecoration.setColorTitleFont(mRes.getColor(R.color.text_color15));
        suspensionDecoration.setColorTitleBg(mRes.getColor(R.color.text_content_color));
        // Tells the decoration how many header rows come before the data, so the letter titles
        // line up with the data rows.
        suspensionDecoration.setHeaderViewCount(headerAdapter.getHeaderCount());//设置header  view  的数量
        recyclerView.addItemDecoration(suspensionDecoration);//添加ItemDecoration
        //RecyclerView 的分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));


        sideBarHint = (TextView) findViewById(R.id.tvSideBarHint);
        // indexBar init
        indexBar = (IndexBar) findViewById(R.id.indexBar);
        // While a letter on the bar is pressed, sideBarHint shows it, and the bar scrolls the list
        // through layoutManager.
        indexBar.setmPressedShowTextView(sideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);
        // The data helper works on belongList before it is copied into indexBeans, so the bar's
        // source list holds the entries after that call.
        indexBar.getDataHelper().sortSourceDatas(belongList);
        indexBeans.addAll(belongList);
        indexBar.setmSourceDatas(indexBeans)//设置数据
                .invalidate();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Keeps a single selection: it clears every entry, marks the one at position, refreshes both
     * adapters and then sends the assignment. For example, with friendId 5 and entry id 12, it
     * calls getSelectBelong(token, "5", "12"). With friendId -1 and extraId 9, it calls
     * getSelectBelongPlus(token, "9", "12").
     */
    public void selectItem(ViewGroup parent, View view, CustomBelongModel.Data item, int position) {
        for(int i = 0;i<belongList.size();i++)
        belongList.get(i).setSelected(false);
        belongList.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
        headerAdapter.notifyDataSetChanged();
        if(friendId>0){
            // The ids are turned into strings by concatenation with an empty string.
            selectBelongPresenter.getSelectBelong(UserUtil.getUserToken(mContext),""+friendId,""+belongList.get(position).id);
        }else{
            selectBelongPresenter.getSelectBelongPlus(UserUtil.getUserToken(mContext),""+extraId,""+belongList.get(position).id);
        }

    }

    /**
     * Returns false, so long clicks are not consumed.
     */
    public boolean handleLongClick(ViewGroup parent, View view, CustomBelongModel.Data item, int position) {
        return false;
    }

    @Override
    public void selectBelongSuccess() {
        // Shows the success message and closes the screen.
        ToastUtil.show(mContext, "分配成功");
        this.finish();
    }

    @Override
    public void selectBelongFail(String msg) {
        // Shows the presenter's message; the screen stays open so another entry can be picked.
        ToastUtil.show(mContext, msg);
    }
}
