/*
 * Retrofit service for sign-in and account requests. Each method posts a caller-built RequestBody,
 * unchanged, to an absolute URL that overrides any base URL. It returns an RxJava Observable that
 * sends the request only when subscribed.
 */
package com.lansatec.moudle.api;

import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every reply is wrapped in BaseData. updatePass, register and settingHomeTownHttp declare raw
 * BaseData, which leaves its payload type unset, while userAgreement expects a String payload.
 */
public interface EnterApi {
 // 用户登录
 @POST("https://api.shop.example/apiV1/user/checkLogin")
 Observable<BaseData<UserBean>> UserLogin(@Body RequestBody body);

 // 获取验证码
 @POST("https://api.shop.example/apiV1/user/sendSms")
 Observable<BaseData<CodeBean>> GetCode(@Body RequestBody body);

 // 忘记密码更新密码
 @POST("https://api.shop.example/apiV1/user/updatePass")
 Observable<BaseData> updatePass(@Body RequestBody body);

 // 根据code登录接口
 @POST("https://api.shop.example/apiV1/user/weixiAndriodIosLogin")
 Observable<BaseData<UserBean>> weixiandriodioslogin(@Body RequestBody body);

 // 用户协议接口
 @POST("https://api.shop.example/apiV1/user/userAgreement")
 Observable<BaseData<String>> userAgreement(@Body RequestBody body);
 //快速登录
 @POST("https://api.shop.example/apiV1/user/fastLogin")
 Observable<BaseData<UserBean>> QuickLogin(@Body RequestBody body);
 //注册
 @POST("https://api.shop.example/apiV1/user/register")
 Observable<BaseData> register(@Body RequestBody body);
 //设置家乡
 @POST("https://api.shop.example/apiV1/user/updateHomeTown")
 Observable<BaseData> settingHomeTownHttp(@Body RequestBody body);

}
