// Stand-in for AndroidPicker's entity.City: a city and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public List<County> getCounties() { return counties; }
    public void setCounties(List<County> counties) { this.counties = counties; }
}
