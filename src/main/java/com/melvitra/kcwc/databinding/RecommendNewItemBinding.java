/*
 * Declares the typed view handles and the bindable HomeListItem for the R.layout.item_recomend_new
 * layout. A subclass looks up the 26 views and passes them to the protected constructor, which
 * stores each one in a public final field for callers to use directly. The item is read through
 * getItem and changed only through the abstract setItem, which the implementation uses to schedule
 * a rebind. The static inflate and bind overloads all target this one layout id, and the ones
 * without a DataBindingComponent use the default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.RoundRatioImageView;

/**
 * The views fall into a header (avatar, nickname, time, tag, more icon), a middle area (title,
 * content, images and reference), a car block and a bottom row. Callers fill in the unbound views
 * themselves, because the subclass writes only text and visibility on a few of them.
 */
public abstract class RecommendNewItemBinding extends ViewDataBinding {
    @NonNull
    public final AvatarBadgeView avatarBadgeView;
    @NonNull
    public final TextView carColorView;
    @NonNull
    public final TextView carMileageView;
    @NonNull
    public final TextView carNameView;
    @NonNull
    public final TextView carPriceView;
    @NonNull
    public final RoundRatioImageView carImage;
    @NonNull
    public final RelativeLayout carLayout;
    @NonNull
    public final TextView carYearsView;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView contentMiddleView;
    @NonNull
    public final FrameLayout imagesLayout;
    @NonNull
    public final MyGridView gridView;
    @NonNull
    public final RoundRatioImageView horizontalImage;
    @NonNull
    public final TextView shareNumView;
    @NonNull
    public final TextView likeView;
    @Bindable
    protected HomeListItem item;
    @NonNull
    public final FlowLayout tagsLayout;
    @NonNull
    public final RelativeLayout funLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final RoundRatioImageView verticalImage;
    /**
     * The subclass fills this with the reference author's nickname followed by a colon.
     */
    @NonNull
    public final TextView referenceNicknameView;
    /**
     * The subclass sets only this view's visibility, hiding it when the reference content is
     * blank.
     */
    @NonNull
    public final TextView referenceView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;

    /**
     * Implementations must store the item and request a rebind; writing the protected field
     * directly skips the rebind.
     */
    public abstract void setItem(@Nullable HomeListItem homeListItem);

    @Nullable
    public HomeListItem getItem() {
        return item;
    }

    /**
     * Views must arrive in exactly this order, which differs from the field order. carImage,
     * horizontalImage and verticalImage share a type, as do carLayout and funLayout and the long
     * run of TextViews, so swapping neighbours compiles but wires the wrong view.
     */
    protected RecommendNewItemBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, AvatarBadgeView avatarBadgeView, ImageView moreIcon, FrameLayout imagesLayout, LinearLayout middleLayout, FlowLayout tagsLayout, MyGridView gridView, TextView commentView, TextView likeView, TextView shareNumView, RoundRatioImageView carImage, RoundRatioImageView horizontalImage, RoundRatioImageView verticalImage, RelativeLayout carLayout, RelativeLayout funLayout, TextView carColorView, TextView carMileageView, TextView carNameView, TextView carPriceView, TextView carYearsView, TextView contentMiddleView, TextView referenceView, TextView nicknameView, TextView referenceNicknameView, TextView tagView, TextView timeView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarBadgeView = avatarBadgeView;
        this.moreIcon = moreIcon;
        this.imagesLayout = imagesLayout;
        this.middleLayout = middleLayout;
        this.tagsLayout = tagsLayout;
        this.gridView = gridView;
        this.commentView = commentView;
        this.likeView = likeView;
        this.shareNumView = shareNumView;
        this.carImage = carImage;
        this.horizontalImage = horizontalImage;
        this.verticalImage = verticalImage;
        this.carLayout = carLayout;
        this.funLayout = funLayout;
        this.carColorView = carColorView;
        this.carMileageView = carMileageView;
        this.carNameView = carNameView;
        this.carPriceView = carPriceView;
        this.carYearsView = carYearsView;
        this.contentMiddleView = contentMiddleView;
        this.referenceView = referenceView;
        this.nicknameView = nicknameView;
        this.referenceNicknameView = referenceNicknameView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @NonNull
    public static RecommendNewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendNewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // A given parent supplies the root's layout params; attachToParent decides whether the
        // root is also added.
        return (RecommendNewItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recomend_new, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static RecommendNewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendNewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, leaving the caller to add the root.
        return (RecommendNewItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_recomend_new, null, false, bindingComponent);
    }

    public static RecommendNewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendNewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the library maps the view's layout to some other binding
        // class.
        return (RecommendNewItemBinding) bind(bindingComponent, view, R.layout.item_recomend_new);
    }
}
