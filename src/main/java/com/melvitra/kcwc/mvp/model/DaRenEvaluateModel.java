/*
 * Jackson-mapped post summary with cover, title and view, digg and reply counts, nesting its
 * creator as a CreateUserBean.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DaRenEvaluateModel {
    public int id;
    public int view_count;
    public int digg_count;
    public int reply_count;
    public String cover;
    public String title;
    public CreateUserBean create_user;
}
