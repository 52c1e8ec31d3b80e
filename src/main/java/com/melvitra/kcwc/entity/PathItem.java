/*
 * Serializable pair of a path and a URL.
 */
package com.melvitra.kcwc.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Jackson skips JSON fields not declared here instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PathItem implements Serializable {

    public String path;

    public String url;
}
