/*
 * Empty holder for a referenced item; every incoming key is dropped by the unknown-key setting.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoL6ReferenceInfo {
}
