/*
 * Jackson data model for one response about a car series: the car, a list of Koubei entries, a
 * score summary, a list of Mastersay posts and the series, each bound to a nested static class.
 * Every class ignores JSON keys it does not declare. Annotated fields map snake_case keys to
 * camelCase names, while unannotated fields match the key by their own name. Score turns its
 * overall rating string into a number, and CarBean can also travel through an Android Parcel.
 */
package com.melvitra.kcwc.cardiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Keys absent from the JSON leave object fields null and primitive fields 0, so callers should
 * expect any of these five fields to be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KoubeiListModel{

	@JsonProperty("car")
	public CarBean                             car;
	public ArrayList<KoubeiListModel.Koubei>   koubei_list;
	@JsonProperty("score")
	public Score                               score;
	public ArrayList<KoubeiListModel.Mastersay> mastersay;
	@JsonProperty("series")
	public Series                              series;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Koubei {
		public String user_nickname;
		public String user_avatar;
		public int    car_id;
		public String car_name;
		public String series_name;
		@JsonProperty("car_power_forms")
		public int    carPowerForms;
		public int	  id;
		public int    user_id;
		/**
		 * Null when the key is missing. album_num is read separately from the JSON and is not
		 * derived from this array's length.
		 */
		public String[] album;
		public int    album_num;
		public int    comment_num;
		public int    parise_num;
		public int    read_num;
		@JsonProperty("star")
		public int    star;
		public String no_pleased; // 不满意
		public String pleased;    // 满意
		@JsonProperty("xjb_score")
		public String xjbScore;
		public String ssx_score;
		public String yz_score;
		public String jsty_score;
		@JsonProperty("dh_score")
		public String                        dhScore;
		@JsonProperty("ck_score")
		public String                        ckScore;
		@JsonProperty("user_info")
		public UserInfoBean                  userInfo;
		@JsonProperty("power_consumption")
		public float                         powerConsumption;
		@JsonProperty("cc")
		public float                         cc;
		@JsonProperty("battery")
		public float                         battery;
		public String                        kj_score;
		public String                        yh_score;
		public float                         fuel_consumption;
		public String                        create_time; // 时间
		/**
		 * Marked transient, so Jackson's default field detection skips it. With no getter or
		 * setter it is never filled from the JSON and is left for code to assign.
		 */
		public transient String vehicle_type;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class UserInfoBean {
			@JsonProperty("is_master")
			public int    isMaster;
			@JsonProperty("level")
			public int    level;
			@JsonProperty("is_official")
			public int    isOfficial;
			@JsonProperty("is_comment")
			public int    isComment;
			@JsonProperty("status")
			public int    status;
			/**
			 * Here the star key is bound to a String, whereas Koubei binds its own star key to an
			 * int.
			 */
			@JsonProperty("star")
			public String starX;
			@JsonProperty("is_doyen")
			public int    isDoyen;
			@JsonProperty("authenticate")
			public String authenticate;
			@JsonProperty("fans_num")
			public int    fansNum;
			@JsonProperty("avatar")
			public String avatar;
			@JsonProperty("is_vip")
			public int    isVip;
			@JsonProperty("real_name")
			public String realName;
			@JsonProperty("org_name")
			public String orgName;
			@JsonProperty("bj_image")
			public String bjImage;
			@JsonProperty("register_area")
			public String registerArea;
			@JsonProperty("is_model")
			public int    isModel;
			@JsonProperty("activate_time")
			public int    activateTime;
			/**
			 * Null unless the JSON has a position object. lng and lat stay strings, so callers
			 * must parse them before using them as coordinates.
			 */
			@JsonProperty("position")
			public PositionBean position;
			@JsonProperty("sign_text")
			public String signText;
			@JsonProperty("org_id")
			public int    orgId;
			@JsonProperty("age")
			public int    age;
			@JsonProperty("cycle_activity_sign")
			public int    cycleActivitySign;
			@JsonProperty("signs")
			public String signs;
			@JsonProperty("id")
			public int    idX;
			@JsonProperty("work")
			public String work;
			@JsonProperty("vip_type")
			public int    vipType;
			@JsonProperty("type")
			public int    type;
			@JsonProperty("nickname")
			public String nickname;
			@JsonProperty("follow_num")
			public int followNum;
			@JsonProperty("sex")
			public int    sex;
			@JsonProperty("exp")
			public int    exp;
			@JsonProperty("online")
			public int    online;
			@JsonProperty("birth")
			public String birth;
			@JsonProperty("owner_car_brand")
			public String ownerCarBrand;
			@JsonProperty("owner_car_series_name")
			public String ownerCarSeriesName;
			@JsonProperty("owner_car_brand_logo")
			public String ownerCarBrandLogo;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class PositionBean {
				@JsonProperty("lng")
				public String lng;
				@JsonProperty("lat")
				public String lat;

			}
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Mastersay {

		public String                        title;
		public String                        cover;
		public int                           sex;
		@JsonProperty("user_nickname")
		public String                        userNickname;
		@JsonProperty("car_name")
		public String                        carName;
		@JsonProperty("user_avatar")
		public String                        userAvatar;
		@JsonProperty("thread_id")
		public int                           threadId;
		@JsonProperty("user_id")
		public int                           userId;
		@JsonProperty("reply_count")
		public int                           replycCount;

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Score {
		@JsonProperty("koubei_num")
		public int    koubeiNum;
		@JsonProperty("yz_score")
		public String yzScore;
		@JsonProperty("xjb_score")
		public String xjbScore;
		@JsonProperty("vehicle_type")
		public String vehicleType;
		@JsonProperty("level_name")
		public String levelName;
		@JsonProperty("samelevel_num")
		public int samelevelNum;
		@JsonProperty("ssx_score")
		public String ssxScore;
		@JsonProperty("ck_score")
		public String ckScore;
		@JsonProperty("yh_score")
		public String yhScore;
		@JsonProperty("dh_score")
		public String dhScore;
		@JsonProperty("avg_xjb_score")
		public String avgXjbScore;
		@JsonProperty("avg_ssx_score")
		public String avgSsxScore;
		@JsonProperty("kj_score")
		public String kjScore;
		@JsonProperty("samelevel_sort")
		public int samelevelSort;
		@JsonProperty("jsty_score")
		public String jstyScore;
		@JsonProperty("general_comment_score")
		public String generalCommentScore; // 综合评分

		@JsonProperty("avg_yz_score")
		public String avgYzScore;
		@JsonProperty("avg_jsty_score")
		public String avgJstyScore;
		@JsonProperty("avg_dh_score")
		public String avgDhScore;
		@JsonProperty("avg_ck_score")
		public String avgCkScore;
		@JsonProperty("avg_yh_score")
		public String avgYhScore;
		@JsonProperty("avg_kj_score")
		public String avgKjScore;

		/**
		 * Parses generalCommentScore to a number and returns 0.0 when it is null or not numeric,
		 * because any exception from parseDouble is swallowed. For example, "4.5" gives 4.5 and
		 * "abc" gives 0.0. The result is boxed but never null.
		 */
		public Double getgeneralCommentScore(){
			double score = 0.0d;
			try{
				score = Double.parseDouble(generalCommentScore);
			}catch(Exception e){

			}
			return score;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Series{
		@JsonProperty("series_id")
		public String seriesId;
		@JsonProperty("series_name")
		public String seriesName;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CarBean implements Parcelable{
		@JsonProperty("car_name")
		public String carName;
		@JsonProperty("car_id")
		public String carId;
		@JsonProperty("power_forms")
		public int    powerForms;

		@Override
		public String toString() {
			return "CarBean{" +
					"carName='" + carName + '\'' +
					", carId='" + carId + '\'' +
					", powerForms=" + powerForms +
					'}';
		}

		/**
		 * No-argument constructor for Jackson, which creates the object and then sets its fields.
		 * Declaring only the three-argument constructor would remove the implicit one.
		 */
		public CarBean(){}

		public CarBean(String carName, String carId, int powerForms) {
			this.carName = carName;
			this.carId = carId;
			this.powerForms = powerForms;
		}

		/**
		 * Reads fields in the same order writeToParcel writes them: carName, carId, then
		 * powerForms. Changing one order without the other shifts values into the wrong fields.
		 */
		public CarBean(Parcel in) {
			carName = in.readString();
			carId = in.readString();
			powerForms = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(carName);
			dest.writeString(carId);
			dest.writeInt(powerForms);
		}

		@Override
		public int describeContents() {
			// 0 means the parcel holds no file descriptors.
			return 0;
		}

		/**
		 * Android looks up this static CREATOR field by name to rebuild CarBean instances and
		 * arrays when unparcelling. It delegates to the Parcel constructor.
		 */
		public static final Creator<CarBean> CREATOR = new Creator<CarBean>() {
			@Override
			public CarBean createFromParcel(Parcel in) {
				return new CarBean(in);
			}

			@Override
			public CarBean[] newArray(int size) {
				return new CarBean[size];
			}
		};
	}
}
