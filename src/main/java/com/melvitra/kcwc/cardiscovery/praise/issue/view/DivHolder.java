/*
 * A RecyclerView row whose root is a single TextView showing a section label, shown for DivData
 * items in a MultiTypeAdapter. register sends creation to createHolder and binding to bindHolder.
 * DivData is also the base of DivAndRightButtonData.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DivHolder extends RecyclerView.ViewHolder{

    private static final int layoutId = R.layout.public_praise_item_div;

    /**
     * Chainable holder for the label text shown by the row.
     */
    public static class DivData extends ValidationChain{

        public String text;

        public DivData setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Goes through setText, so on a DivAndRightButtonData it runs the overriding setDivText.
         */
        public DivData setText6(String text) {
            return setText(text);
        }
    }


    protected static void bindHolder( @NonNull DivHolder holder,
                                     @NonNull DivData data) {
        holder.bind(data);
    }

    @NonNull
    protected static DivHolder createHolder(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup group) {

        // The constructor and bind cast the root to TextView, so the layout's root must be a
        // TextView or a ClassCastException follows.
        View view = inflater.inflate(layoutId, group, false);
        DivHolder holder = new DivHolder(view);
        return holder;

    }


    public DivHolder(View view){
        super(view);
        ((TextView)view).setText("");
    }


    public static MultiTypeAdapter register(MultiTypeAdapter adapter){

        adapter.register(DivData.class,new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
                bindHolder((DivHolder) holder, (DivData) item);

            }

            @Override
            @NonNull
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return createHolder(inflater,parent);
            }
        });

        return adapter;

    }

    /**
     * Clears the text first. A null data.text then leaves the row empty rather than showing the
     * previous item's label.
     */
    public void bind(DivData data){
        ((TextView)itemView).setText("");
        ((TextView)itemView).setText(data.text);
    }

}
