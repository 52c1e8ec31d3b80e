package com.melvitra.kcwc.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.melvitra.kcwc.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Comparator;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A RecyclerView row that binds one item of type T. inject registers a holder class with its
 * layout in a MultiTypeAdapter: the item class is the holder's type argument or, for a raw
 * holder, the parameter type of its bind/show method (bindCar(CarBean) binds CarBean). The
 * holder keeps the bound item in bindData; onClickItem(tag) hands (tag, bindData) to the adapter
 * when it is an ItemEventDispatcher.
 */
public abstract class BaseMultiTypeViewHolder<T> extends RecyclerView.ViewHolder {

    /** The item bound last. */
    public T bindData;

    /** An adapter that routes row events (onClickItem tags) to its listeners. */
    public interface ItemEventDispatcher {
        void dispatchItemEvent(Object tag, Object data);
    }

    public BaseMultiTypeViewHolder(@NonNull View itemView) {
        super(itemView);
        // Kept on the view itself, so the holder lives as long as its view and no longer.
        itemView.setTag(R.id.view_holder, this);
    }

    /** The holder built on view, or null. */
    public static BaseMultiTypeViewHolder getViewHolder(View view) {
        Object holder = view == null ? null : view.getTag(R.id.view_holder);
        return holder instanceof BaseMultiTypeViewHolder ? (BaseMultiTypeViewHolder) holder : null;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Binds item; subclasses show it. */
    public void bind(T item) {
        this.bindData = item;
    }

    /** Resets what a previous item left on the views. */
    public void clearViewState() {
    }

    /** Clears the views, binds item and returns this holder. */
    public BaseMultiTypeViewHolder<T> bindNew(T item) {
        clearViewState();
        this.bindData = item;
        bind(item);
        return this;
    }

    public void setData(T item) {
        bindNew(item);
    }

    /** Reports a row event: the adapter's listeners for tag get the bound item. */
    protected void onClickItem(Object tag) {
        RecyclerView.Adapter adapter = findAdapter();
        if (adapter instanceof ItemEventDispatcher) {
            ((ItemEventDispatcher) adapter).dispatchItemEvent(tag, bindData);
        }
    }

    private RecyclerView.Adapter findAdapter() {
        ViewParent parent = itemView.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return ((RecyclerView) parent).getAdapter();
            }
            parent = parent.getParent();
        }
        return null;
    }

    // ------------------------------------------------------------------ registration

    /** Registers holderClass (built on layoutId) for its item class in adapter. */
    @SuppressWarnings("unchecked")
    public static void inject(MultiTypeAdapter adapter, int layoutId,
            Class<? extends BaseMultiTypeViewHolder> holderClass) {
        inject(adapter, layoutId, holderClass, findItemClass(holderClass));
    }

    /** Registers holderClass for the given item class (for a holder with several bind* methods, whose order reflection does not keep). */
    @SuppressWarnings("unchecked")
    public static void inject(MultiTypeAdapter adapter, int layoutId,
            Class<? extends BaseMultiTypeViewHolder> holderClass, Class<?> itemClass) {
        adapter.register((Class) itemClass, new HolderBinder(layoutId, holderClass));
    }

    static Class<?> findItemClass(Class<?> holderClass) {
        Class<?> type = holderClass;
        while (type != null && type != BaseMultiTypeViewHolder.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = rawClass(argument);
                    if (raw != null && !View.class.isAssignableFrom(raw)
                            && !android.databinding.ViewDataBinding.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        String[] prefixes = {"bind", "show", "set", "render"};
        for (String prefix : prefixes) {
            for (Class<?> owner = holderClass; owner != null && owner != BaseMultiTypeViewHolder.class;
                    owner = owner.getSuperclass()) {
                // Reflection keeps no declaration order: public methods come first, then by name,
                // so a holder with bindItem(Item) and a private bindTags(ArrayList) binds Item.
                Method[] methods = owner.getDeclaredMethods();
                Arrays.sort(methods, Comparator.comparing((Method m) -> !Modifier.isPublic(m.getModifiers()))
                        .thenComparing(Method::getName));
                for (Method method : methods) {
                    if (method.isSynthetic() || Modifier.isStatic(method.getModifiers())
                            || !method.getName().startsWith(prefix)
                            || method.getParameterTypes().length != 1
                            || "bind".equals(method.getName()) || "bindNew".equals(method.getName())
                            || "setData".equals(method.getName())) {
                        continue;
                    }
                    Class<?> param = method.getParameterTypes()[0];
                    if (param.isPrimitive() || param == Object.class || View.class.isAssignableFrom(param)
                            || Context.class.isAssignableFrom(param) || param.isInterface()) {
                        continue;
                    }
                    return param;
                }
            }
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            return raw instanceof Class ? (Class<?>) raw : null;
        }
        return null;
    }

    private static class HolderBinder extends ItemViewBinder<Object, BaseMultiTypeViewHolder> {
        private final int layoutId;
        private final Constructor<? extends BaseMultiTypeViewHolder> constructor;

        HolderBinder(int layoutId, Class<? extends BaseMultiTypeViewHolder> holderClass) {
            this.layoutId = layoutId;
            try {
                constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(holderClass.getName() + " needs a (View) constructor", e);
            }
        }

        @NonNull
        @Override
        protected BaseMultiTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                @NonNull ViewGroup parent) {
            View view = inflater.inflate(layoutId, parent, false);
            try {
                return constructor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + constructor.getDeclaringClass().getName(), e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onBindViewHolder(@NonNull BaseMultiTypeViewHolder holder, @NonNull Object item) {
            holder.bindNew(item);
        }
    }
}
