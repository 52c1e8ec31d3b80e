/*
 * Jackson data holder whose users list is filled from the JSON key org_user instead of a key named
 * users.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SalespersonModel {
        @JsonProperty("org_user")
        public List<Account.UserInfo> users ;
}
