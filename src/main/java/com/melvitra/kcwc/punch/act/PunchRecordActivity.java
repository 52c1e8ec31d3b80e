/*
 * Hosts the punch-record screen. It supplies the activity_punch layout and fills the puncheFL
 * container with a PunchRecordFrag, leaving the other base-class hooks empty.
 */
package com.melvitra.kcwc.punch.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchBinding;
import com.melvitra.kcwc.punch.frag.PunchRecordFrag;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import java.util.ArrayList;

/**
 * @Description: 打卡记录
 */
public class PunchRecordActivity extends DbBaseActivity<PunchBinding> {
    private ArrayList<PunchStoreBean> punchStores = new ArrayList<PunchStoreBean>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punch;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        PunchRecordFrag punchFrag = new PunchRecordFrag();
        getSupportFragmentManager().beginTransaction().replace(R.id.puncheFL, punchFrag).commit();
    }

    @Override
    protected void initMorePointActiondata() {
    }

    @Override
    protected void deleteAction(int position) {

    }

    /**
     * Launches this screen from any Context and carries the given id as an int extra under the key
     * "id".
     */
    public static void start(Context context,int id){
        Intent intent=new Intent(context,PunchRecordActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Empties the local store list before the base class tears the activity down.
        punchStores.clear();
        super.onDestroy();
    }
}
