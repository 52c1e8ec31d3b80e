/*
 * Declares the public view fields and the inflate and bind entry points for the locate-scene
 * fragment layout, and leaves the LocaleSceneFragment setter to a concrete subclass. The inflate
 * overloads without a component fall back to DataBindingUtil's default component and end in
 * DataBindingUtil.inflate with the fixed fragment_locate_scene resource. The bind overloads attach
 * to a view that is already inflated. The empty-data section is a binding of its own, registered
 * as a child of this one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.basefragment.LocaleSceneFragment;

public abstract class LocateSceneBinding extends ViewDataBinding {

    /**
     * Stays null until setLocaleScene stores a fragment; the getter below returns whatever was
     * last stored.
     */
    @android.databinding.Bindable
    protected LocaleSceneFragment mLocaleScene;

    // views
    @NonNull
    public final LayoutEmptydataExhibitonBinding emptyDataLayout;
    @NonNull
    public final RecyclerView sceneList;
    @NonNull
    public final BGARefreshLayout refreshLayout;

    protected LocateSceneBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyData
        , RecyclerView sceneList
        , BGARefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyDataLayout = emptyData;
        // This must come after the assignment, because it registers the empty-data binding as a
        // child of this one.
        setContainedBinding(this.emptyDataLayout);
        this.sceneList = sceneList;
        this.refreshLayout = refreshLayout;
    }
    //getters and abstract setters
    @Nullable
    public LocaleSceneFragment getLocaleScene() {
        return mLocaleScene;
    }

    public abstract void setLocaleScene(@Nullable LocaleSceneFragment localeScene);

    @NonNull
    public static LocateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set for the
        // process.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LocateSceneBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_locate_scene, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocateSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocateSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return (LocateSceneBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_locate_scene,
                null, false, bindingComponent);
    }

    public static LocateSceneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LocateSceneBinding bind(@NonNull View view,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_locate_scene.
        return (LocateSceneBinding) bind(bindingComponent, view, R.layout.fragment_locate_scene);
    }
}
