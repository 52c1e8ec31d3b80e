/*
 * Shows up to three recommended articles from a ComprehensiveModel in a list, as a row of a
 * BaseRVAdapter. The adapter calls bind, which casts the item and passes it to bindData. bindData
 * stores the model and installs a new list adapter. That adapter reads model.article.list through
 * the stored field whenever the list asks for rows. The first row uses a large-cover layout and
 * later rows a thumbnail layout.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.MyListView;

/**
 * 推荐文章
 */
public class HomeRecommendEassyView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {



    @Override
    public void bind(Object item, int position, Object[] args) {
        // The cast is unchecked, so the host adapter must give this view only ComprehensiveModel
        // items.
        bindData((ComprehensiveModel)item,position,args);
    }


    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Held so the list adapter's callbacks, which run after bindData returns, read the most
     * recently bound model.
     */
    ComprehensiveModel model;

    @BindView(R.id.lv)
    MyListView lv;


    public HomeRecommendEassyView(Context context) {
        super(context);
        init();
    }

    public HomeRecommendEassyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRecommendEassyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Shared by all three constructors. ButterKnife.bind must follow the inflate, because lv is
     * looked up among the children the inflate just added. The padding is dp15 at the top, dp30 at
     * the bottom and none at the sides.
     */
    private void init() {
        setBackgroundColor(Color.WHITE);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.dp30);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_eassy, this);

        ButterKnife.bind(this);
        setPadding(0, dp15, 0, dp30);
    }

    public void bindData(ComprehensiveModel model, int position, Object... args) {

        this.model = model;

        // A new adapter on every bind makes the list redraw for the new model.
        setupList();
    }

    private void setupList() {
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Caps the list at three rows: a list of 5 essays shows 3, a list of 2 shows 2,
                // and an empty list shows none. A null article or list throws here.
                return Math.min(3,model.article.list.size());
            }

            public ComprehensiveModel.Essay getEssay(int position) {
                return model.article.list.get(position);
            }

            @Override
            public Object getItem(int position) {
                return getEssay(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemViewType(int position) {
                // Row 0 gets type 1, the large cover, and every later row gets type 2.
                return position == 0 ? 1 : 2;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                int itemType = getItemViewType(position);
                ComprehensiveModel.Essay essay = getEssay(position);

                View view;
                if (itemType == 1) {
                    // A new row view is inflated on each call. Its cover is requested through
                    // ImageUrlUtil at 750 by 375, is center-cropped, and shows the default cover
                    // until it loads.
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_recommend_essay1, null);
                    ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
                    Glide.with(getContext())
                            .load(ImageUrlUtil.getResizedUrl(essay.cover, 750, 375))
                            .asBitmap()
                            .placeholder(R.drawable.img_default_cover)
                            .centerCrop()
                            .into(ivCover);
                } else {
                    // Later rows use the thumbnail layout with a 100 by 100 resized cover.
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_recommend_essay2, null);
                    ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
                    Glide.with(getContext())
                            .load(ImageUrlUtil.getResizedUrl(essay.cover, 100, 100))
                            .asBitmap()
                            .placeholder(R.drawable.img_default_cover)
                            .centerCrop()
                            .into(ivCover);
                }

                // Both row layouts must contain tv_title and iv_cover, since these lookups run for
                // either type.
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText(essay.title);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                return view;
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        // Receives the host adapter's event callback for this row.
        this.eventCallback = eventCallback;
    }

}
