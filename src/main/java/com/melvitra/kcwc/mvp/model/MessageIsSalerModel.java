/*
 * Maps the JSON that describes a chat partner and the current user's relation to them. It covers
 * the phone and blacklist flags, customer fields as key and value pairs, the organisation, the
 * user's own organisation type, the chat header and the user's cars. Self.getIsCarSaler derives
 * saler status from org_type_id. WrapCar makes each car Parcelable so the list can be written to
 * an Android Parcel.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageIsSalerModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BelongItem {
        public String key;//	字段key
        public String value;//	字段value
    }

    public static class ChatTopInfo {
        @JsonProperty("user")
        public ArrayList<SeecarMessageModel.User> userList;
        public String title;
        public String intro;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Self {
        public int org_type_id;
        // 机构类型为1或4时视为车商
        public boolean getIsCarSaler() {
            // Derives saler status from org_type_id alone and does not read is_saler. For example,
            // 4 gives true, 2 gives false, and a missing key gives 0 and so false.
            return org_type_id == 1 || org_type_id == 4;
        }
        public int is_saler ;//	是否车商
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgOrg {
        public String address;//	车商地址
        public String full_name;//	车商全名
        public int id;//	车商id
        public String latitude;//	车商纬度
        public String logo;//	车商logo
        public String longitude;//	车商经度
        public String name;
        @JsonProperty("main_business")
        public String business;//车商主营业务
        @JsonProperty("position_name")
        public String positionName;//		对话车商的职位
        public String tel;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WrapCar implements Parcelable {
        public MyloverCarModel.Car car;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only car; the Parcel constructor must read the same single value in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.car, flags);
        }

        public WrapCar() {
        }

        /**
         * Reads car with Car's own class loader, which matches the single value writeToParcel
         * wrote.
         */
        protected WrapCar(Parcel in) {
            this.car = in.readParcelable(MyloverCarModel.Car.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild WrapCar objects and arrays
         * from a Parcel.
         */
        public static final Creator<WrapCar> CREATOR = new Creator<WrapCar>() {
            @Override
            public WrapCar createFromParcel(Parcel source) {
                return new WrapCar(source);
            }

            @Override
            public WrapCar[] newArray(int size) {
                return new WrapCar[size];
            }
        };
    }

    public int is_show_tel;//	客服电话是否展示
    public int is_black_other;//	是否黑名单
    public int is_black_my;//	是否拉黑其他人的
    @JsonProperty("belong_to_customer")
    public ArrayList<BelongItem> belong_to_customer;
    public MsgOrg org;//	车商对象
    public Self self;

    public ChatTopInfo chat_topinfo;//	聊天信息顶部信息

    public MyLovecarSalerModel.Saler user_info;
    public ArrayList<WrapCar> my_car;
}
