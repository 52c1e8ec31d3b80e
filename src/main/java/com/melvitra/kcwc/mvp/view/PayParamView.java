/*
 * The success callback receives only the nested PayParamModel.Data, whereas the failure callback
 * receives the whole PayParamModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.PayParamModel;

public interface PayParamView extends WrapView {


    public void payParamSuccess(PayParamModel.Data model);

    public void payParamFail(PayParamModel model);
}
