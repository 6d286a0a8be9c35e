package com.talmevan.baselib.bean;

/**
 * 车辆（GetCarBean 与 NewGetCarBean 的共同字段，两者的 status 类型不同）
 */
public class CarBean {
    /**
     * Values are filled by reflection from JSON field names, because there are no setters or
     * constructor, so renaming a field breaks its mapping.
     */
    private int id;
    private String carNumber;
    /**
     * Nested object; the community name comes from adminUser.getName().
     */
    private AdminUserBean adminUser;
    private String province;
    private String city;
    private String area;
    /**
     * An int here, while GetEnableCarsBean keeps communityId as a String.
     */
    private int communityId;
    private String relation;
    private String relationPersonal;
    private String relationPersonalAddress;
    private String name;
    private String mobile;
    private String brand;
    private String color;
    private String reject;

    public int getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public AdminUserBean getAdminUser() {
        return adminUser;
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

    public String getRelation() {
        return relation;
    }

    public String getRelationPersonal() {
        return relationPersonal;
    }

    public String getRelationPersonalAddress() {
        return relationPersonalAddress;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
    }

    public String getReject() {
        return reject;
    }
}
