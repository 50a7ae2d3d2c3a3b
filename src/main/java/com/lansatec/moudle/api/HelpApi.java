/*
 * Retrofit service for community features: the home feed, topic lists and post details, likes on
 * posts and comments, following users, and listing and adding comments. Each call posts a
 * caller-built RequestBody to an absolute URL. It returns an RxJava Observable that wraps the
 * reply in BaseData and sends nothing until subscribed.
 */
package com.lansatec.moudle.api;

import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CommunityBean;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.moudle.bean.DynamicDetailBean;
import com.lansatec.moudle.bean.TopicsListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Likes and follows are set and cleared through separate endpoints, and those calls return raw
 * BaseData with no typed payload, as does addTrendsDiscuss. Only the four query calls carry a bean
 * type.
 */
public interface HelpApi {
 // 荣耀帮买家首页
 @POST("https://api.shop.example/apiV1/article/queryTodayHome")
 Observable<BaseData<CommunityBean>> queryTodayHome(@Body RequestBody body);

 // 主题列表
 @POST("https://api.shop.example/apiV1/article/queryTopicTrendsInfo")
 Observable<BaseData<TopicsListBean>> queryTopicTrendsInfo(@Body RequestBody body);

 // 荣耀帮卖家-动态详情
 @POST("https://api.shop.example/apiV1/article/queryTrendsDetail")
 Observable<BaseData<DynamicDetailBean>> queryTrendsDetail(@Body RequestBody body);

 // 荣耀帮动态点赞
 @POST("https://api.shop.example/apiV1/article/updateTrendsIdPraise")
 Observable<BaseData> updateTrendsIdPraise(@Body RequestBody body);

 // 荣耀帮动态取消点赞
 @POST("https://api.shop.example/apiV1/article/cancleTrendsPraise")
 Observable<BaseData> cancleTrendsPraise(@Body RequestBody body);

 // 关注
 @POST("https://api.shop.example/apiV1/user/followByMe")
 Observable<BaseData> followByMe(@Body RequestBody body);

 // 取消关注
 @POST("https://api.shop.example/apiV1/user/cancelFollow")
 Observable<BaseData> cancelFollow(@Body RequestBody body);

 // 动态评论列表
 @POST("https://api.shop.example/apiV1/article/queryDiscussDetail")
 Observable<BaseData<Discuss>> queryDiscussDetail(@Body RequestBody body);

 // 评论点赞
 @POST("https://api.shop.example/apiV1/article/discussPraise")
 Observable<BaseData> discussPraise(@Body RequestBody body);

 //评论取消点赞
 @POST("https://api.shop.example/apiV1/article/cancelDiscussPraise")
 Observable<BaseData> cancelDiscussPraise(@Body RequestBody body);

 //提交评论
 @POST("https://api.shop.example/apiV1/article/addTrendsDiscuss")
 Observable<BaseData> addTrendsDiscuss(@Body RequestBody body);

}
