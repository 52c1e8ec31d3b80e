/*
 * Holds a single id, kept as a String even though the sample value is numeric.
 */
package com.melvitra.kcwc.mvp.model;

public class ReportModel {

    /**
     * id : 1
     */

    public String id;

}
