/*
 * A RecyclerView row with a title and five star views used to pick a rating from 0 to 5, shown for
 * JustStarData items in a MultiTypeAdapter. bind stores the item and calls selectStars, which
 * marks the first rating stars as selected. Star clicks also go through selectStars, which writes
 * the clamped rating back into the bound JustStarData. Because of this, the chosen rating survives
 * when the row is recycled and rebound.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class JustStarHolder extends RecyclerView.ViewHolder {

    private static final int layoutId = R.layout.public_praise_item_holder3;

    @BindView(R.id.title)
    TextView title;
    @BindViews({R.id.star_0, R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4})
    List<View> stars;

    /**
     * Set by bind. The star click handlers read and write its rating, so they depend on bind
     * having run.
     */
    JustStarData data;


    protected static void bindHolder(@NonNull JustStarHolder holder,
            @NonNull JustStarData data) {
        holder.bind(data);
    }

    @NonNull
    protected static JustStarHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {

        View view = inflater.inflate(layoutId, group, false);
        JustStarHolder holder = new JustStarHolder(view);
        return holder;

    }


    public JustStarHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Starts with every star cleared before the listeners are attached.
        resetStars();

        for (int i = 0; i < stars.size(); i++) {

            // The tag holds the star's index, 0 to 4, which onClick reads back.
            stars.get(i).setTag(i);
            stars.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /** 如果是重复点击选中的星星则恢复到前一个状态*/


                    int current = (int) v.getTag();

                    int last = 0;

                    // Tapping the highest selected star lowers the rating by one, and any other
                    // star sets the rating to its position. With rating 3, tapping index 2 calls
                    // selectStars(2), while tapping index 4 calls selectStars(5). With rating 1,
                    // tapping index 0 calls selectStars(0) and clears all stars.
                    if (current == data.rating - 1) {
                        last = 0;
                    } else {
                        last = 1;
                    }
                    selectStars(current + last);

                }
            });

        }


    }

    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {

        adapter.register(JustStarData.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                    @NonNull Object item) {
                bindHolder((JustStarHolder) holder, (JustStarData) item);

            }

            @Override
            @NonNull
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                    @NonNull ViewGroup parent) {
                return createHolder(inflater, parent);
            }
        });

        return adapter;

    }

    /**
     * Chainable item for a star-only row. rating is also written back by the holder when stars are
     * tapped.
     */
    public static final class JustStarData extends ValidationChain {

        public int rating;

        public String title;

        public JustStarData setRating(int d) {
            this.rating = d;
            return this;
        }

        public JustStarData setTitle(String e) {
            this.title = e;
            return this;
        }

    }

    public void bind(JustStarData data) {
        this.data = data;
        resetStars();
        // Out-of-range ratings are clamped by selectStars, and the clamped value is stored back
        // into data.
        selectStars(data.rating);
        title.setText(data.title);

    }

    /**
     * Clamps point to the range 0 to stars.size(), so -1 becomes 0 and 7 becomes 5. It then
     * selects star i exactly when i < point and stores the result as the item's rating.
     */
    private void selectStars(int point) {
        int limit = stars.size();
        point = Math.max(point, 0);
        point = Math.min(limit, point);
        for (int i = 0; i < limit; i++) {
            View view = stars.get(i);
            view.setSelected(i < point);
        }
        data.rating = point;
    }

    /**
     * Also blanks the title, which is why bind sets the title after calling this.
     */
    private void resetStars() {

        for (View start : stars) {
            start.setSelected(false);
        }
        title.setText("");


    }
}
