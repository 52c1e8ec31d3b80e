/*
 * A FrameLayout item view for a BaseRVAdapter list that fills itself from a layout resource when
 * constructed. The adapter calls bind, which treats the model as an ActivityCalendarBean and
 * passes it to bindCalendar along with the position and payload.
 */
package com.melvitra.kcwc.friend.carplay;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;

public class PersonalCalenerHolder extends FrameLayout implements BaseRVAdapter.ItemBinder{



    @Override
    public void bind(Object model, int pos, Object[] payload) {
        // A model of any other type throws ClassCastException here; the payload array fills the
        // varargs parameter as is.
        bindCalendar((ActivityHomeModel.ActivityCalendarBean) model, pos, payload);
    }

    public PersonalCalenerHolder(@NonNull Context context) {
        super(context);
        // Every constructor ends in initView, so the layout is present whichever constructor the
        // inflater uses.
        initView(context);
    }

    public PersonalCalenerHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalCalenerHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PersonalCalenerHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    public void bindCalendar(ActivityHomeModel.ActivityCalendarBean bean, int pos, Object... payload) {

    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout's views to this FrameLayout and
        // returns that root, so the field refers to this holder.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_activity_home_canender, this);

    }

    private View inflatedView;

}
