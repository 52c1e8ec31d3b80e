/*
 * Holds the banner images getExhibitShowBanner returns, under the JSON key imgelist as spelled.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitSeeBannerModel {
    public ArrayList<Image> imgelist;
}
