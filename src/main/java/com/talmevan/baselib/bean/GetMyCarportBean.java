package com.talmevan.baselib.bean;

/**
 * 我的车位：车位的字段（id、carportNumber、adminUser、status）
 */
public class GetMyCarportBean extends MyCarPosBean {
}
