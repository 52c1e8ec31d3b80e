/*
 * Behaves the same as ExhibitionInfoClickListener: from onThrottledClick it opens
 * MyExhibitionInfoActivity with the application's id as the id extra, using the adapter's activity
 * both for the context and to start the screen.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.mvp.model.SaleMgrModel;

class ExhibitionInfoClickListener2 extends ThrottledClickListener {

    final SaleMgrModel.ListBean.Apply apply;
    final SaleMgrListActivity.SaleMgrAdapter parent;
    ExhibitionInfoClickListener2(SaleMgrListActivity.SaleMgrAdapter parent,SaleMgrModel.ListBean.Apply apply){
        this.parent = parent;
        this.apply = apply;
    }

    @Override
    protected void onThrottledClick(View v) {
        Intent intent = new Intent(parent.activity.getContext(), MyExhibitionInfoActivity.class);
        intent.putExtra("id", apply.id);
        parent.activity.startActivity(intent);
    }
}
