/*
 * Shows one coupon gift from an opened red packet. Each constructor inflates the coupon layout and
 * looks up its views. It then sets a fixed notice that the coupon has arrived and makes a tap open
 * the user's coupon list. bind fills in the price, name, note and a 140 by 140 image from the
 * gift.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class OpenedGiftCouponItem extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected ImageView icon;
    private TextView addressView;
    private TextView priceView;
    private TextView nameView;
    private TextView noteView;
    private Resources resources;
    private SimpleDraweeView image;

    @Override
    public void bind(Object data, int position, Object... objects) {
        bindGift((RedpackOpenedBean.Gift) data, position, objects);
    }

    public OpenedGiftCouponItem(Context context) {
        super(context);
        init(context);
    }

    public OpenedGiftCouponItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenedGiftCouponItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Kept so the highlight color can be read while the notice is built.
        resources = context.getResources();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View.inflate(getContext(), R.layout.listitem__redpack_openedcoupon, this);
        addressView = (TextView) findViewById(R.id.address);
        priceView = (TextView) findViewById(R.id.price);
        nameView = (TextView) findViewById(R.id.name);
        noteView = (TextView) findViewById(R.id.note);
        image = (SimpleDraweeView) findViewById(R.id.img);
        // The notice text does not depend on the gift, so it is set once at construction. Only the
        // quoted menu path inside it is colored with tv_d74634.
        ViewUtil.setTextShow(addressView, ViewUtil.getSpannableString("代金券已到账，请进入“看车玩车>我的>代金券”查看>>", "看车玩车>我的>代金券", new ForegroundColorSpan(resources.getColor(R.color.tv_d74634))));
        // The tap target never changes, so the listener is set once for the row and not in
        // bindGift.
        this.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                MyCouponActivity.launch(getContext()); //我的代金券
            }
        });
    }

    public void bindGift(RedpackOpenedBean.Gift gift, int position, Object... objects) {
        // Only the unit character is drawn at 16 dp. For example, price "50" shows "50元" with a 16
        // dp "元".
        ViewUtil.setTextShow(priceView, ViewUtil.getSpannableString(gift.price + "元", "元", new AbsoluteSizeSpan(16, true)));
        // Unlike the ticket row, this sets name and note as given, with no blank check.
        nameView.setText(gift.name);
        noteView.setText(gift.note);
        image.setImageURI(ImageUrlUtil.getSizedUrl(gift.img, 140, 140));
    }
}
