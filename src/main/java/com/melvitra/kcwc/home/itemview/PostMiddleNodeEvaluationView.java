/*
 * Renders a node evaluation post: cover image, node name, star rating, a line of counts, and, when
 * the node has an album, a nested picture view in layoutMiddle. bindDynamic fills all of these
 * from item.getAttache().source_info. It sets two click targets: the node row opens the road map
 * for that node, and the rest of the view opens the evaluation detail. It then gets an album view
 * from MiddlePicViewFactory, and refresh places that view in layoutMiddle with params taken from
 * the view itself or built from its level. The view also implements LayoutParamsProvider,
 * answering with match-parent width and wrap-content height.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.MiddlePicViewFactory;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

import java.util.List;

/**
 * 节点点评图片Container
 */

public class PostMiddleNodeEvaluationView extends LinearLayout implements LayoutParamsProvider, DynamicItemView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ratingbar)
    MyRatingBarNoclick ratingbar;
    @BindView(R.id.layout_middle)
    FrameLayout layoutMiddle;
    @BindView(R.id.layout_node)
    LinearLayout layoutNode;

    /**
     * Assigned only when the bound album is non-empty; refresh reads it to fill layoutMiddle.
     */
    private DynamicItemView<List<? extends IImageModel>> albumView;
    HomeListItem item;

    @BindColor(R.color.white)
    int c_white;
    @BindColor(R.color.btn_bg23)
    int c_grey;
    /**
     * The dp15 dimension in pixels: refresh uses it as the album view's top margin, and also as
     * its side margins when the album view reports level 2.
     */
    @BindDimen(R.dimen.dp15)
    int margins;

    @Override
    public void bind(Object o, int position, Object... args) {
        bindDynamic((IDynamic) o, position, args);
    }

    public PostMiddleNodeEvaluationView(Context context) {
        super(context);
        init();
    }

    public PostMiddleNodeEvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostMiddleNodeEvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // The layout is inflated into this vertical LinearLayout before ButterKnife.bind, so the
        // bound ids resolve among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_middle_node_evaluation, this);
        ButterKnife.bind(this);
    }

    public void bindDynamic(IDynamic<HomeListItem> dynamic, int position, Object... args) {
        item = dynamic.getDynamic();

        // Requests the cover resized to 180 by 180 through ImageUrlUtil, with the default cover as
        // placeholder and on error.
        Glide.with(getContext())
                .load(ImageUrlUtil.getResizedImageUrl(item.getAttache().source_info.node_cover, 180, 180))
                .error(R.drawable.img_default_cover)
                .dontAnimate()
                .placeholder(R.drawable.img_default_cover)
                .into(ivPic);

        tvTitle.setText(item.getAttache().source_info.node_name);

        // The star value arrives as text. Any parse failure, including null or non-numeric text,
        // is swallowed and leaves 0, so the bar shows no stars. For example, "4.5" gives 4.5f, and
        // "abc" gives 0.
        float fStar = 0;
        try {
            fStar = Float.valueOf(item.getAttache().source_info.star);
        } catch (Exception ex) {
        }
        ratingbar.setStar(fStar);

        // Joins three counts with fixed labels: for example, 3, 10 and 2 give "3条路书 10人打卡 2条点评".
        tvDesc.setText(item.getAttache().source_info.roadbook_count + "条路书 " +
                item.getAttache().source_info.punch_count + "人打卡 " +
                item.getAttache().source_info.comment_count + "条点评");

        // The listener reads item when it is clicked, so it always uses the most recently bound
        // post's book_id and node_id.
        layoutNode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeListItem.SourceInfo sourceInfo = item.getAttache().source_info;
                RoadMapActivity.launch(getContext(), sourceInfo.book_id, sourceInfo.node_id);
            }
        });

        // Taps on layoutNode are handled by its own listener, so this one fires for the rest of
        // the view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleNavigator.openNodeEvaluationDetail(getContext(), item.getSourceIdInt(), item.getAFUrlParam());
            }
        });

        if (ListUtils.isListEmpty(item.getAttache().source_info.album)) {
            layoutMiddle.setVisibility(GONE);
        } else {
            layoutMiddle.setVisibility(VISIBLE);
            // The factory may return null. refresh runs before albumView.bind, so the album view
            // is attached to layoutMiddle before it gets its data, and a null result only leaves
            // layoutMiddle empty.
            albumView = MiddlePicViewFactory.create(getContext(), item.getAttache().source_info.album);
            refresh();

            if (albumView != null) {
                albumView.bind(item.getAttache().source_info.album, position, args);
            }
        }

    }

    @Override
    public void refresh() {
        // Clearing first means each refresh shows at most one album view and drops whatever an
        // earlier bind added.
        layoutMiddle.removeAllViews();

        // instanceof is false for null, so a missing album view adds nothing.
        if (albumView instanceof View) {
            FrameLayout.LayoutParams params = null;
            // Params supplied by the album view take priority; they fall through to the defaults
            // only if it returns null or does not provide any.
            if (albumView instanceof LayoutParamsProvider) {
                params = ((LayoutParamsProvider) albumView).getFrameLayoutParams();
            }
            if (params == null) {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                int leftAndRight = 0;
                // With margins at 45 px, a level 2 album view gets margins (45, 45, 45, 0), and
                // any other level gets (0, 45, 0, 0), so it runs edge to edge.
                if (albumView.getLevel() == 2) {
                    leftAndRight = margins;
                }

                params.setMargins(leftAndRight, margins, leftAndRight, 0); //remove bottom margin
            }
            ((View) albumView).setLayoutParams(params);
            layoutMiddle.addView(((View) albumView));
        }
    }

    @Override
    public int getLevel() {
        // Reports level 2, the same value refresh checks on its own album view to decide on side
        // margins.
        return 2;
    }

    @Override
    public FrameLayout.LayoutParams getFrameLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams getLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
