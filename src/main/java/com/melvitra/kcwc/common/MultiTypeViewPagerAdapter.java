/*
 * Pages a ViewPager with views built by ViewHolder classes chosen by each item's data type.
 * register reads the model type from the holder's generic superclass and stores a factory for it.
 * instantiateItem looks up the factory by the item's exact class, inflates and binds a holder,
 * adds its itemView to the container and returns that view as the page key. isViewFromObject and
 * destroyItem then work on that same view.
 */
package com.melvitra.kcwc.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.util.ToastUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;

public class MultiTypeViewPagerAdapter extends PagerAdapter {
    /**
     * Items may be of different classes, and each class needs a registered factory before its page
     * is shown.
     */
    public ArrayList<Object> items = new ArrayList<>();
    final HashMap<Class, ViewHolderFactory> factories = new HashMap<>();
    LayoutInflater inflater;

    public MultiTypeViewPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends items in array order and ignores a null array; no change notification is sent here.
     */
    public MultiTypeViewPagerAdapter addItems(Object[] items) {
        if (items == null) return this;
        for (Object data : items
                ) {
            this.items.add(data);
        }
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object data = items.get(position);
        // Lookup is by exact runtime class, so a subclass of a registered model finds no factory;
        // in that case null is returned and no page view is added.
        ViewHolderFactory factory = factories.get(data.getClass());
        if (factory == null) return null;
        RecyclerView.ViewHolder holder = factory.createHolder(inflater, container);
        container.addView(holder.itemView);
        // This tag is read back only for logging in destroyItem.
        holder.itemView.setTag(data.getClass().getSimpleName());
        factory.bindHolder(holder, data);
        ToastUtil.log("instantiateItem", data.getClass().getSimpleName(), data);
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        ToastUtil.log("destroyItem", view.getTag());
    }


    /**
     * holderClass must directly extend BaseMultiTypeViewHolder with a concrete class as its type
     * argument, such as a holder declared as extends BaseMultiTypeViewHolder<Foo>; otherwise the
     * casts to ParameterizedType or Class fail. Registering a second holder for the same model
     * class replaces the first.
     */
    public <E> void register(final int layoutId, final Class<? extends BaseMultiTypeViewHolder<E>> holderClass) {
        // Obtain the Entity Class based on the class of the ViewHolder
        final ParameterizedType parameterizedType = (ParameterizedType) holderClass.getGenericSuperclass();
        final Class<?> modelClass = (Class<?>) parameterizedType.getActualTypeArguments()[0];
        factories.put(modelClass, new ViewHolderFactory<E, BaseMultiTypeViewHolder<E>>() {
            @Override
            public void bindHolder(@NonNull BaseMultiTypeViewHolder<E> holder, @NonNull E model) {
                holder.bind(model);
            }

            @NonNull
            @Override
            public BaseMultiTypeViewHolder<E> createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                // The view is inflated against parent for its layout params but is not attached;
                // instantiateItem adds it.
                View root = inflater.inflate(layoutId, parent, false);
                try {

                    Constructor c;
                    // getConstructor finds only public constructors, so the holder needs a public
                    // (View) constructor. Any reflection failure is logged and then thrown.
                    c = (holderClass.getConstructor(View.class));
                    c.setAccessible(true);
                    return (BaseMultiTypeViewHolder<E>) c.newInstance(root);
                } catch (NoSuchMethodException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (java.lang.InstantiationException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    ToastUtil.log(e.getMessage());
                    e.printStackTrace();
                }
                // Reached only after one of the reflection errors above has been caught and
                // logged.
                throw new IllegalStateException("Cannot create holder " + holderClass.getName());

            }
        });
    }

    /**
     * Pairs the creation and binding of one holder type. register supplies the implementation, and
     * instantiateItem calls it raw with Object data.
     */
    public abstract class ViewHolderFactory<T, V extends RecyclerView.ViewHolder> {


        /**
         * The ViewHolder is created based on the LayoutInflater
         *
         * @param inflater The LayoutInflater object that can be used to inflate the desired view
         * @param parent   The parent which the inflated view will be attached to
         * @return The ViewHolder
         */
        @NonNull
        public abstract V createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

        /**
         * Binds data to ViewHolder
         *
         * @param holder The ViewHolder where the bind will occur
         * @param data   The data that will generate the viewType
         */
        public abstract void bindHolder(@NonNull V holder, @NonNull T data);
    }
}
