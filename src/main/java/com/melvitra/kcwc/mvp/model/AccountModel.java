/*
 * Empty account payload; any JSON object binds here because unknown keys are ignored.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountModel {
}
