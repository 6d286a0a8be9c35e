/*
 * Stand-in server, car insurance and shared lists: the index banners, the insurers, the provinces and cities
 * (Api.GET_CITY_AREA_LIST, also used by the parking and gas-station lists), picture upload (multipart part
 * fileImage) and each member's vehicle details.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.SUCCESS_CODE;
import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;

public class InsuranceApi {

    /** Where uploaded pictures are served; the app's Api.IMAGE_DOMAIN_URL. */
    static final String IMAGE_URL = "http://api.example:9900/upload/";

    public static class Area {
        public String areaid;
        public String areaParentid;
        public String areaName;
        public String areaCode;
        public String areaLevel;
    }

    public static class Company {
        public String companyName;
        public String companyIntro;
        public String companyImg;
        public String website;
    }

    public static class Car {
        public String plateNo;
        public String owner;
        public String model;
        public String vin;
        public String engineNo;
        public String drivingAreaName;
        public String drivingArea;
        public String registerDate;
        public String cardPic;
        public String accessUrl = IMAGE_URL;
    }

    /** A 1x1 grey PNG. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==");

    public static List<Area> areas;
    private static List<Company> companies;
    private static List<Map<String, String>> banners;
    /** Vehicle details by member id. */
    public static final Map<String, Car> cars = new HashMap<>();

    static void routes() {
        areas = Backend.seed("areas", new TypeToken<List<Area>>() {}.getType());
        companies = Backend.seed("insurers", new TypeToken<List<Company>>() {}.getType());
        banners = Backend.seed("banners", new TypeToken<List<Map<String, String>>>() {}.getType());
        // the seeded banners and logos: plain grey pictures
        for (Map<String, String> banner : banners) {
            Backend.route("/upload/" + banner.get("Url"), call -> PLACEHOLDER);
        }
        for (Company company : companies) {
            Backend.route("/upload/" + company.companyImg, call -> PLACEHOLDER);
        }
        Backend.route("/app/area/list", call -> result(SUCCESS_CODE2, "", areas));
        Backend.route("/app/banner/list", call -> result(SUCCESS_CODE, "", banners));
        Backend.route("/app/insurence/companyList", InsuranceApi::companies);
        Backend.route("/app/picture/upload", InsuranceApi::upload);
        Backend.route("/app/carInformation/get", call -> result(SUCCESS_CODE2, "", cars.get(call.get("memberId"))));
        Backend.route("/app/carInformation/save", InsuranceApi::saveCar);
    }

    private static Object companies(Backend.Call call) {
        Map<String, Object> data = new HashMap<>();
        data.put("accessUrl", IMAGE_URL);
        data.put("data", StationApi.page(companies, call));
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object upload(Backend.Call call) throws Exception {
        List<String> files = call.saveFiles("fileImage");
        if (files.isEmpty()) {
            return result(0, "请选择图片", null);
        }
        Map<String, String> data = new HashMap<>();
        data.put("imgUrl", files.get(0));
        return result(SUCCESS_CODE2, "上传成功", data);
    }

    private static Object saveCar(Backend.Call call) {
        String memberId = call.get("memberId");
        if (Backend.byId(memberId) == null) {
            return result(0, "用户不存在", null);
        }
        if (isEmpty(call.get("plateNo")) || isEmpty(call.get("owner"))) {
            return result(0, "请填写车牌号和车主姓名", null);
        }
        Area area = null;
        for (Area a : areas) {
            if ("2".equals(a.areaLevel) && a.areaid.equals(call.get("drivingArea"))) {
                area = a;
            }
        }
        if (area == null) {
            return result(0, "请选择区域", null);
        }
        Car car = new Car();
        car.plateNo = call.get("plateNo");
        car.owner = call.get("owner");
        car.model = call.get("model");
        car.vin = call.get("vin");
        car.engineNo = call.get("engineNo");
        car.drivingArea = area.areaid;
        car.drivingAreaName = area.areaName;
        car.registerDate = call.get("registerDate");
        car.cardPic = call.get("cardPic");
        cars.put(memberId, car);
        return result(SUCCESS_CODE2, "保存成功", null);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
