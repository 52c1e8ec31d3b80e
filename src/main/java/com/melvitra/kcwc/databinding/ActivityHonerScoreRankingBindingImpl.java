/*
 * Fills a HonerRollModel.User into the views of this binding's layout and keeps them current. The
 * constructor pulls 25 views out of the inflated tree into fields, then calls invalidateAll to
 * schedule the first pass. setUser and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads each user
 * getter once, derives the display strings and writes nine views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;

public class ActivityHonerScoreRankingBindingImpl extends ActivityHonerScoreRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are reached by id only and are stored at slots 10 to 24; slots 0 to 9 hold
        // the root and the nine views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.title_bar_back, 11);
        sViewsWithIds.put(R.id.bar_city_select, 12);
        sViewsWithIds.put(R.id.bar_date_select, 13);
        sViewsWithIds.put(R.id.title_bar_text, 14);
        sViewsWithIds.put(R.id.title_function_help, 15);
        sViewsWithIds.put(R.id.title_function_more, 16);
        sViewsWithIds.put(R.id.honer_score_refresh, 17);
        sViewsWithIds.put(R.id.ranking_scroll, 18);
        sViewsWithIds.put(R.id.honer_banner, 19);
        sViewsWithIds.put(R.id.user_honer_ranking_frame, 20);
        sViewsWithIds.put(R.id.user_honer_model, 21);
        sViewsWithIds.put(R.id.user_honer_two_line, 22);
        sViewsWithIds.put(R.id.user_honer_one_line, 23);
        sViewsWithIds.put(R.id.honer_score_ranking, 24);
    }
    // views
    @NonNull
    private final CoordinatorLayout mRoot;
    @NonNull
    private final TextView honerTime;
    @NonNull
    private final ImageView userHonerAvatar;
    @NonNull
    private final TextView userHonerNickname;
    @NonNull
    private final TextView userHonerSign;
    @NonNull
    private final TextView userHonerValue;
    @NonNull
    private final TextView userHonerNicknameTop;
    @NonNull
    private final TextView userHonerScore;

    public ActivityHonerScoreRankingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the super constructor in its parameter order; a view of another type at
     * any slot throws ClassCastException here.
     */
    private ActivityHonerScoreRankingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[18]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.melvitra.kcwc.view.FunctionView) bindings[15]
            , (com.melvitra.kcwc.view.FunctionView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found slots 0 to 9 by their tags rather than by id, so each tag is reset to
        // null once the view is captured.
        this.mRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.honerTime = (android.widget.TextView) bindings[1];
        this.honerTime.setTag(null);
        this.userHonerAvatar = (android.widget.ImageView) bindings[3];
        this.userHonerAvatar.setTag(null);
        this.userHonerNickname = (android.widget.TextView) bindings[4];
        this.userHonerNickname.setTag(null);
        this.userHonerSign = (android.widget.TextView) bindings[5];
        this.userHonerSign.setTag(null);
        this.userHonerValue = (android.widget.TextView) bindings[7];
        this.userHonerValue.setTag(null);
        this.userHonerNicknameTop = (android.widget.TextView) bindings[8];
        this.userHonerNicknameTop.setTag(null);
        this.userHonerScore = (android.widget.TextView) bindings[9];
        this.userHonerScore.setTag(null);
        // These two views were stored by the super call, so only their tags are reset here.
        this.userHonerRank.setTag(null);
        this.userHonerType.setTag(null);
        // setRootTag lets the binding be looked up from the root view later; invalidateAll comes
        // last, once every view field is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 1 alone, replacing the all-ones start value. executeBindings still takes its 0x3
     * branch, so even with no user set the views receive the null-user values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; bits stay set from setUser or invalidateAll until executeBindings
     * clears them together.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 19 is accepted, and it goes to setUser; a value of another type throws
     * ClassCastException, and any other id leaves state alone and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setUser((HonerRollModel.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so the pass that requestRebind schedules reads
     * the new user; id 19 in notifyPropertyChanged is the same id that setVariable accepts.
     */
    @Override
    public void setUser(@Nullable HonerRollModel.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are watched (the local field count passed up is 0), so no field change
     * is handled and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setUser that arrives during
        // this pass sets a fresh bit and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userTypeAnonymousStringUser = null;
        int userIndex = 0;
        java.lang.String userNickname = null;
        java.lang.String userValue = null;
        java.lang.String javaLangStringUserIndex = null;
        java.lang.String javaLangStringUserValue = null;
        java.lang.String userSignText = null;
        java.lang.String userTime = null;
        HonerRollModel.User user = this.user;
        java.lang.String userAvatar = null;
        boolean userSignTextEmpty = false;
        java.lang.String honerTimeAndroidSupportV4AppTimeTvHonerRankingTimeUserTime = null;
        java.lang.String userSignTextAndroidSupportV4All = null;

        // Either bit 0x1 (new user) or bit 0x2 (full refresh) recomputes every derived value;
        // there is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, every read keeps its default of null strings and index 0, so
                // the rank view shows "0". Otherwise an index of 7 becomes "7" through
                // String.valueOf, and the time text is the tv_honer_ranking_time string from
                // honerTime's resources followed by user.time.
                if (user != null) {
                    // read user.type
                    userTypeAnonymousStringUser = user.getType();
                    // read user.index
                    userIndex = user.getIndex();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.value
                    userValue = user.getValue();
                    // read user.sign_text
                    userSignText = user.getSign_text();
                    // read user.time
                    userTime = user.getTime();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }


                // read String.valueOf(user.index)
                javaLangStringUserIndex = String.valueOf(userIndex);
                // read String.valueOf(user.value)
                javaLangStringUserValue = String.valueOf(userValue);
                // read TextUtils.isEmpty(user.sign_text)
                userSignTextEmpty = TextUtils.isEmpty(userSignText);
                // read @string/tv_honer_ranking_time + user.time
                honerTimeAndroidSupportV4AppTimeTvHonerRankingTimeUserTime = honerTime.getResources().getString(R.string.tv_honer_ranking_time) + userTime;
            // Records the sign choice on the local copy only: 0x8 when isEmpty is true, meaning
            // sign_text is null or "", and 0x4 otherwise. The ternary below then shows
            // tv_honer_no_signed for null or "" and the text itself for anything else, such as
            // "hi".
            if((dirtyFlags & 0x3L) != 0) {
                if(userSignTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(user.sign_text)? @string/tv_honer_no_signed : user.sign_text
                userSignTextAndroidSupportV4All = ((userSignTextEmpty) ? (userHonerSign.getResources().getString(R.string.tv_honer_no_signed)) : (userSignText));
        }
        // Every value is derived before any view is written, under the same 0x3 condition.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its text already equals
            // the new value, so repeated passes do not reset unchanged text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.honerTime, honerTimeAndroidSupportV4AppTimeTvHonerRankingTimeUserTime);
            // The avatar string, which may be null, goes to ViewBindingAdapters.loadUrl rather
            // than to a text setter.
            ViewBindingAdapters.loadUrl(this.userHonerAvatar, userAvatar);
            // The nickname fills both userHonerNickname and userHonerNicknameTop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerNickname, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerSign, userSignTextAndroidSupportV4All);
            // The value also appears twice: String.valueOf(value) goes into userHonerValue, and
            // the raw string goes into userHonerScore.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerValue, javaLangStringUserValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerNicknameTop, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerScore, userValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerRank, javaLangStringUserIndex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userHonerType, userTypeAnonymousStringUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(user.sign_text) == false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(user.sign_text) == true
    flag mapping end*/
}
