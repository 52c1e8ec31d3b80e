/*
 * Lists the user's coupons of one kind and opens a coupon's order on tap. couponType picks the
 * kind sent to getMyCoupons: this class answers 1, and MyBuyCounponFrag overrides it with 2 and
 * shares everything else. initView builds the adapter over the coupons list, and updateData
 * refills that list from the server and shows the empty view when nothing is in it.
 */
package com.melvitra.kcwc.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyCouponModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * "专属" page of my coupons: the coupons given to me (type 1). Tapping one opens its order, where
 * the write-off code shows. MyBuyCounponFrag is the same list for the coupons I bought.
 */
public class MyExculsiveCounponFrag extends BaseFragment {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Given to the adapter in initView, so updateData refills this same list in place and then
     * notifies the adapter.
     */
    private final List<MyCouponModel.MyCouponOrder> coupons = new ArrayList<>();
    private CommonAdapter<MyCouponModel.MyCouponOrder> adapter;
    private View emptyView;

    /** 1 exclusive (given to me), 2 bought. */
    protected int couponType() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_coupon_list;
    }

    @Override
    protected void initView() {
        RecyclerView list = (RecyclerView) findView(R.id.my_coupon_list);
        emptyView = findView(R.id.emptyLayout);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<MyCouponModel.MyCouponOrder>(getContext(), R.layout.item_my_coupon, coupons) {
            @Override
            public void convert(ViewHolder holder, final MyCouponModel.MyCouponOrder item) {
                SimpleDraweeView cover = holder.findView(R.id.my_coupon_cover);
                if (!TextUtils.isEmpty(item.cover)) {
                    cover.setImageURI(ImageUrlUtil.getImageUrl(item.cover));
                }
                ((TextView) holder.findView(R.id.my_coupon_title)).setText(item.title);
                ((TextView) holder.findView(R.id.my_coupon_price)).setText("价值￥"
                        + (item.denomination == null ? "" : item.denomination));
                ((TextView) holder.findView(R.id.my_coupon_status)).setText(item.status == 0 ? "待支付"
                        : (item.status == 1 ? "未使用" : "已使用"));
                ((TextView) holder.findView(R.id.my_coupon_end_time)).setText(
                        TextUtils.isEmpty(item.endTime) ? "" : "有效期至 " + item.endTime);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item.id opens CouponOrderDetailActivity through its int start, which
                        // passes the id on as text.
                        CouponOrderDetailActivity.start(getContext(), item.id);
                    }
                });
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    protected void updateData() {
        // couponType() is read here, so a subclass changes which list loads by overriding it.
        disposables.add(ServiceFactory.getApiService()
                .getMyCoupons(couponType(), 1, UserUtil.getToken(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseMessage<MyCouponModel>>() {
                    @Override
                    public void accept(ResponseMessage<MyCouponModel> response) {
                        // The list is emptied before the check, so a failed or empty answer shows
                        // the empty view rather than old rows. Only a non-zero status shows a
                        // message; a 0 status with no list is simply empty.
                        coupons.clear();
                        if (response.statusCode == 0 && response.data != null && response.data.list != null) {
                            coupons.addAll(response.data.list);
                        } else if (response.statusCode != 0) {
                            ToastUtil.show(getContext(), response.statusMessage);
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A request error only shows a message; the list and the empty view keep
                        // their last state.
                        ToastUtil.show(getContext(), "网络失败");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels a pending request, so its callback never writes to the adapter after the
        // fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
