/*
 * Push jump payload: module names the target area and data carries its string parameters; both
 * classes are kept by @Keep and skip unknown JSON keys.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class JpushJumpModel {
    public String module;
    public JumpData data;

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JumpData{
        public String type;
        public String value;
        public String id;
        public String second_id;
        public String avatar;
    }
}
