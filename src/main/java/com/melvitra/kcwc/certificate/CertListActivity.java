/*
 * Lists the user's credentials as one row per show, built by hand into a LinearLayout. The list is
 * fetched from the ticket service with the user's token on every onResume, but only while the user
 * is logged in. A row shows the show's name, the first credential type and the show's start and
 * end times, and tapping it opens CheckinActivity for that show's id. An empty view is shown when
 * the server returns no list or an empty one. A nonzero status or a network failure only shows a
 * toast and leaves the current rows as they are.
 */
package com.melvitra.kcwc.certificate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CheckinTypeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * My credentials (证件 / 电子车证): one row per show where I collected one with CheckinActivity, with
 * the credential type and the show's dates; a row opens that show's CheckinActivity.
 */
public class CertListActivity extends BaseActivity {

    private LinearLayout listLayout;
    private View emptyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CertListActivity.class);
        // Starting an activity from a non-Activity context requires a new task, so the flag is
        // added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_list);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("我的证件");
        }
    }

    @Override
    protected void setUpViews() {
        listLayout = (LinearLayout) findViewById(R.id.cert_list_layout);
        emptyView = findViewById(R.id.cert_list_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from CheckinActivity; a
        // logged-out user gets no request.
        if (UserUtil.checkLogin(this)) {
            load();
        }
    }

    private void load() {
        HttpClientUtil.subscribe(ServiceFactory.getTicketService().getMyCertList(UserUtil.getToken(this)),
                new HttpClientUtil.EmptyObserver<ResponseMessage<List<CheckinTypeModel>>>() {
                    @Override
                    public void onNext(ResponseMessage<List<CheckinTypeModel>> msg) {
                        // Any nonzero status counts as a failure: its message is shown and the
                        // rows stay unchanged.
                        if (msg.statusCode != 0) {
                            ToastUtil.show(mContext, msg.statusMessage);
                            return;
                        }
                        showCerts(msg.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mContext, "网络失败");
                    }
                });
    }

    private void showCerts(List<CheckinTypeModel> certs) {
        // Rows are cleared first because load runs on every resume; without this each return would
        // add a second copy of each row.
        listLayout.removeAllViews();
        // The empty view follows the list's size, not the number of rows drawn, so it stays hidden
        // when every entry is skipped for having no event.
        emptyView.setVisibility(certs == null || certs.isEmpty() ? View.VISIBLE : View.GONE);
        if (certs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final CheckinTypeModel cert : certs) {
            // Entries without an event are skipped, since the name, times and click target all
            // come from it.
            if (cert.event == null) {
                continue;
            }
            View row = inflater.inflate(R.layout.item_cert_list, listLayout, false);
            ((TextView) row.findViewById(R.id.cert_item_event)).setText(cert.event.name);
            ((TextView) row.findViewById(R.id.cert_item_type)).setText(
                    cert.types == null || cert.types.isEmpty() ? "" : cert.types.get(0).name);
            ((TextView) row.findViewById(R.id.cert_item_time)).setText(cert.event.startTime + " - " + cert.event.endTime);
            // The anonymous listener captures the final loop variable, so each row opens its own
            // show's id, passed as a String.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckinActivity.start(mContext, String.valueOf(cert.event.id));
                }
            });
            listLayout.addView(row);
        }
    }
}
