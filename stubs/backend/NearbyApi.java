/*
 * Stand-in server, the map screens: parking lots near a destination with their free spaces, the fuel grades
 * (dictionary type 30, the grades the stations' pumps sell, with the market price from seed.json as remark), gas
 * stations selling a grade near a point and the car-beauty shops by distance. Places and lots are StationApi's.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;
import static backend.StationApi.metres;
import static backend.StationApi.parseDouble;

public class NearbyApi {

    /** A lot this far from the destination is near it. */
    static final double LOT_METRES = 3000;
    /** A station this far from the point is near it. */
    static final double STATION_METRES = 10000;
    static final int DICT_OIL_TYPE = 30;
    /** A grade's market price, by grade. */
    static final Map<String, Double> marketPrices = new HashMap<>();

    static void routes() {
        marketPrices.putAll(Backend.<Map<String, Double>>seed("marketPrices", new TypeToken<Map<String, Double>>() {}.getType()));
        Backend.route("/app/carport/nearby", NearbyApi::carports);
        Backend.route("/app/dict/list", NearbyApi::dict);
        Backend.route("/app/gasStation/listByOilNum", NearbyApi::stationsByGrade);
        Backend.route("/app/carBeauty/list", NearbyApi::shops);
    }

    /** Lots within LOT_METRES of (lat, long), nearest first; result 1 with them, 0 when there is none. */
    private static Object carports(Backend.Call call) {
        double lat = parseDouble(call.get("lat"));
        double lng = parseDouble(call.get("long"));
        List<StationApi.Lot> near = new ArrayList<>();
        for (StationApi.Lot lot : StationApi.lots) {
            if (metres(lat, lng, lot.latitude, lot.longitude) <= LOT_METRES) {
                near.add(lot);
            }
        }
        near.sort(Comparator.comparingDouble(lot -> metres(lat, lng, lot.latitude, lot.longitude)));
        List<Map<String, Object>> data = new ArrayList<>();
        for (StationApi.Lot lot : near) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", lot.parkingName);
            map.put("where", lot.parkingAddress);
            map.put("overseat", lot.spaces);
            map.put("latitude", String.valueOf(lot.latitude));
            map.put("longitude", String.valueOf(lot.longitude));
            data.add(map);
        }
        return result(data.isEmpty() ? 0 : 1, data.isEmpty() ? "附近没有停车场" : "", data);
    }

    private static Object dict(Backend.Call call) {
        List<Map<String, Object>> data = new ArrayList<>();
        if (StationApi.parseInt(call.get("typeid"), 0) == DICT_OIL_TYPE) {
            TreeSet<String> grades = new TreeSet<>(Comparator.comparingInt(g -> StationApi.parseInt(g, 0)));
            for (StationApi.Station s : StationApi.stations) {
                for (StationApi.Gun g : s.guns) {
                    grades.add(g.oilNum);
                }
            }
            for (String grade : grades) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("dictname", grade);
                map.put("remark", marketPrices.get(grade));
                data.add(map);
            }
        }
        return result(SUCCESS_CODE2, "", data);
    }

    /** Stations within STATION_METRES that sell oilNum, nearest first, priced for it. */
    private static Object stationsByGrade(Backend.Call call) {
        double lat = parseDouble(call.get("latitude"));
        double lng = parseDouble(call.get("longitude"));
        String oilNum = call.get("oilNum");
        List<Map<String, Object>> found = new ArrayList<>();
        for (StationApi.Station s : StationApi.stations) {
            boolean sells = false;
            for (StationApi.Gun g : s.guns) {
                sells |= g.oilNum.equals(oilNum);
            }
            if (sells && metres(lat, lng, parseDouble(s.latitude), parseDouble(s.longitude)) <= STATION_METRES) {
                found.add(StationApi.station(s, oilNum, lat, lng));
            }
        }
        found.sort(Comparator.comparingDouble(s -> parseDouble((String) s.get("distance"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", found);
        return result(SUCCESS_CODE2, "", data);
    }

    /** The shops nearest first, with their distance in km, a page of them. */
    private static Object shops(Backend.Call call) {
        double lat = parseDouble(call.get("latitude"));
        double lng = parseDouble(call.get("longitude"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (StationApi.Shop s : StationApi.shops) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", s.id);
            map.put("beautyName", s.beautyName);
            map.put("address", s.address);
            map.put("latitude", s.latitude);
            map.put("longitude", s.longitude);
            map.put("servicePrice", s.servicePrice);
            map.put("discountPrice", s.discountPrice);
            map.put("serviceType", s.serviceType);
            map.put("beautyImg", s.beautyImg);
            map.put("discountMoney", s.discountMoney);
            map.put("isCooperation", s.isCooperation);
            map.put("distance", String.format("%.1f", metres(lat, lng, parseDouble(s.latitude), parseDouble(s.longitude)) / 1000));
            found.add(map);
        }
        found.sort(Comparator.comparingDouble(s -> parseDouble((String) s.get("distance"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", StationApi.page(found, call));
        return result(SUCCESS_CODE2, "", data);
    }
}
