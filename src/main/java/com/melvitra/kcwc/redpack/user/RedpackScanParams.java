/*
 * Chainable holder for a red packet's id, area id and QR code signature, all kept as strings, with
 * int views of the id and area id.
 */
package com.melvitra.kcwc.redpack.user;

import com.melvitra.kcwc.util.ToastUtil;

public class RedpackScanParams {
    String id;
    String areaId;
    String qrcodeSign;

    /**
     * Each setter returns this, so calls can be chained after create().
     */
    public static RedpackScanParams create() {
        return new RedpackScanParams();
    }

    public RedpackScanParams setId(String id) {
        this.id = id;
        return this;
    }

    public RedpackScanParams setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public RedpackScanParams setQrcodeSign(String qrcodeSign) {
        this.qrcodeSign = qrcodeSign;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * Passes 0 as the fallback value to ToastUtil.parseInt.
     */
    public int getIdAsInt() {
        return ToastUtil.parseInt(id, 0);
    }

    public String getAreaId() {
        return areaId;
    }

    public int getAreaIdAsInt() {
        return ToastUtil.parseInt(areaId, 0);
    }

    public String getQrcodeSign() {
        return qrcodeSign;
    }
}
