/*
 * Shows the details of one exhibition application, read from the server. The id and title come
 * from the intent that start builds; the title bar shows the title, or the default "我的参展信息" when
 * the title is empty. setUpViews looks up the text views and then requests the application with
 * the user's token and the id. The answer is written into those views by showInfo, which turns
 * missing texts into empty strings.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyExhibitionInfoModel;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * One exhibition application of an owner sale: show, booth, times, car and contact, and the
 * exhibitor guide. The application id comes in the "id" extra, an optional title in "title".
 */
public class MyExhibitionInfoActivity extends BaseActivity {

    /**
     * -1 when the intent has no "id" extra; the request is then sent with -1.
     */
    private int applyId;
    private String title;

    private TextView eventView;
    private TextView statusView;
    private TextView boothView;
    private TextView timeView;
    private TextView placeTimeView;
    private TextView carView;
    private TextView contactView;
    private TextView guideView;

    public static void start(Context context, int applyId, String title) {
        Intent intent = new Intent(context, MyExhibitionInfoActivity.class);
        intent.putExtra("id", applyId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate and setContentView, so any base-class
        // callback reached from them, such as titleBarCallback reading title, already sees them.
        applyId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_exhibition_info);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText(TextUtil.isValidText(title) ? title : "我的参展信息");
    }

    @Override
    protected void setUpViews() {
        eventView = (TextView) findViewById(R.id.exhibition_info_event);
        statusView = (TextView) findViewById(R.id.exhibition_info_status);
        boothView = (TextView) findViewById(R.id.exhibition_info_booth);
        timeView = (TextView) findViewById(R.id.exhibition_info_time);
        placeTimeView = (TextView) findViewById(R.id.exhibition_info_place_time);
        carView = (TextView) findViewById(R.id.exhibition_info_car);
        contactView = (TextView) findViewById(R.id.exhibition_info_contact);
        guideView = (TextView) findViewById(R.id.exhibition_info_guide);

        // The text views must be found before this request, because showInfo writes into them when
        // the answer arrives.
        HttpClientUtil.subscribe(ServiceFactory.getMyExhibitionInfoService().getInfo(UserUtil.getToken(mContext), applyId),
                new LoadingObserver<MyExhibitionInfoModel>(this) {
                    @Override
                    protected void onData(MyExhibitionInfoModel data) {
                        showInfo(data);
                    }
                });
    }

    private void showInfo(MyExhibitionInfoModel info) {
        eventView.setText(info.eventName);
        statusView.setText(info.statusName);
        // The booth name is added only when it is valid text: hall "A", park "B" and booth "12"
        // give "A/B 12", and with no booth name just "A/B".
        boothView.setText(info.hallName + "/" + info.parkName
                + (TextUtil.isValidText(info.boothName) ? " " + info.boothName : ""));
        // With no event time the time view keeps whatever text it had.
        if (info.eventTime != null) {
            timeView.setText(info.eventTime.date + " " + info.eventTime.start + "-" + info.eventTime.end);
        }
        // Times "09:00" and "18:00" give "入场 09:00  离场 18:00"; a missing time leaves its slot
        // empty.
        placeTimeView.setText("入场 " + textOf(info.inPlaceTime) + "  离场 " + textOf(info.outPlaceTime));
        carView.setText(textOf(info.carName) + "  " + textOf(info.plateNumber));
        contactView.setText(textOf(info.applyName) + "  " + textOf(info.applyPhone));
        guideView.setText(textOf(info.guide));
    }

    private static String textOf(String text) {
        return text == null ? "" : text;
    }
}
