/*
 * Bottom-sheet dialog offering two ways to open a lottery draw, each shown as a text row. Clicking
 * a row sends that row's displayed text, plus whether it was the automatic option, to the listener
 * set through setConditionListener. The sheet is then dismissed. With no listener set, a click
 * only dismisses.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class OpenConditionDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    TextView autoOpenView;
    TextView personOpenView;
    /**
     * The arguments are an empty Bundle, and nothing shown reads from them.
     */
    public static OpenConditionDialog newInstance(){
        OpenConditionDialog dialog = new OpenConditionDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Optional. The host sets it after newInstance, and it is checked for null before each
     * callback.
     */
    ConditionSelectListener conditionSelectListener;

    public interface ConditionSelectListener{
        /**
         * condition is the clicked row's text; isAuto is true only for the open_auto row.
         */
        void onConditionChosen(String condition ,boolean isAuto);
    }

    public void setConditionListener(ConditionSelectListener conditionSelectListener) {
        this.conditionSelectListener = conditionSelectListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_open_condition,container,false);
        autoOpenView  = (TextView) view.findViewById(R.id.open_auto);
        personOpenView  = (TextView) view.findViewById(R.id.open_person);
        autoOpenView.setOnClickListener(this);
        personOpenView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.open_auto:
                if (conditionSelectListener != null){
                    // The label is read at click time, so the reported condition is whatever text
                    // the layout shows.
                    conditionSelectListener.onConditionChosen(autoOpenView.getText().toString(),true);
                }
                dismiss();
                break;
            case R.id.open_person:
                if (conditionSelectListener != null){
                    conditionSelectListener.onConditionChosen(personOpenView.getText().toString(),false);
                }
                dismiss();
                break;
        }
    }
}
