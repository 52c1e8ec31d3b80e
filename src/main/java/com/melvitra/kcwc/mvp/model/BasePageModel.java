/*
 * Supplies the pagination block of list responses: the current page number and a count, both ints.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasePageModel {
    public Pagination pagination;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Pagination {
        public int page;
        public int count;
    }
}
