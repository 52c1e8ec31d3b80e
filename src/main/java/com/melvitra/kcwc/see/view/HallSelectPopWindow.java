/*
 * Shows a full-screen popup that lists the car brands of one series, grouped by letter with a side
 * index bar, and reports the tapped brand to an OnBrandSelectedListener. Construction inflates and
 * binds the layout, builds an IndexBarHelper over the shared brands list, starts the presenter's
 * brand load and attaches a MultiTypeAdapter over that same list. When the presenter calls
 * showData, the brands are tagged by letter and appended, and the helper re-sorts the list and
 * refreshes both the index bar and the adapter. The back button dismisses the popup and reports
 * null; tapping a row reports that brand without dismissing.
 */
package com.melvitra.kcwc.see.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.presenter.BrandListPresenter;
import com.melvitra.kcwc.mvp.view.BrandDataView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.window.FullScreenPopWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class HallSelectPopWindow extends FullScreenPopWindow {
    /**
     * Receives the tapped brand, or null when the user leaves through the back button.
     */
    public interface OnBrandSelectedListener {
        void onBrandSelected(Brand outVo);
    }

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


    private Activity activity;
    private OnBrandSelectedListener listener;
    private BrandListPresenter presenter;
    private int seriesId;

    private MultiTypeAdapter adapter;
    /**
     * The single list that the adapter shows and indexHelper indexes; both hold this same
     * instance, so it must be changed in place and never replaced.
     */
    private ArrayList<Brand> brands = new ArrayList<>();

    private View anchorView;
    static int layoutRes = R.layout.window_select;
    private IndexBarHelper indexHelper;

    /**
     * initData and hideInitialViews both use views bound in getContentView, so the window is
     * created, and its views bound, before they run.
     */
    public HallSelectPopWindow(Activity activity, View anchorView, int seriesId) {
        this.activity = activity;
        this.seriesId = seriesId;
        this.anchorView = anchorView;
        createPopupWindow(activity, getContentView());
        initData();
        hideInitialViews();
    }

    public HallSelectPopWindow setOnBrandSelectedListener(OnBrandSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void hideInitialViews() {
        ViewUtil.setGone(windowSelectTip, windowSelectButton0, windowSelectButton1);
    }

    @Override
    protected View getContentView() {
        View root = LayoutInflater.from(activity).inflate(layoutRes, null);

        ButterKnife.bind(this, root);
        // Built only after ButterKnife.bind, because it needs the bound hint view, index bar and
        // RecyclerView; brands is still empty here, and the builder keeps a reference to the list,
        // so later additions reach the helper.
        indexHelper = IndexBarHelper.builder().setHintView(windowSelectTvSideBarHint)
                                    .setIndexBar(windowSelectIndexBar).setRecyclerView(windowSelectRv)
                                    .setDataList(brands).build();

        return root;
    }

    @Override
    protected View getAnchorView() {
        return anchorView;
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @OnClick(R.id.window_select_back)
    public void onCancle() {
        // Dismissing first and then passing null lets the listener treat a null brand as a cancel.
        popupWindow.dismiss();
        if (listener == null) {
            return;
        }
        listener.onBrandSelected(null);
    }


    private void initData() {
        presenter = new BrandListPresenter();
        presenter.attachView(new BrandDataView() {

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showLoadingTasksError() {
                windowSelectLoadView.setVisibility(View.GONE);
                ToastUtil.show(activity, "获取数据失败");
            }


            @Override
            public void showData(List<Brand> data) {
                windowSelectLoadView.setVisibility(View.GONE);
                showBrands(data);
            }

            @Override
            public Context getContext() {
                return activity;
            }

        });
        // Starts the load before the adapter is set below. showData ends in indexHelper.refresh,
        // which notifies the RecyclerView's adapter, so the data must arrive after this method has
        // set that adapter. For a seriesId of 12 the first argument is "12".
        presenter.loadSepBrandsDatas("" + seriesId, "");

        adapter = new MultiTypeAdapter(brands);
        // The wrapper reads the listener field at click time, so a listener set after construction
        // is still used and a missing one is skipped.
        ViewHolder.registerBrandType(adapter, new OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(Brand out) {
                if (listener == null) {
                    return;
                }
                listener.onBrandSelected(out);
            }

        });
        windowSelectRv.setAdapter(adapter);

    }

    /**
     * Appends rather than replaces, so each showData call adds to what is already listed; each
     * brand's letter becomes its index tag, which refresh uses to sort and group the list.
     */
    private void showBrands(List<Brand> brd) {
        for (Brand b : brd) {
            b.setBaseIndexTag(b.letter);
        }
        brands.addAll(brd);
        indexHelper.refresh();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.brandName)
        TextView brandName;
        @BindView(R.id.select_status_img)
        ImageView selectStatusImg;

        private static final int layoutRes = R.layout.brand_list_item3;

        /**
         * Registers the row binder for Brand items on the given adapter and returns that same
         * adapter; every bound row gets the same listener.
         */
        static MultiTypeAdapter registerBrandType(MultiTypeAdapter adapter, final OnBrandSelectedListener listener) {
            adapter.register(Brand.class, new ItemViewBinder<Brand, ViewHolder>() {

                @NonNull
                @Override
                protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                    View view = inflater.inflate(layoutRes, parent, false);
                    return new ViewHolder(view);
                }

                @Override
                protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Brand item) {
                    holder.bind(item, listener);
                }
            });

            return adapter;
        }

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The name and the check mark start hidden; bind shows the name through setTextShow
            // and keeps the check mark hidden until a click selects the row.
            ViewUtil.setGone(selectStatusImg, brandName);
        }

        public void bind(final Brand item, final OnBrandSelectedListener listener) {
            if (item == null) {
                return;
            }
            ViewUtil.setTextShow(brandName, item.brandName);
            // Rows are recycled, so bind resets the selection, text colour and check mark; without
            // this a reused row would keep the look of the row it showed before.
            itemView.setSelected(false);
            brandName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color12));
            selectStatusImg.setVisibility(View.GONE);
            // A blank logo clears whatever image the view already shows.
            if (!HtmlFontUtil.isBlankText(item.brandLogo)) {
                img.setImageURI(ImageUrlUtil.buildUrl(item.brandLogo, 144, 144));
            } else {
                img.setImageURI((String) null);
            }
            // Each click flips only this row's selected state, so several rows can appear selected
            // at once, and the listener hears about the item on both selecting and deselecting
            // clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.setSelected(!itemView.isSelected());
                    if (itemView.isSelected()) {
                        brandName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color6));
                        selectStatusImg.setVisibility(View.VISIBLE);
                    } else {
                        brandName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_color12));
                        selectStatusImg.setVisibility(View.GONE);
                    }
                    // Not null-checked here; the listener passed in from initData does that check.
                    listener.onBrandSelected(item);
                }

            });

        }


    }
}
