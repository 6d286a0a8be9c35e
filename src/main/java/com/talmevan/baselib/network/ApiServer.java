/*
 * Declares the Retrofit endpoints of the parking backend as interface methods. Callers get the
 * implementation from RetrofitUtils.getInstance().getApiServer(), and relative paths are resolved
 * against the base URL set there. Each method returns an RxJava Observable that sends the request
 * once it is subscribed, and the converters registered in RetrofitUtils parse the reply into
 * BaseModel or one of the model classes. Most parameters go in the query string through @Query or
 * @QueryMap, POST methods included, so those calls declare no request body. Some paths are
 * declared twice with different result types, as with pay/payReturn, car/getById and
 * adminUser/getVillages, so the caller picks how the reply is parsed by picking the method.
 */
package com.talmevan.baselib.network;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.CashOutDetails;
import com.talmevan.baselib.bean.GetAppUserBean;
import com.talmevan.baselib.bean.GetCarBean;
import com.talmevan.baselib.bean.GetComplainBean;
import com.talmevan.baselib.bean.GetEnableCarsBean;
import com.talmevan.baselib.bean.GetLeaseMessageBean;
import com.talmevan.baselib.bean.GetMyMessage;
import com.talmevan.baselib.bean.GetOrderByCarportBean;
import com.talmevan.baselib.bean.GetServerCenterBean;
import com.talmevan.baselib.bean.JFBean;
import com.talmevan.baselib.bean.MonitorBean;
import com.talmevan.baselib.bean.NewGetCarBean;
import com.talmevan.baselib.bean.OrderDetailBean;
import com.talmevan.baselib.bean.PriceAndTimeBean;
import com.talmevan.baselib.bean.RechargeDetails;
import com.talmevan.baselib.model.AccountBalanceBeanModel;
import com.talmevan.baselib.model.GetCarBeanModel;
import com.talmevan.baselib.model.GetLeaseMessageModel;
import com.talmevan.baselib.model.GetMyCarportBeanModel;
import com.talmevan.baselib.model.GetOrderModel;
import com.talmevan.baselib.model.GetVillagesModel;
import com.talmevan.baselib.model.MyCarPosBeanModel;
import com.talmevan.baselib.model.MyCarPosDetailBeanModel;
import com.talmevan.baselib.model.OrderListBeanModel;
import com.talmevan.baselib.model.ParkingModel;
import com.talmevan.baselib.model.ProfitDetailsBeanModel;
import com.talmevan.baselib.model.ReserverCarPosModel;
import com.talmevan.baselib.model.WXPayRespModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description URL集合
 */
public interface ApiServer {

    /**
     * Each map entry becomes one query parameter named by its key, so the keys must match what the
     * server reads. A null map, or a null key or value inside it, makes Retrofit reject the
     * request. The raw BaseModel type leaves the payload untyped.
     */
    @POST("carport/update")
    Observable<BaseModel> update(@QueryMap Map<String, String> params);

    //修改车位是否停车
    @POST("carport/updateCarportLease")
    Observable<BaseModel> updateCarportLease(@QueryMap Map<String, String> params);

    //删除车位停租信息
    @GET("carport/deleteLeaseMessage")
    Observable<BaseModel> deleteLeaseMessage(@Query("id") String id);

    //发布停租信息
    @POST("carport/publishLeaseMessage")
    Observable<BaseModel> publishLeaseMessage(@QueryMap Map<String, String> params);

    /**
     * The result is a dedicated model class rather than BaseModel with a type argument. The id is
     * sent as the id query parameter, and Retrofit leaves that parameter out when id is null.
     */
    @GET("carport/getLeaseMessage")
    Observable<GetLeaseMessageModel> getLeaseMessage(@Query("id") String id);

    //获取已发布的车位
    @GET("carport/getPublishing")
    Observable<MyCarPosBeanModel> getPublishing();


    //请求单车位详情
    @GET("parkInfo/get_enable_cars")
    Observable<BaseModel<List<GetEnableCarsBean>>> get_enable_cars(@Query("id") String id);
    //获取服务中心
    @GET("service_center/get_server_center")
    Observable<BaseModel<String>> get_server_center(@Query("roleId") String roleId);
    //查询坐标点所在的片区和停车场
    @GET("parkInfo/get_park_curr")
    Observable<BaseModel<List<GetServerCenterBean>>> get_park_curr(@Query("lng") String lng, @Query("lat") String lat);
    //切换角色
    @POST("appUser/getRole")
    Observable<BaseModel<String>> getRole();

    //更换手机号码
    @GET("my/bindAccount")
    Observable<BaseModel> bindAccount(@QueryMap Map<String, String> params);


    //获取账户余额
    @POST("my/accountBalance")
    Observable<AccountBalanceBeanModel> accountBalance();

    //我的收益
    @POST("my/profitDetails")
    Observable<ProfitDetailsBeanModel> profitDetails(@QueryMap Map<String, String> params);

    //充值记录
    @POST("my/rechargeDetails")
    Observable<BaseModel<List<RechargeDetails>>> rechargeDetails(@QueryMap Map<String, String> params);

    //提现记录
    @POST("my/cashOutDetails")
    Observable<BaseModel<List<CashOutDetails>>> cashOutDetails(@QueryMap Map<String, String> params);

    //提现
    @GET("my/cashOut")
    Observable<BaseModel> cashOut(@QueryMap Map<String, String> params);


    //微信支付
    @POST("pay/payReturn")
    Observable<WXPayRespModel> payWxReturn(@QueryMap Map<String, String> params);

    //余额支付
    @POST("pay/payReturn")
    Observable<BaseModel<String>> payReturn(@QueryMap Map<String, String> params);

    //获取我的车位列表
    @GET("carport/getMyCarport")
    Observable<GetMyCarportBeanModel> getMyCarport();

    //获取我的消息
    @GET("message/getMyMessage")
    Observable<BaseModel<List<GetMyMessage>>> getMyMessage(@Query("roleId") String roleId);

    //获取我的动态
    @GET("message/myDynamic")
    Observable<BaseModel<List<GetMyMessage>>> myDynamic(@Query("roleId") String roleId);


    //获取我的投诉信息
    @GET("appUser/getComplain")
    Observable<BaseModel<List<GetComplainBean>>> getComplain();

    //查询系统消息
    @GET("message/getMessageCount")
    Observable<BaseModel<Integer>> getMessageCount(@Query("roleId") String roleId);

    /**
     * A full URL in the annotation replaces the base URL, so this call does not follow the host
     * set in initRetrofit. It still runs on the same OkHttpClient, so it gets the same logging and
     * the same token and session headers.
     */
    @GET("http://api.parking.example:9900/xcw/web/share/getActivityRules")
    Observable<BaseModel<String>> getActivityRules();

    //获取车位月价格、日价格、时间价格
    @GET("order/getPriceTimeout")
    Observable<BaseModel<PriceAndTimeBean>> getPriceTimeout(@Query("orderNumber") String orderNumber);

    //预定车位
    @POST("order/save")
    Observable<GetOrderModel> save(@QueryMap Map<String, String> params);

    //获取订单详情
    @GET("order/details")
    Observable<BaseModel<OrderDetailBean>> details(@Query("id") String id);

    //获取订单列表
    @POST("order/list")
    Observable<OrderListBeanModel> orderList(@QueryMap Map<String, String> params);


    //是否存在待支付订单
    @GET("order/isExistTimeoutOrder")
    Observable<BaseModel<Boolean>> isExistTimeoutOrder();

    //获取停车场可出租车位
    @GET("carport/getCarportList")
    Observable<ReserverCarPosModel> getCarportList(@QueryMap Map<String, String> params);

    //获取停车场列表
    @GET("parkInfo/list")
    Observable<ParkingModel> list(@QueryMap Map<String, String> params);

    //获取易车贝积分
    @GET("appUser/score")
    Observable<BaseModel<JFBean>> getScore();


    //车位详情
    @GET("carport/getById")
    Observable<MyCarPosDetailBeanModel> getById(@Query("id") String id);

    //获取小区名称
    @GET("adminUser/getVillages")
    Observable<GetVillagesModel> getVillages1(@QueryMap Map<String, String> params);

    //获取小区名称
    @GET("adminUser/getVillages")
    Observable<GetVillagesModel> getVillages(@Query("name") String name);

    /**
     * 获取车位体统实时数据（总共，已租，空闲）
     */
    @GET("parkInfo/monitor")
    Observable<BaseModel<MonitorBean>> monitor();

    /**
     * 获取某一个小区车位体统实时数据（总共，已租，空闲）
     */
    @GET("parkInfo/community_carports")
    Observable<BaseModel<MonitorBean>> community_carports(@Query("communityId") String parkingId);

    /**
     * 获取我的车辆数据
     */
    @GET("car/getCarList")
    Observable<GetCarBeanModel> getCarList();

    /**
     * 发布车位
     */
    @POST("carport/add")
    Observable<BaseModel> add(@QueryMap Map<String, String> params);

    //删除车位
    @GET("carport/delete")
    Observable<BaseModel> delete(@Query("id") String id);

    //添加车辆
    @POST("car/add")
    Observable<BaseModel> carAdd(@QueryMap Map<String, String> params);

    //查询车牌号详情
    @GET("car/getById")
    Observable<BaseModel<GetCarBean>> carGetById(@Query("id") String id);

    //查询车牌号详情
    @GET("car/getById")
    Observable<BaseModel<NewGetCarBean>> carGetByIdNew(@Query("id") String id);

    //删除车辆
    @GET("car/delete")
    Observable<BaseModel> carDelete(@Query("id") String id);

    //更新车辆
    @POST("car/update")
    Observable<BaseModel> carupdate(@QueryMap Map<String, String> params);

    //意见反馈
    @POST("advice/add")
    Observable<BaseModel> advice(@QueryMap Map<String, String> params);

    //投诉
    @POST("appUser/complain")
    Observable<BaseModel> complain(@QueryMap Map<String, String> params);

    //我的个人信息
    @GET("my/getAppUser")
    Observable<BaseModel<GetAppUserBean>> getAppUser();

    //消息已读
    @GET("message/read")
    Observable<BaseModel> read(@Query("id") String id);


    //获取我的停租列表
    @GET("carport/getLeaseListByCarportId")
    Observable<BaseModel<List<GetLeaseMessageBean>>> getLeaseListByCarportId(@Query("id") String id);


    /**
     * Multipart POST where every map entry becomes one form-data part named by its key. The
     * RequestBody supplies both the content and the media type of that part, so the caller must
     * build each part, with its type, before calling.
     */
    @Multipart
    @POST("upload/image")
    Observable<BaseModel<String>> uploadVideoInfo(@PartMap Map<String, RequestBody> stringRequestBodyMap);

    //是否可预约
    @GET("appUser/replay")
    Observable<BaseModel> replay();

    /**
     * The carport is identified by the mapId query parameter. The reply's payload is parsed as a
     * GetOrderByCarportBean inside BaseModel.
     */
    @GET("order/getOrderByCarport")
    Observable<BaseModel<GetOrderByCarportBean>> getOrderByCarport(@Query("mapId") String mapId);

}
