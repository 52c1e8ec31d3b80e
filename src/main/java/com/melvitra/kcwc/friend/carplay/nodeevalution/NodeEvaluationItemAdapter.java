/*
 * Binds one evaluation category per list row, showing its title, its star value as text and a
 * progress bar derived from that star value.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.content.Context;
import android.widget.ProgressBar;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationRootModel;

import java.util.List;

/**
 * Each row is inflated from layoutId3 by CommonListAdapter, and convert fills it from the
 * EvaluateCate at that position.
 */
public class NodeEvaluationItemAdapter
        extends
        com.melvitra.kcwc.adapter.CommonListAdapter<com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationRootModel.EvaluateCate> {
    public static final int layoutId3 = R.layout.item_node_evaluation_subitem;

    public NodeEvaluationItemAdapter(Context ctx,
            List<NodeEvaluationRootModel.EvaluateCate> datas) {
        super(ctx, datas, layoutId3);
    }

    @Override
    public void convert(CommonListAdapter.ViewHolder2 holder, NodeEvaluationRootModel.EvaluateCate item) {
        holder.setText(R.id.tv_evaluate_type, item.title);
        // Appending the empty string turns the numeric star value into the text shown beside the
        // category title.
        holder.setText(R.id.tv_evaluate_text, item.star + "");
        ProgressBar progressBar = (ProgressBar) holder.findView(R.id.progress_bar);
        // The progress is the star value times ten, truncated to an int, so a star of 4.5 fills
        // the bar to 45 and 3.99 gives 39.
        progressBar.setProgress((int) (item.star * 10.0f));
    }
}
