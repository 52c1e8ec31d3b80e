/*
 * Binds album entries to grid cells and spaces those cells in a grid. The adapter holds
 * AlbumItemWrapper objects, which wrapList can build from AlbumItem lists, and bind casts each one
 * back to reach the item. bindItem loads the image at a resized URL when the item has real
 * dimensions, then optionally applies corner radii and an aspect ratio to the image view.
 * registerWith ties the holder to the map_storage_grid_item2 layout in a MultiTypeAdapter.
 * createGridItemDecoration supplies per-cell offsets for grid layouts.
 */
package com.melvitra.kcwc.see.basefragment;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.MapStorageGridItem2Binding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * album holder
 */
public class AlbumItemViewHolder extends BaseMultiTypeViewHolder {

    /**
     * Set once in the constructor and reused on every bind of this recycled holder.
     */
    MapStorageGridItem2Binding binding;
    public AlbumItemViewHolder(View itemView) {
        super(itemView);
        binding=DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Object item) {
        // The adapter's data must hold wrappers; a bare AlbumItem here throws ClassCastException.
        bindItem((AlbumItemWrapper) item);
    }

    /**
     * Nothing is reset between binds.
     */
    @Override
    public void clearViewState() {

    }


    public void bindItem(AlbumItemWrapper item) {
        // Both dimensions must be positive to request a resized image; for example, width 0 with
        // height 300 falls back to loading the raw URL through ViewUtil.
        if(item.item.getHeight()>0&&item.item.getWidth()>0){
            // Builds the same resized URL a second time just to log it.
            ToastUtil.log("AlbumItemViewHolder", ImageUrlUtil.getResizeUrl(item.item.getItemUrl(),item.item.getWidth(), item.item.getHeight(), true));
            binding.image.setImageURI(ImageUrlUtil.getResizeUrl(item.item.getItemUrl(),item.item.getWidth(), item.item.getHeight(), true));
        }else{
            ViewUtil.setImage(binding.image,item.item.getItemUrl());
        }
        if(item.item.getRoundingParams()!=null) {
            // Fresco's setCornersRadii takes topLeft, topRight, bottomRight, bottomLeft, so the
            // Rect's left, top, right and bottom fields are radii for those corners in that order.
            binding.image.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(item.item.getRoundingParams().left,
                    item.item.getRoundingParams().top,
                    item.item.getRoundingParams().right,
                    item.item.getRoundingParams().bottom)
            );
            // Reassigns the same hierarchy object to the view after it was changed above.
            binding.image.setHierarchy(binding.image.getHierarchy());
        }
        // A blank ratio leaves the current layout params untouched. The cast below requires the
        // image's parent to be a ConstraintLayout.
        if(!HtmlFontUtil.isBlankText(item.item.getdimensionRatio())) {
            ConstraintLayout.LayoutParams params=(ConstraintLayout.LayoutParams)binding.image.getLayoutParams();
            params.dimensionRatio= item.item.getdimensionRatio();
            // Without a layout request the new ratio would not take effect until some other layout
            // pass.
            binding.image.requestLayout();

        }

    }

    public static class AlbumItemWrapper {
        public  AlbumItem item;


        public AlbumItemWrapper(AlbumItem item) {
            this.item = item;
        }

        /**
         * Makes one wrapper per element, in the same order; an empty list gives an empty result.
         */
        public static ArrayList<AlbumItemWrapper> wrapList(List<? extends AlbumItem> list) {
            ArrayList<AlbumItemWrapper> wrapperList = new ArrayList<>();
            for (AlbumItem item : list) {
                AlbumItemWrapper wrapper = new AlbumItemWrapper(item);
                wrapperList.add(wrapper);
            }
            return wrapperList;
        }

        /**
         * Returns null rather than throwing when the wrapper holds no item.
         */
        public String getItemUrl2() {
            if(item!=null) {
                return item.getItemUrl();
            }
            return  null;
        }

    }

    public static void registerWith(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.map_storage_grid_item2, AlbumItemViewHolder.class);
    }

    /**
     * Returns a decoration that only acts under a GridLayoutManager; under any other layout
     * manager, offsets stay as given.
     */
    public static RecyclerView.ItemDecoration createGridItemDecoration(final int verticalSpacing, final int horizontalSpacing) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (!(parent.getLayoutManager() instanceof GridLayoutManager))
                    return;

                GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int pos = parent.getChildAdapterPosition(view);
                int cols = lm.getSpanCount(); //列
                // In a vertical grid, only the first row gets top spacing, every cell gets bottom
                // spacing, and the left and right offsets are shared out across the columns.
                if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
                    //处理上边缘
                    if (lm.getSpanSizeLookup().getSpanGroupIndex(pos, cols) == 0) {
                        outRect.top = verticalSpacing;
                    }

                    //所有的都处理下边缘
                    outRect.bottom = verticalSpacing;

                    //可以处理左、右边缘
                    if (lp.getSpanSize() == cols) {
                        //占据一行的
                        outRect.left = horizontalSpacing;
                        outRect.right = horizontalSpacing;
                    } else {
                        //正常多列的情况，假设要平均分配
                        outRect.left = (int) ((float) (cols - lp.getSpanIndex()) / cols * horizontalSpacing);
                        // Each cell's left plus right always totals (cols+1)*spacing/cols, 16 in
                        // the example, so all cells shrink by the same width.
                        outRect.right = (int) ((float) (cols + 1) * horizontalSpacing / cols - outRect.left);
                    }
                } else {
                    //处理左边缘
                    if (lm.getSpanSizeLookup().getSpanGroupIndex(pos, cols) == 0) {
                        // The horizontal branch mirrors the vertical one with the axes swapped:
                        // the first span group gets left spacing and top/bottom are shared out
                        // across the spans.
                        outRect.left = horizontalSpacing;
                    }

                    //所有的都处理右边缘
                    outRect.right = horizontalSpacing;

                    //可以处理上、下边缘
                    if (lp.getSpanSize() == cols) {
                        //占据一行的
                        outRect.top = verticalSpacing;
                        outRect.bottom = verticalSpacing;
                    } else {
                        //正常多列的情况，假设要平均分配
                        outRect.top = (int) ((float) (cols - lp.getSpanIndex()) / cols * verticalSpacing);
                        outRect.bottom = (int) ((float) (cols + 1) * verticalSpacing / cols - outRect.top);
                    }
                }
            }
        };
    }
    /**
     * Data contract for a cell: dimensions above 0 enable resizing, a null Rect means no rounding,
     * and a non-blank ratio string is applied as a ConstraintLayout dimension ratio.
     */
    public interface AlbumItem {
        int getHeight();
        int getWidth();
        Rect getRoundingParams();
        String getdimensionRatio();
        String getItemUrl();
    }
}
