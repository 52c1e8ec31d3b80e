/*
 * Binds a HomeListItem to the R.layout.item_recomend_new layout. It writes the nickname, time,
 * title, content and reference nickname as text, and it hides the title, the content and the
 * reference view when their text is blank. mapBindings fills a 27-slot array: slots 0 to 6 hold
 * the root and the six views that executeBindings touches, and slots 7 to 26 come from
 * viewsWithIds. setItem, or setVariable with id 16, sets bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock and writes the views when either bit
 * is set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RoundRatioImageView;

public class RecommendNewItemBindingImpl extends RecommendNewItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 keeps the binding pending until its first pass clears the flags.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    public RecommendNewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 27 is the highest slot (26) plus one; a new viewsWithIds slot needs a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, includes, viewsWithIds));
    }

    private RecommendNewItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 6 go to nicknameView, timeView, titleView, contentMiddleView, referenceView
        // and referenceNicknameView. tagView is slot 8, which comes from viewsWithIds, and no pass
        // writes it.
        super(bindingComponent, view, 0, (AvatarBadgeView) bindings[7], (ImageView) bindings[9], (FrameLayout) bindings[11], (LinearLayout) bindings[10], (FlowLayout) bindings[22], (MyGridView) bindings[14], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[24], (RoundRatioImageView) bindings[16], (RoundRatioImageView) bindings[12], (RoundRatioImageView) bindings[13], (RelativeLayout) bindings[15], (RelativeLayout) bindings[23], (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The six views that executeBindings writes have their tags cleared, along with the root,
        // before setRootTag attaches this binding.
        this.contentMiddleView.setTag(null);
        this.referenceView.setTag(null);
        this.nicknameView.setTag(null);
        this.referenceNicknameView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rewrite even when no item was set; executeBindings masks with 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 16 is the item id and is shared with notifyPropertyChanged below. Any other id returns
        // false.
        if (16 == variableId) {
            setItem((HomeListItem) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable HomeListItem homeListItem) {
        // The item is assigned before the bit, so a pass that observes the bit reads the new item.
        this.item = homeListItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces the property change, then defers the view writes to executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy-and-clear under the lock: a setItem during this pass sets a new bit and
            // schedules another pass, rather than being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeListItem homeListItem = this.item;
        // For example, flags of 1 after setItem, or 2 after invalidateAll, give a nonzero value
        // and start the recomputation below.
        long itemDirty = flags & 3;
        // Starts at 0 (View.VISIBLE), the value kept when no recomputation runs.
        int contentVisibility = 0;
        String nickname = null;
        String timeHuman;
        String title;
        String content;
        int titleVisibility;
        String referenceNickname;
        int referenceVisibility;
        if (itemDirty != 0) {
            HomeUserInfo userInfo;
            HomeListItem.Media media;
            // A null item makes every source value null, so the views are cleared and then shown
            // or hidden by the blank checks on those nulls.
            if (homeListItem != null) {
                userInfo = homeListItem.user_info;
                timeHuman = homeListItem.time_human;
                title = homeListItem.title;
                media = homeListItem.media;
                content = homeListItem.content;
            } else {
                content = null;
                userInfo = null;
                timeHuman = null;
                title = null;
                media = null;
            }
            String userNickname = userInfo != null ? userInfo.nickname : null;
            // The blank checks use HtmlFontUtil.isBlankText; each result becomes View.GONE (8) or
            // View.VISIBLE (0) below.
            boolean isBlankTitle = HtmlFontUtil.isBlankText(title);
            boolean isBlankContent = HtmlFontUtil.isBlankText(content);
            if (itemDirty != 0) {
                if (isBlankTitle) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if ((flags & 3) != 0) {
                if (isBlankContent) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            HomeListItem.ReferenceInfo referenceInfo;
            // A missing media or reference_info leaves both the reference content and the
            // reference nickname null.
            if (media != null) {
                referenceInfo = media.reference_info;
            } else {
                referenceInfo = null;
            }
            // A blank title gives 8, which hides titleView; any other title gives 0.
            titleVisibility = isBlankTitle ? 8 : 0;
            int blankContentVisibility = isBlankContent ? 8 : 0;
            String referenceContent = null;
            String referenceUserNickname;
            if (referenceInfo != null) {
                referenceContent = referenceInfo.content;
                referenceUserNickname = referenceInfo.nickname;
            } else {
                referenceUserNickname = null;
            }
            boolean isBlankReference = HtmlFontUtil.isBlankText(referenceContent);
            // Java concatenation gives "abc:" for the nickname "abc", and "null:" when the
            // nickname is null.
            referenceNickname = referenceUserNickname + ":";
            if ((flags & 3) != 0) {
                if (isBlankReference) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
            // Only referenceView's visibility follows the blank check on the reference content;
            // referenceNicknameView gets text but no visibility change.
            referenceVisibility = isBlankReference ? 8 : 0;
            nickname = userNickname;
            contentVisibility = blankContentVisibility;
        } else {
            // These defaults are never written to views, because the write step below needs the
            // same dirty bits.
            content = null;
            referenceNickname = null;
            timeHuman = null;
            title = null;
            referenceVisibility = 0;
            titleVisibility = 0;
        }
        // Every bound view is written in a single dirty pass, so text and visibility always come
        // from the same item.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.contentMiddleView, content);
            // contentMiddleView gets both its text and its visibility, so blank content hides the
            // view that holds it.
            this.contentMiddleView.setVisibility(contentVisibility);
            this.referenceView.setVisibility(referenceVisibility);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
            TextViewBindingAdapter.setText(this.referenceNicknameView, referenceNickname);
            TextViewBindingAdapter.setText(this.timeView, timeHuman);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    static {
        // Runs at class load, before any constructor, and maps ids to slots 7 to 26; each slot
        // must match the index cast in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatarBadgeView, 7);
        viewsWithIds.put(R.id.tvTag, 8);
        viewsWithIds.put(R.id.com_moreIv, 9);
        viewsWithIds.put(R.id.flMiddle, 10);
        viewsWithIds.put(R.id.flImages, 11);
        viewsWithIds.put(R.id.ivHorizontal, 12);
        viewsWithIds.put(R.id.ivVertical, 13);
        viewsWithIds.put(R.id.gv, 14);
        viewsWithIds.put(R.id.rlCheZhuZiShou, 15);
        viewsWithIds.put(R.id.ivCar, 16);
        viewsWithIds.put(R.id.tvCarName, 17);
        viewsWithIds.put(R.id.tvCarPrice, 18);
        viewsWithIds.put(R.id.tvCarMileage, 19);
        viewsWithIds.put(R.id.tvCarYears, 20);
        viewsWithIds.put(R.id.tvCarColor, 21);
        viewsWithIds.put(R.id.flTags, 22);
        viewsWithIds.put(R.id.rlFun, 23);
        viewsWithIds.put(R.id.homecom_shareNumTv, 24);
        viewsWithIds.put(R.id.homecom_commentv, 25);
        viewsWithIds.put(R.id.homecom_liketv, 26);
    }
}
