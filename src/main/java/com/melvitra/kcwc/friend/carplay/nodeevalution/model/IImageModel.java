/*
 * Gives an image's pixel width, pixel height and image string to callers.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.model;

/**
 * 接口
 */

public interface IImageModel {
    int getWidth();

    int getHeight();

    String getImg();
}
