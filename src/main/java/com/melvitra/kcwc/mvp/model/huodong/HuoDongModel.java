/*
 * Serializable, Jackson-bound page of activity entries: a count plus a list of HuoDongMsgModel
 * items, with getters, setters and a toString that prints both fields.
 */
package com.melvitra.kcwc.mvp.model.huodong;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra server fields
 * do not break parsing.
 */
@JsonIgnoreProperties (ignoreUnknown = true)
public class HuoDongModel implements Serializable {

    private int count;
    private List<HuoDongMsgModel> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<HuoDongMsgModel> getList() {
        return list;
    }

    public void setList(List<HuoDongMsgModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "HuoDongModel{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

}
