package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;

//更多界面更新的数据
public class DrivingMoreBean {
    //仅查看
    public  ArrayList<DataItem> onlyLookData = new ArrayList<>();
    //路况
    public ArrayList<DataItem> stateData = new ArrayList<>();
    //行程
    public ArrayList<DataItem> journeyData = new ArrayList<>();
    //更多类型
    public ArrayList<DataItem> typekData = new ArrayList<>();
    //距离
    public float distance=0;
    //是否勾选距离
    public boolean isDistance=false;
}
