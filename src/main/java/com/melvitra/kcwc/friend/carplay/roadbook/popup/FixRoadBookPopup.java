/*
 * Shows a popup reporting how many merchants were added and asking the user to contact the
 * road-book merchants to add prizes. setCount must be called before bindView, since the count is
 * formatted into the message when the view is bound. OK dismisses it.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.popup;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.jifenpop.JifenPopup;

public class FixRoadBookPopup extends JifenPopup.Builder {
    public FixRoadBookPopup(){
        super();
        autoDismissDelay = -1;
    }

    public FixRoadBookPopup setCount(int count){
        this.count = count;
        return this;
    }
    private int count;

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_fix_roadbook;
    }

    @Override
    public Runnable createDismissTask() {
        return null;
    }

    @Override
    public void bindView() {
        TextView tip = (TextView) contentView.findViewById(R.id.fixroadbook_tv);
        tip.setText(String.format("您新增%s家商户，请及时联系路书商家补充奖品",count));
        contentView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismissPopup();
            }
        });
    }
}
