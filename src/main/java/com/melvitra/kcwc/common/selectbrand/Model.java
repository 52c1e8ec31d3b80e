/*
 * Model with only a constructor that passes the activity to BaseModel.
 */
package com.melvitra.kcwc.common.selectbrand;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;

public class Model extends BaseModel {
    public Model(Activity context) {
        super(context);
    }
}
