/*
 * A trip type together with the tag names grouped under it.
 */
package com.melvitra.kcwc.mvp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityTagBean implements Serializable{
        public String type;//行程类型
        public ArrayList<String> names;
}
