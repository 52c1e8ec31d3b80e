/*
 * Builds a dialog whose whole content is the qqtheme DateTimePicker view. The picker opens on the
 * current date and time and covers the current year through twenty years ahead. Header, footer and
 * the init hooks add nothing, so the picker itself is the only content.
 */
package com.melvitra.kcwc.see.sale.release;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.melvitra.kcwc.view.dialog.BaseDialog;

import java.util.Calendar;

public class ReleaseTimePickerDialog extends BaseDialog {
    Calendar calendar;

    public ReleaseTimePickerDialog(Activity context) {
        super(context);

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected View createContentView() {

        // Read once, when the content view is built, so both the year range and the initial
        // selection reflect the moment the dialog's views are created.
        calendar = Calendar.getInstance();
        DateTimePicker picker =
                new DateTimePicker((Activity) context, 0 , 3);
        // Both bounds come from the same calendar. If the current year is Y, the selectable years
        // run from Y to Y + 20.
        picker.setYearRange( calendar.get(Calendar.YEAR) ,  calendar.get(Calendar.YEAR) + 20);
        // Calendar.MONTH counts from 0, hence the +1: a Calendar month value of 2 is passed to the
        // picker as 3.
        picker.setSelectedItem(calendar.get( Calendar.YEAR) ,calendar.get( Calendar.MONTH) + 1,calendar.get( Calendar.DAY_OF_MONTH),calendar.get( Calendar.HOUR_OF_DAY),calendar.get( Calendar.MINUTE));

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month , String day , String hour , String minute) {

            }
        });

        return picker.getContentView();
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }
}
