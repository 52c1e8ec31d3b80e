/*
 * Plain holder for a code, a msg and a nested data object that carries one relation string, such
 * as collect.
 */
package com.melvitra.kcwc.mvp.model;

public class RelationBean {


    /**
     * code : 1
     * msg :
     * data : {"relation":"collect"}
     */

    public int code;
    public String msg;
    public Data  data;

    public static class Data {
        /**
         * relation : collect
         */

        public String relation;
    }

}
