package com.melvitra.kcwc.mvp.model;

/**
 * Plain holder with no Jackson mapping annotations. Callers set the fields directly.
 */
public class IntentDataModel {


    public String id;//参与老司机id
    public String title;//参与老司机或路小说标题
    public String type; //类型
    public String fromName;  //借出人
    public String toName;   //借入人

}
