/*
 * Mutable holder for five string ids, each with a plain getter and setter and no validation. Only
 * the implicit no-argument constructor exists, so every id starts null until its setter runs. The
 * ids are never parsed, so any text, numeric or not, is carried as given.
 */
package com.lorsarel.sharecar.bean;

public class YDCarPosBean{
    private String communityId;
    private String carOwnerId;
    private String carportOwnerId;
    private String parkId;
    private String carportLeaseId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public String getCarportOwnerId() {
        return carportOwnerId;
    }

    public void setCarportOwnerId(String carportOwnerId) {
        this.carportOwnerId = carportOwnerId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getCarportLeaseId() {
        return carportLeaseId;
    }

    public void setCarportLeaseId(String carportLeaseId) {
        this.carportLeaseId = carportLeaseId;
    }
}
