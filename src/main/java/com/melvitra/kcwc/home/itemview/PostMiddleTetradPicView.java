/*
 * A feed item view that shows a post's images in a two-column grid, measured at 0.665 of the width
 * it is offered, and opens a full-screen photo viewer when an image is tapped. Every constructor
 * runs initView, which inflates the grid layout and binds gvPic before the column count is set.
 * bind casts its argument and forwards to bindDynamic. bindDynamic installs a new adapter over the
 * item's image list, plus a click listener that builds URLs from that same list. refresh does
 * nothing, and getLevel reports 2.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.MyGridView;

import java.util.ArrayList;

public class PostMiddleTetradPicView extends LinearLayout
    implements DynamicItemView {
    // 接收总的bind方法
    @Override
    public void bind(Object obj, int position, Object... extras)
    {
        // The cast is unchecked, so only the IDynamic type is verified at runtime; any other
        // object fails here with a ClassCastException.
        bindDynamic((IDynamic<HomeListItem>) obj, position, extras);
    }

    @BindView(R.id.gv_pic)
    MyGridView gvPic;

    HomeListItem listItem;

    public PostMiddleTetradPicView(Context context)
    {
        super(context);
        initView();
    }

    public PostMiddleTetradPicView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public PostMiddleTetradPicView(Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only the width is scaled, and its mode is kept. For example, an EXACTLY 1080 px spec becomes
     * EXACTLY 718 px (1080 × 0.665 = 718.2, truncated by the int cast), while the height spec
     * passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 按原宽度的 0.665 测量
        int w = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 0.665F),
                                            MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(w, heightMeasureSpec);
    }

    private void initView()
    {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // inflater Content View
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_grid_pic, this);
        // Binding must come after the inflate, because gv_pic only exists once the layout is
        // added; the setNumColumns call below relies on gvPic already being filled.
        ButterKnife.bind(this);

        gvPic.setNumColumns(2);
    }

    public void bindDynamic(final IDynamic<HomeListItem> dynamic, int position, Object... extras)
    {
        // Each bind replaces the adapter with one backed directly by the item's image list, so an
        // empty list gives an empty grid.
        gvPic.setAdapter(new CommonListAdapter<HomeListItem.ImageModel>(getContext(),
                                                                   dynamic.getDynamic().getImages(),
                                                                   R.layout.item_pic) {

            @Override
            public void convert(CommonListAdapter.ViewHolder2 viewHolder, HomeListItem.ImageModel t)
            {
                ImageView iv = (ImageView) viewHolder.findView(R.id.iv_pic);

                TextView lable = (TextView) viewHolder.findView(R.id.label_pic);

                ImageTypeUtils.showImageTypeLabel(t, lable);

                // The same default cover is shown while loading and if loading fails; centerCrop
                // fills each cell.
                Glide.with(PostMiddleTetradPicView.this.getContext()).load(ImageUrlUtil.buildImageUrl(t.url)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().error(R.drawable.img_default_cover).into(iv);
            }

        });

        gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
              
                // The URL list is rebuilt from the same image list the adapter uses, so the
                // clicked grid position is also the image's index in urls.
                ArrayList<String> urls = new ArrayList<>(dynamic.getDynamic().getImages().size());
                for (HomeListItem.ImageModel imageModel : dynamic.getDynamic().getImages())
                {
                    urls.add(ImageUrlUtil.buildImageUrl(imageModel.url));
                }
                PhotoViewerActivity.startViewerAt(getContext(), urls, position);
            }
        });
    }

    @Override
    public int getLevel()
    {
        // This returns 2, one deeper than the wrapper view's 1.
        return 2;
    }

    @Override
    public void refresh()
    {
    }

}
