/*
 * Binds a list of StarZhPolo entries to item_star_zh rows through data binding, colouring each
 * name by its isSelected flag and passing row clicks, with their position, to a listener. The base
 * list adapter receives three hooks: how to create a binding, how to fill a row, and how to
 * compare old and new entries. Entries with equal names count as the same item, and equals decides
 * whether an item's contents changed.
 */
package com.melvitra.kcwc.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.StarZhItemBinding;
import com.melvitra.kcwc.mvp.model.StarZhPolo;

public class StarZhAdapter extends PositionDataBoundListAdapter<StarZhPolo, StarZhItemBinding> {

    /**
     * Optional; when null, inflation uses the default binding component.
     */
    private final DataBindingComponent dataBindingComponent;
    /**
     * May be null, in which case row clicks do nothing.
     */
    private final StarZhClickListener clickListener;
    private Resources resources;

    public interface StarZhClickListener{
        void onPoloClick(StarZhPolo polo,int position);
    }

    public StarZhAdapter(DataBindingComponent dataBindingComponent, Resources resources, StarZhClickListener clickListener) {
        this.dataBindingComponent = dataBindingComponent;
        this.clickListener = clickListener;
        this.resources = resources;
    }

    @Override
    protected StarZhItemBinding createBinding(ViewGroup parent) {
        StarZhItemBinding binding = inflateBinding(parent);
        return binding;
    }

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView adds the row itself.
     */
    protected StarZhItemBinding inflateBinding(ViewGroup parent){
        StarZhItemBinding binding = null;
        if(dataBindingComponent!=null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_star_zh,
                    parent,false, dataBindingComponent);
        }else{
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_star_zh,
                    parent,false);
        }
        return binding;
    }

    @Override
    protected void onBindItem(StarZhItemBinding binding, final StarZhPolo polo, final int position) {
        binding.setPolo(polo);
        // The listener receives the entry and the position captured at bind time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onPoloClick(polo,position);
                }
            }
        });
        TextView nameView = binding.nameView;
        // Selected entries get the tv_1fb497 colour; all others get tv_333333.
        nameView.setTextColor(polo.isSelected?resources.getColor(R.color.tv_1fb497):resources.getColor(R.color.tv_333333));
    }

    @Override
    protected boolean areItemsTheSame2(StarZhPolo oldItem, StarZhPolo newItem) {
        return areNamesEqual(oldItem,newItem);
    }

    @Override
    protected boolean areContentsTheSame2(StarZhPolo oldItem, StarZhPolo newItem) {
        return areContentsEqual(oldItem,newItem);
    }

    protected boolean areNamesEqual(StarZhPolo oldBetter, StarZhPolo newBetter){
        // TextUtils.equals treats two null names as equal, so nameless entries all match each
        // other.
        return TextUtils.equals(oldBetter.name,newBetter.name);
    }

    protected boolean areContentsEqual(StarZhPolo oldBetter, StarZhPolo newBetter){
        // Relies on StarZhPolo.equals, so a content change is detected only as far as that method
        // compares fields.
        return oldBetter.equals(newBetter);
    }

}
