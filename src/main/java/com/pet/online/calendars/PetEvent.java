package com.pet.online.calendars;

/**
 * A marker on one calendar day. Month is 1-based (unlike Day). Type "1" is a diary, "2" an act,
 * "3" both.
 */
public class PetEvent {
	private int mYear;
	private int mMonth;
	private int mDay;
	private String type;

	public PetEvent(int year, int month, int day, String type) {
		this.mYear = year;
		this.mMonth = month;
		this.mDay = day;
		this.type = type;
	}

	public int getYear() {
		return mYear;
	}

	public int getMonth() {
		return mMonth;
	}

	public int getDay() {
		return mDay;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return "PetEvent{" +
				"mYear=" + mYear +
				", mMonth=" + mMonth +
				", mDay=" + mDay +
				", type='" + type + '\'' +
				'}';
	}
}
