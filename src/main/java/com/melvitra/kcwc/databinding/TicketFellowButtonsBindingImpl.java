/*
 * Wires the four action touch areas of the button row to a TicketFellowActionHolder. The
 * constructor maps nineteen view slots, creates one PositionClickListener per action and calls
 * invalidateAll. The executeBindings pass that follows sees bit 0x2 and attaches the listeners.
 * Every click lands in onItemClick, which switches on the position and calls the matching method
 * on whatever ticketInfo is set at that moment. setTicketInfo sets bit 0x1, notifies and requests
 * a rebind, but the listeners stay as they are.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActionHolder;

public class TicketFellowButtonsBindingImpl extends TicketFellowButtonsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 5 to 18 are found by id. Slot 0 is the root and slots 1 to 4 are the touch areas;
        // those have no entry here and are reached through their binding tags, which the
        // constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.phone_icon, 5);
        viewIdMap.put(R.id.phone_text, 6);
        viewIdMap.put(R.id.div0, 7);
        viewIdMap.put(R.id.phone_click_group, 8);
        viewIdMap.put(R.id.sms_icon, 9);
        viewIdMap.put(R.id.sms_text, 10);
        viewIdMap.put(R.id.div1, 11);
        viewIdMap.put(R.id.sms_click_group, 12);
        viewIdMap.put(R.id.msg_icon, 13);
        viewIdMap.put(R.id.msg_text, 14);
        viewIdMap.put(R.id.div2, 15);
        viewIdMap.put(R.id.msg_click_group, 16);
        viewIdMap.put(R.id.send_icon, 17);
        viewIdMap.put(R.id.send_text, 18);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener smsClickListener;
    @Nullable
    private final View.OnClickListener sendClickListener;
    @Nullable
    private final View.OnClickListener msgClickListener;
    @Nullable
    private final View.OnClickListener phoneClickListener;

    public TicketFellowButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // 19 slots, indices 0 to 18, the highest being send_text.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 19, includedLayouts, viewIdMap));
    }
    private TicketFellowButtonsBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root_, 0
            , (View) bindings[7]
            , (View) bindings[11]
            , (View) bindings[15]
            , (View) bindings[3]
            , (Group) bindings[16]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[1]
            , (Group) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[2]
            , (Group) bindings[12]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the five tag-mapped views, the root and the four touch areas, now
        // that they are mapped.
        this.msgTouchArea.setTag(null);
        this.phoneTouchArea.setTag(null);
        this.sendTouchArea.setTag(null);
        this.smsTouchArea.setTag(null);
        setRootTag(root_);
        // listeners
        smsClickListener = new PositionClickListener(this, 2);
        sendClickListener = new PositionClickListener(this, 4);
        msgClickListener = new PositionClickListener(this, 3);
        phoneClickListener = new PositionClickListener(this, 1);
        // Called last, so the scheduled pass finds all four listeners assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with 0x2, the only bit executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted, the id setTicketInfo passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (50 == variableId) {
            setTicketInfo((TicketFellowActionHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketInfo(@Nullable TicketFellowActionHolder TicketInfo) {
        // The new holder takes effect on the next click, because onItemClick reads this field
        // directly and no listener is rebuilt.
        this.ticketInfo = TicketInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set during this pass survives for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.ticket.manage.track.TicketFellowActionHolder ticketInfo = this.ticketInfo;
        // Right after construction dirtyFlags is 0x2, so the first pass attaches all four
        // listeners. A later setTicketInfo leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                // event binding
            this.msgTouchArea.setOnClickListener(msgClickListener);
            this.phoneTouchArea.setOnClickListener(phoneClickListener);
            this.sendTouchArea.setOnClickListener(sendClickListener);
            this.smsTouchArea.setOnClickListener(smsClickListener);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melvitra.kcwc.ticket.manage.track.TicketFellowActionHolder ticketInfo;
        boolean ticketInfoJavaLangObjectNull;

        // Every case re-reads ticketInfo and skips the call when it is null, so a tap before
        // setTicketInfo is a no-op. A position outside 1 to 4 matches no case.
        switch(position) {
            case 2:
            ticketInfo = this.ticketInfo;
            ticketInfoJavaLangObjectNull = (ticketInfo) != (null);
            if (ticketInfoJavaLangObjectNull) {
                ticketInfo.sendSms();
            }
                    break;
            case 4:
            ticketInfo = this.ticketInfo;
            ticketInfoJavaLangObjectNull = (ticketInfo) != (null);
            if (ticketInfoJavaLangObjectNull) {
                ticketInfo.showResendDialog();
            }
                    break;
            case 3:
            ticketInfo = this.ticketInfo;
            ticketInfoJavaLangObjectNull = (ticketInfo) != (null);
            if (ticketInfoJavaLangObjectNull) {
                ticketInfo.openPrivateChat();
            }
                    break;
            case 1:
            ticketInfo = this.ticketInfo;
            ticketInfoJavaLangObjectNull = (ticketInfo) != (null);
            if (ticketInfoJavaLangObjectNull) {
                ticketInfo.dialPhone();
            }
                    break;
        }
    }
}
