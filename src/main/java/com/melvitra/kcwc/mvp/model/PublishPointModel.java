/*
 * One rule name with its integer points; Jackson skips any unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PublishPointModel
{
    public String rule_name;

    public int points;
}
