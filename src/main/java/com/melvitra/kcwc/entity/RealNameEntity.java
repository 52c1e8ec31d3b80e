/*
 * Holds an ID number and a name for real-name data.
 */
package com.melvitra.kcwc.entity;

public class RealNameEntity {
    private String idNumber;
    private String name;

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Setters return this so both values can be set in one chained expression.
     */
    public RealNameEntity setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public String getName() {
        return name;
    }

    public RealNameEntity setName(String name) {
        this.name = name;
        return this;
    }
}
