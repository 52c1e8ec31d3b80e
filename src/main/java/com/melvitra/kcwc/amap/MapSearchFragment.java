/*
 * Fragment that inflates the map search layout through data binding and stores the result in the
 * inherited binding field. It has no arguments and no view setup yet, so it only shows the
 * layout's static content.
 */
package com.melvitra.kcwc.amap;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.MapSearchBinding;

public class MapSearchFragment extends DbBaseFragment<MapSearchBinding> {


    public static MapSearchFragment newInstance() {
        MapSearchFragment fragment = new MapSearchFragment();
        // The argument bundle is empty, so the fragment reads nothing from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root view.
        binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.fragment_map_search, viewGroup,
                        false);

        return binding.getRoot();
    }

    @Override
    protected void initViews() {

    }

}
