/*
 * Detail screen for one lead. It reads the lead and its list type from the launching intent and
 * builds the request params that KeyDetailActivity gets through getDetailParams: latenttype from
 * the type, plus latent_id and user_id from the lead.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melvitra.kcwc.adapter.AskPriceAdapter;
import com.melvitra.kcwc.mvp.model.AskPriceModel;

import java.util.HashMap;
import java.util.Map;

public class AskPriceKeyDetail extends KeyDetailActivity {

    AskPriceModel.ListBean listBean;
    AskPriceAdapter.Type type;
    /**
     * The extra keys "data" and "type" must match the ones onCreate reads. Both values go in as
     * Serializable, which is why onCreate uses getSerializableExtra.
     */
    public static void start(Context context, AskPriceModel.ListBean listBean,AskPriceAdapter.Type type){
        final Intent intent = new Intent(context,AskPriceKeyDetail.class);
        intent.putExtra("data",listBean);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    Map<String,String> params = new HashMap<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Params are cleared first so that each onCreate rebuilds them from the current intent.
        params.clear();
        type =(AskPriceAdapter.Type)getIntent().getSerializableExtra("type");
        // type.name() throws if the intent has no "type" extra.
        Log.e("--mType.name----", type.name());
        listBean = (AskPriceModel.ListBean) getIntent().getSerializableExtra("data");
        if (listBean == null){
            finish();
        }
        // Maps list types to latenttype values: ASK is xunjia, JIKE is jike, GUANZHAN is event,
        // PUBLIC is public. Any other type leaves latenttype unset.
        if (type==AskPriceAdapter.Type.ASK){
            params.put("latenttype","xunjia");
        }else  if (type==AskPriceAdapter.Type.JIKE){
            params.put("latenttype","jike");
        }else if (type==AskPriceAdapter.Type.GUANZHAN){
            params.put("latenttype","event");
        }else if (type==AskPriceAdapter.Type.PUBLIC){
            params.put("latenttype","public");
        }
        // Both ids are turned into strings by concatenation with "".
        params.put("latent_id",""+listBean.id);
        params.put("user_id",""+listBean.user.id);
    }

    @Override
    public AskPriceModel.ListBean getSelectedBean() {
        return listBean;
    }

    @Override
    public String getLatentId() {
        // Returns an empty string when no lead was passed.
        return  listBean!=null?""+listBean.id:"";
    }

    @Override
    public AskPriceAdapter.Type getListType() {
        return type;
    }

    @Override
    public Map<String, String> getDetailParams() {
        return params;
    }
}
