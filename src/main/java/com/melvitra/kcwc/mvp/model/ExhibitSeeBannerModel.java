package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExhibitSeeBannerModel {
    public ArrayList<Image> imgelist;
}
