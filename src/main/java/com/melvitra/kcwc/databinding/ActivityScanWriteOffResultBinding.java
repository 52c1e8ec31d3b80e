/*
 * Gives typed access to the ten views of activity_scan_write_off_result and has no bindable
 * variables. The views are a title bar holding a back image and title text, a result image and
 * text, a RecyclerView, an empty-state layout with message and CustomTextView children, and a
 * continue text. Every static inflate and bind goes through DataBindingUtil with that layout id.
 * The returned concrete subclass supplies the views to the constructor, which assigns each final
 * field once.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityScanWriteOffResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView continueText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyMessageText;
    @NonNull
    public final CustomTextView emptyRefreshText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView scanResultText;
    @NonNull
    public final ImageView scanResultImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout titleBarLayout;

    /**
     * Parameter order is not field declaration order. The concrete subclass passes its slots in
     * exactly this order, so reordering these parameters needs the matching change in its super
     * call or views land in the wrong fields.
     */
    protected ActivityScanWriteOffResultBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView backButton, ImageView scanResultImage,
            RelativeLayout titleBarLayout, LinearLayout emptyLayout,
            RecyclerView recyclerView, TextView continueText,
            TextView emptyMessageText, CustomTextView emptyRefreshText,
            TextView scanResultText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.scanResultImage = scanResultImage;
        this.titleBarLayout = titleBarLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.continueText = continueText;
        this.emptyMessageText = emptyMessageText;
        this.emptyRefreshText = emptyRefreshText;
        this.scanResultText = scanResultText;
        this.titleText = titleText;
    }

    public static @NonNull
    ActivityScanWriteOffResultBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component. With attachToRoot true and a non-null root, the new view is added to
        // root; with root null, no parent layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityScanWriteOffResultBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteOffResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_write_off_result, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attach, so the caller must add the returned root to a hierarchy.
     */
    public static @NonNull
    ActivityScanWriteOffResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityScanWriteOffResultBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteOffResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_write_off_result, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_scan_write_off_result; the cast assumes that
     * layout.
     */
    public static ActivityScanWriteOffResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanWriteOffResultBinding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanWriteOffResultBinding) bind(bindingComponent, view, R.layout.activity_scan_write_off_result);
    }
}
