// Stand-in for AndroidPicker's DateTimePicker: the DatePicker's wheels plus 24-hour hour and minute wheels; 确定
// reports year, month, day, hour and minute as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends DatePicker {

    public static final int HOUR_24 = 3;

    private int hour;
    private int minute;
    private NumberPicker hourWheel, minuteWheel;
    private OnYearMonthDayTimePickListener listener;

    // Only the 24-hour mode exists.
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        super.addWheels(row);
        hourWheel = addWheel(row, "时");
        setItems(hourWheel, range(0, 23), hour);
        minuteWheel = addWheel(row, "分");
        setItems(minuteWheel, range(0, 59), minute);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDateTimePicked(selected(yearWheel), selected(monthWheel), selected(dayWheel), selected(hourWheel), selected(minuteWheel));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
