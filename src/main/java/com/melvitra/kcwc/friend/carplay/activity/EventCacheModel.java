/*
 * Serializable holder for an event's details: its type, three timing tips plus a general tip, text
 * fields, counts, skills, car lists, common items and users. It has no methods, and its
 * package-private fields are read and written directly. Writing it with Java serialization needs
 * every non-null field value to be serializable too.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventCacheModel implements Serializable {

    ActivityEventsTypeModel eventType;

    LocalTip startTip;

    LocalTip endTip;

    LocalTip signUpTip;

    String title;

    String cover;

    String location;

    String startDate;

    String endDate;

    String description;

    int maxCount;

    int joinCount;

    int status;

    List<SkillModel> skills;

    ArrayList<CarBeanPlus> cars;

    ArrayList<CarBeanPlus> recommendedCars;

    ArrayList<CarBean> carList;

    String date;

    String time;

    String weekday;

    String city;

    String remark;

    LocalTip tip;

    ArrayList<CommonModel> commonItems;

    int sortOrder;

    List<User> users;
}
