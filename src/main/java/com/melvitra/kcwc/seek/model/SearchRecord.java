/*
 * Plain holder for one search record: a name, a numeric id and a type.
 */
package com.melvitra.kcwc.seek.model;

public class SearchRecord  {
    public String name;
    public int id;
    public int type;

}
