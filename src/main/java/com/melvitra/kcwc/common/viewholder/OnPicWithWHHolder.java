/*
 * Shows one picture at the aspect ratio encoded in its URL. bindPic asks PicItem for a ratio
 * string, sets it as the ConstraintLayout dimensionRatio of the image, and loads the WebP form of
 * the URL. PicItem wraps a PicSource and parses the width and height from a "_s<W>x<H>." segment
 * of the picture address, falling back to 1:1. toPicItems wraps a list of sources for the adapter.
 */
package com.melvitra.kcwc.common.viewholder;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.OnePicHwViewBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class OnPicWithWHHolder extends BaseMultiTypeViewHolder {
    OnePicHwViewBinding binding;

    @Override
    public void bind(Object data) {
        bindPic((PicItem) data);
    }


    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.one_pic_hw_view, OnPicWithWHHolder.class);
    }

    public OnPicWithWHHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void clearViewState() {

    }

    public void bindPic(PicItem item) {
        super.bind(item);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.picView.getLayoutParams();
        // The ratio only takes effect after a new layout pass, which is why requestLayout follows
        // the change to the layout params.
        lp.dimensionRatio = item.getRatio();
        binding.picView.requestLayout();
        binding.picView.setImageURI(ImageUrlUtil.getWebpUrl(item.getPicUrl()));


    }

    public static ArrayList<PicItem> toPicItems(List<? extends PicSource> source) {
        ArrayList<PicItem> items = new ArrayList<>();
        // A null or empty source list gives an empty, non-null list.
        if (ListUtils.isListEmpty(source)) return items;

        for (PicSource item : source) {
            items.add(new PicItem(item));
        }
        return items;
    }

    public static class PicItem {
        /**
         * Starts as 1:1. Each getRatio call with a non-blank URL overwrites it, and a blank URL
         * returns the stored value unchanged.
         */
        public String ratio = "h,1:1";
        public PicSource source;

        public PicItem(PicSource source) {
            this.source = source;
        }

        public String getPicUrl() {
            return source.getPic();
        }

        public String getRatio() {
            if (HtmlFontUtil.isBlankText(getPicUrl())) return ratio;

            Point ratioP = parseRatio(getPicUrl());
            // Example: a URL ending in "pic_s750x500.jpg" gives the point (750, 500) and the ratio
            // "h,750:500".
            ratio = "h," + ratioP.x + ":" + ratioP.y;
            return ratio;
        }

        // 从图片地址中 "_s宽x高." 的部分解析宽高比
        private Point parseRatio(String url) {
            Point ratioPoint = new Point(1, 1);
            if (HtmlFontUtil.isBlankText(url)) return ratioPoint;

            try {
                // Takes the text between the last "_s" and the last dot. If "_s" is missing,
                // lastIndexOf returns -1 and the start becomes index 1.
                String name = url.substring(url.lastIndexOf("_s") + 2, url.lastIndexOf("."));
                String[] whs = name.split("x");
                // If the segment has no "x", whs[1] throws ArrayIndexOutOfBoundsException. That is
                // caught after x has been set, so y stays 1. A dot placed before the start index
                // makes substring throw, and both values stay 1.
                ratioPoint.x = ToastUtil.parseIntOrDefault(whs[0], 1);
                ratioPoint.y = ToastUtil.parseIntOrDefault(whs[1], 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return ratioPoint;
        }

    }


    /**
     * Anything that can supply a picture URL can be wrapped by PicItem.
     */
    public interface PicSource{
        String getPic();
    }

}
