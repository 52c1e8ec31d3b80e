/*
 * Binds the detail screen layout around a single nullable Boolean. The constructor has mapBindings
 * fill 124 view slots from the inflated root. It hands the id-keyed views in slots 10 to 123 to
 * the superclass and keeps the ten views without ids in slots 0 to 9 for itself. setFlag or
 * setVariable stores the Boolean and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits, then passes the current flag to
 * BindingAdapters.bindFlag for views 1 to 9. mDirtyFlags is the state shared between the setters
 * and the binding pass, and every access to it is synchronized on the binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.OvalImageView;
import com.melvitra.kcwc.view.posts.NestedWebView;

/**
 * The concrete binding whose only variable is flag. The layout view fields come from
 * FragmentActivityDetailBinding, while mBoundView0 to mBoundView9 and mDirtyFlags are declared
 * here. mDirtyFlags starts with every bit set, but the constructor's final invalidateAll replaces
 * that value with 0x2 before any binding pass can run.
 */
public class ActivityDetailBinding extends FragmentActivityDetailBinding {

    /***
     * Included layouts
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /***
     * Views
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 9 have no entry here
        // because those views have no id, and mapBindings still locates them for the constructor.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 10, right after the ten views without ids, and rises by one per id
        // up to 123.
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.coverSdv, 11);
        sViewsWithIds.put(R.id.digestIv, 12);
        sViewsWithIds.put(R.id.typeLogo, 13);
        sViewsWithIds.put(R.id.typeTv, 14);
        sViewsWithIds.put(R.id.dayTv, 15);
        sViewsWithIds.put(R.id.titleTv, 16);
        sViewsWithIds.put(R.id.imgLayout, 17);
        sViewsWithIds.put(R.id.avatarSdv, 18);
        sViewsWithIds.put(R.id.create_vipSdv, 19);
        sViewsWithIds.put(R.id.create_title_l1, 20);
        sViewsWithIds.put(R.id.create_titleTv, 21);
        sViewsWithIds.put(R.id.roadbook_sexctv, 22);
        sViewsWithIds.put(R.id.roadbook_modelIv, 23);
        sViewsWithIds.put(R.id.roadbook_brandLogoIv, 24);
        sViewsWithIds.put(R.id.readNumTv, 25);
        sViewsWithIds.put(R.id.attentionTv, 26);
        sViewsWithIds.put(R.id.activity_address_layout, 27);
        sViewsWithIds.put(R.id.activity_address, 28);
        sViewsWithIds.put(R.id.activity_time, 29);
        sViewsWithIds.put(R.id.activity_priceTv, 30);
        sViewsWithIds.put(R.id.activity_companyRl, 31);
        sViewsWithIds.put(R.id.activity_companyTv, 32);
        sViewsWithIds.put(R.id.activity_statusTv, 33);
        sViewsWithIds.put(R.id.self_drive_address_layout, 34);
        sViewsWithIds.put(R.id.startAddressTv, 35);
        sViewsWithIds.put(R.id.endAddressTv, 36);
        sViewsWithIds.put(R.id.dateRangeTv, 37);
        sViewsWithIds.put(R.id.priceTv, 38);
        sViewsWithIds.put(R.id.companyRl, 39);
        sViewsWithIds.put(R.id.companyTv, 40);
        sViewsWithIds.put(R.id.statusTv, 41);
        // Slot 42 is cast to NestedWebView in the superclass call, so the view carrying this id in
        // the layout must be of that type or construction fails.
        sViewsWithIds.put(R.id.webView, 42);
        sViewsWithIds.put(R.id.planLineRl, 43);
        sViewsWithIds.put(R.id.planLineSdv, 44);
        sViewsWithIds.put(R.id.activity_skill_recruit, 45);
        sViewsWithIds.put(R.id.tagLl, 46);
        sViewsWithIds.put(R.id.activity_limit_car, 47);
        sViewsWithIds.put(R.id.tag_limit_car, 48);
        sViewsWithIds.put(R.id.topicTagFl, 49);
        sViewsWithIds.put(R.id.testDriveTag, 50);
        sViewsWithIds.put(R.id.testDriveRl, 51);
        sViewsWithIds.put(R.id.testDriveLl, 52);
        sViewsWithIds.put(R.id.addressTv2, 53);
        sViewsWithIds.put(R.id.distanceTv, 54);
        sViewsWithIds.put(R.id.privacyLl, 55);
        sViewsWithIds.put(R.id.privacyLayout, 56);
        sViewsWithIds.put(R.id.privacyTypeTv, 57);
        sViewsWithIds.put(R.id.publishLl, 58);
        sViewsWithIds.put(R.id.publishPeopleSdv, 59);
        sViewsWithIds.put(R.id.vipSdv, 60);
        sViewsWithIds.put(R.id.nameTv, 61);
        sViewsWithIds.put(R.id.comment_sexLayout, 62);
        sViewsWithIds.put(R.id.sexIv, 63);
        sViewsWithIds.put(R.id.ageTv, 64);
        sViewsWithIds.put(R.id.publishNumTv, 65);
        sViewsWithIds.put(R.id.joinLl, 66);
        sViewsWithIds.put(R.id.joinNumTv, 67);
        sViewsWithIds.put(R.id.joinRv, 68);
        sViewsWithIds.put(R.id.joinMoreIv, 69);
        sViewsWithIds.put(R.id.honorLl, 70);
        sViewsWithIds.put(R.id.honorRv, 71);
        sViewsWithIds.put(R.id.activity_wonderful_L1, 72);
        sViewsWithIds.put(R.id.more_wonderful_share, 73);
        sViewsWithIds.put(R.id.activity_wonderful_big, 74);
        sViewsWithIds.put(R.id.activity_wonderful_big_player, 75);
        sViewsWithIds.put(R.id.activity_wonderful_moments, 76);
        sViewsWithIds.put(R.id.activity_recommend_L1, 77);
        sViewsWithIds.put(R.id.activity_recommend_list, 78);
        sViewsWithIds.put(R.id.activity_recommend_more, 79);
        sViewsWithIds.put(R.id.activity_host_L1, 80);
        sViewsWithIds.put(R.id.activity_info_host_rl, 81);
        sViewsWithIds.put(R.id.activity_host_logo, 82);
        sViewsWithIds.put(R.id.activity_host_logo_small, 83);
        sViewsWithIds.put(R.id.activity_host_name, 84);
        sViewsWithIds.put(R.id.activity_host_focus, 85);
        sViewsWithIds.put(R.id.activity_host_info, 86);
        sViewsWithIds.put(R.id.activity_host_more_events, 87);
        sViewsWithIds.put(R.id.activity_host_list, 88);
        sViewsWithIds.put(R.id.activity_host_more, 89);
        sViewsWithIds.put(R.id.activity_space_L1, 90);
        sViewsWithIds.put(R.id.map_container, 91);
        sViewsWithIds.put(R.id.space_mapviewLayout, 92);
        // Slot 93 is likewise cast to TextureMapView, and slot 92 just above it to FrameLayout.
        sViewsWithIds.put(R.id.space_mapview, 93);
        sViewsWithIds.put(R.id.space_mapview_gotoTv, 94);
        sViewsWithIds.put(R.id.activity_space_name, 95);
        sViewsWithIds.put(R.id.activity_space_nav, 96);
        sViewsWithIds.put(R.id.activity_space_more, 97);
        sViewsWithIds.put(R.id.nearby_cash_L1, 98);
        sViewsWithIds.put(R.id.nearby_cash_list, 99);
        sViewsWithIds.put(R.id.activity_cash_more, 100);
        sViewsWithIds.put(R.id.nearby_road_book_L1, 101);
        sViewsWithIds.put(R.id.nearby_road_book_list, 102);
        sViewsWithIds.put(R.id.nearby_road_book_more, 103);
        sViewsWithIds.put(R.id.nearby_activity_L1, 104);
        sViewsWithIds.put(R.id.nearby_see_more_activity, 105);
        sViewsWithIds.put(R.id.nearby_activity_list, 106);
        sViewsWithIds.put(R.id.nearby_activity_more, 107);
        sViewsWithIds.put(R.id.commentRg, 108);
        sViewsWithIds.put(R.id.commentRb, 109);
        sViewsWithIds.put(R.id.likeRb, 110);
        sViewsWithIds.put(R.id.split_line, 111);
        sViewsWithIds.put(R.id.frameLayout, 112);
        sViewsWithIds.put(R.id.bottomLl, 113);
        sViewsWithIds.put(R.id.askRl, 114);
        sViewsWithIds.put(R.id.commentBtn, 115);
        sViewsWithIds.put(R.id.commentLayout, 116);
        sViewsWithIds.put(R.id.commentIv, 117);
        sViewsWithIds.put(R.id.commentNumTv, 118);
        sViewsWithIds.put(R.id.likeIv, 119);
        sViewsWithIds.put(R.id.shareIv, 120);
        sViewsWithIds.put(R.id.signUpRl, 121);
        sViewsWithIds.put(R.id.signUpIv, 122);
        // 123 is the highest slot, which is why the constructor asks mapBindings for 124 entries,
        // indexes 0 to 123.
        sViewsWithIds.put(R.id.signUpTv, 123);
    }

    // views
    @NonNull
    private final LinearLayout mBoundView0;
    /**
     * Views 1 to 9 are typed only as View. Each is passed to bindFlag in executeBindings, and none
     * of them appears in the superclass call.
     */
    @NonNull
    private final View mBoundView1;
    @NonNull
    private final View mBoundView2;
    @NonNull
    private final View mBoundView3;
    @NonNull
    private final View mBoundView4;
    @NonNull
    private final View mBoundView5;
    @NonNull
    private final View mBoundView6;
    @NonNull
    private final View mBoundView7;
    @NonNull
    private final View mBoundView8;
    @NonNull
    private final View mBoundView9;

    /**
     * The public entry point. mapBindings walks the view tree under root once and fills 124 slots,
     * using sViewsWithIds for slots 10 to 123. sIncludes is null, so no slot holds a nested
     * binding.
     */
    public ActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 124, sIncludes, sViewsWithIds));
    }
    /**
     * Reads only slots that mapBindings filled, so every index used below must stay under 124.
     */
    private ActivityDetailBinding(DataBindingComponent bindingComponent, View
 root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are tracked, which is why
        // onFieldChange returns false. Each following argument is one slot cast to the type the
        // superclass expects, listed in the superclass's parameter order rather than slot order. A
        // layout change that alters a view's type therefore makes the matching cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[28]
            , (RelativeLayout) bindings[27]
            , (TextView) bindings[100]
            , (RelativeLayout) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[85]
            , (TextView) bindings[86]
            , (LinearLayout) bindings[80]
            , (RecyclerView) bindings[88]
            , (OvalImageView) bindings[82]
            , (SimpleDraweeView) bindings[83]
            , (TextView) bindings[89]
            , (TextView) bindings[87]
            , (TextView) bindings[84]
            , (RelativeLayout) bindings[81]
            , (RelativeLayout) bindings[47]
            , (TextView) bindings[30]
            , (LinearLayout) bindings[77]
            , (RecyclerView) bindings[78]
            , (TextView) bindings[79]
            , (RelativeLayout) bindings[45]
            , (LinearLayout) bindings[90]
            , (TextView) bindings[97]
            , (TextView) bindings[95]
            , (TextView) bindings[96]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (SimpleDraweeView) bindings[74]
            , (ImageView) bindings[75]
            , (LinearLayout) bindings[72]
            , (RecyclerView) bindings[76]
            , (TextView) bindings[53]
            , (TextView) bindings[64]
            , (RelativeLayout) bindings[114]
            , (TextView) bindings[26]
            , (SimpleDraweeView) bindings[18]
            , (LinearLayout) bindings[113]
            , (TextView) bindings[115]
            , (TextView) bindings[117]
            , (RelativeLayout) bindings[116]
            , (TextView) bindings[118]
            , (RadioButton) bindings[109]
            , (RadioGroup) bindings[108]
            , (LinearLayout) bindings[62]
            , (RelativeLayout) bindings[39]
            , (TextView) bindings[40]
            , (SimpleDraweeView) bindings[11]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (SimpleDraweeView) bindings[19]
            , (TextView) bindings[37]
            , (TextView) bindings[15]
            , (ImageView) bindings[12]
            , (TextView) bindings[54]
            , (TextView) bindings[36]
            , (FrameLayout) bindings[112]
            , (LinearLayout) bindings[70]
            , (RecyclerView) bindings[71]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[66]
            , (ImageView) bindings[69]
            , (TextView) bindings[67]
            , (RecyclerView) bindings[68]
            , (TextView) bindings[119]
            , (RadioButton) bindings[110]
            , (RelativeLayout) bindings[91]
            , (ImageView) bindings[73]
            , (TextView) bindings[61]
            , (LinearLayout) bindings[104]
            , (RecyclerView) bindings[106]
            , (TextView) bindings[107]
            , (LinearLayout) bindings[98]
            , (RecyclerView) bindings[99]
            , (LinearLayout) bindings[101]
            , (RecyclerView) bindings[102]
            , (TextView) bindings[103]
            , (TextView) bindings[105]
            , (RelativeLayout) bindings[43]
            , (SimpleDraweeView) bindings[44]
            , (TextView) bindings[38]
            , (RelativeLayout) bindings[56]
            , (LinearLayout) bindings[55]
            , (TextView) bindings[57]
            , (LinearLayout) bindings[58]
            , (TextView) bindings[65]
            , (SimpleDraweeView) bindings[59]
            , (TextView) bindings[25]
            , (SimpleDraweeView) bindings[24]
            , (ImageView) bindings[23]
            , (CustomTextView) bindings[22]
            , (ObservableScrollView) bindings[10]
            , (RelativeLayout) bindings[34]
            , (ImageView) bindings[63]
            , (TextView) bindings[120]
            , (ImageView) bindings[122]
            , (RelativeLayout) bindings[121]
            , (TextView) bindings[123]
            , (TextureMapView) bindings[93]
            , (TextView) bindings[94]
            , (FrameLayout) bindings[92]
            , (ImageView) bindings[111]
            , (TextView) bindings[35]
            , (TextView) bindings[41]
            , (RecyclerView) bindings[48]
            , (FlowLayout) bindings[46]
            , (LinearLayout) bindings[52]
            , (RelativeLayout) bindings[51]
            , (FlowLayout) bindings[50]
            , (TextView) bindings[16]
            , (FlowLayout) bindings[49]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (SimpleDraweeView) bindings[60]
            , (NestedWebView) bindings[42]
        );
        // Slot 0 is a LinearLayout that executeBindings never touches. Its tag, and the tags of
        // views 1 to 9, are cleared once mapBindings has located them.
        this.mBoundView0 = (android.widget.LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (android.view.View) bindings[1];
        this.mBoundView1.setTag(null);
        this.mBoundView2 = (android.view.View) bindings[2];
        this.mBoundView2.setTag(null);
        this.mBoundView3 = (android.view.View) bindings[3];
        this.mBoundView3.setTag(null);
        this.mBoundView4 = (android.view.View) bindings[4];
        this.mBoundView4.setTag(null);
        this.mBoundView5 = (android.view.View) bindings[5];
        this.mBoundView5.setTag(null);
        this.mBoundView6 = (android.view.View) bindings[6];
        this.mBoundView6.setTag(null);
        this.mBoundView7 = (android.view.View) bindings[7];
        this.mBoundView7.setTag(null);
        this.mBoundView8 = (android.view.View) bindings[8];
        this.mBoundView8.setTag(null);
        this.mBoundView9 = (android.view.View) bindings[9];
        this.mBoundView9.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the root view
        // later.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so views 1 to 9 get bindFlag with whatever flag holds
        // at that point, even if setFlag is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 bit is dropped, because 0x2 on
                // its own already makes executeBindings refresh every view.
                mDirtyFlags = 0x2l;
        }
        // Schedules a later binding pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setFlag or invalidateAll, counts as pending until
        // executeBindings clears them all.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts, and it is the same id setFlag reports
        // through notifyPropertyChanged. The cast makes a non-Boolean value throw
        // ClassCastException, while null is accepted and stored.
        if (26 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        // The field is written before the dirty bit is set under the lock. executeBindings takes
        // the same lock before reading it, so a pass that sees bit 0x1 also sees this value or a
        // newer one.
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies property-change listeners of variable 26, then schedules a pass so the new
        // value reaches views 1 to 9.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset in one locked step. A setFlag that lands after this block
        // sets 0x1 again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so all nine views receive the same value during this pass.
        java.lang.Boolean flag = this.flag;

        // Mask 0x3 covers both bits. After setFlag(true) dirtyFlags is 0x1, and after
        // invalidateAll it is 0x2; since 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, either cause
        // rebinds all nine views. With dirtyFlags at 0, nothing is touched.
        if ((dirtyFlags & 0x3l) != 0) {
                // Each view receives the flag as it is, including null. Slot 0 and the id-keyed
                // views are never passed to bindFlag.
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView1, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView2, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView3, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView4, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView5, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView6, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView7, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView8, flag);
                com.melvitra.kcwc.base.BindingAdapters.bindFlag(this.mBoundView9, flag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flag
        flag 1 (0x2L): null
    flag mapping end*/
}
