/*
 * Pairs an activity id and a model id, both kept as strings.
 */
package com.melvitra.kcwc.mvp.model;

public class ActivityReleaseModel {

    public String id;
    public String model_id;
}
