/*
 * Converts date strings between fixed SimpleDateFormat patterns and builds bigkoo wheel pickers
 * that write the user's choice into a TextView. Each converter makes its own formatter per call.
 * When parsing fails, it returns a default ("" or "0") rather than throwing. The picker builders
 * are instance methods on the eager singleton. Each build stores its picker in a static field, so
 * the custom layout's finish and cancel buttons can call returnData and dismiss on it.
 */
package com.pet.online.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pet.online.R;
import com.pet.online.centre.bean.DiaryDetaCountBean;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

	/**
	 * These three values form the lower bound of the range in createDatePicker, where they go
	 * straight into Calendar.set.
	 */
	private int startYear = 1900;
	private int startMonth = 1;
	private int startDay = 1;
	/**
	 * Each create call overwrites these fields. Button listeners read the field when clicked, so
	 * they act on the picker built most recently.
	 */
	private static TimePickerView timePicker;
	private static OptionsPickerView optionsPicker;
	private static DateUtil dateUtil = new DateUtil();

	private DateUtil() {
	}

	public static DateUtil getInstance() {

		return dateUtil;
	}

	/**
	 * The ParsePosition overload returns null on failure instead of throwing. It also ignores text
	 * after the date, so "2017-08-01 10:00:00" parses to August 1.
	 */
	public static Date parseDate(String strDate) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = format.parse(strDate, pos);
		return strtodate;
	}

	// 获取日期天
	public static String getDayOfMonth(String date) {
		// The input must be a full date-time, e.g. "2017-08-01 10:00:00" gives "01"; any failure,
		// including null input, is swallowed and returns "".
		String time = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt = sdf.parse(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
			time = sdf1.format(dt);
		} catch (Exception e) {

		}

		return time;
	}

	// 获取日期月
	public static String getMonthOfYear(String date) {
		// Same rule as getDayOfMonth: "2017-08-01 10:00:00" gives "08", and a failure gives "".
		String time = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt = sdf.parse(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
			time = sdf1.format(dt);
		} catch (Exception e) {

		}
		return time;
	}

	/*
	 * 获取日期 格式yyyy-MM-dd
	 */
	public static String formatDateOnly(String strTime) {
		// A ParseException is printed and "" is returned; "2017-08-01 10:00:00" gives
		// "2017-08-01".
		String newStrTime = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt = sdf.parse(strTime);
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			newStrTime = sdf1.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return newStrTime;
	}

	/*
	 * 简单的字符串时间转换 2017-08-01 》》2017年08月01日
	 */
	public static String formatDateChinese(String strTime) {
		// On a ParseException the result is "".
		String newStrTime = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt = sdf.parse(strTime);
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
			newStrTime = sdf1.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return newStrTime;
	}

	public static List<DiaryDetaCountBean> sortByDatesDescending(List<DiaryDetaCountBean> diarydateList) {
		// The list is sorted in place, newest first, and the same list is returned. Dates that do
		// not parse go to the end: if d1 is null and d2 is not, 1 puts d1 after d2; two nulls
		// compare equal.
		Collections.sort(diarydateList, new Comparator<DiaryDetaCountBean>() {
			public int compare(DiaryDetaCountBean d1, DiaryDetaCountBean d2) {
				Date date1 = DateUtil.parseDate(d1.getDates());
				Date date2 = DateUtil.parseDate(d2.getDates());
				if (date1 == null || date2 == null) {
					return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
				}
				return date2.compareTo(date1);
			}
		});
		return diarydateList;
	}

	/**
	 * 日期格式化为 yyyy-MM-dd HH:mm:ss
	 */
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String formatDateTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
		String dateStr = sdf.format(date);
		return dateStr;
	}

	/**
	 * Only zero-padded "01" to "12" match, so "1" or "13" gives "". Because equals is called on
	 * month, null input throws.
	 */
	public static String monthToChinese(String month) {
		if (month.equals("01")) {
			month = "一";
		} else if (month.equals("02")) {
			month = "二";
		} else if (month.equals("03")) {
			month = "三";
		} else if (month.equals("04")) {
			month = "四";
		} else if (month.equals("05")) {
			month = "五";
		} else if (month.equals("06")) {
			month = "六";
		} else if (month.equals("07")) {
			month = "七";
		} else if (month.equals("08")) {
			month = "八";
		} else if (month.equals("09")) {
			month = "九";
		} else if (month.equals("10")) {
			month = "十";
		} else if (month.equals("11")) {
			month = "十一";
		} else if (month.equals("12")) {
			month = "十二";
		} else {
			month = "";
		}
		return month;
	}

	/**
	 * 时间格式为 yyyy-MM-dd
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static String reformatDate(String date, String format) {
		// Input must be yyyy-MM-dd, and the output follows format: ("2017-01-15", "MM/dd") gives
		// "01/15". Any failure gives "".
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		Date date3 = null;
		String strTime = "";
		try {
			date3 = simpleDateFormat1.parse(date);
			SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(format);
			strTime = simpleDateFormat2.format(date3);

		} catch (Exception e) {

		}
		return strTime;
	}

	/**
	 * 获取时间分和小时 yyyy-MM-dd HH:mm:ss >> HH:mm
	 */
	public static String getTimeHourMinute(String time) {
		// "0" is the fallback when parsing fails; "2017-08-01 09:05:00" gives "09:05".
		String temp = "0";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(time);
			SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
			temp = sdf1.format(d);
		} catch (Exception e) {

		}
		return temp;
	}

	/**
	 * 获取当前日期 yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		long ticks = System.currentTimeMillis();
		Date date = new Date(ticks);
		// Uses the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String value = format.format(date);
		return value;
	}

	/**
	 * 按smFormat解析日期，再按dmFormat格式化
	 * 
	 */
	public static String convertDateFormat(String date, String smFormat, String dmFormat) {
		// For example ("15/01/2017", "dd/MM/yyyy", "yyyy-MM-dd") gives "2017-01-15"; on a
		// ParseException the result is "".
		SimpleDateFormat sdf = new SimpleDateFormat(smFormat);
		Date dt = null;
		String time = "";
		try {
			dt = sdf.parse(date);
			SimpleDateFormat sdf1 = new SimpleDateFormat(dmFormat);
			time = sdf1.format(dt);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return time;
	}

	/**
	 * 带时间的选择器
	 * 
	 */
	public TimePickerView createDateTimePicker(final Context context, final TextView textView, final String title,
			final boolean isYear, final boolean isTime) {
		// 获取系统年月日时分秒
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		int mYear = year;
		int mMonth = month;
		int mDay = day;
		// 获取时间采集器
		Calendar selectedDate = Calendar.getInstance();
		// The range starts at the current second, so earlier times cannot be selected.
		// Calendar.get and Calendar.set both count months from 0, so month needs no adjustment.
		selectedDate.set(mYear, mMonth, mDay, hour, min, second);
		Calendar endDate = Calendar.getInstance();
		// The upper bound of the range is set far in the future.
		endDate.set(5000, 12, 31);
		timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {// 选中事件回调
				// Formats with formatYmd, so the TextView receives only the date part, even when
				// the time columns are shown.
				textView.setText(DateUtil.formatYmd(date));
			}
		}).setDate(cal).setRangDate(selectedDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

			@Override
			public void customLayout(View v) {
				final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
				final TextView tv_title = (TextView) v.findViewById(R.id.text_title);
				tv_title.setText(title);
				final TextView iv_cancle = (TextView) v.findViewById(R.id.iv_cancel);
				ViewCalculateUtil.setTextViewSize(tv_title, 18);
				ViewCalculateUtil.setTextViewSize(iv_cancle, 13);
				ViewCalculateUtil.setTextViewSize(tv_finish, 13);
				tv_finish.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// returnData sends the current wheel values to the OnTimeSelectListener
						// above; dismiss then closes the picker.
						timePicker.returnData();
						timePicker.dismiss();
					}
				});
				iv_cancle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						timePicker.dismiss();
					}
				});
			}
		}).setContentTextSize(18)
				.setType(new boolean[] { isYear, isYear, isYear, isTime, isTime, isTime }).setLabel("年", "月", "日", "时",
						"分", "秒")
				.setLineSpacingMultiplier(2.0f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(context.getResources().getColor(R.color.linear_color))
				.build();
		return timePicker;
	}

	/**
	 * 2017-01-15>>01-15
	 * 
	 */
	public static String getMonthDay(String birthday) {
		// Unlike most converters here, failure returns "0" rather than ""; "2017-01-15" gives
		// "01-15".
		String temp = "0";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d = sdf.parse(birthday);
			SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
			temp = sdf1.format(d);
		} catch (Exception e) {

		}
		return temp;
	}

	public TimePickerView createDatePicker(final Context context, final TextView textView, final String title,
			final boolean isYear, final boolean isTime) {
		UIUtils.getInstance(context);

		// 获取系统年月日
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DATE);
		Calendar endDate = Calendar.getInstance();
		// The range ends today, so the picker cannot reach a future date; it starts at the values
		// from startYear, startMonth and startDay.
		endDate.set(year, month, day);
		Calendar d = Calendar.getInstance();
		d.set(startYear, startMonth, startDay);
		LogUtil.log("DateUtil", startYear + " " + startMonth +" "+ startDay);
		timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {// 选中事件回调
				// With isTime the TextView gets the full yyyy-MM-dd HH:mm:ss text. Otherwise the
				// yyyy-MM-dd string is first posted as a plain String event on the default
				// EventBus, then shown.
				if (isTime) {
					textView.setText(DateUtil.formatDateTime(date));
				} else {
					EventBus.getDefault().post(formatDateYmd(date));
					textView.setText(DateUtil.formatDateYmd(date));
				}
			}
		}).setDate(cal).setRangDate(d, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

			@Override
			public void customLayout(View v) {
				final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
				final TextView title_text = (TextView) v.findViewById(R.id.text_title);
				ViewCalculateUtil.setTextViewSize(title_text, 18);
				title_text.setText(title);
				final TextView iv_cancle = (TextView) v.findViewById(R.id.iv_cancel);
				ViewCalculateUtil.setTextViewSize(iv_cancle, 13);
				ViewCalculateUtil.setTextViewSize(tv_finish, 13);
				tv_finish.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						timePicker.returnData();
						timePicker.dismiss();
					}
				});
				iv_cancle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						timePicker.dismiss();
					}
				});
			}
		}).setContentTextSize(18)
				.setType(new boolean[] { isYear, isYear, isYear, isTime, isTime, isTime }).setLabel("年", "月", "日", "时",
						"分", "秒")
				.setLineSpacingMultiplier(2.0f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(context.getResources().getColor(R.color.linear_color))
				.build();
		return timePicker;
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String formatYmd(Date date) {
		// Gives the same output as formatDateYmd.
		String dateStr = null;
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		dateStr = sdf.format(date);
		return dateStr;
	}

	public static String formatDateYmd(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(date);
		return dateStr;
	}

	public OptionsPickerView createOptionsPicker(final Context context, final List<String> list, final TextView textView,
			final String title) {
		UIUtils.getInstance(context);
		final StringBuffer sb = new StringBuffer();
		// 条件选择器
		optionsPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				// 返回的分别是三个级别的选中位置
				textView.setText(list.get(options1));
				// The index is stored as a String tag so the caller can later recover which list
				// entry was chosen.
				textView.setTag("" + options1);

			}
		}).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

			@Override
			public void customLayout(View v) {
				final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
				final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
				final TextView text_title = (TextView) v.findViewById(R.id.text_title);
				ViewCalculateUtil.setTextViewSize(text_title, 18);
				ViewCalculateUtil.setTextViewSize(iv_cancel, 13);
				ViewCalculateUtil.setTextViewSize(tv_finish, 13);
				text_title.setText(title);
				tv_finish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						optionsPicker.returnData();
						optionsPicker.dismiss();
					}
				});
				iv_cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						optionsPicker.dismiss();
					}
				});

			}
		}).isCenterLabel(false).isDialog(true).setLineSpacingMultiplier(2.0f)
				.setDividerColor(context.getResources().getColor(R.color.linear_color)).build();
		// The wheel gets its entries only after build, so this call must come before the picker is
		// shown.
		optionsPicker.setPicker(list);
		return optionsPicker;
	}

}
