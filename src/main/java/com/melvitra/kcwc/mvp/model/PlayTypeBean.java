/*
 * A plain holder for one filter list item, with no Jackson annotations. isClick starts false for
 * each new instance.
 */
package com.melvitra.kcwc.mvp.model;

/**
 * 筛选列表项类型
 */
public class PlayTypeBean {
    public String name;
    public String type;
    public int number;
    public boolean isClick = false;
}
