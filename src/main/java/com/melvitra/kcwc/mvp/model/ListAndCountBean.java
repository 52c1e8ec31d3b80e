/*
 * Holds a generic decoded page with a count and a list of items of type T.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ListAndCountBean<T>  implements Serializable {
    /**
     * The explicit names match the field names, so the keys keep binding even if a field is
     * renamed.
     */
    @JsonProperty(value = "count")
    public int count;
    /**
     * Jackson builds T items only when the caller supplies the full generic type, for example with
     * a TypeReference; otherwise they come back as maps.
     */
    @JsonProperty(value = "list")
    public List<T> list;
}
