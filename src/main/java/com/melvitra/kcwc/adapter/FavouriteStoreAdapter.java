/*
 * Binds HomeListItem entries into item_favourite_store rows through data binding, implementing the
 * creation, per-item binding and comparison hooks of PositionDataBoundListAdapter. The type string
 * fixed at construction decides three things per row: the favourite flag, whether the first row's
 * divider shows, and whether the row shows full_name and logo or title and cover. Rows count as
 * the same item by id and as unchanged by equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.FavouriteStoreItemBinding;
import com.melvitra.kcwc.imageloader.GlideRoundTransform;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 店铺Adapter
 */
public class FavouriteStoreAdapter extends PositionDataBoundListAdapter {

    public interface OnStoreClickListener {

        void onStoreClick(HomeListItem store);
    }

    private final DataBindingComponent binding;

    private final OnStoreClickListener listener;

    /**
     * Compared with TextUtils.equals, so a null type matches none of "store", "default" or
     * "thread": favourite is false, row 0 shows the divider, and rows use the title/cover branch.
     */
    private final String type;


    public FavouriteStoreAdapter(DataBindingComponent binding, String type, OnStoreClickListener listener) {
        this.binding = binding;
        this.listener = listener;
        this.type=type;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return createStoreBinding(parent);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position) {
        bindStore((FavouriteStoreItemBinding) binding, (HomeListItem) item, position);
    }
    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem) {
        return isSameStoreContent((HomeListItem) oldItem, (HomeListItem) newItem);
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem) {
        return isSameStore((HomeListItem) oldItem, (HomeListItem) newItem);
    }

    /**
     * Uses the stored DataBindingComponent when one was supplied, otherwise the plain inflate. The
     * click listener is attached once per created view and reads binding.getItem() at tap time, so
     * it reports whichever store was bound last to this recycled row; taps with no bound item or
     * no listener do nothing.
     */
    protected FavouriteStoreItemBinding createStoreBinding(ViewGroup parent) {
        final FavouriteStoreItemBinding binding =
                this.binding != null ? (FavouriteStoreItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favourite_store,
                        parent, false, this.binding)
                        : (FavouriteStoreItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favourite_store,
                        parent, false);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HomeListItem store = binding.getItem();
                if (store != null && listener != null) {
                    listener.onStoreClick(store);
                }
            }
        });

        return binding;
    }

    protected void bindStore(FavouriteStoreItemBinding binding, final HomeListItem store, int position) {
        binding.setItem(store);
        binding.setFavourite(TextUtils.equals(type,"store"));
        // The divider shows only on row 0 and only when type is neither "default" nor "thread":
        // type "store" at position 0 shows it, at position 3 hides it, and "thread" at position 0
        // hides it.
        if(position ==0&&
                (!TextUtils.equals(type,"default"))
                && (!TextUtils.equals(type,"thread"))
                ){
            binding.divider.setVisibility(View.VISIBLE);
        }else{
            binding.divider.setVisibility(View.GONE);
        }
        if(TextUtils.equals(type,"store")){
            binding.countView.setText(store.full_name);
            // Loads a 180x180 resized URL with corners rounded by 4, using the same default image
            // as placeholder and as error fallback.
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.getResizedUrl(store.logo,180,180)).error(R.drawable.icon_the_default__diagram_n).placeholder(R.drawable.icon_the_default__diagram_n).transform(new GlideRoundTransform(binding.getRoot().getContext(), 4)).into(binding.logoImage);
        }else{
            binding.countView.setText(store.title);
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.getResizedUrl(store.cover,180,180)).error(R.drawable.icon_the_default__diagram_n).placeholder(R.drawable.icon_the_default__diagram_n).transform(new GlideRoundTransform(binding.getRoot().getContext(), 4)).into(binding.logoImage);
        }
    }

    /**
     * Identity uses only the id; differences in other fields are left to isSameStoreContent, which
     * relies on HomeListItem.equals.
     */
    protected boolean isSameStore(HomeListItem oldStore,
                                            HomeListItem newStore) {
        return oldStore.id == newStore.id;
    }

    protected boolean isSameStoreContent(HomeListItem oldStore,
                                               HomeListItem newStore) {
        return oldStore.equals(newStore);
    }
}
