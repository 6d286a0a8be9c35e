// Stand-in for the vehicle keyboard's PopupKeyboard: attached to an InputView, a tap on it shows a key panel at
// the bottom of the activity. The panel offers the province abbreviations for the first character and letters
// and digits after it, 删除 and 确定; typed keys change the InputView's number and the controller tells the
// OnInputChangedListeners.
package com.parkingwang.vehiclekeyboard.support;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.vehiclekeyboard.core.KeyboardType;
import com.parkingwang.vehiclekeyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class PopupKeyboard {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String CHARS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    private final KeyboardView keyboardView;
    private final KeyboardInputController controller = new KeyboardInputController();
    private InputView inputView;

    public PopupKeyboard(Context context) {
        keyboardView = new KeyboardView(context);
    }

    public void attach(InputView view, final Activity activity) {
        inputView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(activity);
            }
        });
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public boolean isShown() {
        return keyboardView.getParent() != null;
    }

    public void show(Activity activity) {
        if (!isShown()) {
            keyboardView.update();
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(keyboardView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void dismiss(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(keyboardView);
    }

    private void type(String key) {
        String number = inputView.getNumber();
        if ("确定".equals(key)) {
            if (number.length() >= 7) {
                controller.completed(number, false);
            }
            return;
        }
        boolean delete = "删除".equals(key);
        if (delete ? number.isEmpty() : number.length() == 8) {
            return;
        }
        number = delete ? number.substring(0, number.length() - 1) : number + key;
        inputView.updateNumber(number);
        keyboardView.update();
        controller.changed(number);
        if (!delete && number.length() == 7) {
            controller.completed(number, true);
        }
    }

    public class KeyboardView extends LinearLayout {

        KeyboardView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(0xFFD0D4DA);
        }

        // Only the civil plate layout exists.
        public void setKeyboardType(KeyboardType type) {
        }

        void update() {
            removeAllViews();
            String keys = inputView.getNumber().isEmpty() ? PROVINCES : CHARS;
            List<String> all = new ArrayList<>();
            for (int i = 0; i < keys.length(); i++) {
                all.add(keys.substring(i, i + 1));
            }
            all.add("删除");
            all.add("确定");
            LinearLayout row = null;
            for (int i = 0; i < all.size(); i++) {
                if (i % 10 == 0) {
                    row = new LinearLayout(getContext());
                    addView(row);
                }
                final TextView key = new TextView(getContext());
                key.setText(all.get(i));
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, 24, 0, 24);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type(key.getText().toString());
                    }
                });
                row.addView(key, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public static class KeyboardInputController {

        private final List<OnInputChangedListener> listeners = new ArrayList<>();

        public void addOnInputChangedListener(OnInputChangedListener listener) {
            listeners.add(listener);
        }

        void changed(String number) {
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(number, number.length() >= 7);
            }
        }

        void completed(String number, boolean auto) {
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, auto);
            }
        }
    }
}
