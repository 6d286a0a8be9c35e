/*
 * Stand-in server, places: gas stations with their pumps and grades, motor and non-motor parking lots, car-beauty
 * shops with their services, and the stations' reviews; lists by city (areaCode) sorted by the distance from the
 * coordinates sent, 12 to a page. Seeded from seed.json (stations, lots, bikeLots, shops, comments). Orders,
 * coupons and points are in OrderApi.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;

/**
 * routes() must run before any request is served: it fills the five static lists from the seed,
 * registers the handlers and then calls OrderApi.routes(). The lot and station lists keep the
 * entries whose areaCode matches, or every entry when areaCode is absent or empty. They sort those
 * entries nearest first from the sent point and then cut one page with page(). Each station is
 * priced for grade 92 and sorted by its distance string, which is rounded to 0.1 km; List.sort is
 * stable, so stations within the same tenth keep their seed order. Saved comments stay only in the
 * in-memory list, and the list endpoint walks it newest first. It returns only the comments whose
 * relaId, type and status all equal the request's.
 */
public class StationApi {

    /** Where the app loads the lots' pictures from (the image prefix on port 9900). */
    static final String ACCESS_URL = InsuranceApi.IMAGE_URL;

    public static class Gun {
        public String oilNum;
        public String oilGun;
        public double oilPrice;
        public double preferentialProportion;
        public double discountPrice;
    }

    public static class Station {
        public String id;
        public String stationName;
        public String address;
        public String latitude;
        public String longitude;
        public double star;
        public String discount;
        public String areaCode;
        public List<Gun> guns;
    }

    public static class Lot {
        public int id;
        public String parkingName;
        public String parkingAddress;
        public String parkingImg;
        public String firstHourPrice;
        public String afterHourPrice;
        public double latitude;
        public double longitude;
        public String areaCode;
        /** Free spaces now. */
        public int spaces;
    }

    public static class Category {
        public int id;
        public String serviceType;
        public double servicePrice;
        public double preferentialProportion;
        public double discountPrice;
    }

    public static class Shop {
        public int id;
        public String beautyName;
        public String address;
        public String latitude;
        public String longitude;
        public double servicePrice;
        public double discountPrice;
        public String serviceType;
        public String beautyImg;
        public double discountMoney;
        public int isCooperation;
        public List<Category> categories;
    }

    public static class Comment {
        public int relaId;
        public int type;
        public String memberId;
        public double star;
        public String memo;
        /** 1 waiting for review, 2 published. */
        public int status;
        public String create_time;
    }

    public static final List<Station> stations = new ArrayList<>();
    public static final List<Lot> lots = new ArrayList<>();
    public static final List<Lot> bikeLots = new ArrayList<>();
    public static final List<Shop> shops = new ArrayList<>();
    public static final List<Comment> comments = new ArrayList<>();

    static void routes() {
        stations.addAll(Backend.<List<Station>>seed("stations", new TypeToken<List<Station>>() {}.getType()));
        lots.addAll(Backend.<List<Lot>>seed("lots", new TypeToken<List<Lot>>() {}.getType()));
        bikeLots.addAll(Backend.<List<Lot>>seed("bikeLots", new TypeToken<List<Lot>>() {}.getType()));
        shops.addAll(Backend.<List<Shop>>seed("shops", new TypeToken<List<Shop>>() {}.getType()));
        comments.addAll(Backend.<List<Comment>>seed("comments", new TypeToken<List<Comment>>() {}.getType()));

        Backend.route("/app/parking/list", call -> lotPage(lots, call));
        Backend.route("/app/nonMotorParking/list", call -> lotPage(bikeLots, call));
        Backend.route("/app/gasStation/list", StationApi::stationPage);
        Backend.route("/app/gasStation/oilGunList", StationApi::guns);
        Backend.route("/app/carBeauty/categoryList", StationApi::categories);
        Backend.route("/app/comment/save", StationApi::saveComment);
        Backend.route("/app/comment/list", StationApi::commentPage);
        OrderApi.routes();
    }

    /** Metres between two points (haversine). */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.sin(Math.toRadians(lat2 - lat1) / 2);
        double b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
        double h = a * a + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * b * b;
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }

    /** The page that currentPage and pageSize (12 unless given) ask for. */
    static <T> List<T> page(List<T> all, Backend.Call call) {
        return page(all, call.get("currentPage"), call.get("pageSize"), 12);
    }

    /** Page number from 1 (an absent or 0 page is the first), of the size given or else of the size otherwise. */
    static <T> List<T> page(List<T> all, String page, String size, int otherwise) {
        int s = parseInt(size, otherwise);
        // For example, currentPage 3 with pageSize 12 gives from = 24, so items 24 to 35 are
        // returned. A page past the end gives an empty list, and a missing or non-numeric size
        // falls back to the default.
        int from = (Math.max(1, parseInt(page, 1)) - 1) * s;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + s, all.size())));
    }

    static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static Station station(String id) {
        for (Station s : stations) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public static Shop shop(String id) {
        for (Shop s : shops) {
            if (String.valueOf(s.id).equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** A service of a shop. */
    public static Category category(String shopId, String categoryId) {
        Shop shop = shop(shopId);
        for (Category c : shop == null ? new ArrayList<Category>() : shop.categories) {
            if (String.valueOf(c.id).equals(categoryId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * A station as the app's GasStation reads it, priced for the grade oilNum (or its first pump's when it has
     * none of that grade), with its distance in km from the point.
     */
    public static Map<String, Object> station(Station s, String oilNum, double lat, double lng) {
        Gun price = s.guns.get(0);
        List<String> grades = new ArrayList<>();
        for (Gun g : s.guns) {
            if (!grades.contains(g.oilNum)) {
                grades.add(g.oilNum);
            }
            if (g.oilNum.equals(oilNum) && !price.oilNum.equals(oilNum)) {
                price = g;
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", s.id);
        map.put("stationName", s.stationName);
        map.put("address", s.address);
        map.put("latitude", s.latitude);
        map.put("longitude", s.longitude);
        map.put("star", s.star);
        map.put("discount", s.discount);
        map.put("oil_info", String.join(",", grades));
        map.put("oilNum", price.oilNum);
        map.put("oilPrice", price.oilPrice);
        map.put("discountPrice", price.discountPrice);
        map.put("distance", String.format("%.1f", metres(lat, lng, parseDouble(s.latitude), parseDouble(s.longitude)) / 1000));
        return map;
    }

    private static Object lotPage(List<Lot> all, Backend.Call call) {
        double lat = parseDouble(call.get("latitude"));
        double lng = parseDouble(call.get("longitude"));
        String area = call.get("areaCode");
        List<Lot> found = new ArrayList<>();
        for (Lot lot : all) {
            if (area == null || area.isEmpty() || area.equals(lot.areaCode)) {
                found.add(lot);
            }
        }
        found.sort(Comparator.comparingDouble(lot -> metres(lat, lng, lot.latitude, lot.longitude)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(found, call));
        data.put("accessUrl", ACCESS_URL);
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object stationPage(Backend.Call call) {
        double lat = parseDouble(call.get("latitude"));
        double lng = parseDouble(call.get("longitude"));
        String area = call.get("areaCode");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Station s : stations) {
            if (area == null || area.isEmpty() || area.equals(s.areaCode)) {
                found.add(station(s, "92", lat, lng));
            }
        }
        found.sort(Comparator.comparingDouble(s -> parseDouble((String) s.get("distance"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(found, call));
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object guns(Backend.Call call) {
        Station s = station(call.get("stationId"));
        if (s == null) {
            return result(0, "加油站不存在", null);
        }
        return result(SUCCESS_CODE2, "", s.guns);
    }

    private static Object categories(Backend.Call call) {
        Shop shop = shop(call.get("beautyId"));
        if (shop == null) {
            return result(0, "门店不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", shop.categories);
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object saveComment(Backend.Call call) {
        Backend.Member member = Backend.byId(call.get("memberId"));
        if (member == null) {
            return result(0, "请先登录", null);
        }
        if (station(call.get("relaId")) == null) {
            return result(0, "加油站不存在", null);
        }
        double star = parseDouble(call.get("star"));
        if (star <= 0 || star > 5) {
            return result(0, "请评分", null);
        }
        Comment c = new Comment();
        c.relaId = parseInt(call.get("relaId"), 0);
        c.type = parseInt(call.get("type"), 1);
        c.memberId = member.Id;
        c.star = star;
        c.memo = call.get("memo");
        c.status = parseInt(call.get("status"), 1);
        c.create_time = OrderApi.now();
        comments.add(c);
        return result(SUCCESS_CODE2, "评价成功，审核后展示", null);
    }

    private static Object commentPage(Backend.Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (String.valueOf(c.relaId).equals(call.get("relaId")) && String.valueOf(c.type).equals(call.get("type"))
                    && String.valueOf(c.status).equals(call.get("status"))) {
                Backend.Member m = Backend.byId(c.memberId);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("headImg", m.Headimg);
                map.put("memberName", OrderApi.name(m));
                map.put("star", c.star);
                map.put("create_time", c.create_time);
                map.put("memo", c.memo);
                found.add(map);
            }
        }
        return result(SUCCESS_CODE2, "", page(found, call));
    }
}
