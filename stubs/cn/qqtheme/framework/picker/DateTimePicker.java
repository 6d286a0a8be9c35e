// Stand-in for AndroidPicker's DateTimePicker: the DatePicker's wheels plus 24-hour hour and minute wheels; 确定
// reports year, month, day, hour and minute as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends DatePicker {

    public static final int HOUR_24 = 3;

    private NumberPicker hourWheel, minuteWheel;
    private OnYearMonthDayTimePickListener listener;

    // Only the 24-hour mode exists.
    public DateTimePicker(Activity activity, int timeMode) {
        super(activity);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        super.addWheels(row);
        Calendar now = Calendar.getInstance();
        hourWheel = addWheel(row, "时");
        setItems(hourWheel, range(0, 23), now.get(Calendar.HOUR_OF_DAY));
        minuteWheel = addWheel(row, "分");
        setItems(minuteWheel, range(0, 59), now.get(Calendar.MINUTE));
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
