/*
 * Holds one information text, bound by its Java field name.
 */
package com.melvitra.kcwc.mvp.model;

public class TicketDescModel {
    public String information;
}
