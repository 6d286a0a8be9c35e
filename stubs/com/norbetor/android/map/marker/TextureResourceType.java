package com.norbetor.android.map.marker;

// Stand-in for the indoor map SDK's texture source: where a line's texture path is looked up,
// marked by a suffix on the path.

public enum TextureResourceType {
    RESOURCE_PIC_ASSETS("#assets"),
    RESOURCE_PIC_SDCARD("#sdcard"),
    RESOURCE_PIC_RES("#res");

    private final String pathSuffix;

    TextureResourceType(String pathSuffix) {
        this.pathSuffix = pathSuffix;
    }

    public String getPathSuffix() {
        return pathSuffix;
    }
}
