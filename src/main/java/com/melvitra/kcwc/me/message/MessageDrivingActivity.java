package com.melvitra.kcwc.me.message;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.driving.driv.DrivingDetailsActivity;
import com.melvitra.kcwc.mvp.model.ApplyListBean;
import com.melvitra.kcwc.mvp.presenter.ApplyListPresenter;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Driving messages. This also implements ApplyView, so approve and reject taps in the rows go
 * through presenter3 and are reported back in dataCheckSucceed.
 */
public class MessageDrivingActivity extends MessageBaseActivity implements ApplyView {

    ApplyListPresenter presenter3;
    private TextView gotoDetailText;

    @Override
    protected BaseAdapter createAdapter() {
        return new MessageDrivingActivity$1(this, mContext, R.layout.listitem_msgcenter_driving, dataList);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState);
        setContentView(R.layout.activity_messagesdriving);
        presenter3 = new ApplyListPresenter();
        presenter3.attachView(this);
        gotoDetailText = (TextView) findViewById(R.id.messagedirving_gotodetailtv);
        gotoDetailText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.messagedirving_gotodetailtv) {
            // Opens the details page for the first item's offer. An empty or null list does
            // nothing.
            if (dataList != null && dataList.size() != 0) {
                String idText = "" + dataList.get(0).offerId;
                Map map = new HashMap();
                map.put("id", idText);
                ToastUtil.startActivity(mContext, map, DrivingDetailsActivity.class);
            }
        }
        if (bottomDeleteLayout.getVisibility() == View.GONE) {
            gotoDetailText.setVisibility(View.VISIBLE);
        } else {
            gotoDetailText.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached before super so that late replies do not reach a destroyed
        // activity.
        presenter3.detachView();
        super.onDestroy();
    }

    @Override
    public void dataListSucceed(ApplyListBean data) {

    }

    @Override
    public void dataFollowSucceed(int type, String data, String context) {

    }

    @Override
    public void dataFollowRelationSucceed(int type, String data) {

    }

    @Override
    public void dataCheckSucceed(int position, int check) {
        // A check of 1 is the approve sent by the right button. Any other value, such as the 2
        // sent by the left button, is reported as not approving.
        if (check == 1) {
            ToastUtil.show(getContext(), "批准成功");
        } else {
            ToastUtil.show(getContext(), "不批准参加活动成功");
        }

    }
}
