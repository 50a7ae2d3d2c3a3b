/*
 * Retrofit service for the shop's categories, home page, product pages, specs, reviews, questions
 * and answers, cart and ordering, articles with likes, comments and collecting, city lists and
 * gift cards. Every method takes one caller-built RequestBody and posts it unchanged to an
 * absolute URL that overrides any base URL set on the Retrofit instance. It returns an RxJava
 * Observable that performs the request only once subscribed. Because every return type is
 * Observable, the Retrofit instance that creates this interface needs an RxJava 2 call adapter, or
 * building a call fails.
 */
package com.lansatec.moudle.api;

import com.lansatec.moudle.bean.AirtcleDetailBean;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyTabChildBean;
import com.lansatec.moudle.bean.ConfirmBean;
import com.lansatec.moudle.bean.EvaluateBean;
import com.lansatec.moudle.bean.EvaluateGoodsBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.GoodsAttributesBean;
import com.lansatec.moudle.bean.GoodsBean;
import com.lansatec.moudle.bean.GoodsDetailBean;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.lansatec.moudle.bean.GoodsListBean;
import com.lansatec.moudle.bean.GoodsQuestionBean;
import com.lansatec.moudle.bean.GroupDetailBean;
import com.lansatec.moudle.bean.HomeBean;
import com.lansatec.moudle.bean.HomeTownBean;
import com.lansatec.moudle.bean.LoveFarmersBean;
import com.lansatec.moudle.bean.QueryQuickBean;
import com.lansatec.moudle.bean.QuestionDetailBean;
import com.lansatec.moudle.bean.RelatedArticlesBean;
import com.lansatec.moudle.bean.SeachBean;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.moudle.bean.WeixinBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Payloads come in three shapes inside BaseData. One is a single bean, as when productDetail
 * yields GoodsDetailBean. Another is an ArrayList of beans, as when getGeography and
 * getTypeListHttp both yield ArrayList<ClassifyBean>. The third is raw BaseData with no payload
 * type, used for actions such as addCartHttp, likes, thanks, questions, comments and collecting.
 * The two order-creating calls return different beans: createOrder yields ConfirmBean, while pay
 * yields WeixinBean, as pendingPay does. discussPraise here shares its name with
 * HelpApi.discussPraise but posts to a different endpoint.
 */
public interface MainApi {

 //获取大分类
 @POST("https://api.shop.example/apiV1/areaManage/getGeography")
 Observable<BaseData<ArrayList<ClassifyBean>>> getGeography(@Body RequestBody body);

 //获取对应自定义分类
 @POST("https://api.shop.example/apiV1/bannerManage/classIfiCation")
 Observable<BaseData<ArrayList<ClassifyBean>>> getTypeListHttp(@Body RequestBody body);

 //自定义分类下商品对应（根据地域取）
 @POST("https://api.shop.example/apiV1/bannerManage/getProductListByGeography")
 Observable<BaseData<ArrayList<ClassifyTabChildBean>>> GetTypeRightHttp(@Body RequestBody body);

 //首页
 @POST("https://api.shop.example/apiV1/bannerManage/bannerManageAll")
 Observable<BaseData<HomeBean>> bannerManageAll(@Body RequestBody body);

 //获取味乡下分类
 @POST("https://api.shop.example/apiV1/bannerManage/getProductByProductType")
 Observable<BaseData<ArrayList<GoodsBean>>> getProductByProductType(@Body RequestBody body);

 //商品详情
 @POST("https://api.shop.example/apiV1/bannerManage/productDetail")
 Observable<BaseData<GoodsDetailBean>> productDetail(@Body RequestBody body);

 // 获取商品规格
 @POST("https://api.shop.example/apiV1/shoppingCart/getSpecs")
 Observable<BaseData<GoodsDetailSpecBean>> getSpecs(@Body RequestBody body);

 // 加入购物车
 @POST("https://api.shop.example/apiV1/shoppingCart/addShopCart")
 Observable<BaseData> addCartHttp(@Body RequestBody body);

 // 首页文章推荐
 @POST("https://api.shop.example/apiV1/article/queryArticleInfo")
 Observable<BaseData<ArrayList<ArticleBean>>> queryArticleInfo(@Body RequestBody body);

 //商品详情评价
 @POST("https://api.shop.example/apiV1/bannerManage/queryByDiscuss")
 Observable<BaseData<EvaluateGoodsBean>> queryByDiscuss(@Body RequestBody body);
 //商品详情评价分类
 @POST("https://api.shop.example/apiV1/bannerManage/queryDiscussByType")
 Observable<BaseData<ArrayList<EvaluateBean>>> queryDiscussByType(@Body RequestBody body);

 // 查询用户收货地址
 @POST("https://api.shop.example/apiV1/orderManage/confirmOrder")
 Observable<BaseData<ConfirmBean>> confirmOrder(@Body RequestBody body);

 // 购物车创建订单
 @POST("https://api.shop.example/apiV1/shoppingCart/createOrder")
 Observable<BaseData<ConfirmBean>> createOrder(@Body RequestBody body);

 // 立即购买创建订单
 @POST("https://api.shop.example/apiV1/orderManage/createOrder")
 Observable<BaseData<WeixinBean>> pay(@Body RequestBody body);

 //分享商品访问
 @POST("https://api.shop.example/apiV1/orderManage/queryShareProduct")
 Observable<BaseData<GroupDetailBean>> queryShareProduct(@Body RequestBody body);

 //商品待支付
 @POST("https://api.shop.example/apiV1/orderManage/pendingPay")
 Observable<BaseData<WeixinBean>> pendingPay(@Body RequestBody body);

 //文章详情
 @POST("https://api.shop.example/apiV1/article/queryAndriodArticleDetail")
 Observable<BaseData<AirtcleDetailBean>> queryAndriodArticleDetail(@Body RequestBody body);

 // 话题
 @POST("https://api.shop.example/apiV1/article/queryTopicInfoLimit1")
 Observable<BaseData<TopicBean>> queryTopicInfoLimit1(@Body RequestBody body);

 //搜索接口
 @POST("https://api.shop.example/apiV1/bannerManage/queryByAreaAndName")
 Observable<BaseData<SeachBean>> searchTextHttp(@Body RequestBody body);

 //商品的文章
 @POST("https://api.shop.example/apiV1/bannerManage/associatedArticles")
 Observable<BaseData<ArrayList<RelatedArticlesBean>>> getRelevantlistHttp(@Body RequestBody body);
 //文章点赞
 @POST("https://api.shop.example/apiV1/article/updateArticlePraise")
 Observable<BaseData> updateArticlePraise(@Body RequestBody body);
 //文章取消点赞
 @POST("https://api.shop.example/apiV1/article/cancleArticlePraise")
 Observable<BaseData> cancleArticlePraise(@Body RequestBody body);
 //搜索所有城市接口
 @POST("https://api.shop.example/apiV1/getArea/getAllArea")
 Observable<BaseData<ArrayList<AllCityBean>>> GetAllCityHttp(@Body RequestBody body);

 // 心动 快速提问
 @POST("https://api.shop.example/apiV1/bannerManage/queryQuickQuestion")
 Observable<BaseData<ArrayList<QueryQuickBean>>> queryQuickQuestion(@Body RequestBody body);
 // 心动 评论点赞
 @POST("https://api.shop.example/apiV1/bannerManage/productDiscussPraise")
 Observable<BaseData> discussPraise(@Body RequestBody body);
 // 心动 真诚谢谢
 @POST("https://api.shop.example/apiV1/bannerManage/thankPeople")
 Observable<BaseData> thankPeople(@Body RequestBody body);
 // 心动 问大家项问题按AskAllId查询问答详情接口
 @POST("https://api.shop.example/apiV1/bannerManage/getAskAllListResponse")
 Observable<BaseData<GoodsQuestionBean>> getAskAllListResponse(@Body RequestBody body);

 // 心动 问大家项问题提问
 @POST("https://api.shop.example/apiV1/bannerManage/askQuestions")
 Observable<BaseData> askQuestions(@Body RequestBody body);

 // 心动 问大家项问题问题详细（AskAllId查询以及拆分回复）
 @POST("https://api.shop.example/apiV1/bannerManage/askAllListDetail")
 Observable<BaseData<QuestionDetailBean>> askAllListDetail(@Body RequestBody body);

 // 心动 热销支持在线属性
 @POST("https://api.shop.example/apiV1/bannerManage/queryProductAttribute")
 Observable<BaseData<ArrayList<GoodsAttributesBean>>> queryProductAttribute(@Body RequestBody body);

 // 心动 满足你的味蕾
 @POST("https://api.shop.example/apiV1/bannerManage/getTasteByProductType")
 Observable<BaseData<HomeTownBean>> getTasteByProductType(@Body RequestBody body);

  //爱心帮帮场拼团列表
 @POST("https://api.shop.example/apiV1/bannerManage/getProductByActivity")
 Observable<BaseData<GoodsListBean>> getProductByActivity(@Body RequestBody body);
 // 爱心帮帮场拼团文章
 @POST("https://api.shop.example/apiV1/bannerManage/getLoveHelpingFarmersArticle")
 Observable<BaseData<ArrayList<ArticleBean>>> getHelpContextMoreHttp(@Body RequestBody body);

 // 爱心帮帮场爱农推荐
 @POST("https://api.shop.example/apiV1/bannerManage/getProductByLoveHelpingFarmers")
 Observable<BaseData<LoveFarmersBean>> getProductbyLovehelpingfarmers(@Body RequestBody body);

 // 文章评论
 @POST("https://api.shop.example/apiV1/article/addArticleIdDiscuss")
 Observable<BaseData> addArticleiddiscuss(@Body RequestBody body);

 // 采集文章
 @POST("https://api.shop.example/apiV1/article/addCollect")
 Observable<BaseData> addCollect(@Body RequestBody body);

 // 取消采集文章
 @POST("https://api.shop.example/apiV1/article/deleteCollect")
 Observable<BaseData> deleteCollect(@Body RequestBody body);


 // 获取用户的礼品卡
 @POST("https://api.shop.example/apiV1/giftCard/getGiftCardList")
 Observable<BaseData<ArrayList<GiftCardBean>>> getGiftCardList(@Body RequestBody body);

 /**
  * Posts to the same endpoint as EnterApi.UserLogin but declares raw BaseData, so the reply
  * reaches callers without the UserBean payload type.
  */
 @POST("https://api.shop.example/apiV1/user/checkLogin")
 Observable<BaseData> login(@Body RequestBody body);
}
