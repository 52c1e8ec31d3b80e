/*
 * A list row showing one car's name, bound by BaseRVAdapter through bind and reporting taps on the
 * name through a callback the adapter installs with setOnEventCallback. Binding casts the data to
 * CarBean and replaces the click listener each time, so a reused row reports the car it currently
 * shows.
 */
package com.melvitra.kcwc.imui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.CarBean;

public class SelectCarViewHolder
        extends LinearLayout
        implements BaseRVAdapter.Bindable, BaseRVAdapter.CallbackReceiver {

    @Override
    public void bind(Object data, int position, Object... extraData) {
        bindCar((CarBean) data, position, extraData);
    }

    public SelectCarViewHolder(Context context) {
        super(context);
        initView(context);
    }

    public SelectCarViewHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectCarViewHolder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.context = context;

        // Fills the parent's width and takes only the height its content needs.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Inflates listitem_car into this layout itself, so carnameTv is then found among its
        // children.
        View.inflate(this.context, R.layout.listitem_car, this);
        nameView = (TextView) this.findViewById(R.id.carnameTv);
    }

    private Context context;
    private TextView        nameView;
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void bindCar(final CarBean car, final int position, Object... extraData) {

        this.nameView.setText(car.name);

        // A fresh listener captures this bind's car and position; the callback field is read at
        // click time, so one set after binding is still used, and with none set taps do nothing.
        this.nameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallback != null)
                    eventCallback.onEvent(position, car);
            }
        });

    }
}
