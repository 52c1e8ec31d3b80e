/*
 * Shows one card-type gift from an opened red packet as a row with a picture and a title. Each
 * constructor inflates the card layout and looks up its views once. The adapter then calls bind
 * for each row, which fills those views from a RedpackOpenedBean.Gift.
 */
package com.melvitra.kcwc.redpacknew.opened;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class OpenedGiftCardItem extends LinearLayout implements BaseRVAdapter.ItemBinder {
    protected ImageView icon;
    private TextView title;
    private SimpleDraweeView image;

    /**
     * The adapter passes untyped data, so any object that is not a RedpackOpenedBean.Gift throws
     * ClassCastException at this cast.
     */
    @Override
    public void bind(Object data, int position, Object... objects) {
        bindGift((RedpackOpenedBean.Gift) data, position, objects);
    }

    public OpenedGiftCardItem(Context context) {
        super(context);
        init(context);
    }

    public OpenedGiftCardItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenedGiftCardItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Makes the row fill the parent's width and take its content's height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View.inflate(getContext(), R.layout.listitem__redpack_openedcard, this);
        title= (TextView) findViewById(R.id.title);
        image= (SimpleDraweeView) findViewById(R.id.img);
    }

    /**
     * Reads only title and img from the gift, so its other fields have no effect on this row.
     */
    public void bindGift(RedpackOpenedBean.Gift gift, int position, Object... objects) {
        title.setText(gift.title);
        // Asks ImageUrlUtil for a 140 by 140 version of the gift image.
        image.setImageURI(ImageUrlUtil.getSizedUrl(gift.img,140,140));
    }
}
