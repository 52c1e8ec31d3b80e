/*
 * Shows one cash gift from an opened red packet. Each constructor inflates the cash layout and
 * looks up its views. It then sets a fixed notice that the cash has arrived and makes the row open
 * the main screen's user section when tapped. bind only fills the parts that depend on the gift:
 * the price, shown twice, and the title.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.util.ViewUtil;

public class OpenedGiftCashItem extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected ImageView icon;
    private TextView addressView;
    private TextView priceView;
    private TextView price2View;
    private TextView titleView;
    private Resources resources;

    @Override
    public void bind(Object data, int position, Object... objects) {
        bindGift((RedpackOpenedBean.Gift) data, position, objects);
    }

    public OpenedGiftCashItem(Context context) {
        super(context);
        init(context);
    }

    public OpenedGiftCashItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenedGiftCashItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Kept as a field so the highlight color can be read while the notice is built.
        resources = context.getResources();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View.inflate(getContext(), R.layout.listitem__redpack_openedcash, this);
        addressView = (TextView) findViewById(R.id.address);
        priceView = (TextView) findViewById(R.id.price);
        titleView = (TextView) findViewById(R.id.title);
        price2View= (TextView) findViewById(R.id.price2Tv);
        // The notice text is fixed, so it is set once here rather than on every bind. Only the
        // quoted menu path inside it gets the tv_d74634 color span.
        ViewUtil.setTextShow(addressView,
                ViewUtil.getSpannableString("现金已到账，请进入“看车玩车>我的”查看>>", "看车玩车>我的", new ForegroundColorSpan(resources.getColor(R.color.tv_d74634))));

        // One listener serves the whole row, whatever gift is bound later.
        this.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // The action string tells MainActivity which section to open.
                MainActivity.startWithAction(getContext(), "kcwc_action_main_user");
            }
        });
    }

    public void bindGift(RedpackOpenedBean.Gift gift, int position, Object... objects) {
        // Appends the unit character and gives only that character a 16 dp size. For example,
        // price "8.8" shows "8.8元" with the "元" at 16 dp. A null price shows as "null元".
        ViewUtil.setTextShow(priceView, ViewUtil.getSpannableString(gift.price + "元", "元", new AbsoluteSizeSpan(16, true)));
        // This second price view gets the same text without any size span.
        price2View.setText(gift.price + "元");
        titleView.setText(gift.title);
    }
}
