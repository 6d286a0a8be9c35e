// Stand-in for AndroidPicker's WheelPicker: the common part of the pickers. show() opens a dialog with a row of
// NumberPicker wheels (built by the subclass) and 取消/确定 buttons; 确定 hands the chosen values to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * show() builds a padded row, scaling the padding values by the display density as dp. It lets the
 * subclass add wheels through addWheel and fill them through setItems, then wraps the row in an
 * AlertDialog whose 确定 button calls onSubmit. In setItems, an empty or null list becomes one blank
 * item, and an index past the end selects the last item. selected() returns the displayed text at
 * the wheel's current position.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    protected boolean cycleDisable;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight;
    private int paddingLeftRight;
    private int paddingTopBottom;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRight = leftRight;
        paddingTopBottom = topBottom;
    }

    protected abstract void addWheels(LinearLayout row);

    protected abstract void onSubmit();

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        float dp = activity.getResources().getDisplayMetrics().density;
        row.setPadding((int) (paddingLeftRight * dp), (int) (paddingTopBottom * dp), (int) (paddingLeftRight * dp), (int) (paddingTopBottom * dp));
        addWheels(row);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    protected NumberPicker addWheel(LinearLayout row, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(activity);
            text.setText(label);
            row.addView(text);
        }
        return wheel;
    }

    // Puts the items on a wheel (one blank item when there are none) and selects the given index.
    protected void setItems(NumberPicker wheel, List<String> items, int index) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.min(index, values.length - 1));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    protected static String selected(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()];
    }
}
