package com.melvitra.kcwc.app.selectbrand.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.app.selectbrand.view.BrandSelectView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up which vehicle categories the organisation set with setOrgId sells (the vehicle type
 * text, e.g. "car", "moto" or both) and hands the view the matching bits: 1 car, 2 motorcycle.
 */
public class BrandSelectPresenter extends ReplyPresenter<BrandSelectView> {

    private int orgId;

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void loadCategory() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mView.getContext()));
        params.put("org_id", orgId + "");
        request(ServiceFactory.getApiService().getverhicletypebyorgid(params), new Reply<String>() {
            @Override
            public void onData(String data) {
                mView.showCategory(toTag(data));
            }
        });
    }

    static int toTag(String vehicleTypes) {
        int tag = 0;
        if (TextUtils.isEmpty(vehicleTypes)) {
            return tag;
        }
        for (String type : vehicleTypes.split(",")) {
            if ("car".equals(type.trim())) {
                tag |= 1;
            } else if ("moto".equals(type.trim())) {
                tag |= 2;
            }
        }
        return tag;
    }
}
