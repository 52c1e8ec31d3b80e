/*
 * Declares the single view handle, an X5WebView, for the activity_promiseweb layout, a bindable
 * PublishRoadNotewebActivity slot, and static factories that create or attach a binding for that
 * layout. Factories without a DataBindingComponent pass DataBindingUtil's default component to
 * their sibling and cast the result to this type.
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

import com.melvitra.kcwc.friend.carplay.roadbook.promise.PublishRoadNotewebActivity;
import com.melvitra.kcwc.view.webview.X5WebView;

public abstract class PublishRoadNoteWebBinding extends ViewDataBinding {
    @NonNull
    public final X5WebView webView;
    /**
     * Set only through the subclass's setActivity and returned unchanged by getActivity; null
     * until then.
     */
    @Bindable
    protected PublishRoadNotewebActivity activity;

    protected PublishRoadNoteWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, X5WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * The subclass shown just stores the reference, without marking anything dirty.
     */
    public abstract void setActivity(@Nullable PublishRoadNotewebActivity activity);

    @Nullable
    public PublishRoadNotewebActivity getActivity() {
        return activity;
    }

    @NonNull
    public static PublishRoadNoteWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishRoadNoteWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params and the caller adds the
        // returned root view.
        return (PublishRoadNoteWebBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_promiseweb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublishRoadNoteWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishRoadNoteWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree is detached and gets no parent layout params.
        return (PublishRoadNoteWebBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_promiseweb, null, false, bindingComponent);
    }

    public static PublishRoadNoteWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublishRoadNoteWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from activity_promiseweb; the layout id selects which
        // binding class is created.
        return (PublishRoadNoteWebBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_promiseweb);
    }
}
