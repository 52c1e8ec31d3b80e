/*
 * Editable road book that Jackson binds and that is marked Serializable, covering destination
 * parts, text coordinates, begin time, budget, tags, crowd, nodes, visibility and friend settings.
 * Every field is public, but the accessors are uneven: oldNodeCount and spot have none; lineId,
 * localAddress, modelId, nodeCount and status have only getters; friendIds, lineImg and orgId have
 * only setters. Code therefore reaches some values only through the fields.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookModel implements Serializable {
    /**
     * old_node_count sits beside node_count; both stay 0 when their keys are missing, and this
     * class does not keep either one in step with nodes.size().
     */
    @JsonProperty("old_node_count")
    public int oldNodeCount;
    public String spot;
    /**
     * Java serialization writes each non-transient field, so the element types of annex, crowd,
     * nodes, tags and visibleFriends must be Serializable for it to succeed.
     */
    public List<AnnexModel> annex;
    @JsonProperty("begin_time")
    public String beginTime;
    public String budget;
    public String content;
    public String cover;
    /**
     * crowd and tags are declared as ArrayList, so their setters accept only that type, while
     * annex, nodes and visibleFriends take any List.
     */
    public ArrayList<CommonModel> crowd;
    public String days;
    @JsonProperty("dest_area")
    public String destArea;
    @JsonProperty("dest_city")
    public String destCity;
    @JsonProperty("dest_district")
    public String destDistrict;
    /**
     * The destination coordinates are Strings, like latitude and longitude below; they must be
     * parsed before any arithmetic and are null when the key is absent.
     */
    @JsonProperty("dest_latitude")
    public String destLatitude;
    @JsonProperty("dest_longitude")
    public String destLongitude;
    @JsonProperty("dest_province")
    public String destProvince;
    /**
     * destination is a single text value kept apart from the dest_province, dest_city,
     * dest_district and dest_area parts, and nothing here keeps them consistent.
     */
    public String destination;
    public int id;
    public String latitude;
    @JsonProperty("line_id")
    public int lineId;
    @JsonProperty("local_address")
    public String localAddress;
    public String longitude;
    public int modelId;
    @JsonProperty("need_review")
    public int needReview;
    @JsonProperty("node_count")
    public int nodeCount;
    /**
     * Jackson keeps this empty list when the key is missing but replaces it with null on an
     * explicit null, as setNodes(null) does too.
     */
    public List<MapNodesModel> nodes = new ArrayList<>(); // a new road book starts with no days (step one reads it)
    public int status;
    public ArrayList<CommonModel> tags;
    public String tips;
    public String title;
    /**
     * visible is a String here but an int in RoadBookDetailModel, so values cannot be assigned
     * across directly.
     */
    public String visible;
    @JsonProperty("visible_friends")
    public List<User> visibleFriends;
    /**
     * friend_ids is one String beside the visible_friends list of User objects, and this class
     * does not derive either one from the other.
     */
    @JsonProperty("friend_ids")
    public String friendIds;
    @JsonProperty("line_img")
    public String lineImg;
    @JsonProperty("org_id")
    public int orgId;

    public List<AnnexModel> getAnnex() {
        return annex;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getBudget() {
        return budget;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public ArrayList<CommonModel> getCrowd() {
        return crowd;
    }

    public String getDays() {
        return days;
    }

    public String getDestArea() {
        return destArea;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDistrict() {
        return destDistrict;
    }

    public String getDestLatitude() {
        return destLatitude;
    }

    public String getDestLongitude() {
        return destLongitude;
    }

    public String getDestProvince() {
        return destProvince;
    }

    public String getDestination() {
        return destination;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getModelId() {
        return modelId;
    }

    public int getNeedReview() {
        return needReview;
    }

    public int getNodeCount() {
        return nodeCount;
    }

    /**
     * Returns the live list, so adding to it changes this model directly.
     */
    public List<MapNodesModel> getNodes() {
        return nodes;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<CommonModel> getTags() {
        return tags;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getVisible() {
        return visible;
    }

    public List<User> getVisibleFriends() {
        return visibleFriends;
    }

    public void setAnnex(List<AnnexModel> annex) {
        this.annex = annex;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCrowd(ArrayList<CommonModel> crowd) {
        this.crowd = crowd;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDestArea(String destArea) {
        this.destArea = destArea;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDistrict(String destDistrict) {
        this.destDistrict = destDistrict;
    }

    public void setDestLatitude(String destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(String destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setDestProvince(String destProvince) {
        this.destProvince = destProvince;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFriendIds(String friendIds) {
        this.friendIds = friendIds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLineImg(String lineImg) {
        this.lineImg = lineImg;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNeedReview(int needReview) {
        this.needReview = needReview;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getNodes.
     */
    public void setNodes(List<MapNodesModel> nodes) {
        this.nodes = nodes;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setTags(ArrayList<CommonModel> tags) {
        this.tags = tags;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public void setVisibleFriends(List<User> visibleFriends) {
        this.visibleFriends = visibleFriends;
    }
}
