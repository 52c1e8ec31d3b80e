/*
 * Plain holder for a single information string, with no Jackson annotations of its own.
 */
package com.melvitra.kcwc.mvp.model;

public class AboutTicketModel {

    public String information;
}
