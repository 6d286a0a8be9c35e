/*
 * Shared by the my-spaces list and the space details, with GetMyCarportBean adding nothing. Nested
 * adminUser and park give the community and car park names.
 */
package com.talmevan.baselib.bean;

/**
 * 车位（已发布的出租信息或车位详情）
 */
public class MyCarPosBean {
    private int id;
    /**
     * A String here but an int in GetLeaseMessageBean, so convert before matching the two.
     */
    private String carportLeaseId;
    private String carportNumber;
    private AdminUserBean adminUser;
    private ParkingBean park;
    private String beginTime;
    private String endTime;
    private String totalPrice;
    /**
     * leaseType is a String here, while GetLeaseMessageBean holds an int.
     */
    private String leaseType;
    private String province;
    private String city;
    private String area;
    private int communityId;
    private String name;
    private String mobile;
    private String carNumber;
    private String reject;
    /**
     * areaNumber and tierNumber are ints, while carportNumber is text.
     */
    private int areaNumber;
    /**
     * status and carportType are int codes.
     */
    private int status;
    private int tierNumber;
    private int carportType;

    public int getId() {
        return id;
    }

    public String getCarportLeaseId() {
        return carportLeaseId;
    }

    public String getCarportNumber() {
        return carportNumber;
    }

    public AdminUserBean getAdminUser() {
        return adminUser;
    }

    public ParkingBean getPark() {
        return park;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getReject() {
        return reject;
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getTierNumber() {
        return tierNumber;
    }

    public int getCarportType() {
        return carportType;
    }
}
