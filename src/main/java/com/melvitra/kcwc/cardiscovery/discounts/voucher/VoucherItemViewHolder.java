/*
 * Binds one coupon into a card: cover, title, a distance and issuer line with its icon, remaining
 * count, price, and up to three overlapping avatars of online persons. A caption names the first
 * of them and gives the total. The holder is set as the layout's voucherItem variable. openDetail
 * opens CouponDetailActivity for the bound item unless it is null or its id is negative.
 */
package com.melvitra.kcwc.cardiscovery.discounts.voucher;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.databinding.VoucherItemBinding;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.OnlineCoupon;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OverlapLinearLayoutManager;

import me.drakeet.multitype.MultiTypeAdapter;

public class VoucherItemViewHolder extends BaseMultiTypeViewHolder {
    OnlineCoupon.OnlineCouponItem item;

    Context context;
    private static final int layoutId = R.layout.fragment_car_discovery_discounts_buy_voucher_item;

    VoucherItemBinding binding;

    @Override
    public void bind(Object data) {
        bindData((OnlineCoupon.OnlineCouponItem) data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, layoutId, VoucherItemViewHolder.class);
    }

    public VoucherItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        context = itemView.getContext();
    }

    public void bindData(OnlineCoupon.OnlineCouponItem item) {
        this.item = item;

        // A null item returns early and leaves the previous item's views in place.
        if ( null == this.item ) {
            return ;
        }

        binding.cover.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));

        binding.setVoucherItem(this);
        ViewUtil.setTextShow(binding.name, this.item.title);
        // The cast drops the fraction, so a distance of 2.9 shows as 2.
        ViewUtil.setTextShow(binding.locationTip, (int) this.item.distance, " | " , this.item.issueOrg);
        // Must run after locationTip has been filled, since the icon follows that view's resulting
        // visibility.
        ViewUtil.setVisible(
                binding.locationTip.getVisibility() == View.VISIBLE , //如果有文字显示才显示图标
                binding.locationIcon);
        ViewUtil.setTextShow(binding.residue, this.item.getSurplus());
        // Concatenation keeps Java's default number text, so a floating-point price of 50 shows as
        // 50.0 after the ¥ sign.
        ViewUtil.setTextShow(binding.value, "¥" , "" + this.item.price, new View[0]);

        // The price block is hidden for zero or negative prices.
        ViewUtil.setVisible(
                this.item.price > 0 ,
                binding.lotteryValueLayout );

        binding.cover.setImageURI(ImageUrlUtil.getImageUrl(this.item.cover));

        bindOnlinePersons();
    }

    /**
     * Fills the avatar row and caption from item.OnlinePersonlist; it reads the item field, so it
     * must run after bindData has set it.
     */
    private void bindOnlinePersons() {
        // With no online persons this clears the avatar list and the count text, then returns.
        if (item.OnlinePersonlist == null  || item.OnlinePersonlist.size() == 0) {
            binding.hashslingerIcons.setAdapter(null);
            ViewUtil.setTextShow(binding.hashslingerCount, "");
            return;
        }

        // A new layout manager is set on every bind; FIRST_ABOVE_LAST draws earlier avatars over
        // later ones.
        binding.hashslingerIcons.setLayoutManager(new OverlapLinearLayoutManager( LinearLayoutManager.HORIZONTAL ,
                OverlapLinearLayoutManager.OverlapMode.FIRST_ABOVE_LAST ,
                0.75f));

        // Each avatar row inflates item_coupononline_person and loads the person's avatar into
        // iv_avatar at 144 by 144.
        BaseRVAdapter<OnlineCoupon.OnlinePerson> personAdapter = new BaseRVAdapter<OnlineCoupon.OnlinePerson>() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent , int viewType) {
                return new CommonHolder(LayoutInflater.from( context ).inflate( R.layout.item_coupononline_person , parent , false ));
            }

            @Override
            public void onBindViewHolder(CommonHolder holder , int position) {
                OnlineCoupon.OnlinePerson item = getItem( position );

                ImageLoadUtil.loadImage((SimpleDraweeView) holder.itemView.findViewById(R.id.iv_avatar), item.avatar, 144, 144);
            }
        };

        // The avatar list is capped at three while the caption below still counts the full list,
        // so five persons give three avatars and a count of 5.
        if (item.OnlinePersonlist.size() > 3) {
            // 仅显示前三个
            personAdapter.setList(item.OnlinePersonlist.subList(0, 3));
        } else {
            // 全显示
            personAdapter.setList(item.OnlinePersonlist);
        }

        binding.hashslingerIcons.setAdapter(personAdapter);

        // The early return ensures at least one person is present here.
        OnlineCoupon.OnlinePerson person = item.OnlinePersonlist.get(0);

        // For five persons, the caption reads the first nickname followed by 等5人在线服务.
        StringBuilder onlineText = new StringBuilder(person.nickname)
                .append("等")
                .append(item.OnlinePersonlist.size())
                .append("人在线服务");

        ViewUtil.setTextShow(binding.hashslingerCount, onlineText.toString() );
    }
    @Override
    public void clearViewState() {

    }

    public void openDetail() {
        // Id 0 is accepted; only a negative id or an unbound holder is ignored.
        if (item == null || item.id < 0) {
            return;
        }

        CouponDetailActivity.start(context, item.id);
    }
}
