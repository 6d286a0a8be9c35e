package com.amap.api.services.core;

// Part of the stand-in for the AMap search SDK (not an SDK class): the places its searches look in,
// read from /com/amap/api/services/places.json, matched by a keyword found in the name or address.

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class Places {
    private static List<PoiItem> all;

    public static synchronized List<PoiItem> search(String keyword) {
        List<PoiItem> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (PoiItem place : all()) {
            if (!key.isEmpty() && (place.getTitle().contains(key) || place.getSnippet().contains(key))) {
                found.add(place);
            }
        }
        return found;
    }

    private static List<PoiItem> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/com/amap/api/services/places.json")) {
                JSONArray places = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < places.length(); i++) {
                    JSONObject p = places.getJSONObject(i);
                    all.add(new PoiItem(p.getString("name"), p.getString("address"), p.getString("district"),
                            new LatLonPoint(p.getDouble("lat"), p.getDouble("lng"))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        return all;
    }
}
