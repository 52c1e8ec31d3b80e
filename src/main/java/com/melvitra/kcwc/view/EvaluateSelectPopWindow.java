/*
 * Shows a bottom pop-up with four tappable options; any tap closes it and then hands the tapped
 * view to the registered listener, which can tell options apart by view id.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.view.View;

import com.melvitra.kcwc.R;

public class EvaluateSelectPopWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {
    private OnSelectListener listener;
    public EvaluateSelectPopWindow(Context context) {
        super(context, null);
    }

    @Override
    protected View onCreateContentView(Void data) {
        View view = View.inflate(mContext, R.layout.evaluate_select_pop_window, null);
        view.findViewById(R.id.selectAllTv).setOnClickListener(this);
        view.findViewById(R.id.selectCancelTv).setOnClickListener(this);
        view.findViewById(R.id.selectCouponTv).setOnClickListener(this);
        view.findViewById(R.id.selectSeeTv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The pop-up is closed before the listener runs, so it closes even when no listener is
        // set.
        dismiss();
        if(listener!=null){
            listener.onSelect(v);
        }
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }

    public interface OnSelectListener{
        void onSelect(View view);
    }
}
