/*
 * A serializable holder for a share's title, text, link and image URL.
 */
package com.melvitra.kcwc.share;

import java.io.Serializable;

public class ShareBean implements Serializable{

    public String title;
    public String content;
    public String url;
    public String imageUrl;
}
