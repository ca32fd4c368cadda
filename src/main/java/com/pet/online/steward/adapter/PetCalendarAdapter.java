/*
 * Hosts a CollapsibleCalendar inside a vlayout list. Each bind hands the current PetEvent list to
 * the calendar, calls setStateWithUpdateUI(0) and installs a callback that relays all five
 * calendar events to the PetCalendarListener held by this adapter. The listener is read when each
 * event fires rather than at bind time, so setCalendarListener works whether it is called before
 * or after binding. Events are dropped while no listener is set.
 */
package com.pet.online.steward.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pet.online.R;
import com.pet.online.adpter.BaseDelegeteAdapter;
import com.pet.online.adpter.BaseViewHolder;
import com.pet.online.calendars.CollapsibleCalendar;
import com.pet.online.calendars.Day;
import com.pet.online.calendars.PetEvent;

import java.util.List;

/**
 * @description: 宠物管家日历适配器
 */

public class PetCalendarAdapter extends BaseDelegeteAdapter {
    private List<PetEvent> events;

    private PetCalendarListener listener;

    public PetCalendarAdapter(Context context, int viewType, List<PetEvent> events) {
        super(context, new LinearLayoutHelper(), R.layout.pet_steward_calendar_layout, viewType);
        this.events = events;
    }


    public void setEvents(List<PetEvent> events) {
        // Replacing the list and rebinding is what passes the new events to the calendar.
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CollapsibleCalendar calendar = holder.findView(R.id.collapsible);
        calendar.setmEventList(events);
        // This runs on every bind, so a refresh through setEvents calls it again with 0.
        calendar.setStateWithUpdateUI(0);
        // 将日历回调转发给外部监听
        calendar.setCalendarListener(new CollapsibleCalendar.CalendarListener() {
            @Override
            public void onDaySelected(Day day, int state) {
                if (listener != null) {
                    listener.onDaySelected(day, state);
                }
            }

            @Override
            public void onViewClicked(View view) {
                if (listener != null) {
                    listener.onViewClicked(view);
                }
            }

            @Override
            public void onDayChanged() {
                if (listener != null) {
                    listener.onDayChanged();
                }
            }

            @Override
            public void onMonthChanged(String time) {
                if (listener != null) {
                    listener.onMonthChanged(time);
                }
            }

            @Override
            public void onPositionChanged(int position) {
                if (listener != null) {
                    listener.onPositionChanged(position);
                }
            }
        });
    }

    public void setCalendarListener(PetCalendarListener listener) {
        this.listener = listener;
    }

    /**
     * Matches CollapsibleCalendar.CalendarListener method for method, and each call arrives with
     * the calendar's own arguments unchanged.
     */
    public interface PetCalendarListener {

        void onDaySelected(Day day, int state);

        void onViewClicked(View view);

        void onDayChanged();

        void onMonthChanged(String time);

        void onPositionChanged(int position);
    }
}
