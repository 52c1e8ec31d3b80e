/*
 * Shows a screen for when no lottery is available, with publish and cancel buttons wired by Butter
 * Knife. Publishing opens PushLotteryActivity and closes this screen, but only for staff users;
 * anyone else gets a toast and stays here. Cancel and the title-bar back button both leave the
 * screen.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.lottery.release.PushLotteryActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

public class RoadbookNoChoujiangActivity extends BaseActivity {

    public static void start(Context context){
        Intent intent = new Intent(context, RoadbookNoChoujiangActivity.class);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadbook_nochoujiang);
    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }
    /**
     * Nothing to set up here: the view binding wires both buttons, and titleBarCallback wires the
     * back button.
     */
    @Override protected void setUpViews() {
    }

    @Override protected void titleBarCallback(ImageButton navigateBackIB, FunctionView functionButton,
        TextView titleTV) {
        backEvent(navigateBackIB);
    }


    @OnClick(R.id.lottery_publishTV)
    public void pulishClick() {
        // only staff may publish a lottery
        if(UserUtil.isStaff(getGlobalContext())){
            // finish runs only on the staff path, so a refused user can still cancel or go back.
            PushLotteryActivity.start(this);
            finish();
        }else{
            ToastUtil.show(this,"不是员工无该权限");
        }


    }
    @OnClick(R.id.lottery_cancelTV)
    public void cancelClick() {
        finish();
    }

}
