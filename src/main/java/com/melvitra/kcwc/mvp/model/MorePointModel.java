/*
 * Carries what a share-more action needs about a thread: title, author nickname, images, text,
 * link and action names.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;

/**
 * Description: 分享更多
 * <p>
 */

public class MorePointModel {
    public int threadId;
    /**
     * Defaults to "thread", so callers only set it for other modules.
     */
    public String threadModule="thread";
    public String threadTitle;
    public String nickName;
    public ArrayList<String> threadImgeList;
    public String desc;
    public String shareUrl;
    public String[] actions;

}
