/*
 * Shows a menu of DataItem entries, each bound into ItemStoreCarTopBinding. The selected entry
 * gets a dark bold title and a hint background; the others get a grey plain title on white. The
 * adapter overrides its base class's item and content comparison hooks with id equality and with
 * selection plus name. selectItem moves the selection by changing flags on the held objects and
 * then refreshing. Taps report the item and its current index to OnItemClickListener.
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
import com.melvitra.kcwc.databinding.ItemStoreCarTopBinding;
import com.melvitra.kcwc.entity.DataItem;

public class StoreCarTopMenuAdapter extends PositionDataBoundListAdapter
{

    /**
     * May be null. inflateBinding then falls back to the plain inflate overload.
     */
    private final DataBindingComponent bindingComponent;
    private final OnItemClickListener  listener;

    public StoreCarTopMenuAdapter(DataBindingComponent bindingComponent,
            OnItemClickListener listener)
    {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent)
    {
        return inflateBinding(parent);
    }

    protected ItemStoreCarTopBinding inflateBinding(ViewGroup parent)
    {
        // Both branches inflate the same layout without attaching it. They differ only in whether
        // a binding component is supplied.
        return bindingComponent != null
                ? (ItemStoreCarTopBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_store_car_top, parent, false, bindingComponent)
                : (ItemStoreCarTopBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_store_car_top, parent, false);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Object item, int position)
    {
        // Both casts assume every item in the base list is a DataItem.
        bindItem((ItemStoreCarTopBinding) binding, (DataItem) item, position);

    }

    /**
     * The click listener looks up the item's current position by id at click time, falling back to
     * the position from bind time.
     */
    protected void bindItem(ItemStoreCarTopBinding binding, final DataItem item, final int position)
    {
        // Every visual property is set in both branches, so a recycled row never keeps the
        // previous item's styling.
        if (item.isSelected)
        {
            binding.itemTitle.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_333333));
            binding.itemHint.setBackgroundResource(R.drawable.bg_store_car_hint);
            binding.itemTitle.getPaint().setFakeBoldText(true);
        } else {
            binding.itemTitle.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.tv_999999));
            binding.itemHint.setBackgroundResource(R.color.white);
            binding.itemTitle.getPaint().setFakeBoldText(false);
        }
        binding.itemTitle.setText(item.name);
        // A new listener is set on each bind, so it captures the item and position of the latest
        // bind.
        binding.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    // With no listener, taps are ignored.
                    listener.onItemClick(item, currentPosition(item, position));
                }
            }
        });
    }

    @Override
    protected boolean areItemsTheSame2(Object oldItem, Object newItem)
    {
        // Identity is decided by id alone, so two entries with equal ids count as the same item.
        return isSameId((DataItem) oldItem, (DataItem) newItem);
    }

    @Override
    protected boolean areContentsTheSame2(Object oldItem, Object newItem)
    {
        // Both isSelected and name are compared, so a renamed item is rebound.
        return isSameSelection((DataItem) oldItem, (DataItem) newItem)
                && TextUtils.equals(((DataItem) oldItem).name, ((DataItem) newItem).name);
    }

    /**
     * Linear scan of the current list, where the first id match wins. For example, an item bound
     * at position 2 and later moved to index 0 returns 0. If it has been removed, the scan returns
     * the fallback 2.
     */
    private int currentPosition(DataItem item, int fallback)
    {
        for (int i = 0; i < getItems2().size(); i++)
        {
            if (isSameId((DataItem) getItems2().get(i), item))
            {
                return i;
            }
        }
        return fallback;
    }

    protected boolean isSameId(DataItem oldItem, DataItem newItem)
    {
        return oldItem.id == newItem.id;
    }

    protected boolean isSameSelection(DataItem oldItem, DataItem newItem)
    {
        return oldItem.isSelected == newItem.isSelected;
    }
    /**
     * Clears the flag on every item and then sets it on one. With positions 0 to 3 and a call with
     * 2, only item 2 ends selected. The objects are changed in place, and a full refresh then
     * rebinds every row with the new flags.
     */
    public void selectItem(int position){
       for(Object item : getItems2()){
           ((DataItem) item).isSelected = false;
       }
       ((DataItem) getItems2().get(position)).isSelected = true;
       notifyDataSetChanged();
    }


    public interface OnItemClickListener
    {
        void onItemClick(DataItem item, int position);
    }
}
