/*
 * Binds one RecSaleBean to a row that shows the avatar, the name, and the organization with its
 * distance. A tap anywhere on the row opens the salesperson's home page. A tap on the ask icon
 * passes the bean to the callback the fragment attached, provided that reference still resolves.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.recsale;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RecSaleItemBinding;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RecSaleItemViewHolder extends BaseMultiTypeViewHolder {

    RecSaleItemBinding binding;
    RecSaleBean bean;



    @Override
    public void bind(Object item) {
        render((RecSaleBean) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_rec_sale_item, RecSaleItemViewHolder.class);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * The listeners are set once per holder and read whichever bean was rendered last, so they
     * follow recycling without being reset.
     */
    public RecSaleItemViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClick();
            }
        });
        binding.askIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    public void render(RecSaleBean bean) {
        this.bean = bean;
        // A null item clears bean but leaves the previous views as they were, so both click
        // handlers then do nothing.
        if (this.bean == null) return;

        binding.userHeadIcon.setAvatarData(new UserHeadViewHolder.UserHeadViewBean()
                .setAvatarUrl(this.bean.avatar)
                .setUserId(this.bean.userId)
                .setSex(this.bean.sex)
                .setClickable(false));
        ViewUtil.setTextShow(binding.nameText, this.bean.realName);
        // The distance appears exactly as the server's string; it does not go through
        // formatDistance.
        ViewUtil.setTextShow(binding.desText, this.bean.orgName, " | ",
                this.bean.distance);

    }

    @SuppressLint("DefaultLocale")
    private String formatDistance(double distance) {
        if (distance <= 0) return null;

        if (distance > 1000) {
            return String.format("%.1f", distance / 1000) + "km";
        }

        return (int) distance + "m";

    }


    public void onAvatarClick() {

        // A negative user id counts as missing, so no page opens. The context is cast to
        // AppCompatActivity, so the row must sit inside one.
        if (this.bean == null || bean.userId < 0) return;
        GotoModuleUtils.showSalesHomePage(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), bean.userId);

    }

    public void onItemClick() {

        if (this.bean == null || bean.userId < 0) return;
        // The reference is null if the bean never went through showSales, and empty once its
        // target is gone. In either case the tap is ignored.
        if (this.bean.callback != null && this.bean.callback.get() != null) {
            ToastUtil.log(" RecSaleItemViewHolder onClickAsK   bean.onClickCall.get().onSuccess(bean)");
            this.bean.callback.get().onSuccess(this.bean);
        }
    }


}
