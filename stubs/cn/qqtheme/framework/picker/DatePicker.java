// Stand-in for AndroidPicker's DatePicker: a dialog with year/month/day wheels limited to a date range; 确定
// reports the chosen date as zero-padded strings ("2019", "03", "07").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheels are NumberPickers holding zero-padded strings, and each wheel's value is read back by
 * parsing its displayed text. The year wheel spans the start and end years. fillMonths and
 * fillDays narrow the month and day wheels to the range edges and to the month's length, so
 * February 2020 gives 01 to 29. Ranges and the selection are read only when show() builds the
 * wheels.
 */
public class DatePicker extends WheelPicker {

    private int[] start = {2000, 1, 1};
    private int[] end = {2050, 12, 31};
    private int[] selected;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener listener;
    protected NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    // Whether turning the year or month wheel moves the wheels after it back to their first item.
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        yearWheel = addWheel(row, "年");
        monthWheel = addWheel(row, "月");
        dayWheel = addWheel(row, "日");
        setItems(yearWheel, range(start[0], end[0]), Math.max(0, selected[0] - start[0]));
        fillMonths(selected[1]);
        fillDays(selected[2]);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int month = value(monthWheel), day = value(dayWheel);
                fillMonths(resetWhileWheel ? 0 : month);
                fillDays(resetWhileWheel ? 0 : day);
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays(resetWhileWheel ? 0 : value(dayWheel));
            }
        });
    }

    private void fillMonths(int month) {
        int year = value(yearWheel);
        int from = year == start[0] ? start[1] : 1;
        setItems(monthWheel, range(from, year == end[0] ? end[1] : 12), Math.max(0, month - from));
    }

    private void fillDays(int day) {
        int year = value(yearWheel), month = value(monthWheel);
        int from = year == start[0] && month == start[1] ? start[2] : 1;
        int to = year == end[0] && month == end[1] ? end[2] : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setItems(dayWheel, range(from, to), Math.max(0, day - from));
    }

    private static int value(NumberPicker wheel) {
        return Integer.parseInt(selected(wheel));
    }

    protected static List<String> range(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, "%02d", i));
        }
        return items;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(selected(yearWheel), selected(monthWheel), selected(dayWheel));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
