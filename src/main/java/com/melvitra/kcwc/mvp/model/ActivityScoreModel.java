/*
 * Points earned under one named scoring rule.
 */
package com.melvitra.kcwc.mvp.model;

public class ActivityScoreModel {
    public int points;
    public String rule_name;
}
