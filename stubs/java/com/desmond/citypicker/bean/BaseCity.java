// Stand-in for com.desmond.citypicker.bean.BaseCity (desmond CityPicker, not served here): one city of the
// picker's list, handed back to the caller as a Parcelable extra.
package com.desmond.citypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCity implements Parcelable {

    private String cityName;
    /** Full pinyin, lower case, no tones (e.g. "beijing"). */
    private String cityPinYin;
    /** First letter of the pinyin, upper case: the list's group header. */
    private String cityPYFirst;
    /** The city's AMap adcode (e.g. "110000"). */
    private String codeByAMap;

    public BaseCity() {
    }

    public BaseCity(String cityName, String cityPinYin, String cityPYFirst, String codeByAMap) {
        this.cityName = cityName;
        this.cityPinYin = cityPinYin;
        this.cityPYFirst = cityPYFirst;
        this.codeByAMap = codeByAMap;
    }

    protected BaseCity(Parcel in) {
        cityName = in.readString();
        cityPinYin = in.readString();
        cityPYFirst = in.readString();
        codeByAMap = in.readString();
    }

    public static final Creator<BaseCity> CREATOR = new Creator<BaseCity>() {
        @Override
        public BaseCity createFromParcel(Parcel in) {
            return new BaseCity(in);
        }

        @Override
        public BaseCity[] newArray(int size) {
            return new BaseCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(cityPinYin);
        dest.writeString(cityPYFirst);
        dest.writeString(codeByAMap);
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityPinYin() {
        return cityPinYin;
    }

    public String getCityPYFirst() {
        return cityPYFirst;
    }

    public String getCodeByAMap() {
        return codeByAMap;
    }

    @Override
    public String toString() {
        return "BaseCity{" +
                "cityName='" + cityName + '\'' +
                ", cityPinYin='" + cityPinYin + '\'' +
                ", cityPYFirst='" + cityPYFirst + '\'' +
                ", codeByAMap='" + codeByAMap + '\'' +
                '}';
    }
}
