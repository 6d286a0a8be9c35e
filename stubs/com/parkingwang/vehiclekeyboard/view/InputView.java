// Stand-in for the vehicle keyboard's InputView: a text view holding the plate number being typed.
package com.parkingwang.vehiclekeyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class InputView extends TextView {

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setHint("请输入车牌号");
    }

    public void updateNumber(String number) {
        setText(number);
    }

    public String getNumber() {
        return getText().toString();
    }
}
