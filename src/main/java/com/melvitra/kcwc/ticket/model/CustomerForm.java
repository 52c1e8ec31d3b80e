/*
 * Holds a customer's name and ID number, as read from JSON with unknown properties ignored, and
 * checks each of them.
 */
package com.melvitra.kcwc.ticket.model;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.pay.realnameauth.IdCardValidator;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerForm {
    public String name;
    public String idNumber;

    public boolean checkNameValid() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // The name must have at least two characters: "A" fails and "AB" passes.
        return name.length() > 1;
    }

    public boolean checkIdValid() {
        IdCardValidator idCardValidator = new IdCardValidator(idNumber);
        // 0 means the ID number passed validation
        return idCardValidator.checkCode() == 0;
    }
}
