/*
 * Shows a bottom popup with two map choices and a cancel button. Each button first dismisses the
 * popup and then forwards the clicked view to one optional listener, which can tell the choices
 * apart by view id. The data argument is null, since the content view needs no input.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.view.View;

import com.melvitra.kcwc.R;

public class MapNavPopWindow extends BottomPushPopupWindow<Void> {

    private View.OnClickListener clickListener;
    
    public MapNavPopWindow(Context context) {
        super(context, null);
    }

    @Override
    protected View createContentView(Void ret) {
        // The inflated view uses the context field inherited from the base popup, filled from the
        // constructor argument.
        final View view = View.inflate(context, R.layout.bottom_pop_window, null);
        view.findViewById(R.id.aMap).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, a click only closes the popup; the same rule holds for the
                // other two buttons.
                if(clickListener!=null)clickListener.onClick(v);
            }
        });

        view.findViewById(R.id.baiduMap).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if(clickListener!=null)clickListener.onClick(v);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if(clickListener!=null)clickListener.onClick(v);
            }
        });
        return view;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
