/*
 * Holds one page of favourites from the server as Jackson fills it, with paging counters, a user
 * list and the listed posts.
 */
package com.melvitra.kcwc.me.favourite;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped, so extra server fields don't fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class FavouriteModel implements Serializable {
    public int count,page,size;
    public ArrayList<HomeUserInfo> man;
    public ArrayList<HomeListItem> list;

}
