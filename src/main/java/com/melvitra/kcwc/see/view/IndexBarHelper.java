/*
 * Wires an IndexBar side index to a RecyclerView over a list of index beans: the bar sorts the
 * list, gets a hint view for the pressed letter and is handed the list's LinearLayoutManager.
 * Callers set the list, RecyclerView, IndexBar and hint view on the Builder and call build, which
 * applies the setup at once. After changing the list in place, callers call refresh, which
 * re-sorts the list, resizes the bar to the number of distinct tags and redraws the list.
 */
package com.melvitra.kcwc.see.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.melvitra.kcwc.mvp.view.DividerItemDecoration;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndexBarHelper {


    Builder builder;

    Context context;

    private IndexBarHelper(Builder builder) {
        this.builder = builder;

        setup();
    }

    private void setup() {
        context = builder.recyclerView.getContext();
        // A missing layout manager defaults to a vertical LinearLayoutManager; a manager set
        // earlier must also be a LinearLayoutManager, because it is cast when handed to the index
        // bar below.
        if (builder.recyclerView.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            builder.recyclerView.setLayoutManager(manager);
        }

        if (builder.suspensionEnabled) {
            builder.recyclerView.addItemDecoration(new DividerItemDecoration(builder.recyclerView.getContext(), 1));
            // The sticky letter headers need the list, so they are added only when one was set;
            // the divider is added either way.
            if (builder.dataList != null) {
                builder.recyclerView.addItemDecoration(new SuspensionDecoration(context, builder.dataList));
            }
        }

        builder.indexBar.setmPressedShowTextView(builder.hintView)
                              .setNeedRealIndex(true)
                              .setmLayoutManager((LinearLayoutManager)builder.recyclerView.getLayoutManager());

        builder.indexBar.getDataHelper().sortSourceDatas(builder.dataList);
        builder.indexBar.setmSourceDatas(builder.dataList);
        builder.indexBar.invalidate();
    }

    public void refresh() {
        builder.indexBar.getDataHelper().sortSourceDatas(builder.dataList);
        builder.indexBar.setmSourceDatas(builder.dataList);

        Set<String> set = new HashSet<>();
        for (BaseIndexPinyinBean b : builder.dataList) {
            set.add(b.getSuspensionTag());
        }
        int size = set.size();

        // one row per distinct tag, capped by the parent's height
        ViewGroup.LayoutParams lp = builder.indexBar.getLayoutParams();
        // For a bar 40 pixels wide with 5 distinct tags the height is 200, unless the parent is
        // shorter; with 20 tags and a 600-pixel parent it is capped at 600.
        lp.height = Math.min(((ViewGroup)builder.indexBar.getParent()).getHeight(), builder.indexBar.getLayoutParams().width * size);
        builder.indexBar.setLayoutParams(lp);

        builder.indexBar.invalidate();
        // Needs an adapter already set on the RecyclerView.
        builder.recyclerView.getAdapter().notifyDataSetChanged();
    }


    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<? extends BaseIndexPinyinBean> dataList;
        private RecyclerView recyclerView;
        private IndexBar indexBar;
        private TextView hintView;

        boolean suspensionEnabled = true;

        private Builder() {}

        public Builder setRecyclerView(RecyclerView val) {
            recyclerView = val;
            return this;
        }

        public Builder setDataList(List<? extends BaseIndexPinyinBean> val) {
            dataList = val;
            return this;
        }

        public Builder setIndexBar(IndexBar val) {
            indexBar = val;
            return this;
        }

        public Builder setSuspensionEnabled(boolean val) {
            suspensionEnabled = val;
            return this;
        }

        public Builder setHintView(TextView hintView) {
            this.hintView = hintView;
            return this;
        }

        public IndexBarHelper build() {
            return new IndexBarHelper(this);
        }
    }
}
