/*
 * Bottom sheet that lists exhibitions and reports the one the user taps. newInstance stores the
 * list in the arguments under "data". onViewCreated reads it back, sets up the back button, the
 * adapter and a divider, then fills the list. A tap on a non-null model calls the listener and
 * then dismisses the sheet. The listener is set through setListener and is not saved in the
 * arguments, so after the fragment is recreated it is null and taps are ignored.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PatSelectExhibitionAdapter;
import com.melvitra.kcwc.databinding.FragmentPatExhibitionSelectBinding;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.ExhibitionModel;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.ArrayList;

/**
 * 选择展厅 fragment
 */
public class SelectExhibitionFragment extends BottomSheetDialogFragment {
    PatSelectExhibitionAdapter adapter;
    DataBindingComponent bindingComponent = new ImageBindingComponent(this);
    ExhibitionSelectListener listener;
    ArrayList<ExhibitionModel> exhibitions;

    FragmentPatExhibitionSelectBinding binding;

    public static SelectExhibitionFragment newInstance(ArrayList<ExhibitionModel> datas) {

        SelectExhibitionFragment fragment = new SelectExhibitionFragment();

        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the list survives in the arguments when the fragment is
        // recreated.
        bundle.putSerializable("data", datas);

        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(ExhibitionSelectListener listener) {
        // Held only in memory; it must be set again on any recreated instance.
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pat_exhibition_select, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment was built without newInstance, getArguments returns null and this line
        // throws NullPointerException.
        exhibitions = (ArrayList<ExhibitionModel>) getArguments().getSerializable("data");

        binding.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new PatSelectExhibitionAdapter(bindingComponent, new PatSelectExhibitionAdapter.OnExhibitionClickListener() {
            @Override
            public void onExhibitionClick(ExhibitionModel model, int position) {
                // When the listener or the model is null, the tap is ignored and the sheet stays
                // open.
                if (listener != null && model != null) {
                    listener.onExhibitionSelected(model);
                    dismiss();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // 1dp dividers in #f2f2f2 between items, with none above the first item or below the last.
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                .color("#f2f2f2")
                .thickness(DensityUtil2.dp2px(getContext(), 1.0F))
                .lastLineVisible(false)
                .firstLineVisible(false)
                .build());
        adapter.replaceItems(exhibitions);
    }

    /**
     * Implemented by the caller to receive the chosen exhibition.
     */
    public interface ExhibitionSelectListener {
        void onExhibitionSelected(ExhibitionModel model);
    }
}
