/*
 * Empty model class that declares no fields, constructors or methods.
 */
package com.melvitra.kcwc.mvp.model;

public class WxStatusModel {}
