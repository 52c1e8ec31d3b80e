/*
 * Turns a JSON string into a location node: optInstance picks OrgLocationModel when org_id is
 * positive and NormalLocationModel otherwise, and binds it with Jackson. The base accessors return
 * fixed defaults (0, null, false), so real values come only from a subtype that overrides them.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;

import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationNodeModel implements Serializable {
    public int id;
    public String getSerialize() {
        return null;
    }

    /**
     * 适配多个数据类型
     */
    public static LocationNodeModel optInstance(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt yields 0 when org_id is absent or not a number, so such payloads take the
            // NormalLocationModel branch, while org_id 12 selects OrgLocationModel.
            int org_id = jsonObject.optInt("org_id");
            if (org_id > 0) {
                return new ObjectMapper().readValue(data, OrgLocationModel.class);
            } else {
                return new ObjectMapper().readValue(data, NormalLocationModel.class);
            }
        } catch (Exception e) {
            // Malformed JSON or a mapping failure is only logged, and the method then returns
            // null, so callers must check for it.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return "我是父类节点---id="+id ;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrg_id() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public int getCityId() {
        return 0;
    }

    public int getMainWork() {
        return 0;
    }

    public String getAddress() {
        return null;
    }

    public String getLongitude() {
        return null;
    }

    public String getLatitude() {
        return null;
    }

    public String getDistance() {
        return null;
    }

    public boolean isOrg() {
        return false;
    }
}
