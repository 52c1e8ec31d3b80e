/*
 * Comment payload combining tags, text, a star count and a star description string.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;

public class ChatComment {

    /**
     * 标签
     */
    public ArrayList<String> tag;

    /**
     * 评论内容
     */
    public String content;

    public int star;

    public String star_describe;
}
