/*
 * Shows a two-column grid of car series that match a color search. The caller passes a
 * Model.Builder of query parameters as a Parcelable extra. onCreate restores it, or starts from an
 * empty one, inflates the data-bound layout, sets up the grid and empty-state views, then calls
 * updateData. updateData writes the current page index and size onto the builder and asks Model
 * for results. The callback stops the refresh indicators, and on a value showData sets a count
 * title and hands the list to the base class's setData.
 */
package com.melvitra.kcwc.cardiscovery.colorfind;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDimen;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.databinding.ActivityCarColorFindListBinding;
import com.melvitra.kcwc.cardiscovery.colorfind.bean.Data;
import com.melvitra.kcwc.cardiscovery.colorfind.bean.Model;
import com.melvitra.kcwc.cardiscovery.colorfind.view.ItemViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import me.drakeet.multitype.MultiTypeAdapter;

public class CarColorFindActivity extends BaseBGARefreshActivity {

    public static final String EXTRA_BUILDER = "extra_builder";
    /**
     * Query parameters for the color search; set from the intent in onCreate, and its page fields
     * are rewritten on every updateData call.
     */
    Model.Builder builder;
    /**
     * 间距 dp15
     */
    @BindDimen(R.dimen.dp15)
    int dp15;

    /**
     * 间距 dp20
     */
    @BindDimen(R.dimen.dp20)
    int dp20;

    private static int layoutId = R.layout.activity_car_color_find_list;
    ActivityCarColorFindListBinding binding;

    /**
     * The builder travels as a Parcelable extra, so every field it needs must survive its
     * writeToParcel and createFromParcel round trip.
     */
    public static void start(Context ctx, Model.Builder builder) {
        Intent starter = new Intent(ctx,CarColorFindActivity.class);
        starter.putExtra(EXTRA_BUILDER, builder);
        ctx.startActivity(starter);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        // The item decoration reads dp15 and dp20, which are filled by the dimension binding in
        // CarColorFindActivity_ViewBinding.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable p = getIntent().getParcelableExtra(EXTRA_BUILDER);
        // A missing extra or one of another type falls back to an empty builder, so updateData and
        // showData never see a null builder.
        if (p != null && p instanceof Model.Builder) {
            builder = (Model.Builder) p;
        } else {
            builder = new Model.Builder();
        }


        // Must come before setupViews, which dereferences binding on its first line.
        binding = DataBindingUtil.setContentView(this, layoutId);

        setupViews();

        updateData();
    }

    private static final int SPAN_COUNT = 2;

    private void setupViews() {
        binding.recyclerView.setAdapter(multiTypeAdapter);

        binding.titleTv.setText("");

        // SPAN_COUNT columns; the item decoration below assumes the column from position parity.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.left = dp15;
                outRect.right = dp15;

                // The column comes from position parity. With dp15 at 30 px, position 3 gives 3 %
                // 2 = 1 (right column), so left becomes 30 / 2 = 15 and right stays 30. Position 4
                // gives 0, so right becomes 15. The two inner halves add up to one full dp15 gap
                // between columns.
                int position = parent.getChildLayoutPosition(view);

                int _position = position % 2;

                if (_position < 1) {
                    outRect.right = dp15 / 2;
                }

                if (_position > 0) {
                    outRect.left = dp15 / 2;
                }

                // Each item gets dp20 above and below, so rows sit 2 × dp20 apart.
                outRect.bottom = dp20;
                outRect.top = dp20;
            }
        });

        binding.titleBar.emptyTextView.setVisibility(View.GONE);

        binding.titleBar.emptyText.setText("很遗憾，\n没有找到该颜色数据");
        // Empty-state panel stays hidden until setIsEmpty shows it.
        binding.titleBar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        return ItemViewHolder.registerItemType(adapter);
    }

    @Override
    public void updateData() {
        // The base class's page index and size are converted to strings because every Builder
        // field is a String.
        builder.page(mPageIndex + "").pageSize(mPageSize + "");
        Model.getColorMatchCar(builder, new ResultListener<Data>() {
            @Override
            public void onText(String message) {
                // Model.failed reports here through onText; only the refresh indicators are
                // stopped, and nothing is shown to the user.
                stopRefreshAll();
            }

            @Override
            public void onValue(Data value) {
                stopRefreshAll();
                showData(value);
            }

            @Override
            public void onFailure(String message) {
                stopRefreshAll();
            }
        });
    }

    private void showData(Data data) {
        if (data == null) {
            return;
        }

        // The title is rewritten only when count is positive, so with count 0 the previous title
        // (empty at first) stays. The color segment is added only when color_name is not blank.
        if (data.count > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("找到");
            if (!HtmlFontUtil.isBlankText(builder.color_name)) {
                stringBuilder.append("与");
                stringBuilder.append(builder.color_name);
                stringBuilder.append("相似颜色的");
            }

            StringBuilder append = stringBuilder.append("车").append(data.count).append(
                    "款");

            ViewUtil.setTextShow(binding.titleTv, append.toString());
        }

        // Passed even when count is 0, or null when the JSON has no list field.
        setData(data.list);
    }

    @Override
    public void setIsEmpty() {
        // Swaps the grid for the empty-state panel; setHasData does the reverse.
        binding.recyclerView.setVisibility(View.GONE);
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void setHasData() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.titleBar.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void titleBarCallback(ImageButton leftIB, FunctionView right, TextView title) {
        title.setText("我是“颜”控");

        backEvent(leftIB);
    }
}
