/*
 * Shows a bottom sheet that lists date strings and reports the tapped one. newInstance stores the
 * list in the fragment arguments under "title", and onViewCreated reads it back into dates and
 * builds a list adapter over it. A tap passes the matching entry to the optional listener and then
 * dismisses the sheet.
 */
package com.melvitra.kcwc.view.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.databinding.DialogHonerDateBinding;

import java.util.ArrayList;

/**
 * 荣誉日期dialog
 */
public class HonerDateDialog extends BottomSheetDialogFragment {
    DialogHonerDateBinding binding;

    CommonListAdapter<String> adapter;

    ArrayList<String> dates;

    /**
     * Arguments survive the fragment being re-created. Create the fragment through this method,
     * because onViewCreated reads the argument without a null check.
     */
    public static HonerDateDialog newInstance(ArrayList<String> titles) {
        HonerDateDialog fragment = new HonerDateDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("title", titles);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The listener is a plain field, not stored in the arguments, so after the system re-creates
     * the fragment it is null until set again.
     */
    public void setDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    OnDateSelectListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_honer_date, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dates = getArguments().getStringArrayList("title");

        adapter = new CommonListAdapter<String>(getContext(), dates, R.layout.item_honer_date) {
            @Override
            public void convert(ViewHolder2 viewHolder, String o) {
                viewHolder.setText3(R.id.this_date, o);
            }
        };
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // position indexes dates directly, which matches the adapter built on the same
                    // list; tapping the third row sends dates.get(2).
                    listener.onDateSelected(dates.get(position));
                }
                // Dismisses after any tap, even when no listener is set.
                dismiss();
            }
        });
    }

    public interface OnDateSelectListener {
       void onDateSelected(String date);
    }

}
