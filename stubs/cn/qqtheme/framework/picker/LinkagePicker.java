// Stand-in for AndroidPicker's LinkagePicker: a dialog with two or three linked wheels whose items come from a
// DataProvider (turning a wheel reloads the wheels after it); 确定 reports the chosen item texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * The provider gets the first wheel's index to supply the second wheel's items, and both indexes
 * to supply the third's. Turning the first wheel refills the second at index 0 and then the third,
 * while turning the second refills only the third. The third wheel always starts at its first
 * item.
 */
public class LinkagePicker<P extends LinkagePicker.DataProvider> extends WheelPicker {

    private final P provider;
    private String firstLabel, secondLabel;
    private int firstIndex, secondIndex;
    private OnStringPickListener listener;
    private NumberPicker first, second, third;

    public LinkagePicker(Activity activity, P provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        first = addWheel(row, firstLabel);
        second = addWheel(row, secondLabel);
        third = provider.isOnlyTwo() ? null : addWheel(row, null);
        setItems(first, provider.provideFirstData(), firstIndex);
        fillSecond(secondIndex);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0);
            }
        });
        if (third != null) {
            second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird();
                }
            });
        }
    }

    private void fillSecond(int index) {
        boolean none = provider.provideFirstData().isEmpty();
        setItems(second, none ? Collections.<String>emptyList() : provider.provideSecondData(first.getValue()), index);
        if (third != null) {
            fillThird();
        }
    }

    private void fillThird() {
        boolean none = provider.provideFirstData().isEmpty() || provider.provideSecondData(first.getValue()).isEmpty();
        setItems(third, none ? Collections.<String>emptyList() : provider.provideThirdData(first.getValue(), second.getValue()), 0);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onPicked(selected(first), selected(second), third == null ? null : selected(third));
        }
    }

    public interface DataProvider {
        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
