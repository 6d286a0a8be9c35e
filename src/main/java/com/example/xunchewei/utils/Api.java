/*
 * Central table of server endpoints: each request URL is the member API prefix joined with a
 * resource path, and image URLs are built by appending server-returned relative paths to the image
 * prefix. Two success codes exist because member endpoints and the business endpoints report
 * success with different values, so a caller must compare against the one that matches the
 * endpoint it called. The three image constants all share IMAGE_URL, so changing it moves them
 * together.
 */
package com.example.xunchewei.utils;

/**
 * 接口地址与返回码
 */
public class Api {

    /**
     * Same value as Config.url but a separate constant, so editing one leaves the other pointing
     * at the old server.
     */
    private static final String BASE_URL = "http://api.example:800/app/";

    /**
     * 图片地址前缀，服务器返回的相对路径拼在后面
     */
    private static final String IMAGE_URL = "http://api.example:9900/upload/";

    /**
     * 登录、注册、验证码、修改资料等会员接口的成功码
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * 新业务接口的成功码，与 SUCCESS_CODE 不通用
     */
    public static final int SUCCESS_CODE2 = 200;

    /**
     * All three resolve to IMAGE_URL, which already ends in a slash, so the relative paths
     * appended to it need no leading slash.
     */
    public static final String HEAD_PORTRAIT_URL = IMAGE_URL;
    public static final String IMAGE_DOMAIN_URL = IMAGE_URL;
    public static final String IMAGE_DOMAIN_URL2 = IMAGE_URL;

    // 会员
    public static final String DO_LOGIN = BASE_URL + "member/login";
    public static final String DO_REGISTER = BASE_URL + "member/register";
    public static final String SEND_VERIFY_CODE = BASE_URL + "member/sendVerifyCode";
    public static final String FIND_PASSWORD = BASE_URL + "member/findPassword";
    public static final String MODIFY_USER_PASSWORD = BASE_URL + "member/modifyPassword";
    public static final String MEMBER_MODIFY = BASE_URL + "member/modify";
    public static final String MESSAGE_SUBMIT = BASE_URL + "member/feedback";

    // 推送消息
    public static final String PUSHMSG_LIST = BASE_URL + "pushmsg/list";
    public static final String PUSHMSG_DELETE = BASE_URL + "pushmsg/delete";
    public static final String PUSHMSG_DETAILS = BASE_URL + "pushmsg/details";

    // 停车
    public static final String GETCARPORT = BASE_URL + "carport/nearby";
    /**
     * Despite the similar name, GETCARPORT targets carport/nearby while this targets parking/list,
     * two different resources.
     */
    public static final String GET_CAR_PORT_LIST = BASE_URL + "parking/list";
    public static final String GET_NON_MOTOR_PARKING_PAGE_LIST = BASE_URL + "nonMotorParking/list";
    public static final String GET_CITY_AREA_LIST = BASE_URL + "area/list";

    // 加油站
    public static final String GET_GAS_STATION_PAGE_LIST = BASE_URL + "gasStation/list";
    public static final String GET_GAS_STATION_BY_OIL_NUM_LIST = BASE_URL + "gasStation/listByOilNum";
    public static final String GET_GAS_STATION_OIL_NUM_LIST = BASE_URL + "gasStation/oilGunList";
    /**
     * Dictionary lookup grouped with the gas station calls, though its path is not specific to gas
     * stations.
     */
    public static final String GET_DICT_LIST = BASE_URL + "dict/list";

    // 洗车美容
    public static final String GET_CAR_BEAUTY_LIST = BASE_URL + "carBeauty/list";
    public static final String GET_CAR_BEAUTY_CATEGORY_LIST = BASE_URL + "carBeauty/categoryList";

    // 订单、支付、积分、优惠券
    public static final String SAVE_ORDER = BASE_URL + "order/save";
    public static final String PAY_ORDER = BASE_URL + "order/pay";
    public static final String GET_MY_ORDER_LIST = BASE_URL + "order/myList";
    public static final String GET_REALTIME_ORDER_LIST = BASE_URL + "order/realtimeList";
    public static final String GET_MONTH_RETURN_ORDER_LIST = BASE_URL + "order/monthReturnList";
    public static final String INTEGRAL_AND_MINE = BASE_URL + "integral/mine";
    public static final String INTEGRAL_MY_LIST = BASE_URL + "integral/list";
    public static final String COUPONLIST = BASE_URL + "coupon/list";
    public static final String COUPONTIPS = BASE_URL + "coupon/tips";
    public static final String BUSINESS_COOPERATION_COUPON_LIST = BASE_URL + "coupon/businessCooperationList";

    // 评论
    public static final String SAVE_COMMENT = BASE_URL + "comment/save";
    public static final String GET_COMMENT_LIST = BASE_URL + "comment/list";

    // 车险、车辆信息、轮播图、图片上传
    public static final String GET_INSURENCE_COMPANY_LIST = BASE_URL + "insurence/companyList";
    public static final String GET_INDEX_BANNNER_LIST = BASE_URL + "banner/list";
    public static final String COMMON_PICTURE_UPLOAD = BASE_URL + "picture/upload";
    public static final String SAVE_CAR_INFORMATION = BASE_URL + "carInformation/save";
    public static final String GET_CAR_INFORMATION = BASE_URL + "carInformation/get";

    // 活动弹框
    public static final String GET_PROMOTION_LIST = BASE_URL + "promotion/list";
}
