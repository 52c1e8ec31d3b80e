/*
 * Shows one image through data binding. The constructor binds the item view, and bind casts the
 * item to PicItem. bindPic applies the item's optional aspect ratio to the image's
 * ConstraintLayout params, then loads the source URL wrapped by ImageUrlUtil. PicItem wraps a
 * UrlSource; built from a string it uses UrlPicSource, and buildItems turns a URL list into
 * PicItems. register hooks this holder into a MultiTypeAdapter with the map_storage_grid_item
 * layout.
 */
package com.melvitra.kcwc.common.rv;

import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.MapStorageGridItemBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class JustOnePicViewHolder extends BaseMultiTypeViewHolder {
    MapStorageGridItemBinding binding;

    @Override public void bind(Object item) {
        // Any item that is not a PicItem throws ClassCastException here.
        PicItem picItem = (PicItem) item;
        bindPic(picItem);
    }

    @Override public void clearViewState() {

    }


    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.map_storage_grid_item, JustOnePicViewHolder.class);
    }

    public JustOnePicViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }


    public void bindPic(PicItem item) {
        // A blank ratio leaves the layout params untouched. A value such as "16:9" becomes the
        // image's dimensionRatio, and requestLayout makes it take effect.
        if (!HtmlFontUtil.isBlankText(item.ratio)) {
            ConstraintLayout.LayoutParams conParams =
                    (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
            conParams.dimensionRatio = item.ratio;
            binding.image.requestLayout();
        }
        // source must be non-null; both constructors set it.
        binding.image.setImageURI(ImageUrlUtil.wrapUrl(item.source.getUrl()));
    }

    /**
     * Makes one PicItem per URL in the same order, each with a null ratio; an empty list gives an
     * empty result.
     */
    public static ArrayList<PicItem> buildItems(List<String> urls) {
        ArrayList<PicItem> pics = new ArrayList<>();
        for (String url : urls) {
            pics.add(new PicItem(url));
        }
        return pics;
    }

    public static class PicItem {
        public UrlSource source;
        public String ratio;


        public PicItem(UrlSource source) {
            this.source = source;
        }

        public PicItem(String src) {
            source = new UrlPicSource(src);
        }

        /**
         * Returns this so it can be chained, as in new PicItem(url).setRatio("1:1").
         */
        public PicItem setRatio(String ratio) {
            this.ratio = ratio;
            return this;
        }
    }

    public interface UrlSource {
        String getUrl();
    }

    public static class UrlPicSource implements UrlSource {

        String url;

        public UrlPicSource(String url) {
            this.url = url;
        }

        @Override public String getUrl() {
            return url;
        }
    }
}
