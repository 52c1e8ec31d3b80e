/*
 * Jackson wrapper holding one gallery model under the img key.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImgModel {
    public StoreExhibitionGalleryModel img;
}
