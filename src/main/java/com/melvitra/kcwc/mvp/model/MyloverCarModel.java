/*
 * Jackson target for a paged list of loved cars. Each item pairs a car with its salespeople and
 * order. Paging fields are inherited from BasePageModel.Pagination, so they sit at the same JSON
 * level as list. Car and Color also implement Parcelable so a car can be passed between Android
 * components. The write and read sequences must stay in the same order.
 */
package com.melvitra.kcwc.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyloverCarModel extends
		BasePageModel.Pagination {

	public ArrayList<MyloverCarModelItem> list;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MyloverCarModelItem {
		/**
		 * The key car holds one object, despite the field name carList.
		 */
		@JsonProperty("car")
		public Car carList;
		@JsonProperty("saler")
		public ArrayList<Saler> salerList;
		/**
		 * carorder is bound to Carorder, which has no JsonIgnoreProperties. An extra key inside it
		 * is therefore handled by the mapper's configuration.
		 */
		public Carorder carorder;
		public String type;
	}

	public static class Carorder {
		public int order_id;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Car implements android.os.Parcelable {

		public int car_id;
		public int car_series_id;
		public int series_color_id;
		public String title;
		public Color color_in;

		public Color color_out;
		public String car_series_cover;
		public String love_time;
		public String platform_type;

		public String car_series_title;

		public Car() {
		}

		@Override
		public int describeContents() {
			// Returning 0 declares that no file descriptors are written into the parcel.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Ten values are written in a fixed order. The Parcel constructor below reads them
			// back in exactly this order, so adding or moving a field requires the same change in
			// both places. Otherwise values shift into the wrong fields.
			dest.writeInt(this.car_id);
			dest.writeInt(this.car_series_id);
			dest.writeInt(this.series_color_id);
			dest.writeString(this.title);
			// A null color_in or color_out is written as null, and readParcelable returns null for
			// it when reading.
			dest.writeParcelable(this.color_in, flags);
			dest.writeParcelable(this.color_out, flags);
			dest.writeString(this.car_series_cover);
			dest.writeString(this.love_time);
			dest.writeString(this.platform_type);
			dest.writeString(this.car_series_title);
		}

		/**
		 * This constructor mirrors writeToParcel step by step: three ints, a string, two Colors,
		 * then four strings.
		 */
		protected Car(Parcel in) {
			this.car_id = in.readInt();
			this.car_series_id = in.readInt();
			this.series_color_id = in.readInt();
			this.title = in.readString();
			// Color's class loader is passed so the nested Parcelable can be instantiated during
			// unmarshalling.
			this.color_in = in.readParcelable(Color.class.getClassLoader());
			this.color_out = in.readParcelable(Color.class.getClassLoader());
			this.car_series_cover = in.readString();
			this.love_time = in.readString();
			this.platform_type = in.readString();
			this.car_series_title = in.readString();
		}

		/**
		 * CREATOR is the static field Android looks up to rebuild Car objects and arrays from a
		 * parcel. It must remain public static final.
		 */
		public static final Creator<Car> CREATOR = new Creator<Car>() {
			@Override
			public Car createFromParcel(Parcel source) {
				return new Car(source);
			}

			@Override
			public Car[] newArray(int size) {
				// newArray only allocates an array of the requested size with null slots. Filling
				// it is left to the caller.
				return new Car[size];
			}
		};
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Saler {
		/**
		 * These keys are bound by exact field name, so imUserId and msgNum expect camelCase JSON
		 * keys. carorder_offer_id and online_status expect snake_case keys.
		 */
		public String imUserId;
		public int msgNum;
		public String avatar;
		public int userId;
		public int carorder_offer_id;
		public int online_status;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Color implements android.os.Parcelable {
		public String name;

		public String[] color;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// name is written first and the color array second. The Parcel constructor reads them
			// in the same order.
			dest.writeString(this.name);
			// writeStringArray pairs with createStringArray. A null array is written as a length
			// of -1 and read back as null.
			dest.writeStringArray(this.color);
		}

		public Color() {
		}

		protected Color(Parcel in) {
			this.name = in.readString();
			this.color = in.createStringArray();
		}

		/**
		 * Color needs its own CREATOR so Car can rebuild color_in and color_out through
		 * readParcelable.
		 */
		public static final Creator<Color> CREATOR = new Creator<Color>() {
			@Override
			public Color createFromParcel(Parcel source) {
				return new Color(source);
			}

			@Override
			public Color[] newArray(int size) {
				return new Color[size];
			}
		};
	}
}
