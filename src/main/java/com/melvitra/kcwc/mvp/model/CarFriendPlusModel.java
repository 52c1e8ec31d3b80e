/*
 * Pairs a CarFriendModel with an int that the constructor stores in dirention. The constructor
 * sets only these two fields.
 */
package com.melvitra.kcwc.mvp.model;

public class CarFriendPlusModel {

    public CarFriendModel carFriendModel;

    public int dirention;
    public CarFriendPlusModel(int direction, CarFriendModel panelEventBean){
        this.dirention = direction;
        this.carFriendModel = panelEventBean;
    }
}
