/*
 * Reads the list of channel schedules and a channel name from its intent, then picks that
 * channel's first time schedule. It lays out the grid with day columns and half-hour rows, loads
 * the schedule's week into the grid, and writes every grid change back into the same bean. On back
 * it returns the whole list, edited in place, as an OK result.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityDeterrenceScheduleBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleUtils;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The deterrence schedule of a channel: its week of half hours (extra "Channel" among the
 * "DeterrenceSchedule" list), edited on the grid; leaving hands the list back.
 */
public class DeterrenceScheduleActivity extends AppCompatActivity {

    /**
     * KEY_SCHEDULES names both the incoming extra and the result extra, so the caller reads the
     * edited list under the same key it sent.
     */
    public static final String KEY_SCHEDULES = "DeterrenceSchedule";
    public static final String KEY_CHANNEL = "Channel";

    private ArrayList<DeterrenceSchedule> mSchedules;
    /**
     * This is an object inside mSchedules, so edits made through it are already part of the list
     * returned on back.
     */
    private DeterrenceResponseBean.ChannelBean.TimeScheduleBean mSchedule;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeterrenceScheduleBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_deterrence_schedule);
        // The schedules extra is required, because the loop below dereferences it without a null
        // check.
        mSchedules = (ArrayList<DeterrenceSchedule>) getIntent().getSerializableExtra(KEY_SCHEDULES);
        String channel = getIntent().getStringExtra(KEY_CHANNEL);
        // The loop does not break, so if several entries match the channel, the last one with a
        // non-empty list is used.
        for (DeterrenceSchedule schedule : mSchedules) {
            if (schedule.getChannel().equals(channel) && !schedule.getTimeScheduleBeanList().isEmpty()) {
                mSchedule = schedule.getTimeScheduleBeanList().get(0);
            }
        }
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.titleText.setText(channel);
        // Columns are weekdays and rows are half hours, AM then PM. commit is called after all
        // titles are added and before any span data is set.
        for (String day : getResources().getStringArray(R.array.Week)) {
            binding.scheduleView.addColumnTitle(day);
        }
        for (String time : getResources().getStringArray(R.array.AMHalfHour_interval)) {
            binding.scheduleView.addRowTitle(binding.scheduleView.newTitle().setTitle(time));
        }
        for (String time : getResources().getStringArray(R.array.PMHalfHour_interval)) {
            binding.scheduleView.addRowTitle(binding.scheduleView.newTitle().setTitle(time));
        }
        binding.scheduleView.commit();
        // Without a matching schedule the grid stays empty and no change listener is attached, but
        // back still returns the list unchanged.
        if (mSchedule == null) {
            return;
        }
        binding.scheduleView.setSpanColor(ScheduleUtils.getScheduleTypeColor(mSchedule.getScheduleType()));
        List<List<Integer>> week = new ArrayList<>();
        for (DeterrenceResponseBean.ChannelBean.TimeScheduleBean.WeekBean day : mSchedule.getWeek()) {
            week.add(day.getTime());
        }
        binding.scheduleView.setUpSpanData(ScheduleUtils.listToArray(week));
        // Writes the grid back day by day, up to the shorter of the two lengths. For example, with
        // 7 grid days and 7 week beans all 7 days are copied, and any extra grid days are ignored.
        binding.scheduleView.setOnScheduleChangeListener(data -> {
            List<List<Integer>> changed = ScheduleUtils.arrayToList(data);
            for (int i = 0; i < changed.size() && i < mSchedule.getWeek().size(); i++) {
                mSchedule.getWeek().get(i).setTime(changed.get(i));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, whether or not anything changed.
        setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_SCHEDULES, mSchedules));
        super.onBackPressed();
    }
}
