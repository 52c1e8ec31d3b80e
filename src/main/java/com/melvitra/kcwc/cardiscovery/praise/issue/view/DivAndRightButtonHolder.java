/*
 * A RecyclerView row with a label and a button-style TextView, shown for DivAndRightButtonData
 * items in a MultiTypeAdapter. register maps the data class to an ItemViewBinder whose create and
 * bind callbacks go to createHolder and bindHolder. bind copies the label, the button text and the
 * click listener from the item onto the data-bound views.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.databinding.PublicPraiseItemDivRightButtonBinding;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DivAndRightButtonHolder extends RecyclerView.ViewHolder {

    /**
     * Obtained by DataBindingUtil.bind on the inflated root, so the row layout must be a data
     * binding layout.
     */
    PublicPraiseItemDivRightButtonBinding binding;
    private static final int layoutId = R.layout.public_praise_item_div_right_button;

    /**
     * Reuses the text field of DivData as the label and adds the button text and its click
     * listener.
     */
    public static final class DivAndRightButtonData extends DivHolder.DivData {
        public String buttonText;
        /**
         * Delegates to setDivText, so the same object comes back. The declared return type is
         * still DivData, though, so chaining setButtonText after it needs setDivText instead.
         */
        @Override
        public DivHolder.DivData setText(String f) {
            return this.setDivText(f);
        }

        public DivAndRightButtonData setButtonText(String e) {
            this.buttonText = e;
            return this;
        }

        public View.OnClickListener clickListener;

        public DivAndRightButtonData setDivText(String f) {
            this.text = f;
            return this;
        }

        public DivAndRightButtonData setClickListener(
                View.OnClickListener d) {
            this.clickListener = d;
            return this;
        }

    }


    protected static void bindHolder(@NonNull DivAndRightButtonHolder holder,
            @NonNull DivAndRightButtonData data) {
        holder.bind(data);
    }

    @NonNull
    protected static DivAndRightButtonHolder createHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup group) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the root its layout params.
        View view = inflater.inflate(layoutId, group, false);

        return new DivAndRightButtonHolder(view);

    }


    public DivAndRightButtonHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        // A fresh holder shows blank texts until bind runs.
        binding.textLabel.setText("");
        binding.showTip.setText("");
    }


    public static MultiTypeAdapter register(MultiTypeAdapter adapter) {

        // The casts in onBindViewHolder hold because this class is registered only with holders
        // made by createHolder.
        adapter.register(DivAndRightButtonData.class, new ItemViewBinder() {
            @Override
            protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                    @NonNull Object item) {
                bindHolder((DivAndRightButtonHolder) holder, (DivAndRightButtonData) item);

            }

            @Override
            @NonNull
            protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                    @NonNull ViewGroup parent) {
                return createHolder(inflater, parent);
            }
        });

        return adapter;

    }

    public void bind(DivAndRightButtonData data) {
        binding.textLabel.setText(data.text);
        binding.showTip.setText(data.buttonText);
        // Runs on every bind, so a recycled row drops the previous item's listener. A null
        // clickListener leaves the button with no listener.
        binding.showTip.setOnClickListener(data.clickListener);
    }

}
