/*
 * Parses a response whose brand object carries a logo and a name; other keys at either level are
 * skipped.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesByBrandModel {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrandBean {
        public String logo;
        public String name;
    }

    public BrandBean brand;
}
