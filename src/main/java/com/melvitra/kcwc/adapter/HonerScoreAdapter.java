/*
 * Binds honor-roll rows into item_honer_score layouts. Ranks 1 to 3 show a medal icon instead of
 * the name text, the current user's row gets a highlight, and the avatar is loaded through Glide
 * as a circle. Placeholders depend on sex, or on listType 6, which always uses the store logo. A
 * click sends the bound row to the listener, and diffing compares ids and equals.
 */
package com.melvitra.kcwc.adapter;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.HonerScoreBinding;
import com.melvitra.kcwc.imageloader.GlideCircleTransform;
import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class HonerScoreAdapter extends PositionDataBoundListAdapter<HonerRollModel.List, HonerScoreBinding> {
    private final ItemClickListener listener;
    private final DataBindingComponent dataBindingComponent;
    /**
     * In the code here, listType only matters in getPlaceholderForSex, where the value 6 chooses
     * the store-logo placeholder.
     */
    private final int listType;

    public HonerScoreAdapter(DataBindingComponent dataBindingComponent, int listType, ItemClickListener listener) {
        this.dataBindingComponent = dataBindingComponent;
        this.listener = listener;
        this.listType = listType;
    }

    @Override
    protected HonerScoreBinding createBinding(ViewGroup parent) {
        HonerScoreBinding binding;
        if (dataBindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_honer_score,
                    parent,
                    false, dataBindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_honer_score,
                    parent,
                    false);
        }
        // The listener reads the row bound at click time. A null row or a null listener ignores
        // the click.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HonerRollModel.List honerRollList = binding.getHonerRollList();
                if (honerRollList != null && listener != null) {
                    listener.onItemClick(honerRollList);
                }
            }
        });

        if (listType != 1) {

        }

        return binding;
    }

    @Override
    protected void onBindItem(HonerScoreBinding binding, HonerRollModel.List honerList, int position) {
        binding.setHonerRollList(honerList);

        // Index 1, 2 or 3 picks gold, silver or bronze and hides the name text. Any other index
        // hides the icon and shows the text. Every branch sets both views because bindings are
        // reused.
        if (honerList.getIndex() == 1) {
            binding.modelIconView.setImageResource(R.drawable.icon_honer_gold);
            binding.modelNameText.setVisibility(View.GONE);
            binding.modelIconView.setVisibility(View.VISIBLE);
        } else if (honerList.getIndex() == 2) {
            binding.modelIconView.setImageResource(R.drawable.icon_honer_silver);
            binding.modelNameText.setVisibility(View.GONE);
            binding.modelIconView.setVisibility(View.VISIBLE);
        } else if (honerList.getIndex() == 3) {
            binding.modelIconView.setImageResource(R.drawable.icon_honer_bronze);
            binding.modelNameText.setVisibility(View.GONE);
            binding.modelIconView.setVisibility(View.VISIBLE);
        } else {
            binding.modelIconView.setVisibility(View.GONE);
            binding.modelNameText.setVisibility(View.VISIBLE);
        }

        // getSelf() == 1 marks the user's own row: index 1 gets a drawable background and any
        // other index gets a tint. Other rows are set to transparent so that a highlight left on a
        // reused binding is cleared.
        if (honerList.getSelf() == 1) {
            if (honerList.getIndex() == 1) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_honer_item_self);
            } else {
                binding.rootLayout.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.bg_honer_d8f4ff));
            }
        } else {
            binding.rootLayout.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.transparent));
        }

        // Id 0 shows the waiting icon. Glide.clear cancels any pending load for the view first, so
        // that an earlier request cannot replace the icon.
        if (honerList.getId() == 0) {
            com.bumptech.glide.Glide.clear(binding.userLogoView);
            binding.userLogoView.setImageResource(R.drawable.icon_honer_wait);
        } else {
            // An empty avatar falls back to the default images. Otherwise the URL is built by
            // ImageUrlUtil, with the sex placeholder used both while loading and on error.
            if (TextUtils.isEmpty(honerList.getAvatar())) {
                loadDefaultAvatar(binding, honerList.getSex());
            } else {
                com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(ImageUrlUtil.buildImageUrl(honerList.getAvatar()))
                        .error(getPlaceholderForSex(honerList.getSex()))
                        .placeholder(getPlaceholderForSex(honerList.getSex()))
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(binding.getRoot().getContext())})
                        .into(binding.userLogoView);
            }
        }
    }

    /**
     * listType 6 returns the store logo for any sex. Otherwise sex 1 gives boy, 0 gives the no-sex
     * icon, and any other value, such as 2, gives girl.
     */
    public int getPlaceholderForSex(int sex) {
        if (listType == 6) {
            return R.drawable.ic_default_store_logo;
        } else {
            if (sex == 1) {
                return R.drawable.boy;
            } else if (sex == 0) {
                return R.drawable.icon_no_sex;
            } else {
                return R.drawable.girl;
            }
        }
    }

    /**
     * Sex 1 loads the boy image, and every other value loads the girl image. For sex 0, a second
     * load of getPlaceholderForSex(0) follows into the same view and takes the place of the girl
     * request. With listType 6 that second image is the store logo.
     */
    public void loadDefaultAvatar(HonerScoreBinding binding, int sex) {
        if (sex == 1) {
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(R.drawable.boy))
                    .error(getPlaceholderForSex(sex))
                    .placeholder(getPlaceholderForSex(sex))
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(binding.getRoot().getContext())})
                    .into(binding.userLogoView);
        } else {
            com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(R.drawable.girl))
                    .error(getPlaceholderForSex(sex))
                    .placeholder(getPlaceholderForSex(sex))
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(binding.getRoot().getContext())})
                    .into(binding.userLogoView);
            if (sex == 0) {
                com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(getPlaceholderForSex(sex)))
                        .error(getPlaceholderForSex(sex))
                        .placeholder(getPlaceholderForSex(sex))
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(binding.getRoot().getContext())})
                        .into(binding.userLogoView);
            }
        }
    }

    @Override
    protected boolean areItemsTheSame2(HonerRollModel.List oldItem, HonerRollModel.List newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean areContentsTheSame2(HonerRollModel.List oldItem, HonerRollModel.List newItem) {
        return oldItem.equals(newItem);
    }

    public interface ItemClickListener {
        void onItemClick(HonerRollModel.List honerRollList);
    }
}
