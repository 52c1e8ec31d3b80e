/*
 * Shows one titled text block of a review (title, icon and body) as a RecyclerView row through the
 * MultiType library. Callers build EvaluateItem objects, let addTo drop blank ones, and register
 * this holder with a MultiTypeAdapter. The adapter then creates holders through the anonymous
 * ItemViewBinder and calls bind for each EvaluateItem in its list.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.PublicPraiseDetailTextEvaluateItemBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarFriendEvaluate extends RecyclerView.ViewHolder {
    private static final int layoutRes = R.layout.public_praise_detail_activity_item_text_evaluate;

    PublicPraiseDetailTextEvaluateItemBinding binding;


    /**
     * Registers EvaluateItem as an item class so the adapter picks this holder for it. It must run
     * before the adapter shows a list containing EvaluateItem objects.
     */
    public static void register(MultiTypeAdapter adapter) {
        adapter.register(EvaluateItem.class, new ItemViewBinder<EvaluateItem, CarFriendEvaluate>() {
            @Override
            protected void onBindViewHolder(
                    @android.support.annotation.NonNull CarFriendEvaluate holder,
                    @android.support.annotation.NonNull EvaluateItem item) {
                holder.bind(item);
            }


            @android.support.annotation.NonNull
            @Override
            protected CarFriendEvaluate onCreateViewHolder(
                    @android.support.annotation.NonNull LayoutInflater inflater,
                    @android.support.annotation.NonNull ViewGroup root) {

                // attachToRoot is false because RecyclerView adds the row itself; the root is
                // passed only so the row's layout params are resolved.
                View v = inflater.inflate(R.layout.public_praise_detail_activity_item_text_evaluate, root, false);

                return new CarFriendEvaluate(v);
            }


        });


    }

    private void clearText() {
        binding.descText.setText("");
        binding.titleText.setText("");

    }

    public CarFriendEvaluate(View itemView) {
        super(itemView);

        // DataBindingUtil.bind returns the generated binding for the inflated layout, which gives
        // access to descText, titleText and iconView.
        binding = DataBindingUtil.bind(itemView);
        clearText();
    }

    public void bind(EvaluateItem item) {
        // Holders are reused for other rows, so both texts are blanked before the new item's
        // values are applied.
        clearText();
        ViewUtil.setTextShow(binding.descText, item.text);
        ViewUtil.setTextShow(binding.titleText, item.title);
        binding.iconView.setImageResource(item.iconRes);
    }

    public static class EvaluateItem {
        String title;
        String text;
        int iconRes;

        /**
         * Maps a section title to its icon. The map is shared by all items and filled once when
         * the class loads.
         */
        static HashMap<String,Integer> iconMap = new HashMap<>();
        static {
            iconMap.put("优点",R.drawable.icon_kb_yd613x);
            iconMap.put("缺点",R.drawable.icon_kb_lj613x);
            iconMap.put("总评",R.drawable.icon_kb_zp613x);
            iconMap.put("颜值",R.drawable.icon_kb_yz713x);
            iconMap.put("油耗",R.drawable.icon_kb_yh713x);
            iconMap.put("空间",R.drawable.icon_kb_kj713x);
            iconMap.put("舒适性",R.drawable.icon_kb_ssx813x);
            iconMap.put("驾驶体验",R.drawable.icon_kb_jsg813x);
            iconMap.put("操控",R.drawable.icon_kb_ckx532x);
            iconMap.put("性价比",R.drawable.icon_kb_xjb522x);
            iconMap.put("电耗",R.drawable.icon_kb_dh522x);
        }

        public EvaluateItem(String title, String text) {
            this.title = title;
            this.text = text;
            Integer t = iconMap.get(title);
            // A title that is absent from the map, or null, falls back to the same icon as 舒适性.
            iconRes = t==null? R.drawable.icon_kb_ssx813x:t;

        }

        /**
         * Adds the item only when HtmlFontUtil.isBlankText reports the text as not blank, so
         * sections without content get no row.
         */
        public void addTo(List<Object> items) {
            ToastUtil.log("title", title, text);
            if (HtmlFontUtil.isBlankText(text)) {
                return;
            }
            items.add(this);
        }
    }
}
