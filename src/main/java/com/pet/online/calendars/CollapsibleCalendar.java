/*
 * Builds its whole UI in code: a header with previous, title, next and toggle texts, a row of
 * weekday labels, and a TableLayout of day cells. The state lives in monthCalendar (day 1 of the
 * shown month), selectedDay, state and weekRow. reload rebuilds the CalendarAdapter's cells for
 * the month and events, and redraw refills the table from them, showing only row weekRow while
 * collapsed. Navigation and selection change this state, redraw, and then tell the listener.
 * redraw needs the adapter, which is why the constructor ends with reload.
 */
package com.pet.online.calendars;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pet.online.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar that collapses to the week of the selected day. The header moves to the previous
 * or next month (a week when collapsed) and toggles the state; days carrying a PetEvent show its
 * markers (CalendarAdapter builds the cells). The month, selection and state survive
 * setmEventList/setStateWithUpdateUI, so a list rebind keeps what the user is looking at.
 */
public class CollapsibleCalendar extends LinearLayout {

	public static final int STATE_EXPANDED = 0;
	public static final int STATE_COLLAPSED = 1;

	private static final String[] WEEK_LABELS = {"日", "一", "二", "三", "四", "五", "六"};
	private static final int SELECTED_COLOR = 0xFFFFD84D;

	private final TextView titleView;
	private final TextView toggleView;
	private final TableLayout tableView;

	/**
	 * Kept on day 1 of the shown month, so add(MONTH, ±1) never has to clamp a day number; the
	 * title and the adapter read year and month from it.
	 */
	private final Calendar monthCalendar;
	private Day selectedDay;
	private int state = STATE_EXPANDED;
	/**
	 * Row of the week shown while collapsed; reload and the week steps keep it within 0 to
	 * rowCount() - 1.
	 */
	private int weekRow;
	/**
	 * Never null: setmEventList replaces a null list with an empty one.
	 */
	private List<PetEvent> mEventList = new ArrayList<PetEvent>();
	/**
	 * Replaced by each reload; rowCount, rowOfSelectedDay and redraw all read from it.
	 */
	private CalendarAdapter adapter;
	private CalendarListener calendarListener;

	public CollapsibleCalendar(Context context) {
		this(context, null);
	}

	public CollapsibleCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER_VERTICAL);
		TextView prevView = headerText(context, "<");
		titleView = headerText(context, "");
		TextView nextView = headerText(context, ">");
		toggleView = headerText(context, "");
		header.addView(prevView, new LayoutParams(dp(44), dp(40)));
		header.addView(titleView, new LayoutParams(0, dp(40), 1f));
		header.addView(nextView, new LayoutParams(dp(44), dp(40)));
		header.addView(toggleView, new LayoutParams(dp(56), dp(40)));
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout weekLabels = new LinearLayout(context);
		weekLabels.setOrientation(HORIZONTAL);
		for (String label : WEEK_LABELS) {
			TextView labelView = new TextView(context);
			labelView.setText(label);
			labelView.setGravity(Gravity.CENTER);
			labelView.setTextColor(0xFF999999);
			labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			// Width 0 with weight 1 gives the seven labels equal widths, in line with the seven
			// equal columns of the table below.
			weekLabels.addView(labelView, new LayoutParams(0, dp(28), 1f));
		}
		addView(weekLabels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tableView = new TableLayout(context);
		tableView.setStretchAllColumns(true);
		addView(tableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		prevView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same arrows step by a week when collapsed and by a month when expanded.
				if (state == STATE_COLLAPSED) {
					prevWeek();
				} else {
					prevMonth();
				}
			}
		});
		nextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (state == STATE_COLLAPSED) {
					nextWeek();
				} else {
					nextMonth();
				}
			}
		});
		toggleView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When collapsing, setStateWithUpdateUI first moves weekRow to the selected day's
				// row; the listener hears of the click only after the redraw.
				setStateWithUpdateUI(state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED);
				if (calendarListener != null) {
					calendarListener.onViewClicked(v);
				}
			}
		});

		Calendar today = Calendar.getInstance();
		monthCalendar = Calendar.getInstance();
		// clear() drops the current time fields, so the calendar holds exactly day 1 of this month
		// at midnight.
		monthCalendar.clear();
		monthCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
		selectedDay = new Day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		// Creates the first adapter; rowCount and redraw depend on it.
		reload();
	}

	/** The day markers; the shown month is rebuilt with them. */
	public void setmEventList(List<PetEvent> eventList) {
		// Month, selection and state are kept. weekRow is only clamped if the rebuilt cells have
		// fewer rows.
		mEventList = eventList == null ? new ArrayList<PetEvent>() : eventList;
		reload();
	}

	/** STATE_EXPANDED (0) shows the whole month, STATE_COLLAPSED (1) the selected day's week. */
	public void setStateWithUpdateUI(int state) {
		this.state = state;
		if (state == STATE_COLLAPSED) {
			// Recomputed only on collapse, so the shown week holds the selected day; the expanded
			// view ignores weekRow.
			weekRow = rowOfSelectedDay();
		}
		redraw();
	}

	public void setCalendarListener(CalendarListener calendarListener) {
		this.calendarListener = calendarListener;
	}

	public void prevMonth() {
		changeMonth(-1);
	}

	public void nextMonth() {
		changeMonth(1);
	}

	public void prevWeek() {
		if (weekRow > 0) {
			weekRow--;
			redraw();
			notifyWeek();
		} else {
			// changeMonth moves the selection, places weekRow on its row and notifies the month
			// change. The row is then overridden, so the selection may lie outside the shown week.
			changeMonth(-1);
			// the last week of the previous month holds the days just before
			weekRow = rowCount() - 1;
			redraw();
			notifyWeek();
		}
	}

	public void nextWeek() {
		if (weekRow < rowCount() - 1) {
			weekRow++;
			redraw();
			notifyWeek();
		} else {
			// Row 0 overrides the row changeMonth chose. For example, stepping into the current
			// month selects today, yet the first week is shown.
			changeMonth(1);
			weekRow = 0;
			redraw();
			notifyWeek();
		}
	}

	private void notifyWeek() {
		if (calendarListener != null) {
			calendarListener.onPositionChanged(weekRow);
		}
	}

	/**
	 * Shows the month delta months away; the selection moves to today when it lies in that month,
	 * else to its first day. The listener gets the new month as "yyyy-MM-dd" of its first day.
	 */
	private void changeMonth(int delta) {
		// Example: with month index 5 shown and delta -1, the calendar moves to day 1 of index 4,
		// and the listener gets a string whose month part is 05, since it prints month + 1.
		monthCalendar.add(Calendar.MONTH, delta);
		int year = monthCalendar.get(Calendar.YEAR);
		int month = monthCalendar.get(Calendar.MONTH);
		Calendar today = Calendar.getInstance();
		if (today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month) {
			selectedDay = new Day(year, month, today.get(Calendar.DAY_OF_MONTH));
		} else {
			selectedDay = new Day(year, month, 1);
		}
		// The new cells must exist before rowOfSelectedDay searches them, so reload comes first.
		reload();
		weekRow = rowOfSelectedDay();
		redraw();
		if (calendarListener != null) {
			calendarListener.onMonthChanged(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, 1));
		}
	}

	private void reload() {
		adapter = new CalendarAdapter(getContext(), monthCalendar);
		adapter.setPetEvents(mEventList);
		adapter.populateDays();
		// Example: moving from a 6-row month to a 5-row one would otherwise leave weekRow at 5,
		// and the collapsed view would show no row.
		if (weekRow >= rowCount()) {
			weekRow = rowCount() - 1;
		}
		redraw();
	}

	private int rowCount() {
		// Integer division by seven: 42 cells give 6 rows and 35 give 5.
		return adapter.getDayCount() / 7;
	}

	private int rowOfSelectedDay() {
		for (int i = 0; i < adapter.getDayCount(); i++) {
			if (isSelected(adapter.getDay(i))) {
				return i / 7;
			}
		}
		// Falls back to the first row when the selected day is not among this month's cells.
		return 0;
	}

	private boolean isSelected(Day day) {
		// Day -1 marks cells of other months, and such cells never count as selected.
		return selectedDay != null && day.getDayOfMonth() != -1
				&& day.getYear() == selectedDay.getYear()
				&& day.getMonth() == selectedDay.getMonth()
				&& day.getDayOfMonth() == selectedDay.getDayOfMonth();
	}

	private void redraw() {
		titleView.setText(String.format(Locale.US, "%d年%d月", monthCalendar.get(Calendar.YEAR), monthCalendar.get(Calendar.MONTH) + 1));
		toggleView.setText(state == STATE_EXPANDED ? "收起" : "展开");
		tableView.removeAllViews();
		for (int row = 0; row < rowCount(); row++) {
			if (state == STATE_COLLAPSED && row != weekRow) {
				continue;
			}
			TableRow tableRow = new TableRow(getContext());
			for (int col = 0; col < 7; col++) {
				final int position = row * 7 + col;
				final Day day = adapter.getDay(position);
				View cell = adapter.getView(position);
				// The adapter hands back the same cell views on every redraw, and removeAllViews
				// detaches only the old rows. Each cell therefore leaves its old row first,
				// because a view that still has a parent cannot be added again.
				if (cell.getParent() != null) {
					((TableRow) cell.getParent()).removeView(cell);
				}
				View dayText = cell.findViewById(R.id.txt_day);
				// Every cell gets its background set, which clears the circle from a cell that
				// lost the selection.
				if (isSelected(day)) {
					GradientDrawable circle = new GradientDrawable();
					circle.setShape(GradientDrawable.OVAL);
					circle.setColor(SELECTED_COLOR);
					dayText.setBackground(circle);
				} else {
					dayText.setBackground(null);
				}
				cell.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectDay(day);
					}
				});
				// Width 0 and weight 1 split each row into seven equal columns.
				tableRow.addView(cell, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
			}
			tableView.addView(tableRow);
		}
	}

	/** Days of other months (day -1) are not selectable. */
	private void selectDay(Day day) {
		if (day.getDayOfMonth() == -1) {
			return;
		}
		// Worked out before selectedDay changes, so tapping the already selected day fires
		// onDaySelected but not onDayChanged.
		boolean changed = !isSelected(day);
		selectedDay = day;
		// weekRow is left as it is, so while collapsed the shown week stays put and only the
		// circle moves.
		redraw();
		if (calendarListener != null) {
			// position is the day of month minus one: the 15th gives 14.
			calendarListener.onDaySelected(day, day.getDayOfMonth() - 1);
			if (changed) {
				calendarListener.onDayChanged();
			}
		}
	}

	private TextView headerText(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(0xFF333333);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		return view;
	}

	private int dp(int value) {
		// Converts dp to pixels with the display density, rounded: 44 dp at density 2.0 gives 88
		// px.
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	/**
	 * position is the selected day's index in its month (day of month - 1); time is the first day
	 * of the newly shown month as "yyyy-MM-dd"; onPositionChanged gets the shown week's row.
	 */
	public interface CalendarListener {

		void onDaySelected(Day day, int position);

		void onViewClicked(View view);

		void onDayChanged();

		void onMonthChanged(String time);

		void onPositionChanged(int position);
	}
}
