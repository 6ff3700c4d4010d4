package com.sylevo.cp365.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 *作用：网络服务
 */
public interface CaiboService {
    /**
     * 获得服务器响应
     * @param sessionId 接口路径
     * @param data 数据
     * @param sign 签名
     * @return 服务器响应数据
     */
    @FormUrlEncoded
    @POST("/NurseHome_Control.action{SESSIONID}")
    Observable<TypedString> getCaiboResponse(@Path(value = "SESSIONID", encode = false) String sessionId, @Field("data") String data,
                                             @Field("sign") String sign);

    /**
     * 获得服务器响应
     * @param sessionId 接口路径
     * @param data 数据
     * @param encryption 是否加密
     * @return 服务器响应数据
     */
    @FormUrlEncoded
    @POST("/NurseHomeControl.action{SESSIONID}")
    Observable<TypedString> getCaiboResponse(@Path(value = "SESSIONID", encode = false) String sessionId, @Field("data") String data,
                                             @Query("encryption") boolean encryption);

    /**
     * 获得服务器配置信息
     */
    @FormUrlEncoded
    @POST("/NurseHome_signUtil.action")
    Observable<TypedString> getServerConfig(@Field("data") String data,
                                             @Query("encryption") boolean encryption);

    /**
     * 获得二维码
     */
    @GET("/qRCodeImage")
    Observable<TypedInput> getQrcode(@Query("userid") String userId, @Query("mobile") String mobile, @Query("sid") String sid);
}
