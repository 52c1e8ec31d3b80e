/*
 * Binds one RecOrgBean to a row showing the dealer's name, the logo, and the address with its
 * distance. onAvatarClick opens the dealer's shop page. onItemClick hands the bean to the
 * fragment's callback when that weak reference still resolves.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RecOrgItemBinding;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RecOrgViewHolder extends BaseMultiTypeViewHolder {

    RecOrgItemBinding binding;
    RecOrgBean bean;

    @Override
    public void bind(Object item) {
        render((RecOrgBean) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_rec_org_item, RecOrgViewHolder.class);
    }

    @Override
    public void clearViewState() {

    }

    public RecOrgViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // click handlers are bound from the layout through this holder
        binding.setViewHolder(this);
    }

    public void render(RecOrgBean bean) {
        this.bean = bean;
        // Expects a non-null bean, because its fields are read with no null check.
        ViewUtil.setTextShow(binding.nameText, this.bean.name);
        // The logo URL is requested resized to 180 by 180 before it is set on the image view.
        binding.avatar.setImageURI(ImageUrlUtil.getResizedUrl(this.bean.logo, 180, 180, true));
        ViewUtil.setTextShow(binding.descText,
                this.bean.address, "  | ",
                this.bean.distance);
    }


    public void onAvatarClick() {

        // A null bean or a negative id opens nothing.
        if (this.bean == null || bean.id < 0) return;
        GotoModuleUtils.openShop(itemView.getContext(), bean.id);

    }

    public void onItemClick() {

        if (this.bean == null || bean.id < 0) return;
        // Ignored when no callback was attached or its reference is already empty.
        if (this.bean.callback != null && this.bean.callback.get() != null) {

            this.bean.callback.get().onSuccess(this.bean);
        }
    }


}
