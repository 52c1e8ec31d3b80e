/*
 * Opens SaleDetailActivity for one sale row when tapped. The row's id goes under the key id in a
 * Serializable map, which is passed to ToastUtil.startActivity with the adapter's context, and
 * nothing is read from the tapped view.
 */
package com.melvitra.kcwc.me.sale;

import android.view.View;

import com.melvitra.kcwc.mvp.model.SaleMgrModel;
import com.melvitra.kcwc.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class OpenDetailClickListener implements View.OnClickListener {

    final SaleMgrListActivity.SaleMgrAdapter parent;
    final SaleMgrModel.ListBean bean;
    OpenDetailClickListener(SaleMgrListActivity.SaleMgrAdapter parent,SaleMgrModel.ListBean bean){
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Map<String ,Serializable> map = new HashMap<String, Serializable>();
        map.put("id",bean.id);
        ToastUtil.startActivity(parent.context,map,SaleDetailActivity.class);
    }
}
