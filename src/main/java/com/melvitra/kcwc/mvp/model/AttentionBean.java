/*
 * Maps a code and msg envelope whose data is a list of strings.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.List;

public class AttentionBean {
    public int code;
    public List <String> data;
    public String msg;
}
