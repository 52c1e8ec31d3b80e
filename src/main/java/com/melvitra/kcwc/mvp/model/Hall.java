/*
 * Jackson-bound hall entry holding an int id and a name, skipping unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Hall {
    public int    id;
    public String name;
}
