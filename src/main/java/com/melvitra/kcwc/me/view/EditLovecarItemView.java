/*
 * A list row for one car in the edit-profile car list. It inflates its layout into itself and
 * binds its three image views. bindCar shows a yellow or gray status icon depending on isPass. It
 * also loads the brand logo and cover at fixed sizes and makes a click on the row forward that car
 * to the event callback. bind is the adapter's generic entry point and casts the data to a car
 * before delegating.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

/**
 * 我的资料 -- 爱车列表item
 */

public class EditLovecarItemView extends LinearLayout implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.editmyinfo_brandIv)
    SimpleDraweeView editmyinfoBrandIv;
    @BindView(R.id.editmyinfo_coverIv)
    SimpleDraweeView editmyinfoCoverIv;
    @BindView(R.id.editmyinfo_statusIv)
    ImageView editmyinfoStatusIv;
    private BaseRVAdapter.EventCallback eventCallback;
    private Context context;

    public EditLovecarItemView(Context context) {
        // Null attributes are passed, then the same setup as the attribute constructor runs.
        super(context, null);
        init(context);
    }

    public EditLovecarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditLovecarItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // Full parent width and content height, set here so the row does not depend on the parent
        // supplying params.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // The layout is attached to this view, so its children become children of this row.
        LayoutInflater.from(getContext()).inflate(R.layout.listitem_editmyinfo_mycar, this, true);
        // Binding must come after inflation, because the bound views only exist once the layout
        // has been inflated.
        ButterKnife.bind(this);
        this.context = context;
    }



    public void bindCar(final UserDetailDataModel.CarModel car, int position, Object... datas) {
        // Only isPass == 1 gets the yellow icon; 0 and any other value fall to gray.
        if (car.isPass == 1) {
            editmyinfoStatusIv.setImageResource(R.drawable.editmyinfo_nycaryellow);
        } else {
            editmyinfoStatusIv.setImageResource(R.drawable.editmyinfo_nycargray);
        }

        // Sizes go to the loader with the image, brand logo at 24×17 and cover at 75×50.
        ImageLoadUtil.loadImage(editmyinfoBrandIv, car.brandLogo, 24, 17);
        ImageLoadUtil.loadImage(editmyinfoCoverIv, car.cover, 75, 50);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends event code -1 with the car; the callback must be set through
                // setOnEventCallback before the row is clicked.
                eventCallback.onEvent(-1, car);
            }
        });
    }

    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[] datas) {
        // data must be a CarModel, or the cast throws ClassCastException.
        bindCar((UserDetailDataModel.CarModel)data,position,datas);
    }
}
