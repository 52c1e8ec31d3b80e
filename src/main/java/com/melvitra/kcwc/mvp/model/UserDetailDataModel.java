/*
 * Binds a user's profile from JSON with Jackson, mixing snake_case fields with camelCase ones
 * mapped by @JsonProperty, and nests hobbies, cars, series, brands and avatars. Two helper methods
 * derive lists from the parsed data. getDelNopassCar prunes car in place, and getAvatar_list turns
 * avatar_list into DataItem objects held in one list that this instance keeps and reuses.
 * Serializable on the model and its nested beans lets the whole profile travel through Java
 * serialization.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDetailDataModel implements Serializable {
    public int id;
    public String nickname;
    public String avatar;
    public int sex;
    @JsonProperty("sign_text")
    public String signText;
    public String birth;
    public String work;
    @JsonProperty("register_area")
    public String registerArea;
    @JsonProperty("create_time")
    public String createTime;
    public String tel;
    /**
     * 适用车型
     */
    public String car_type;
    public String home_town;
    public String work_area;
    public IaskSearchExpertModel.IaskSearchExpertItem expert;

    /**
     * 兴趣爱好
     */
    public List<HobbyBean> hobby;
    /**
     * 电影
     */
    public String movie;
    /**
     * 美食
     */
    public String food;
    public String local;
    /**
     * 运动健身
     */
    public String sport;
    /**
     * 旅游
     */
    public String travel;
    /**
     * 音乐
     */
    public String music;
    /**
     * 阅读
     */
    public String read;
    /**
     * 生活
     */
    public String life;
    /**
     * 自驾游
     */
    public String road_trip;
    public String skill;
    /**
     * 自定义标签
     */
    public String user_defined;
    /**
     * 品牌
     */
    public String pug;
    /**
     * 车型
     */
    public ArrayList<CarModel> car;

    /**
     * 车系
     */
    public ArrayList<CarBean> series;
    /**
     * 品牌
     */
    public ArrayList<CarBean> brand;
    /**
     * 车主认证列表
     */
    public ArrayList<CarModel> getDelNopassCar() {
        // Walks car with a ListIterator so that entries can be removed during the loop without a
        // ConcurrentModificationException. An entry is dropped only when needPass is 1 and isPass
        // is 2; for example, needPass 1 with isPass 0 stays. car must be non-null.
        ListIterator<CarModel> ltrItr = car.listIterator();
        while (ltrItr.hasNext()) {
            CarModel tempModel= ltrItr.next();
            System.out.println(tempModel);
            if(tempModel.needPass==1&& tempModel.isPass==2){
                ltrItr.remove();
            }
        }
        // Returns the same list object as car, so car itself stays filtered after the call.
        return car;
    }

    public ArrayList<DataItem> getAvatar_list() {

        // Clearing first keeps repeated calls from piling up entries. Each call refills and
        // returns the same list object, so a list returned earlier changes as well.
        mDataItemArrayList.clear();
        int count =0;
        // avatar_list must be non-null.
        for (Avatar avatarTemp:avatar_list){
            DataItem dataItem = new DataItem();
            // Ids are positional and start at 1: with two avatars the items get ids 1 and 2,
            // whatever each Avatar's own id is.
            dataItem.id = ++count;
            // The path is stored twice, inside a ResponseMessage<PathItem> like the one
            // uploadImage returns and again in imgeUrl.
            dataItem.resp = new ResponseMessage<>();
            dataItem.resp.data =new PathItem();
            dataItem.resp.data.path =avatarTemp.path;

            dataItem.imgeUrl = avatarTemp.path;

            mDataItemArrayList.add(dataItem);
        }

        return mDataItemArrayList;
    }

    /**
     * 头像列表
     */
    public ArrayList<Avatar> avatar_list;

    /**
     * Created once per instance and reused by getAvatar_list across calls.
     */
    ArrayList<DataItem> mDataItemArrayList=new ArrayList<>();


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HobbyBean implements Serializable {
        public int id;
        @JsonProperty("parent_id")
        public int parentId;
        public String name;
    }

    /**
     * 车型
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static  class CarModel implements Serializable{
        public int id;
        @JsonProperty("brand_id")
        public int brandId;
        public String cover;
        @JsonProperty("brand_logo")
        public String brandLogo;
        @JsonProperty("need_pass")
        public int needPass;
        @JsonProperty("is_pass")
        public int isPass;
        @JsonProperty("brand_name")
        public String brandName;
        @JsonProperty("car_series_id")
        public int carSeriesId;
        @JsonProperty("car_id")
        public int carId;
        public String name;


        /**
         * Two CarModels are equal when their ids match, whatever the other fields hold. hashCode
         * returns that same id, so hash-based collections agree with equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CarModel carModel = (CarModel) o;
            return id == carModel.id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Avatar  implements Serializable {

        public int id;
        public String path;
        public int sort;
        public int user_id;


    }
}
