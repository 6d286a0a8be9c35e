// Stand-in for the vehicle keyboard's KeyboardType: CIVIL is the ordinary plate layout (province, then letters
// and digits).
package com.parkingwang.vehiclekeyboard.core;

public enum KeyboardType {
    CIVIL
}
