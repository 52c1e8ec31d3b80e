/*
 * Jackson target wrapping the list array of ContactUser entries and ignoring other keys.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyTickeUserFriendModel {
    public ArrayList<ContactUser> list;
}
