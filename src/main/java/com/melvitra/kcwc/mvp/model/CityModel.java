/*
 * Wraps a region list response: a status code and message beside a data block whose list holds id
 * and name pairs. The fields are private and are read through getters, and only the inner beans
 * have setters.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One level of the region picker: the regions under a parent region.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CityModel {
    /**
     * The status code as the server sends it; nothing here checks it.
     */
    private int code;
    private String msg;
    /**
     * Null when the response has no data key, so getData().getList() needs a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // Stores the given list reference as is; no copy is made.
            this.list = list;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
