/*
 * Ordered list of validation rules, plus two callbacks. validate checks rules in the order they
 * were added and stops at the first whose isInvalid is true, toasting its message and returning
 * false; an empty list returns true. onSuccess is only stored here, and remove only runs the
 * callback set through setOnRemove.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.content.Context;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class ValidationChain {
    ArrayList<BaseModel.BaseBean2> rules = new ArrayList<>();
    public Runnable onSuccess;

    public ValidationChain setOnSuccess(Runnable onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    /**
     * Runs onFinish if one is set; nothing in this class is removed or changed.
     */
    public ValidationChain remove(){
        if(onFinish != null) onFinish.run();
        return this;
    }

    public ValidationChain setOnRemove(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    public Runnable onFinish;

    public boolean validate(Context context) {
        for (BaseModel.BaseBean2 item : rules) {
            if (item.isInvalid()) {
                ToastUtil.show(context, item.message);
                return false;
            }
        }
        return true;
    }

    public ValidationChain addValidator(BaseModel.BaseBean2 rule) {
        rules.add(rule);
        return this;
    }
}
