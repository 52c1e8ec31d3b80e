/*
 * Plain holder of five public String fields with no parsing annotations.
 */
package com.melvitra.kcwc.mvp.model;

public class PrizeForwardPolo {
  public   String num ;
    public   String name ;
    public   String present;
    public  String  minNum  ;
    public  String  maxNum ;
}
