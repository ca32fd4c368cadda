/*
 * Builds one month of a calendar grid as a list of Day objects and a parallel list of inflated day
 * views, padded with the end of the previous month and the start of the next so the grid covers
 * whole weeks. The constructor fills both lists at once, so setWeekStartOffset and setPetEvents
 * only show up after populateDays is called again. getDay and getView take the same index into
 * these lists.
 */
package com.pet.online.calendars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pet.online.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarAdapter{

	private Calendar calendar;
	private LayoutInflater inflater;
	private int weekStartOffset = 0;
	List<Day> days = new ArrayList<Day>();
	List<View> dayViews = new ArrayList<View>();
	List<Event> events = new ArrayList<Event>();
	List<PetEvent> petEvents = new ArrayList<PetEvent>();
	private int leadingDays = 0;
	private int daysInMonth = 0;

	public CalendarAdapter(Context context, Calendar calendar) {
		// Cloned so that pinning the day to 1 does not move the caller's calendar.
		this.calendar = (Calendar) calendar.clone();
		this.calendar.set(Calendar.DAY_OF_MONTH, 1);
		inflater = LayoutInflater.from(context);
		populateDays();
	}

	public Day getDay(int position) {
		return days.get(position);
	}

	public int getDayCount() {
		return days.size();
	}

	public void setWeekStartOffset(int offset) {
		weekStartOffset = offset;
	}

	public int getLeadingDays() {
		return leadingDays;
	}

	public void populateDays() {
		days.clear();
		dayViews.clear();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		calendar.set(year, month, 1);
		int thisMonthLastDay = calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		daysInMonth = thisMonthLastDay;
		// The double modulo keeps delta in -6..0 even when the offset exceeds the weekday.
		// Example: a month starting on Wednesday gives firstDayOfWeek 3; with offset 0, delta is
		// -3, so slots -2, -1 and 0 come from the previous month.
		int delta = -(((firstDayOfWeek - weekStartOffset) % 7 + 7) % 7);
		int firstDay = delta + 1;
		int actualMaxLastDay = thisMonthLastDay - firstDay;
		// Rounds up to whole weeks: a 31-day month with firstDay -2 needs 34 slots, and ceil(34 /
		// 7f) * 7 gives 35.
		int totalSlots = (int) Math.ceil((actualMaxLastDay + 1) / 7f) * 7;
		leadingDays = 0;
		for (int i = firstDay; i < firstDay + totalSlots; i++) {
			Calendar cal = Calendar.getInstance();
			int y = year;
			int m = month;
			int d = i;
			if (i <= 0) {
				if (month == 0) {
					y -= 1;
					m = 11;
				} else {
					m -= 1;
				}
				leadingDays++;
				cal.set(y, m, 1);
				// Counts back from the previous month's last day: with 30 days, i = -2, -1 and 0
				// become 28, 29 and 30.
				d = cal.getActualMaximum(Calendar.DAY_OF_MONTH) + i;
			} else if (i > thisMonthLastDay) {
				if (month == 11) {
					y += 1;
					m = 0;
				} else {
					m += 1;
				}
				cal.set(y, m, 1);
				d = i - thisMonthLastDay;
			}
			Day day = new Day(y, m, d);
			View daylayout = inflater.inflate(R.layout.c_day_layout, null);
			TextView txDay = (TextView) daylayout.findViewById(R.id.txt_day);
			ImageView imgWork = (ImageView) daylayout.findViewById(R.id.img_clock);
			ImageView imgTool = (ImageView) daylayout.findViewById(R.id.img_camera);

			txDay.setText(String.valueOf(day.getDayOfMonth()));
			// Padding days are dimmed and set to -1, so they cannot match an event with a positive
			// day.
			if (day.getMonth() != calendar.get(Calendar.MONTH)) {
				txDay.setAlpha((float) 0.3);
				day.setDayOfMonth(-1);
			}

			for (int j = 0; j < petEvents.size(); j++) {
				PetEvent dayevent = petEvents.get(j);
				// Day months are zero-based from Calendar while event months are compared
				// one-based, hence the +1.
				if (day.getYear() == dayevent.getYear() && day.getMonth() + 1 == dayevent.getMonth() && day.getDayOfMonth() == dayevent.getDay()) {
					// Type 1 shows the camera icon, 2 the clock, 3 both, and any other type hides
					// both; with several events on one day, icons accumulate until an event of
					// another type hides them.
					if (dayevent.getType().equals("1")) {
						imgTool.setVisibility(View.VISIBLE);
					} else if (dayevent.getType().equals("2")) {
						imgWork.setVisibility(View.VISIBLE);
					} else if (dayevent.getType().equals("3")) {
						imgTool.setVisibility(View.VISIBLE);
						imgWork.setVisibility(View.VISIBLE);
					} else {
						imgTool.setVisibility(View.GONE);
						imgWork.setVisibility(View.GONE);
					}
				}
			}
			days.add(day);
			dayViews.add(daylayout);
		}
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public View getView(int id) {
		return dayViews.get(id);
	}

	public int getDaysInMonth() {
		return daysInMonth;
	}

	/**
	 * Stores the list itself, not a copy; call populateDays afterwards to redraw the icons.
	 */
	public void setPetEvents(List<PetEvent> petEvents) {
		this.petEvents = petEvents;
	}

}
