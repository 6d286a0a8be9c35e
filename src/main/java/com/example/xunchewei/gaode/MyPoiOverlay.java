/*
 * Draws search result places as markers on an AMap map and moves the camera to show them. addToMap
 * puts one marker on the map for each of the first ten places, at most. Each marker uses the
 * numbered icon that matches the place's position in the list, and is kept in markers.
 * removeFromMap takes those markers off the map and forgets them. zoomToSpan fits the camera to
 * the markers currently held, so it does nothing until addToMap has run.
 */
package com.example.xunchewei.gaode;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.example.xunchewei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索结果画在地图上：前10个用带序号的标记，和列表、语音里说的第几个对应
 */
public class MyPoiOverlay {

    /**
     * Icons are picked by list position: place 0 gets marker_1 and place 9 gets marker_10. The
     * array length caps how many places are drawn.
     */
    private static final int[] MARKERS = {R.drawable.marker_1, R.drawable.marker_2, R.drawable.marker_3,
            R.drawable.marker_4, R.drawable.marker_5, R.drawable.marker_6, R.drawable.marker_7,
            R.drawable.marker_8, R.drawable.marker_9, R.drawable.marker_10};

    private AMap aMap;
    private List<PoiItem> pois;
    /**
     * Holds the markers this overlay has placed; zoomToSpan and removeFromMap work only from this
     * list.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public MyPoiOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        this.pois = pois;
    }

    public void addToMap() {
        // Stops at whichever limit comes first: with 25 places only indexes 0 to 9 are drawn, and
        // with 3 places 3 markers are drawn.
        for (int i = 0; i < pois.size() && i < MARKERS.length; i++) {
            PoiItem poi = pois.get(i);
            markers.add(aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet())
                    .icon(BitmapDescriptorFactory.fromResource(MARKERS[i]))));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing lets a later addToMap start fresh; without it, zoomToSpan would still include
        // the removed markers' positions.
        markers.clear();
    }

    public void zoomToSpan() {
        // With no markers there are no points for the bounds builder, so the camera is left where
        // it is.
        if (markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            bounds.include(marker.getPosition());
        }
        // The bounds enclose every marker position, and 5 is the padding in pixels kept around
        // them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 5));
    }
}
