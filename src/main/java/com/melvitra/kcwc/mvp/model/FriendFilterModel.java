/*
 * Serializable record of the last applied friend filter, kept as public fields with plain getters
 * and setters. The float range fields default to a distance of 3.0 and ages from 18.0 to 60.0,
 * genderIndex defaults to -1, and every other field starts as null or 0. Java serialization of
 * this object also needs tagList, when not null, to be a serializable list of serializable
 * elements, or writing it throws NotSerializableException.
 */
package com.melvitra.kcwc.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 上次筛选的项的model
 */

public class FriendFilterModel implements Serializable {
    //是否选择目的地，与经纬度城市对应
    public int isDestination;
    /**
     * Coordinates and city are held as text and are neither parsed nor validated here.
     */
    public String locationLongitude;
    public String locationLatitude;
    public String locationCity;
    //当前设置的距离
    public float currentDistanceValue = 3.0f;
    //年龄最小值
    public float currentAgeLeftValue = 18.0f;
    //最大年龄
    public float currentAgeRightValue = 60.0f;
    //性别，-1 为全部
    public int genderIndex = -1;
    //职业
    public String professionStr;
    public String star;
    /**
     * These four flags are ints with no initializer, so each stays 0 until set.
     */
    public int isModel;
    public int isVip;
    public int isDoyen;
    public int isSale;
    //标签列表
    public List<CommonData> tagList;

    public int getIsDestination() {
        return isDestination;
    }

    public void setIsDestination(int isDestination) {
        this.isDestination = isDestination;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public float getCurrentDistanceValue() {
        return currentDistanceValue;
    }

    public void setCurrentDistanceValue(float currentDistanceValue) {
        this.currentDistanceValue = currentDistanceValue;
    }

    public float getCurrentAgeLeftValue() {
        return currentAgeLeftValue;
    }

    /**
     * Nothing here keeps currentAgeLeftValue at or below currentAgeRightValue; each setter stores
     * whatever is passed.
     */
    public void setCurrentAgeLeftValue(float currentAgeLeftValue) {
        this.currentAgeLeftValue = currentAgeLeftValue;
    }

    public float getCurrentAgeRightValue() {
        return currentAgeRightValue;
    }

    public void setCurrentAgeRightValue(float currentAgeRightValue) {
        this.currentAgeRightValue = currentAgeRightValue;
    }

    public int getGenderIndex() {
        return genderIndex;
    }

    public void setGenderIndex(int genderIndex) {
        this.genderIndex = genderIndex;
    }

    public String getProfessionStr() {
        return professionStr;
    }

    public void setProfessionStr(String professionStr) {
        this.professionStr = professionStr;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return star;
    }

    public int getIsModel() {
        return isModel;
    }

    public void setIsModel(int isModel) {
        this.isModel = isModel;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsDoyen() {
        return isDoyen;
    }

    public void setIsDoyen(int isDoyen) {
        this.isDoyen = isDoyen;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model; it is null
     * until setTagList or the field assigns one.
     */
    public List<CommonData> getTagList() {
        return tagList;
    }

    public void setTagList(List<CommonData> tagList) {
        this.tagList = tagList;
    }
}
