// Stand-in for AndroidPicker's entity.Area: one named region of the address data (city.json).
package cn.qqtheme.framework.entity;

public abstract class Area implements java.io.Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }

    @Override
    public String toString() {
        return areaName;
    }
}
