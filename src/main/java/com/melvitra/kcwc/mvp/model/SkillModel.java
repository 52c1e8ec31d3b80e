/*
 * Role with a head count; @Keep stops code shrinking from removing or renaming it.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class SkillModel implements Serializable {
    /**
     * job : 车手
     * num : 11
     */

    public String job;
    public String num;
}
