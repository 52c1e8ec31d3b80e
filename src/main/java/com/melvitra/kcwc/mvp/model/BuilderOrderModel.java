/*
 * Empty model class with no fields or methods.
 */
package com.melvitra.kcwc.mvp.model;

public class BuilderOrderModel {
}
