/*
 * Binds an organisation's name, address, full name, logo and phone, and is Serializable for use
 * inside MyTicket.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrgModel implements Serializable {
    public String name;
    public String address;
    public String full_name;
    public String logo;
    public String tel;
}
