/*
 * Shows one numeric review score as a row containing an AnnulusView ring, the number and a title.
 * It is wired into a MultiTypeAdapter the same way as CarFriendEvaluate. A CircularPointItem
 * carries the score, and bind turns it into the ring fraction and the label.
 */
package com.melvitra.kcwc.cardiscovery.praise.detail.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.PublicPraiseDetailCircleEvaluateItemBinding;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CircularPointViewHolder extends RecyclerView.ViewHolder {
    private static final int layoutRes =R.layout.public_praise_detail_activity_item_circle_evaluate;

    PublicPraiseDetailCircleEvaluateItemBinding binding;


    /**
     * Returns the adapter it was given so registration calls can be chained.
     */
    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {
        adapter.register(CircularPointItem.class, new ItemViewBinder<CircularPointItem, CircularPointViewHolder>() {
            @Override
            protected void onBindViewHolder(@android.support.annotation.NonNull CircularPointViewHolder holder, @android.support.annotation.NonNull CircularPointItem item) {
               holder.bind(item);
            }


            @android.support.annotation.NonNull
            @Override
            protected CircularPointViewHolder onCreateViewHolder(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.NonNull ViewGroup root) {

               View v =  inflater.inflate(layoutRes,root,false);

                return new CircularPointViewHolder(v);
            }


        });

        return adapter;
    }

    public CircularPointViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Blanks the texts at creation and again on each bind, because the holder is recycled
        // between rows.
        clearText();
    }

    private void clearText() {
        binding.pointText.setText("");
        binding.titleText.setText("");

    }

    public void bind(CircularPointItem item) {
        clearText();
        // Treats the score as out of 5: 4.0 gives 0.8, which AnnulusView.setPercent draws as a
        // 288-degree arc. Scores above 5 are clamped there to a full ring.
        binding.iconView.setPercent(item.percent/5);
        // Float concatenation prints the score with at least one decimal, so 4 shows as "4.0".
        ViewUtil.setTextShow(binding.pointText,item.percent+"");
        ViewUtil.setTextShow(binding.titleText, item.title);
    }

    public static class CircularPointItem {
        float percent;
        String title;
        String text;

        public CircularPointItem(float percent, String title) {
            this.percent = percent;
            this.title = title;
        }
        /**
         * Keeps the raw text and takes the number from ToastUtil.parseNumber. The float
         * constructor leaves text null.
         */
        public CircularPointItem(String point, String title) {
            this.text = point;
            this.percent = ToastUtil.parseNumber(point,5);
            this.title = title;
        }

        /**
         * Unlike EvaluateItem.addTo, there is no blank check here, so the item is always added.
         */
        public void addTo(List<Object> items) {
            ToastUtil.log("title",title,text);

            items.add(this);
        }
    }
}
