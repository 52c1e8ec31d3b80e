/*
 * Jackson-mapped holder of a single integer id; unknown JSON fields are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PosterSettingModel {

    public int id;
}
