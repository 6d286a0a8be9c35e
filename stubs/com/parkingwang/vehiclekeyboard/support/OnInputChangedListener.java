// Stand-in for the vehicle keyboard's OnInputChangedListener: told of every change of the typed plate and of its
// completion (a 7-character plate, or 确定 on 7 or 8 characters).
package com.parkingwang.vehiclekeyboard.support;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
