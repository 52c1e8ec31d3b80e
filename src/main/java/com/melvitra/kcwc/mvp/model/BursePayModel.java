/*
 * Empty model class, used as BursePayService's response data type.
 */
package com.melvitra.kcwc.mvp.model;

public class BursePayModel {
}
