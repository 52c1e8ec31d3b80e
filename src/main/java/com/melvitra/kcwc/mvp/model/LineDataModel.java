/*
 * Has no fields, so it only gives the roadbook map call a result type and holds none of the body's
 * data.
 */
package com.melvitra.kcwc.mvp.model;

public class LineDataModel {
}
