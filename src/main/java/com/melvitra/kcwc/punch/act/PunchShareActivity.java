/*
 * Hosts the share-punch screen as a plain container. It supplies the activity_punchshare layout
 * and puts a PunchShareFrag2 into fragment_punchshareFl, leaving the other base-class hooks empty.
 */
package com.melvitra.kcwc.punch.act;

import android.os.Bundle;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.PunchShareBinding;
import com.melvitra.kcwc.punch.frag.PunchShareFrag2;

/**
 * @Description: 分享打卡
 */
public class PunchShareActivity extends DbBaseActivity<PunchShareBinding> {
    private String shareText = "";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_punchshare;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // replace removes any fragment already in the container, so only this PunchShareFrag2 is
        // shown there.
        PunchShareFrag2 punchFrag = new PunchShareFrag2();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_punchshareFl, punchFrag).commit();
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int position) {

    }

}
