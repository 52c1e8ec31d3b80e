/*
 * Shows one see-car request to a salesman and lets them grab it. setUpViews asks the presenter for
 * the request with the "id" extra (0 if absent), and showPreBuyList takes the first returned item
 * and binds it. The action button stays disabled until that first bind. A successful grab sets the
 * grabbed flag, which makes the same button open a chat with the customer instead.
 */
package com.melvitra.kcwc.seecar.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.RapBuymotoModel;
import com.melvitra.kcwc.mvp.presenter.RapOrderMotoPresenter;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.mvp.view.RapOrderMotoView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * One see-car request ("id" extra; from a see-car message or the grab list). The salesman grabs
 * it here; once grabbed the button opens the chat with the customer.
 */
public class IRapSeecarActivity extends BaseActivity implements RapOrderMotoView {

    private RapOrderMotoPresenter presenter;
    /**
     * Null until the detail arrives; the button guard and grab both rely on it.
     */
    private RapBuymotoModel.RapbuyItem item;
    /**
     * Only a successful grab on this screen sets it; it starts false on every open.
     */
    private boolean grabbed;
    private TextView carText, userText, addressText, colorText, timeText, countText;
    private Button grabButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irapseecar);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("看车需求");
        }
    }

    @Override
    protected void setUpViews() {
        carText = (TextView) findViewById(R.id.irap_car);
        userText = (TextView) findViewById(R.id.irap_user);
        addressText = (TextView) findViewById(R.id.irap_address);
        colorText = (TextView) findViewById(R.id.irap_color);
        timeText = (TextView) findViewById(R.id.irap_time);
        countText = (TextView) findViewById(R.id.irap_count);
        grabButton = (Button) findViewById(R.id.irap_grab);
        // Disabled so no tap can happen before bind has an item to act on.
        grabButton.setEnabled(false);
        grabButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (item == null) {
                    return;
                }
                if (grabbed) {
                    // Chats with the customer, addressed by the request's user_id.
                    PrivateMsgActivity.startChatWithSaler(getContext(), item.user_id + "");
                } else {
                    grab();
                }
            }
        });
        presenter = new RapOrderMotoPresenter();
        presenter.attachView(this);
        presenter.getRapOrderDetail(UserUtil.getToken(this), getIntent().getIntExtra("id", 0));
    }

    /**
     * Called only from the button, after the null check on item.
     */
    private void grab() {
        presenter.rapOrder(UserUtil.getToken(this), item.id, new ReplyPresenter.Reply<Object>() {
            @Override
            public void onData(Object data) {
                grabbed = true;
                // The grab count is raised locally, so the screen shows the new count without
                // reloading.
                item.offerCount++;
                bind();
                new RapBuyOrderPopup(getContext(), item).showAtLocation(grabButton, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void bind() {
        carText.setText(item.car_name);
        // Same texts as the rows in RapCarOrderActivity, including the shared colorsOf.
        userText.setText(item.contact + "发出一条看车需求");
        addressText.setText(item.one_city_name + "|" + item.two_city_name);
        colorText.setText(RapCarOrderActivity.colorsOf(item));
        timeText.setText(item.create_time);
        countText.setText(item.offerCount + "人抢单");
        grabButton.setEnabled(true);
        // The label follows grabbed: "抢单" before a grab, "联系客户" after it.
        grabButton.setText(grabbed ? "联系客户" : "抢单");
    }

    @Override
    public void showHead(Pagination pagination) {
    }

    @Override
    public void showPreBuyList(ArrayList<RapBuymotoModel.RapbuyItem> items) {
        // A request that no longer exists only shows a toast; the button stays disabled.
        if (items.isEmpty()) {
            ToastUtil.show(getContext(), "需求不存在");
            return;
        }
        item = items.get(0);
        bind();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(getContext(), "网络错误");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
