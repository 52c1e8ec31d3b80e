/*
 * Bottom sheet offering two choices, single use or all use. It reports the picked option's visible
 * text to an OnUseChosenListener and then dismisses itself. A click without a listener only
 * dismisses the sheet.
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

public class CostomUseDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    TextView singleUseView;
    TextView allUseView;

    /**
     * A plain field, so a recreated fragment has no listener until setListener is called again.
     */
    OnUseChosenListener listener;

    /**
     * Starts with an empty argument bundle, which nothing in this class reads back.
     */
    public static CostomUseDialog newInstance() {
        Bundle args = new Bundle();

        CostomUseDialog fragment = new CostomUseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnUseChosenListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_use, container, false);
        // The casts assume dialog_custom_use provides TextViews with the single_use and all_use
        // ids.
        singleUseView = (TextView) view.findViewById(R.id.single_use);
        allUseView = (TextView) view.findViewById(R.id.all_use);

        singleUseView.setOnClickListener(this);
        allUseView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * all_use reports useAll true and single_use reports false. The label is read at click time,
     * so changing a label changes the reported goodsName. Any other id leaves the sheet open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.all_use:{
                if(listener != null) {
                    listener.onUseChosen(allUseView.getText().toString(), true);
                }
                dismiss();
                break;
            }
              case R.id.single_use:{
                  if(listener != null) {
                      listener.onUseChosen(singleUseView.getText().toString(), false);
                  }
                dismiss();
                break;
            }
            default:break;
        }
    }

    public interface OnUseChosenListener{
        void onUseChosen(String goodsName, boolean useAll);
    }
}
