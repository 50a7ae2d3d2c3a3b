/*
 * Declares the Retrofit service for the shop app's account, address, gift card, order, article,
 * messaging, partner, sign-in and wallet requests. Each method maps one POST endpoint to an RxJava
 * Observable of BaseData, and the type argument tells the converter how to read the reply payload.
 * Callers build each RequestBody themselves, so the content type and field names are set outside
 * this interface. Retrofit creates the implementation at runtime, and with the RxJava call adapter
 * no request is sent until the returned Observable is subscribed, and each subscription sends it
 * again.
 */
package com.lansatec.moudle.api;

import com.lansatec.moudle.InteractBean;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.CodeBean;
import com.lansatec.moudle.bean.CollectBean;
import com.lansatec.moudle.bean.ExpensesIncomeBean;
import com.lansatec.moudle.bean.FansBean;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.moudle.bean.GiftCardRecordBean;
import com.lansatec.moudle.bean.GroupBookingBean;
import com.lansatec.moudle.bean.HomePageDynamic;
import com.lansatec.moudle.bean.InvitationBean;
import com.lansatec.moudle.bean.JoinContentPartnerStatusBean;
import com.lansatec.moudle.bean.JoinHomeGoodsBean;
import com.lansatec.moudle.bean.MessageLogisticsBean;
import com.lansatec.moudle.bean.MyMessageBean;
import com.lansatec.moudle.bean.NotificationBean;
import com.lansatec.moudle.bean.OrderBean;
import com.lansatec.moudle.bean.OrderDetailBean;
import com.lansatec.moudle.bean.OrderEvaluateListBean;
import com.lansatec.moudle.bean.RedPacketsBean;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.moudle.bean.ShopCarBean;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.UserInfoAdvertisingBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.moudle.bean.WithdrawMoneyBean;
import com.lansatec.moudle.bean.requestBean.RequestQrCode;
import com.lansatec.moudle.bean.requestBean.RequestSignInBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MineApi {
    /**
     * The body is sent exactly as the caller built it, and the reply payload is read as a
     * CodeBean.
     */
    @POST( "https://service.shop.example/apiV1/user/sendSms")
    Observable<BaseData<CodeBean>> GetCode(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/user/weixiAndriodIosLogin")
    Observable<BaseData<UserBean>> weixiandriodioslogin(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/user/getInviteeList")
    Observable<BaseData<ArrayList<InvitationBean>>> getInviteeList(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/user/inviteFriends")
    Observable<BaseData<ArrayList<RequestQrCode>>> inviteFriends(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/user/getUserInfo")
    Observable<BaseData<UserInfo>> getUserInfo(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/user/updateUserInfo")
    Observable<BaseData> updateUserInfo(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/giftCard/getGiftCardBillList")
    Observable<BaseData<GiftCardRecordBean>> getGiftCardBillList(@Body RequestBody info);

    /**
     * The address calls from here to updateAddressHttp share the addressManage path; only the two
     * queries return typed payloads, a list from queryAddress and a single ShippingAddressBean
     * from queryByPhoneAndAddressId.
     */
    @POST("https://service.shop.example/apiV1/addressManage/addAddress")
    Observable<BaseData> addRessHttp(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/addressManage/queryAddress")
    Observable<BaseData<ArrayList<ShippingAddressBean>>> getUserAddRessHttp(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/addressManage/deleteAddress")
    Observable<BaseData> deleteAddressHttp(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/addressManage/updateIsDefault")
    Observable<BaseData> updateIsDefault(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/addressManage/queryByPhoneAndAddressId")
    Observable<BaseData<ShippingAddressBean>> queryByPhoneAndAddressId(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/addressManage/updateAddress")
    Observable<BaseData> updateAddressHttp(@Body RequestBody info);

    @POST("https://service.shop.example/apiV1/giftCard/getGiftCardList")
    Observable<BaseData<ArrayList<GiftCardBean>>> getGiftCardList(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/giftCard/bindingGiftCard")
    Observable<BaseData> bindingGiftCard(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/feedBack" )
    Observable<BaseData> subMitContentHttp(@Body RequestBody info );

    /**
     * Unlike the surrounding orderManage calls that return raw BaseData, this one parses its
     * payload into a WeixinBean.
     */
    @POST( "https://service.shop.example/apiV1/orderManage/pendingPay" )
    Observable<BaseData<WeixinBean>> pendingPay(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/addAndReduce" )
    Observable<BaseData> addAndReduce(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/myCoupon" )
    Observable<BaseData<ArrayList<RedPacketsBean>>> myCouPonHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/withDraw" )
    Observable<BaseData>withDraw(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/checkUsableCouupon" )
    Observable<BaseData<ArrayList<RedPacketsBean>>> checkUsableCouupon(@Body RequestBody info);

    /**
     * Reads the cart as a list of ShopCarBean; deletion goes to a separate path whose reply is
     * untyped.
     */
    @POST( "https://service.shop.example/apiV1/shoppingCart/queryShopCart" )
    Observable<BaseData<ArrayList<ShopCarBean>>> getCartHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/shoppingCart/deleteShopCart" )
    Observable<BaseData> deleteCartHttp(@Body RequestBody info);

    /**
     * The path is getOrderCount, while the payload is declared as an ArrayList of OrderBean, and
     * callers get their order entries through this method.
     */
    @POST( "https://service.shop.example/apiV1/orderManage/getOrderCount" )
    Observable<BaseData<ArrayList<OrderBean>>> getOrderList(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/deleteOrder" )
    Observable<BaseData> deleteORderHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/getEvaluate" )
    Observable<BaseData<ArrayList<OrderEvaluateListBean>>> getEvaluateListHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/orderDetail" )
    Observable<BaseData<OrderDetailBean>> getOrderDetalInfoHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/cancleOrder" )
    Observable<BaseData> cancleOrder(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/getLogisticsDetails" )
    Observable<BaseData<TracesInfo>> getlogisticsdetails(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/confirmReceipt" )
    Observable<BaseData> confirmReceiptHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/getOtherUserInfo" )
    Observable<BaseData<UserInfo>> getOtherUserInfo(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/evaluate" )
    Observable<BaseData> evaluate(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/applyAftermarket" )
    Observable<BaseData> applyaftermarket(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/orderManage/getGroupPurchaseOrder" )
    Observable<BaseData<ArrayList<GroupBookingBean>>> getGroupPurchaseOrder(@Body RequestBody info);

    /**
     * Sends a multipart request built from the caller's parts in list order, and reads back a list
     * of strings. OkHttp refuses to build a multipart body with no parts, so an empty list makes
     * the call fail instead of reaching the server.
     */
    @POST( "https://service.shop.example/apiV1/article/generatePaths" )
    @Multipart
    Observable<BaseData<ArrayList<String>>> generatepaths(@Part List<MultipartBody.Part> info);

    @POST( "https://service.shop.example/apiV1/article/addTrends" )
    Observable<BaseData> addTrends(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/bindingPhone" )
    Observable<BaseData> bindingPhone(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/checkVerified" )
    Observable<BaseData> checkVerified(@Body RequestBody info);

    /**
     * Unlike the nearby list queries, the payload here is a single HomePageDynamic.
     */
    @POST( "https://service.shop.example/apiV1/article/queryMyTrends" )
    Observable<BaseData<HomePageDynamic>> queryMyTrends(@Body RequestBody info);

    /**
     * Adding and cancelling praise use separate endpoints, and both return raw BaseData with no
     * typed payload.
     */
    @POST( "https://service.shop.example/apiV1/article/updateTrendsIdPraise" )
    Observable<BaseData> updateTrendsIdPraise(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/article/cancleTrendsPraise" )
    Observable<BaseData>cancleTrendsPraise(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/article/queryCollectArticle" )
    Observable<BaseData<CollectBean>> getContextListHttp(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/article/deleteTrends" )
    Observable<BaseData>deleteTrends(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/followByMe" )
    Observable<BaseData> followByMe(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/article/queryMessageMain" )
    Observable<BaseData<ArrayList<MyMessageBean>>> queryMessageMain(@Body RequestBody info);

    /**
     * Three methods share the queryMessageByType path and differ only in the element type of the
     * converted reply: InteractBean, NotificationBean or MessageLogisticsBean. Nothing here links
     * the request body to the chosen method, so the caller must pick the variant whose bean
     * matches the message type it asks for, or the payload fields will not map.
     */
    @POST( "https://service.shop.example/apiV1/user/queryMessageByType" )
    Observable<BaseData<ArrayList<InteractBean>>> queryMessageByTypeInteract(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/queryMessageByType" )
    Observable<BaseData<ArrayList<NotificationBean>>> queryMessageByTypeNotifucation(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/queryMessageByType" )
    Observable<BaseData<ArrayList<MessageLogisticsBean>>> queryMessageByTypeLogistics(@Body RequestBody info);

    /**
     * The praise, follow and fans lists all convert to FansBean, so a field change in that bean
     * affects all three calls.
     */
    @POST( "https://service.shop.example/apiV1/user/getAllPraise" )
    Observable<BaseData<ArrayList<FansBean>>> getAllPraise(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/queryMyFollow" )
    Observable<BaseData<ArrayList<FansBean>>> queryMyFollow(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/queryMyFans" )
    Observable<BaseData<ArrayList<FansBean>>> queryMyFans(@Body RequestBody info);

    /**
     * The payload is a plain String rather than a bean, so the reply's data field must be
     * convertible to a String.
     */
    @POST( "https://service.shop.example/apiV1/user/checkUserPhone" )
    Observable<BaseData<String>> checkUserPhone(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/spokesPartner/becomePartner" )
    Observable<BaseData>becomepartner(@Body RequestBody info);

    /**
     * Reads the partner status as a JoinContentPartnerStatusBean, while the two partner-joining
     * calls around it return no typed payload.
     */
    @POST( "https://service.shop.example/apiV1/spokesPartner/querySpokerStatus" )
    Observable<BaseData<JoinContentPartnerStatusBean>>queryspokerstatus(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/spokesPartner/advocateProducts" )
    Observable<BaseData<ArrayList<JoinHomeGoodsBean>>>advocateProducts(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/spokesPartner/becomePersonalPartner" )
    Observable<BaseData>becomepersonalpartner(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/user/cancelFollow" )
    Observable<BaseData>cancelFollow(@Body RequestBody info);

    /**
     * Sign-in uses two paths: this one returns a RequestSignInBean payload, and signin posts
     * separately with an untyped reply.
     */
    @POST( "https://service.shop.example/apiV1/bannerManage/signInEnter" )
    Observable<BaseData<RequestSignInBean>>signInenter(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/bannerManage/signIn" )
    Observable<BaseData>signin(@Body RequestBody info);

    /**
     * The amount arrives as a String payload, so any numeric parsing is left to the caller.
     */
    @POST( "https://service.shop.example/apiV1/purse/queryPacketAmount" )
    Observable<BaseData<String>>queryPacketAmount(@Body RequestBody info);

    @POST( "https://service.shop.example/apiV1/purse/queryBindingStatus" )
    Observable<BaseData<WithdrawMoneyBean>>queryBindingStatus(@Body RequestBody info);

    /**
     * Wallet flow entries come back as a list of ExpensesIncomeBean.
     */
    @POST( "https://service.shop.example/apiV1/purse/queryGuideFlowWater" )
    Observable<BaseData<ArrayList<ExpensesIncomeBean>>>queryGuideFlowWater(@Body RequestBody info);

    /**
     * This is the only call under the userInfoAdvertising path, and its reply converts to a list
     * of UserInfoAdvertisingBean.
     */
    @POST( "https://service.shop.example/apiV1/userInfoAdvertising/getUserInfoAdvertising")
    Observable<BaseData<ArrayList<UserInfoAdvertisingBean>>>getUserInfoAdvertising(@Body RequestBody info);
}
