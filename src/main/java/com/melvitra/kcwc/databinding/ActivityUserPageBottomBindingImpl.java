/*
 * Concrete bottom bar binding. It fills the parent's fields from a 24-slot view array and attaches
 * click listeners to six ConstraintLayout areas, routing each click to a method on the current
 * UserPageBottomViewHolder. Each listener is a PositionClickListener given this object and a fixed
 * position number, and onItemClick, this class's Callback method, switches on that number.
 * Listeners are attached in executeBindings only when the invalidate-all bit is set, while the
 * holder is read at click time. As a result, replacing the holder takes effect without
 * re-attaching listeners. Dirty flags are guarded by synchronizing on this.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class ActivityUserPageBottomBindingImpl extends ActivityUserPageBottomBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        // There are no included layouts. Slots 0 to 6 are the tagged views (the root and the six
        // clickable areas), and slots 7 to 23 come from this id map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.see_other, 7);
        sViewsWithIds.put(R.id.attImage, 8);
        sViewsWithIds.put(R.id.attentionTv, 9);
        sViewsWithIds.put(R.id.secretImage, 10);
        sViewsWithIds.put(R.id.secretMsgTv, 11);
        sViewsWithIds.put(R.id.secretMsgTv_ding, 12);
        sViewsWithIds.put(R.id.msg_number, 13);
        sViewsWithIds.put(R.id.callImage, 14);
        sViewsWithIds.put(R.id.call_text, 15);
        sViewsWithIds.put(R.id.user_page_answer_icon, 16);
        sViewsWithIds.put(R.id.user_page_answer_text, 17);
        sViewsWithIds.put(R.id.see_myself, 18);
        sViewsWithIds.put(R.id.inputTxtImg, 19);
        sViewsWithIds.put(R.id.releasePostedBtn, 20);
        sViewsWithIds.put(R.id.relay_option2_answer_icon, 21);
        sViewsWithIds.put(R.id.relay_option2_answer_text, 22);
        sViewsWithIds.put(R.id.user_page_answer_number, 23);
    }
    
    public ActivityUserPageBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 24 entries, and the private constructor casts each one to the type at
        // the matching parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUserPageBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Example of the slot pairing: slot 1
        // becomes attLayout and slot 6 becomes answerLayout, which executeBindings later gives
        // mCallback1 and mCallback6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melvitra.kcwc.view.TipView) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (com.melvitra.kcwc.view.TipView) bindings[23]
            , (android.widget.TextView) bindings[17]
            );
        // The tags used to locate these seven views are cleared once the views are held in fields.
        this.attLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.answerLayout.setTag(null);
        this.secretLayout.setTag(null);
        this.relayLayout.setTag(null);
        this.releaseLayout.setTag(null);
        this.secretMsgLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one bit that executeBindings checks before attaching
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means only a nonzero flag mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 50 is the same number the page binding's setVariable checks; here it routes to
            // setUserPageBottom. Any other id returns false.
            if (50 == variableId) {
                setUserPageBottom((com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserPageBottom(@Nullable com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom) {
        // Stores the holder, marks bit 0x1, notifies observers of property 50, then schedules a
        // rebind. Bit 0x1 alone changes no view in executeBindings, because onItemClick reads this
        // field directly.
        this.userPageBottom = userPageBottom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, because the parent constructor was given a local field count
        // of 0.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;

        // Example: the first pass sees 0x2 (or all ones), so the listeners are attached. A later
        // setUserPageBottom on a clean mask leaves only 0x1, and 0x1 & 0x2 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Position pairs are 1 attLayout, 2 secretMsgLayout, 3 releaseLayout, 4 relayLayout, 5
            // secretLayout and 6 answerLayout. onItemClick must use the same numbers.
            this.attLayout.setOnClickListener(mCallback1);
            this.answerLayout.setOnClickListener(mCallback6);
            this.secretLayout.setOnClickListener(mCallback5);
            this.relayLayout.setOnClickListener(mCallback4);
            this.releaseLayout.setOnClickListener(mCallback3);
            this.secretMsgLayout.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Event Lambdas
        switch (position) {
            // Each case reads the holder field fresh and does nothing while it is null. Clicks
            // before setUserPageBottom, or after it is set to null, are therefore ignored.
            // Position 1 comes from attLayout and calls showAttentionPopup.
            case 1: {
                // userPageBottom.showAttentionPopup()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.showAttentionPopup();
                }
                break;
                }
            // Position 2 comes from secretMsgLayout and calls onClickMessage.
            case 2: {
                // userPageBottom.onClickMessage()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.onClickMessage();
                }
                break;
                }
            // Position 5 comes from secretLayout and calls onClickPost.
            case 5: {
                // userPageBottom.onClickPost()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.onClickPost();
                }
                break;
                }
            // Position 6 comes from answerLayout and calls onClickAnswer.
            case 6: {
                // userPageBottom.onClickAnswer()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.onClickAnswer();
                }
                break;
                }
            // Position 3 comes from releaseLayout and calls onClickCall.
            case 3: {
                // userPageBottom.onClickCall()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.onClickCall();
                }
                break;
                }
            // Position 4 comes from relayLayout and calls onClickQuiz. Any position without a case
            // leaves the switch with no effect.
            case 4: {
                // userPageBottom.onClickQuiz()
                com.melvitra.kcwc.me.userpage.bottombuttons.UserPageBottomViewHolder userPageBottom = this.userPageBottom;
                // userPageBottom != null
                final boolean userPageBottomJavaLangObjectNull = (userPageBottom) != (null);
                if (userPageBottomJavaLangObjectNull) {
                    userPageBottom.onClickQuiz();
                }
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userPageBottom
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
