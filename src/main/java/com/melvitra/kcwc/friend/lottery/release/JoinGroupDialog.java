/*
 * Bottom sheet for picking one of three groups: all, fans or follow. It reports the choice to an
 * OnGroupChosenListener as an index plus the label text, then dismisses. With no listener set, a
 * click only closes the sheet.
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

public class JoinGroupDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    TextView allView;
    TextView fansView;
    TextView  followView;

    /**
     * A plain field, so it is lost when the fragment is recreated and must be set again through
     * setListener.
     */
    OnGroupChosenListener listener;

    public static JoinGroupDialog newInstance() {
        Bundle args = new Bundle();

        JoinGroupDialog fragment = new JoinGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }


    public void setListener(OnGroupChosenListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_group, container, false);
        // Each lookup is cast to TextView, so dialog_user_group must hold TextViews with these
        // three ids.
        allView = (TextView) view.findViewById(R.id.group_all);
        fansView = (TextView) view.findViewById(R.id.group_fans);
        followView = (TextView) view.findViewById(R.id.group_follow);

        allView.setOnClickListener(this);
        fansView.setOnClickListener(this);
        followView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The index is fixed by the case: group_all gives 0, group_fans 1 and group_follow 2, each
     * paired with that view's current text. Unknown ids reach default and leave the sheet open.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.group_all:{
                if(listener != null) {
                    listener.onGroupChosen(0, allView.getText().toString());
                }
                dismiss();
                break;
            }
              case R.id.group_fans:{
                  if(listener != null) {
                      listener.onGroupChosen(1, fansView.getText().toString());
                  }
                dismiss();
                break;
            }
               case R.id.group_follow:{
                   if(listener != null) {
                       listener.onGroupChosen(2, followView.getText().toString());
                   }
                dismiss();
                break;
            }
            default:break;
        }
    }


    /**
     * index follows the 0, 1, 2 order assigned in onClick.
     */
    public interface OnGroupChosenListener{
        void onGroupChosen(int index, String group);
    }

}
