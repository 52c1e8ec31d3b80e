/*
 * Recycler item view that shows one calendar activity. The adapter calls bind with an
 * ActivityHomeModel.ActivityCalendarBean and may call setOnEventCallback. bindData fills the date
 * badge, title, place, time range and a status line. It also wires the page view so that a slip
 * reports the position and the bean through the callback. One Calendar instance is kept for the
 * view and reset to each activity's begin time.
 */
package com.melvitra.kcwc.friend.carplay;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.pageTurn.ActivityPageView;

import java.util.Calendar;

public class PersonalActivityHolder extends FrameLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(value = R.id.item_activity_logo)
    ImageView itemLogo;
    @BindView(value = R.id.item_activity_title)
    TextView itemTitle;
    @BindView(value = R.id.item_activity_location)
    TextView itemLocation;
    @BindView(value = R.id.item_activity_time)
    TextView itemTime;

    @BindView(value = R.id.view_book_page)
    ActivityPageView mPageView;

    /**
     * Reused working date: initView fills these fields with today's date and each bind overwrites
     * them.
     */
    private Calendar calendar;
    private int year;
    private int month;
    private int day;

    @BindView(value = R.id.item_month)
    TextView itemMonth;
    @BindView(value = R.id.item_year)
    TextView itemYear;
    @BindView(value = R.id.item_activity_sign)
    TextView itemSign;

    /**
     * Null until setOnEventCallback is called; a slip with no callback is ignored.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindData((ActivityHomeModel.ActivityCalendarBean) data, position, payloads);
    }

    /**
     * Every constructor runs initView, so the views are bound whether the item is built in code or
     * inflated from XML.
     */
    public PersonalActivityHolder(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PersonalActivityHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalActivityHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * check_status 1 gives the joined text in green #1fb497 with the sign-in icon. Any other value
     * gives the pending text in orange #ff9f61 with the check icon.
     */
    public void bindData(final ActivityHomeModel.ActivityCalendarBean activity, final int position, Object... payloads) {
        // Shows the activity's begin date: day 7 becomes "07", and month 3 gives "Mar ." then two
        // spaces and the year.
        calendar.setTimeInMillis(DateUtil.toMillis(activity.begin_time));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        itemMonth.setText(day < 10 ? "0" + day : day + "");
        String monthStr = this.getMonthAbbreviation(month);
        itemYear.setText(monthStr + "  " + year);

        itemTitle.setText(activity.title);
        itemLocation.setText(activity.hold);
        itemTime.setText(activity.begin_time + " 至 " + activity.end_time);
        itemSign.setText(activity.check_status == 1 ? "你将参加" : "报名待审核");
        itemSign.setTextColor(Color.parseColor(activity.check_status == 1 ? "#1fb497" : "#ff9f61"));
        itemLogo.setImageResource(this.getLogoResource(activity.check_status));
        // A new listener on each bind captures this position and bean, so a recycled view reports
        // the item it now shows.
        mPageView.setOnSliped(new ActivityPageView.OnSlipListener() {
            @Override
            public void onSliped() {
                if(eventCallback!=null)
                    eventCallback.onEvent(position, activity);
            }
        });
    }

    /**
     * Initialize the main view
     *
     * @param context the context
     */
    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this FrameLayout.
        // ButterKnife.bind must come after it so the ids exist.
        LayoutInflater.from(context).inflate(R.layout.personal_activity_item, this);
        ButterKnife.bind(this);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so +1 gives the 1–12 range getMonthAbbreviation expects.
        // bindData replaces this date with the activity's.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the logo resource.
     *
     * @param status the status
     * @return the logo resource
     */
    private int getLogoResource(int status) {
        int res = status == 1 ? R.drawable.icon_activity_sign_in : R.drawable.icon_check_activity;
        return res;
    }

    /**
     * Maps 1–12 to a label ending in " ."; most labels are three letters, but June, July and Sept
     * are longer. Any other number gives an empty string.
     */
    private String getMonthAbbreviation(int month) {
        String monthStr = "";
        switch (month) {
            case 1:
                monthStr = "Jan .";
                break;
            case 2:
                monthStr = "Feb .";
                break;
            case 3:
                monthStr = "Mar .";
                break;
            case 4:
                monthStr = "Apr .";
                break;
            case 5:
                monthStr = "May .";
                break;
            case 6:
                monthStr = "June .";
                break;
            case 7:
                monthStr = "July .";
                break;
            case 8:
                monthStr = "Aug .";
                break;
            case 9:
                monthStr = "Sept .";
                break;
            case 10:
                monthStr = "Oct .";
                break;
            case 11:
                monthStr = "Nov .";
                break;
            case 12:
                monthStr = "Dec .";
                break;
        }
        return monthStr;
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        // Replaces any earlier callback; passing null stops slip events.
        this.eventCallback = eventCallback;
    }

}
