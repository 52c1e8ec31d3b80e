/*
 * Fills a FlowLayout with one child view per item and picks how to build each child from the
 * item's runtime class. registerBinder stores a binder for an item class, taken from the holder
 * class's generic superclass argument. That binder inflates the layout and builds the holder by
 * reflection. setItems clears the container, then for each item looks up its binder, inflates and
 * adds the view, tags it and binds the item. Binders must be registered before setItems, because
 * items with no binder get no view.
 */
package com.melvitra.kcwc.common.rv;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;

public class FlowAdapter  {


    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Keyed by exact class: addItemView looks up o.getClass(), so a subclass of a registered item
     * type finds no binder.
     */
    final HashMap<Class, ViewBinder> binders = new HashMap<>();
    FlowLayout container;
    LayoutInflater inflater;


    public FlowAdapter(FlowLayout container) {
        this.container = container;
        this.inflater = LayoutInflater.from(this.container.getContext());
    }

    /**
     * Replaces the whole list and removes every view the container holds, including ones not added
     * here, then rebuilds children in list order.
     */
    public FlowAdapter setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        container.removeAllViews();
        for (Object item : this.items) {
            addItemView(container, item);
        }
        return this;
    }

    private View addItemView(@NonNull ViewGroup container, Object o) {
        // With no binder the item is skipped and null is returned; setItems ignores the return
        // value.
        ViewBinder binder = binders.get(o.getClass());
        if (binder == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = binder.createViewHolder(inflater, container);
        container.addView(holder.itemView);

        // The tag is the simple class name, so a PicItem item's view is tagged "PicItem".
        holder.itemView.setTag(o.getClass().getSimpleName());
        binder.bind(holder, o);

        ToastUtil.log("instantiateItem", o.getClass().getSimpleName(), o);
        return holder.itemView;
    }

    /**
     * holderClass must directly extend BaseMultiTypeViewHolder with a concrete type argument, or
     * the ParameterizedType cast fails. For example, a holder that extends
     * BaseMultiTypeViewHolder<PicItem> registers under PicItem.class, and registering the same
     * class again replaces the earlier binder.
     */
    public <E> FlowAdapter registerBinder(@LayoutRes final int layoutRes, final Class<? extends BaseMultiTypeViewHolder<E>> holderClass) {
        Class genericClass = (Class) ((ParameterizedType)
                holderClass.getGenericSuperclass()).getActualTypeArguments()[0];
        binders.put(genericClass, new ViewBinder<Object, BaseMultiTypeViewHolder>() {
            @Override
            public void bind(@NonNull BaseMultiTypeViewHolder holder, @NonNull Object item) {
                holder.bind(item);
            }

            /**
             * 用反射 生成真正的Holder
             */
            @NonNull
            @Override
            public BaseMultiTypeViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                // Not attached to the parent here because addItemView adds the view itself; the
                // parent only supplies layout params.
                View itemView = inflater.inflate(layoutRes, parent, false);
                try {
                    // getConstructor finds only a public constructor taking exactly one View.
                    Constructor constructor = holderClass.getConstructor(View.class);
                    constructor.setAccessible(true);
                    return (BaseMultiTypeViewHolder) constructor.newInstance(itemView);
                } catch (NoSuchMethodException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                }
                // Reached only when a reflection step throws, after the error has been logged.
                return null;
            }
        });
        return this;
    }

    /**
     * A non-static inner class, so each binder belongs to one FlowAdapter instance.
     */
    public abstract class ViewBinder<T, V extends RecyclerView.ViewHolder> {
        public abstract void bind(@NonNull V holder, @NonNull T item);

        @NonNull
        public abstract V createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
    }


}
