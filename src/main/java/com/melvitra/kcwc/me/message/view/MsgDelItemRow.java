/*
 * Base row for deletable message items. Subclasses set deleteButton while building their layout
 * and call bindDeleteRow during binding. The button is shown or hidden from the adapter's edit
 * mode and painted from the item's selection flag. A tap on it flips that flag, repaints the icon
 * and posts a message_delclick event carrying 1 on RxBus.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.message.MessageStoreRvAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.util.RxBus;

public abstract class MsgDelItemRow extends LinearLayout {
    protected ImageView deleteButton;

    public MsgDelItemRow(Context context) {
        super(context);
    }

    public MsgDelItemRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgDelItemRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindDeleteRow(final SelectableItem item, final int position, Object... args) {
        // Rows whose layout has no delete button skip all delete handling.
        if (null == deleteButton) {
            return;
        }

        // args[0] is the adapter that holds the edit mode
        if (args[0] != null) {
            MessageStoreRvAdapter messageStoreRvAdapter = (MessageStoreRvAdapter) args[0];
            if (messageStoreRvAdapter.editMode) {
                deleteButton.setVisibility(VISIBLE);
            } else {
                deleteButton.setVisibility(GONE);
            }
        }
        // The icon is set from the flag on every bind; otherwise a recycled row would show the
        // previous item's selection.
        if (item.getIsDelSelect()) {
            deleteButton.setImageResource(R.drawable.btn_deletey);
        } else {
            deleteButton.setImageResource(R.drawable.icon_deletagray);
        }

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection lives on the item object, not the view, so it survives scrolling
                // and rebinding.
                item.setIsDelSelect(!item.getIsDelSelect());
                if (item.getIsDelSelect()) {
                    deleteButton.setImageResource(R.drawable.btn_deletey);
                } else {
                    deleteButton.setImageResource(R.drawable.icon_deletagray);
                }

                // 数量变换
                RxBus.getInstance().dispatchEvent("message_delclick", 1);
            }
        });
    }
}
