/*
 * Stand-in server, shared parking for the car owner (same API and envelope as ShareParkingApi): my cars (add, view,
 * change, delete; with no reviewer here a car is approved when it is sent), the car parks near a point, my cars
 * registered in a car park's compound, and the compound's car park on the indoor map (OwnerApi.map).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.ShareParkingApi.Car;
import backend.ShareParkingApi.Carport;
import backend.ShareParkingApi.Lease;
import backend.ShareParkingApi.Order;
import backend.ShareParkingApi.Park;
import backend.ShareParkingApi.Village;

import static backend.Backend.model;
import static backend.ShareParkingApi.OK;
import static backend.ShareParkingApi.cars;
import static backend.ShareParkingApi.money;
import static backend.ShareParkingApi.named;
import static backend.ShareParkingApi.route;
import static backend.ShareParkingApi.time;
import static backend.ShareParkingApi.village;
import static backend.StationApi.metres;

public class CarOwnerApi {

    /** How far (metres) a car park may be from the point asked about. */
    static final double NEAR_METRES = 5000;
    /** Deleted cars, by id, for the orders made with them. */
    static final Map<Integer, Car> deleted = new HashMap<>();

    static void routes() {
        route("car/add", (call, me) -> {
            Car car = new Car();
            car.id = ++ShareParkingApi.ids;
            car.ownerId = me;
            fill(car, call);
            cars.add(car);
            return model(OK, "添加成功", null);
        });
        route("car/getById", (call, me) -> {
            Car car = mine(call.get("id"), me);
            return car == null ? model("0", "车辆不存在", null) : model(OK, "", bean(car));
        });
        route("car/update", (call, me) -> {
            Car car = mine(call.get("id"), me);
            if (car == null) {
                return model("0", "车辆不存在", null);
            }
            fill(car, call);
            return model(OK, "修改成功", null);
        });
        route("car/delete", (call, me) -> {
            Car car = mine(call.get("id"), me);
            if (car == null) {
                return model("0", "车辆不存在", null);
            }
            cars.remove(car);
            deleted.put(car.id, car);
            return model(OK, "删除成功", null);
        });
        route("parkInfo/get_park_curr", CarOwnerApi::parksNear);
        route("parkInfo/get_enable_cars", (call, me) -> {
            Park park = ShareParkingApi.park(ShareParkingApi.parseInt(call.get("id")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : cars) {
                if (park != null && car.ownerId.equals(me) && car.status == 2 && car.villageId == park.villageId) {
                    Map<String, Object> bean = named(car.id, null);
                    bean.put("carNumber", car.carNumber);
                    bean.put("brand", car.brand);
                    bean.put("color", car.color);
                    bean.put("communityId", String.valueOf(car.villageId));
                    list.add(bean);
                }
            }
            return model(OK, "", list);
        });
        route("parkInfo/community_carports", (call, me) -> {
            for (Park p : ShareParkingApi.parks) {
                if (String.valueOf(p.villageId).equals(call.get("communityId")) && p.mapId != null && !p.mapId.isEmpty()) {
                    return model(OK, "", OwnerApi.map(p));
                }
            }
            return model("0", "暂无车场地图", null);
        });
    }

    /** Sets the fields sent; a car with no compound is a 社会车辆. It is approved at once. */
    private static void fill(Car car, Backend.Call call) {
        if (call.get("communityId") != null) {
            Village village = village(ShareParkingApi.parseInt(call.get("communityId")));
            car.villageId = village == null ? 0 : village.id;
        }
        car.name = or(call.get("name"), car.name);
        car.mobile = or(call.get("mobile"), car.mobile);
        car.relation = or(call.get("relation"), car.relation);
        car.relationPersonal = or(call.get("relationPersonal"), car.relationPersonal);
        car.relationPersonalAddress = or(call.get("relationPersonalAddress"), car.relationPersonalAddress);
        car.carNumber = or(call.get("carNumber"), car.carNumber);
        car.brand = or(call.get("brand"), car.brand);
        car.color = or(call.get("color"), car.color);
        car.status = 2;
        car.reject = null;
    }

    private static String or(String sent, String kept) {
        return sent != null ? sent : kept;
    }

    static Car mine(String id, String me) {
        for (Car car : cars) {
            if (String.valueOf(car.id).equals(id) && car.ownerId.equals(me)) return car;
        }
        return null;
    }

    private static Map<String, Object> bean(Car car) {
        Village village = village(car.villageId);
        Map<String, Object> bean = named(car.id, null);
        if (village != null) {
            bean.put("adminUser", named(village.id, village.name));
            bean.put("province", village.province);
            bean.put("city", village.city);
            bean.put("area", village.areaName);
        }
        bean.put("communityId", car.villageId);
        bean.put("relation", car.relation);
        bean.put("relationPersonal", car.relationPersonal);
        bean.put("relationPersonalAddress", car.relationPersonalAddress);
        bean.put("name", car.name);
        bean.put("mobile", car.mobile);
        bean.put("carNumber", car.carNumber);
        bean.put("brand", car.brand);
        bean.put("color", car.color);
        bean.put("status", car.status);
        bean.put("reject", car.reject);
        return bean;
    }

    /** Car parks within NEAR_METRES of lng/lat, nearest first, with their lowest prices and free spaces now. */
    private static Object parksNear(Backend.Call call, String me) {
        double lng = Double.parseDouble(call.get("lng")), lat = Double.parseDouble(call.get("lat"));
        List<Park> near = new ArrayList<>();
        for (Park p : ShareParkingApi.parks) {
            if (metres(lat, lng, p.latitude, p.longitude) <= NEAR_METRES) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> metres(lat, lng, p.latitude, p.longitude)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Park p : near) {
            Double hour = null, day = null;
            int free = 0;
            for (Carport c : ShareParkingApi.carports) {
                if (c.parkId == p.id && "2".equals(OwnerApi.mapStatus(c))) free++;
            }
            for (Lease l : ShareParkingApi.leases) {
                if (ShareParkingApi.carport(l.carportId).parkId == p.id && freeAhead(l)) {
                    if (l.leaseType == 1 && (hour == null || l.unitPrice < hour)) hour = l.unitPrice;
                    if (l.leaseType == 2 && (day == null || l.unitPrice < day)) day = l.unitPrice;
                }
            }
            Map<String, Object> bean = named(p.id, p.name);
            bean.put("address", p.address);
            bean.put("latitude", String.valueOf(p.latitude));
            bean.put("longitude", String.valueOf(p.longitude));
            bean.put("mapId", p.mapId);
            bean.put("shortRentFee", hour == null ? "--" : money(hour));
            bean.put("longRentFee", day == null ? "--" : money(day));
            bean.put("leasing", "可租车位" + free + "个");
            bean.put("distance", money(Math.round(metres(lat, lng, p.latitude, p.longitude) / 10) / 100.0));
            list.add(bean);
        }
        return model(OK, "", list);
    }

    /** Whether some of the offer's time from now on is not booked. */
    static boolean freeAhead(Lease l) {
        long at = Math.max(System.currentTimeMillis(), time(l.beginTime)), end = time(l.endTime);
        for (boolean moved = true; moved && at < end; ) {
            moved = false;
            for (Order o : ShareParkingApi.orders) {
                if (o.leaseId == l.id && time(o.beginTime) <= at && at < time(o.endTime)) {
                    at = time(o.endTime);
                    moved = true;
                }
            }
        }
        return at < end;
    }
}
