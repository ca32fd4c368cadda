/*
 * Holds a year, a month (zero-based as CalendarAdapter passes it from Calendar.MONTH), a day and
 * two int flags, and moves them through an Android Parcel as one five-int array. The
 * three-argument constructor leaves both flags at 0, and setDayOfMonth lets the grid overwrite the
 * day with -1 for padding cells.
 */
package com.pet.online.calendars;

import android.os.Parcel;
import android.os.Parcelable;

public class Day  implements Parcelable {
	private int mYear ;
	private int mMonth ;
	private int mDay;
	private int hasActID;//是否有活动记录
	private int hasDiary;

	public Day(int year, int month, int day, int hasActID,int hasDiary) {
		this.mYear = year;
		this.mMonth = month;
		this.mDay = day;
		this.hasActID = hasActID;
		this.hasDiary = hasDiary;
	}

	public Day(int year, int month, int day) {
		this.mYear = year;
		this.mMonth = month;
		this.mDay = day;
	}
	public void setDayOfMonth(int day) {
		this.mDay = day;
	}
	public int getMonth() {
		return mMonth;
	}

	public int getYear() {
		return mYear;
	}

	@Override
	public String toString() {
		return "Day{" +
				"mYear=" + mYear +
				", mMonth=" + mMonth +
				", mDay=" + mDay +
				", hasActID=" + hasActID +
				", hasDiary="  +hasDiary+
				'}';
	}

	//通过Parcel中的日期数据创建Day对象
	public Day(Parcel source) {
		// The length must match the five ints writeToParcel writes, and they are read back in the
		// same order.
		int[] data = new int[5];
		source.readIntArray(data);
		mYear = data[0];
		mMonth = data[1];
		mDay = data[2];
		hasDiary = data[3];
		hasActID = data[4];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 顺序：年、月、日、hasDiary、hasActID
		dest.writeIntArray(new int[] {
				mYear, mMonth, mDay,hasDiary,hasActID});

	}
	/**
	 * Android unmarshals Parcelable objects through this public static CREATOR field.
	 */
	public static final Creator<Day> CREATOR = new Creator<Day>() {
		@Override
		public Day createFromParcel(Parcel source) {
			return new Day(source);
		}

		@Override
		public Day[] newArray(int size) {
			return new Day[size];
		}
	};
	public int getDayOfMonth() {
		return mDay;
	}
}
