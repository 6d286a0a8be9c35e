/*
 * Holds one order's details as plain fields, with a getter and setter for each. No method checks,
 * converts or derives anything; each one only reads or writes its own field. Field names mix
 * snake_case keys, like those in the sample comment below, with camelCase ones. Until a setter
 * runs, int fields read 0, price reads 0.0 and String fields read null, so a reader cannot tell a
 * missing value from a real zero.
 */
package com.talmevan.baselib.bean;

public class OrderDetailBean {

    /**
     * park_id : 1
     * carport_owner_id : 1
     * community_id : 1
     * create_time : 2017-10-26 11:24:20
     * pay_type : 1
     * carport_status : 1
     * price: "1.0"
     */

    private String carportOwnerName;
    /**
     * The carportOwner fields and the carOwner fields are separate sets that are filled
     * independently; nothing here keeps them consistent.
     */
    private String carportOwnerCarNumber;
    private String carportOwnerMobile;
    private int park_id;
    private int carport_owner_id;
    private int community_id;
    /**
     * Time values are kept as the raw text, in the date-time form shown in the sample comment; no
     * method here parses or compares them.
     */
    private String create_time;
    private String carOwnerName;
    private int pay_type;
    private int carport_status;
    /**
     * price is a double, so amounts carry binary floating-point rounding (0.1, for example, is not
     * exact); setPrice stores the value unchanged.
     */
    private double price;
    //新加字段
    private int type;
    private String color;
    private String enter_time;
    private String leave_time;
    private String parkName;

    private String villageName;
    private String carportNumber;
    private int status;

    private String carOwnerMobile;
    private String carOwnerCarNumber;
    private String update_time;
    private String order_number;
    private String begin_time;

    /**
     * new_expire_time uses the same date-time text form as create_time.
     */
    private String new_expire_time;//": "2017-11-03 12:28:50"

    /**
     * expire_minutes and price_timeout are held as Strings, so a caller needing a number must
     * parse them and handle text that does not parse.
     */
    private String expire_minutes;

    private String price_timeout;

    private String brand;

    public String getNew_expire_time() {
        return new_expire_time;
    }

    public void setNew_expire_time(String new_expire_time) {
        this.new_expire_time = new_expire_time;
    }

    public String getExpire_minutes() {
        return expire_minutes;
    }

    public void setExpire_minutes(String expire_minutes) {
        this.expire_minutes = expire_minutes;
    }

    public String getPrice_timeout() {
        return price_timeout;
    }

    public void setPrice_timeout(String price_timeout) {
        this.price_timeout = price_timeout;
    }

    /**
     * end_time, id, car_owner_id and user_id are declared among the accessors rather than with the
     * other fields; where they sit changes nothing at runtime.
     */
    private String end_time;

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCarportOwnerMobile() {
        return carportOwnerMobile;
    }

    public void setCarportOwnerMobile(String carportOwnerMobile) {
        this.carportOwnerMobile = carportOwnerMobile;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public void setCarportNumber(String carportNumber) {
        this.carportNumber = carportNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    private int id;

    public String getCarportOwnerName() {
        return carportOwnerName;
    }

    public void setCarportOwnerName(String carportOwnerName) {
        this.carportOwnerName = carportOwnerName;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCarport_owner_id() {
        return carport_owner_id;
    }

    public void setCarport_owner_id(int carport_owner_id) {
        this.carport_owner_id = carport_owner_id;
    }


    public String getCarOwnerName() {
        return carOwnerName;
    }

    public void setCarOwnerName(String carOwnerName) {
        this.carOwnerName = carOwnerName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private int car_owner_id;

    public int getCar_owner_id() {
        return car_owner_id;
    }

    public void setCar_owner_id(int car_owner_id) {
        this.car_owner_id = car_owner_id;
    }

    public int getPark_id() {
        return park_id;
    }

    public void setPark_id(int park_id) {
        this.park_id = park_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getCarportOwnerCarNumber() {
        return carportOwnerCarNumber;
    }

    public void setCarportOwnerCarNumber(String carportOwnerCarNumber) {
        this.carportOwnerCarNumber = carportOwnerCarNumber;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCarport_status() {
        return carport_status;
    }

    public void setCarport_status(int carport_status) {
        this.carport_status = carport_status;
    }


    public String getCarOwnerCarNumber() {
        return carOwnerCarNumber;
    }

    public void setCarOwnerCarNumber(String carOwnerCarNumber) {
        this.carOwnerCarNumber = carOwnerCarNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
