/*
 * Payment method entries with a selection flag, assembled through Builder. The add overloads
 * append entries that are unselected unless a flag is given, and updateStatus clears every title
 * other than the chosen one.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 支付方式 数据
 */
@Keep
public class PayMethodModel {
    public String title;
    public boolean select;
    public String logo;
    public String type;

    public PayMethodModel() {
    }

    public PayMethodModel(String title, String type, boolean select) {
        this.title = title;
        this.type = type;
        this.select = select;
    }

    public PayMethodModel(String title, boolean select) {
        this.title = title;
        this.select = select;
    }


    public static class Builder {
        public LinkedList<PayMethodModel> mModels;

        public Builder() {
            mModels = new LinkedList<>();
        }

        public Builder add(String title) {
            PayMethodModel model = new PayMethodModel(title, false);
            mModels.add(model);
            return this;
        }

        public Builder add(String title, String type) {
            PayMethodModel model = new PayMethodModel(title, type, false);
            mModels.add(model);
            return this;
        }

        public Builder add(String title, boolean select) {
            PayMethodModel model = new PayMethodModel(title, select);
            mModels.add(model);
            return this;
        }

        public Builder add(String title, String type, boolean select) {
            PayMethodModel model = new PayMethodModel(title, type, select);
            mModels.add(model);
            return this;
        }

        /**
         * Clears every entry, then sets entries whose title matches to the inverse of the passed
         * flag, so it acts as a toggle: passing an unselected method selects only that method, and
         * passing a selected one leaves nothing selected. A null model changes nothing.
         */
        public Builder updateStatus(PayMethodModel model) {
            if (model == null) return this;
            for (PayMethodModel m : mModels) {
                m.select = false;
                if (TextUtils.equals(m.title, model.title)) {
                    m.select = !model.select;
                }
            }
            return this;
        }

        /**
         * Returns the builder's own list rather than a copy, so later add or updateStatus calls
         * change it.
         */
        public List<PayMethodModel> build() {
            return mModels;
        }
    }
}
