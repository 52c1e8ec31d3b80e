/*
 * Holds no fields; Jackson binding JSON here discards every key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralOrderPayParam {
}
