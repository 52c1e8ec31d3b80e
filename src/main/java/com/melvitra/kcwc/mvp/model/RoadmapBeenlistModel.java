/*
 * Participant list reply reusing RoadBookMapModel.BeenData, with count, usercount and group_id.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;

public class RoadmapBeenlistModel {
    public int count;
    public int usercount;
    public int group_id;


    public ArrayList<RoadBookMapModel.BeenData> list;
}
