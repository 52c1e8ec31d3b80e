/*
 * Presents a bottom pop-up window with a title, two text buttons, a tip, a back button, and a
 * recycler list grouped by pinyin index with a side index bar. Everything it shows comes from a
 * Builder. The window keeps the builder and reads its texts, items, adapter and listeners while
 * setting up the views. The index bar's helper sorts the item list, which then goes to both the
 * index bar and the section-header decoration. refresh repeats the sort and notifies the adapter
 * after the caller changes that list.
 */
package com.melvitra.kcwc.view.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.BottomPushPopupWindow;
import com.melvitra.kcwc.view.LoadView;

import java.util.ArrayList;

public class SelectPopWindow extends BottomPushPopupWindow{
    static int layoutId=R.layout.window_select;
    @BindView(R.id.window_select_back)
    ImageView windowSelectBack;
    @BindView(R.id.window_select_title)
    TextView windowSelectTitle;
    @BindView(R.id.window_select_button0)
    TextView windowSelectButton0;
    @BindView(R.id.window_select_button1)
    TextView windowSelectButton1;
    @BindView(R.id.window_select_tip)
    TextView windowSelectTip;
    @BindView(R.id.window_select_rv)
    RecyclerView windowSelectRv;
    @BindView(R.id.window_select_indexBar)
    IndexBar windowSelectIndexBar;
    @BindView(R.id.window_select_tvSideBarHint)
    TextView windowSelectTvSideBarHint;
    @BindView(R.id.window_select_loadView)
    LoadView windowSelectLoadView;


    /**
     * Holds every configuration value; refreshData reads items and adapter from it on each call.
     */
    Builder builder;
    /**
     * Call after changing the list passed to setItems; returns this for chaining.
     */
    public SelectPopWindow refresh() {
        refreshData();
        return this;
    }
    private SelectPopWindow(Builder builder) {
        // builder is assigned after super returns. initTexts runs last because it uses the views
        // bound in createContentView and values from the builder.
        super(builder.context, 1);
        this.builder=builder;
        initTexts();
    }

    @Override
    protected View createContentView(Object o) {
        // Binds the @BindView fields and @OnClick handlers of this window to the inflated layout.
        View v= LayoutInflater.from(context).inflate(layoutId,null);
        ButterKnife.bind(this,v);
        return v;
    }
    private void initTexts() {
        // Any builder text the caller never set reaches setTextShow as null.
        ViewUtil.setTextShow(windowSelectTitle,builder.title);
        ViewUtil.setTextShow(windowSelectButton0,builder.button0Text);
        ViewUtil.setTextShow(windowSelectButton1,builder.button1Text);
        ViewUtil.setTextShow(windowSelectTip,builder.tip);
        setupList();
        refreshData();
    }

    private void setupList() {
        LinearLayoutManager manager=new LinearLayoutManager(builder.context,LinearLayoutManager.VERTICAL,false);
        windowSelectLoadView.setVisibility(View.GONE);
        windowSelectRv.setLayoutManager(manager);
        windowSelectRv.setAdapter(builder.adapter);
        // The decoration receives the same list object that refreshData sorts, so its headers
        // follow the sorted order.
        windowSelectRv.addItemDecoration(new SuspensionDecoration(builder.context,builder.items));
        // The index bar shares the list's layout manager and shows the pressed letter in the hint
        // TextView.
        windowSelectIndexBar.setmPressedShowTextView(windowSelectTvSideBarHint)
                .setNeedRealIndex(true)
        .setmLayoutManager(manager);
        windowSelectIndexBar.invalidate();
        // setOnClickListener replaces the debounced listener attached by binding, so a supplied
        // listener is called directly. onButton0Click and onButton1Click run only when no listener
        // was supplied, and then they do nothing.
        if (builder.button0Listener != null) {
            windowSelectButton0.setOnClickListener(builder.button0Listener);
        }
        if (builder.button1Listener != null) {
            windowSelectButton1.setOnClickListener(builder.button1Listener);
        }
    }

    private  void refreshData(){
        // Sorting comes first so the index bar and the adapter see the same ordered list. The
        // adapter must be set, since notifyDataSetChanged is called on it.
        windowSelectIndexBar.getDataHelper().sortSourceDatas(builder.items);
        windowSelectIndexBar.setmSourceDatas(builder.items);
        builder.adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.window_select_back)
    public void onBackClick() {
        dismiss();
    }

    @OnClick(R.id.window_select_button0)
    public void onButton0Click() {
        if(builder.button0Listener!=null)
        builder.button0Listener.onClick(windowSelectButton0);
    }

    @OnClick(R.id.window_select_button1)
    public void onButton1Click() {
        if(builder.button1Listener!=null)
        builder.button1Listener.onClick(windowSelectButton1);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }
    /**
     * Collects the settings for one window. setAdapter is needed before build because refreshData
     * calls the adapter, and the adapter should show the same list passed to setItems so the
     * sorted order appears.
     */
    public static final class Builder {
        private ArrayList<? extends BaseIndexPinyinBean> items;
        private CharSequence title;
        private CharSequence button0Text;
        private CharSequence button1Text;
        private CharSequence tip;
        private RecyclerView.Adapter adapter;
        private View.OnClickListener button0Listener;
        private View.OnClickListener button1Listener;
        private Context context;

        private Builder(Context context) {
            this.context=context;
        }

        public Builder setItems(ArrayList<? extends BaseIndexPinyinBean> ts) {
            this.items = ts;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setButton0Text(CharSequence button0Text) {
            this.button0Text = button0Text;
            return this;
        }

        public Builder setButton1Text(CharSequence button1Text) {
            this.button1Text = button1Text;
            return this;
        }

        public Builder setTip(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setButton0Listener(View.OnClickListener button0Listener) {
            this.button0Listener = button0Listener;
            return this;
        }

        public Builder setButton1Listener(View.OnClickListener button1Listener) {
            this.button1Listener = button1Listener;
            return this;
        }

        /**
         * Replaces the context given to newBuilder; build() passes it to the window and to the
         * list's layout manager.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SelectPopWindow build() {
            return new SelectPopWindow(this);
        }
    }
}
