/*
 * Parcelable holder for a car model color: its name, value, image and several numeric flags and
 * ids. writeToParcel and the Parcel constructor move the fields in one fixed order. CREATOR lets
 * Android rebuild instances from a Parcel when they are passed between components.
 */
package com.melvitra.kcwc.mvp.model.serch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车型 颜色model实体类
 */

public class CarColorModel implements Parcelable {
	private String colorName;
	private String colorValue;
	private String colorImg;
	private int imgNum;
	private int isDefaultSelect;
	private int typeExist;
	private int carSeriesColorId;

	public CarColorModel() {
	}

	public String getColorName() {
		return this.colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getColorValue() {
		return this.colorValue;
	}

	public void setColorValue(String colorValue) {
		this.colorValue = colorValue;
	}

	public String getColorImg() {
		return this.colorImg;
	}

	public void setColorImg(String colorImg) {
		this.colorImg = colorImg;
	}

	public int getImgNum() {
		return this.imgNum;
	}

	public void setImgNum(int imgNum) {
		this.imgNum = imgNum;
	}

	public int getIsDefaultSelect() {
		return isDefaultSelect;
	}

	public void setIsDefaultSelect(int isDefaultSelect) {
		this.isDefaultSelect = isDefaultSelect;
	}

	public int getTypeExist() {
		return typeExist;
	}

	public void setTypeExist(int typeExist) {
		this.typeExist = typeExist;
	}

	public int getCarSeriesColorId() {
		return carSeriesColorId;
	}

	public void setCarSeriesColorId(int carSeriesColorId) {
		this.carSeriesColorId = carSeriesColorId;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them: three strings, then four
	 * ints. Any mismatch would shift values into the wrong fields; for example, imgNum's value
	 * would land in isDefaultSelect.
	 */
	protected CarColorModel(Parcel in) {
		colorName = in.readString();
		colorValue = in.readString();
		colorImg = in.readString();
		imgNum = in.readInt();
		isDefaultSelect = in.readInt();
		typeExist = in.readInt();
		carSeriesColorId = in.readInt();
	}

	/**
	 * The Parcelable contract requires this static field named CREATOR, which Android looks up to
	 * unmarshal single instances and arrays.
	 */
	public static final Creator<CarColorModel> CREATOR = new Creator<CarColorModel>() {
		@Override
		public CarColorModel createFromParcel(Parcel in) {
			return new CarColorModel(in);
		}

		@Override
		public CarColorModel[] newArray(int size) {
			return new CarColorModel[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order must match the Parcel constructor, so a new field has to be added at the
		// same position in both.
		parcel.writeString(colorName);
		parcel.writeString(colorValue);
		parcel.writeString(colorImg);
		parcel.writeInt(imgNum);
		parcel.writeInt(isDefaultSelect);
		parcel.writeInt(typeExist);
		parcel.writeInt(carSeriesColorId);
	}
}
