package com.amap.api.services.core;

// Stand-in for the AMap search SDK's PoiItem (com.amap.api.services.core): one place of the list in
// places.json; its title is its name and its snippet its address.

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String adName;
    private final LatLonPoint latLonPoint;

    PoiItem(String title, String snippet, String adName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return "成都市";
    }

    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public String toString() {
        return title;
    }
}
