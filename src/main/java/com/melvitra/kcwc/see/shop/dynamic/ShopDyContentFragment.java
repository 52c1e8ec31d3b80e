/*
 * Feeds one shop's posts into the BaseDynamicFragment list, six per page, through the dynamic
 * Model. onCreate builds the model, so setOrgId and loadPage only work after it has run.
 * setupViews tags the root view with this fragment so that a parent page can reach it.
 */
package com.melvitra.kcwc.see.shop.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserDynamicBean;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ShopDyContentFragment extends BaseDynamicFragment {

    Model model;

    @Override
    void loadPage(int curPageIndex) {
        model.page = curPageIndex+"";

        model.getStoreDy(new ResultListener<ResponseMessage<UserDynamicBean>>(){
            @Override
            public void onText(String text) {
                // A failed request becomes an empty page, so setDynamicData still runs. On page 1
                // this shows the empty tip; on later pages it rolls pageIndex back.
                UserDynamicBean data = new UserDynamicBean();
                data.page = ToastUtil.toInt(model.page);
                data.feed = new ArrayList<>();
                setDynamicData(data);
            }

            @Override
            public void onValue(ResponseMessage<UserDynamicBean> result) {
                setDynamicData(result.data);
            }

            @Override
            public void onFailure(String text) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new Model(this);
        model.pageSize = 6 + "";
    }

    @Override
    void setupViews() {
        // ShopDynamicFragment reads this tag to reach this fragment through its view.
        convertView.setTag(R.id.view_holder, this);
    }

    @Override
    CharSequence getEmptyTip() {
        return "该店铺尚未发布动态";
    }

    public void setOrgId(String orgId) {
        model.org_id = orgId;
    }
}
