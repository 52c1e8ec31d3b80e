/*
 * Maps point rules: named bonus rules with their point amounts, the first-login points and type,
 * and an int array under level; unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppPointModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Bonus {
        public int id;
        public int points;
        public String rule_name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FirstLogin {
        public int points;
        public int type;
    }

    public Bonus[] bonus;
    public FirstLogin first_login;
    public int[] level;

}
