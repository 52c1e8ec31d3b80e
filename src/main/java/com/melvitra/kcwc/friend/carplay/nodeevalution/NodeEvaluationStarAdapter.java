/*
 * Shows one editable star rating per evaluation sub-item and keeps the items' star values in step
 * with what the user taps. When any row's rating changes, the adapter writes the new value into
 * that row's item, redraws the list and recomputes the score. The total and average across all
 * rows are then pushed to the ScoreChangeListener given at construction, which may be null.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.content.Context;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationSubItem;

import java.util.List;

public class NodeEvaluationStarAdapter
        extends
        com.melvitra.kcwc.adapter.CommonListAdapter<com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationSubItem> {
    public static final int layoutId2 = R.layout.layout_node_evaluation_star;

    /**
     * Optional receiver of the recomputed score; null means changes are still stored in the items
     * but not reported.
     */
    ScoreChangeListener listener;

    public NodeEvaluationStarAdapter(Context ctx, List<NodeEvaluationSubItem> datas, ScoreChangeListener l) {
        super(ctx, datas, layoutId2);
        this.listener = l;
    }

    @Override
    public void convert(CommonListAdapter.ViewHolder2 holder, final NodeEvaluationSubItem item) {
        holder.setText(R.id.tv_evaluate_type, item.getType());
        holder.setText(R.id.tv_evaluate_text, item.getEvaluation());
        RatingBar ratingbar = (RatingBar) holder.findView(R.id.ratingbar);
        // The bar is first set from the stored value, so a redrawn row shows what was last chosen.
        ratingbar.setStar(item.getStar());

        // A fresh listener is set each time the row is bound, so a reused row always writes into
        // the item it currently shows.
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The rating is truncated to an int before it is stored, so a half-star choice of
                // 3.5 is kept as 3.
                item.star = (int) ratingCount;
                // Redrawing first makes every row show the stored value, then the score is
                // recomputed from all items.
                notifyDataSetChanged();
                notifyRatingChanged();
            }
        });
    }

    // Sums all star ratings and reports the total and the average
    private void notifyRatingChanged() {
        int len = getCount();
        int total = 0;
        for (int i = 0; i < len; i++) {
            NodeEvaluationSubItem item = getItem(i);
            total += item.star;
        }

        if (listener != null) {
            // The average is a float division, so stars of 3, 4 and 5 give a total of 12 and a
            // score of 4.0.
            listener.onScoreChanged(total, total * 1f / len);
        }
    }

    /**
     * Implemented by the screen that shows the overall score.
     */
    public interface ScoreChangeListener {
        void onScoreChanged(int total, float score);
    }
}
