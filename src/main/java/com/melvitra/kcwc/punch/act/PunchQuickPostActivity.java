/*
 * Hosts the quick posting fragment in the shared punch container. start passes a store under
 * "data", and startForResult sets "is_result" and starts with request code 103. onActivityResult
 * reacts only to RESULT_OK with request code 0x11, by showing a toast.
 */
package com.melvitra.kcwc.punch.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchBinding;
import com.melvitra.kcwc.punch.frag.PunchQuickPostingFragment;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.ToastUtil;

public class PunchQuickPostActivity extends DbBaseActivity<PunchBinding> {
    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punch;
    }

    @Override protected void initViews(Bundle savedInstanceState) {

        // The fragment comes from PunchQuickPostingFragment.readArguments() and replaces any
        // fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.puncheFL, PunchQuickPostingFragment.readArguments()).commit();
    }



    @Override protected void initMorePointActiondata() {

    }


    @Override protected void deleteAction(int opId) {

    }

    /**
     * PunchActivity.onSuccess calls this with the matched store.
     */
    public static void  start(Context context,PunchStoreBean storeBean) {
        Intent intent = new Intent(context, PunchQuickPostActivity.class);

        intent.putExtra("data",storeBean);
        context.startActivity(intent);
    }

    protected final int requestCode = 0x11;
    public static void startForResult(Activity activity) {
        Intent starter = new Intent(activity, PunchQuickPostActivity.class);
        starter.putExtra("is_result", true);
        activity.startActivityForResult(starter, 103);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets activity_punch as the content view after super.onCreate; this is the same layout
        // getLayoutId returns.
        setContentView(R.layout.activity_punch);

    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode here is the method parameter, which shadows the field of the same name.
        if (resultCode == RESULT_OK && requestCode == 0x11) {
            ToastUtil.show(getContext(), "成功回调");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
