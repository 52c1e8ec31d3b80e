/*
 * A plain bean for one user in the tag-filter results, with public fields read by their own names.
 */
package com.melvitra.kcwc.mvp.model;

public class TagFilterListModel {
    public String avatar;
    public int id;
    public String nickname;
    public int online;
    public String signs;
    public String imid;
    public int sex;
    public int age;
    public double distance;//距离
}
