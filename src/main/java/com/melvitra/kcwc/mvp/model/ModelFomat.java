/*
 * An empty placeholder type that accepts any JSON object and keeps nothing from it.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelFomat {

}
