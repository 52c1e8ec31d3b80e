/*
 * Holds a single name parsed from JSON, with unknown keys skipped, and is Serializable.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Sense implements Serializable {
    public String name;
}
