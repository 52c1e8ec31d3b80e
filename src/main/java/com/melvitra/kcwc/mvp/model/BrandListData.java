package com.melvitra.kcwc.mvp.model;

/**
 * 品牌列表service Model
 */
public class BrandListData {

}
