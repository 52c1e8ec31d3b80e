package com.melvitra.kcwc.punch.mvp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped, so added server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserConfirmModel implements Serializable {
    public String description;
    public int orderCount;
    public int level;
    public int itemCount;
    public int pageCount;
    public String title;
}
