/*
 * Puts a filter bar inside a list row. bind casts the row's FilterArgs, and bindFilter builds a
 * NavFilterViewBuilder on the row's root with the stored id and callback, passing the same array
 * and "1" argument that ExhibitionTukuActivity uses.
 */
package com.melvitra.kcwc.see.exhibition.tuku;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.NavFilterViewBuilder;

import me.drakeet.multitype.MultiTypeAdapter;

public class FilterGridViewHolder extends BaseBindMultiTypeViewHolder {


    @Override
    public void bind(Object o) {
        bindFilter((FilterArgs) o);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_exhibiton_tuku_filter_item,
                FilterGridViewHolder.class);
    }

    public FilterGridViewHolder(View itemView) {
        super(itemView);
    }


    public void bindFilter(FilterArgs filterArgs) {
        super.bind(filterArgs);

        // A new builder is made on each bind, so a reused row is set up again from the current
        // args.
        new NavFilterViewBuilder(binding.getRoot().getContext(), binding.getRoot(),
                R.array.nav_filter_values,
                filterArgs.filterId, filterArgs.listener, "1");

    }

    @Override
    public void clearViewState() {

    }

    /**
     * Carries the filter id and the callback that gets the selections; only bindFilter reads them.
     */
    public static class FilterArgs {
        NavFilterViewBuilder.FilterCallback listener;
        int filterId;

        public FilterArgs(NavFilterViewBuilder.FilterCallback listener, int filterId) {
            this.listener = listener;
            this.filterId = filterId;
        }
    }
}
