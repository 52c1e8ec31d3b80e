/*
 * Loads one route plan by the "id" extra and shows it. setUpViews finds the views and then
 * subscribes to getLineDetail with the user's token. The LoadingObserver hands the result to
 * showLine, which fills in the title, cover, start, end, mileage and stop count.
 */
package com.melvitra.kcwc.me.myline;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RideDataModel;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Preview of one of my route plans (the "id" extra): its map shot, start and end, mileage and the
 * number of stops on the way.
 */
public class RideLinePreviewActivity extends BaseActivity {

    private int lineId;
    private TextView titleView;
    private SimpleDraweeView coverView;
    private TextView startView;
    private TextView endView;
    private TextView mileageView;
    private TextView viaView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read first; a missing extra leaves -1, which the request sends as "-1".
        lineId = getIntent().getIntExtra("id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_line_preview);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText("路线预览");
    }

    @Override
    protected void setUpViews() {
        titleView = (TextView) findViewById(R.id.line_preview_title);
        coverView = (SimpleDraweeView) findViewById(R.id.line_preview_cover);
        startView = (TextView) findViewById(R.id.line_preview_start);
        endView = (TextView) findViewById(R.id.line_preview_end);
        mileageView = (TextView) findViewById(R.id.line_preview_mileage);
        viaView = (TextView) findViewById(R.id.line_preview_via);
        // The views are found before the request so that showLine can fill them when the result
        // arrives; the id is sent as a decimal string.
        HttpClientUtil.subscribe(ServiceFactory.getApiService().getLineDetail(lineId + "", UserUtil.getToken(mContext)),
                new LoadingObserver<RideDataModel.RideData>(this) {
                    @Override
                    protected void onData(RideDataModel.RideData data) {
                        showLine(data);
                    }
                });
    }

    private void showLine(RideDataModel.RideData line) {
        titleView.setText(line.title);
        // A null cover leaves the image unset; the text fields below join values as received, so a
        // null appears as the text "null".
        if (line.cover != null) {
            coverView.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(line.cover)));
        }
        startView.setText("起点：" + line.startAdds);
        endView.setText("终点：" + line.endAdds);
        mileageView.setText("里程：" + line.mileage);
        // For example, a viaCount of 3 shows 途经点：3个.
        viaView.setText("途经点：" + line.viaCount + "个");
    }
}
