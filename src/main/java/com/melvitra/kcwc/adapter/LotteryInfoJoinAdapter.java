/*
 * Shows the people who joined a lottery as a list of avatars. Each row is inflated once in
 * createBinding with a root click listener that looks up the bound JoinListsBean and passes it on.
 * onBindItem stores the item, gives the avatar a fresh circular image hierarchy, and loads either
 * a 70 by 70 image URL or a default chosen by gender. Rows match by uid and compare contents
 * through the bean's equals.
 */
package com.melvitra.kcwc.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.LotteryInfoJoinPersonBinding;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class LotteryInfoJoinAdapter
        extends PositionDataBoundListAdapter<LotteryInfoModel.JoinListsBean, LotteryInfoJoinPersonBinding> {
    /**
     * May be null, in which case taps are ignored.
     */
    private final OnJoinPersonClickListener clickListener;
    /**
     * Null means rows are inflated without a custom binding component.
     */
    private final DataBindingComponent bindingComponent;

    public LotteryInfoJoinAdapter(DataBindingComponent bindingComponent,
                                   OnJoinPersonClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected LotteryInfoJoinPersonBinding createBinding(ViewGroup parent) {
        final LotteryInfoJoinPersonBinding binding;

        if (bindingComponent != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_join_person, parent,
                    false, bindingComponent);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_lottery_info_join_person, parent,
                    false);
        }

        binding.getRoot()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time so a reused row reports its current item; a null item
                        // before the first bind is skipped.
                        LotteryInfoModel.JoinListsBean joinListsBean = binding.getItem();

                        if (clickListener != null && joinListsBean != null) {
                            clickListener.onJoinPersonClicked(joinListsBean);
                        }
                    }
                });
        return binding;
    }

    @Override
    protected void onBindItem(LotteryInfoJoinPersonBinding binding,
                            LotteryInfoModel.JoinListsBean item,
                            int position) {
        binding.setItem(item);
        // A new hierarchy is built on every bind, replacing whatever hierarchy the reused row held
        // for its previous item.
        binding.avatar.setHierarchy(createHierarchy(binding.getRoot().getResources()));

        // An empty or null avatar path falls back to the default image picked from sex.
        if (!TextUtils.isEmpty(item.avatar)) {
            // The stored path is turned into a URL sized 70 by 70 by ImageUrlUtil before it is
            // parsed.
            binding.avatar.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(item.avatar,70,70)));
        } else {
            ViewUtil.setDefaultImgParamsByGender(binding.avatar, item.sex);
        }
    }

    @Override
    protected boolean areItemsTheSame2(LotteryInfoModel.JoinListsBean oldItem, LotteryInfoModel.JoinListsBean newItem) {
        // Identity is the uid, so the same person appearing in a new list keeps their row.
        return oldItem.uid == newItem.uid;
    }

    @Override
    protected boolean areContentsTheSame2(LotteryInfoModel.JoinListsBean oldItem, LotteryInfoModel.JoinListsBean newItem) {
        return oldItem.equals(newItem);
    }

    /**
     * Builds a circular hierarchy with a 2000 ms fade-in for newly loaded images.
     */
    private GenericDraweeHierarchy createHierarchy(Resources resources) {

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(Color.RED, 10f);

        return GenericDraweeHierarchyBuilder.newInstance(resources)
                .setRoundingParams(roundingParams)
                .setRoundingParams(RoundingParams.asCircle())
                .setFadeDuration(2000)
                .build();

    }

    /**
     * Called with the tapped person's bean, never null.
     */
    public static interface OnJoinPersonClickListener {
        void onJoinPersonClicked(LotteryInfoModel.JoinListsBean joinListsBean);
    }
}
