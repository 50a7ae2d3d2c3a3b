/*
 * Collects the server endpoint URLs as string constants. Every endpoint is the base string IP
 * followed by a controller path and an action, such as user/sendSms for GetCode. Because IP and
 * the suffixes are literals, each result is a compile-time constant that the compiler copies into
 * the classes using it, so those classes must be rebuilt when IP changes.
 */
package com.lansatec.constants;

public class Urls {

    /**
     * IP ends with a slash and no suffix starts with one, so concatenation gives exactly one
     * separator between base and path.
     */
    public static final String IP = "https://api.shop.example/apiV1/";//正式

    public static final String GetCode = IP + "user/sendSms";

    public static final String QuickLogin = IP + "user/fastLogin";
    /**
     * URL paths are case-sensitive, so mixed casing in segments such as weixiAndriodIosLogin and
     * classIfiCation must be kept exactly as written.
     */
    public static final String weixiandriodioslogin = IP + "user/weixiAndriodIosLogin";

    public static final String Register = IP + "user/register";
    public static final String UserLogin = IP + "user/checkLogin";

    /**
     * USERLOGIN holds the same path as UserLogin, user/checkLogin, so either constant reaches the
     * same endpoint.
     */
    public static final String USERLOGIN = IP + "user/checkLogin";

    //厉城
    public static final String GETTYPELISTHTTP = IP + "bannerManage/classIfiCation";

    /**
     * Both hometown catalog endpoints here live under bannerManage rather than a controller of
     * their own.
     */
    public static final String GetTypeRightHttp = IP + "bannerManage/getProductListByGeography";

    //地址相关
    public static final String GetAllCityHttp = IP + "getArea/getAllArea";

    /**
     * The address add, update, query and delete paths all sit under addressManage, as do
     * queryByPhoneAndAddressId and updateIsDefault further down.
     */
    public static final String addRessHttp = IP + "addressManage/addAddress";

    public static final String updateAddressHttp = IP + "addressManage/updateAddress";


    public static final String getUserAddRessHttp = IP + "addressManage/queryAddress";

    public static final String deleteAddressHttp = IP + "addressManage/deleteAddress";

    public static final String searchTextHttp = IP + "bannerManage/queryByAreaAndName";

    /**
     * settingHomeTownHttp goes to the user controller, not addressManage.
     */
    public static final String settingHomeTownHttp = IP + "user/updateHomeTown";

    //广告图片
    public static final String BANNERMANAGEALL = IP + "bannerManage/bannerManageAll";

    /**
     * 签到
     */
    public static final String signin = IP + "bannerManage/signIn";
    /**
     * signin and signInenter are separate paths, signIn and signInEnter, under bannerManage.
     */
    public static final String signInenter = IP + "bannerManage/signInEnter";

    /**商品相关*/
    //同城精选
    public static final String GETPRODUCTBYLOVEHELPINGFARMERS = IP + "bannerManage/getProductByLoveHelpingFarmers";//同城精选  爱心帮农  全部

    /**
     * Uses the same bannerManage controller as the product list above it, but an article action.
     */
    public static final String getHelpContextMoreHttp = IP + "bannerManage/getLoveHelpingFarmersArticle";//更多帮助农民的文章

    //拼团专区 赠品专区 获取商品列表

    public static final String getProductByActivity = IP + "bannerManage/getProductByActivity";

    //商品详情
    public static final String productDetail = IP + "bannerManage/productDetail";

    //商品分类获取商品列表
    public static final String getProductByProductType = IP + "bannerManage/getProductByProductType";

    //查询规格
    public static final String getSpecs = IP + "shoppingCart/getSpecs";

    //加入购物车
    public static final String addCartHttp = IP + "shoppingCart/addShopCart";

    //查询购物车
    public static final String getCartHttp = IP + "shoppingCart/queryShopCart";

    //删除购物车
    public static final String deleteCartHttp = IP + "shoppingCart/deleteShopCart";

    /**
     * createOrder targets shoppingCart/createOrder, while pay further down targets
     * orderManage/createOrder; the two share an action name but hit different controllers.
     */
    public static final String createOrder = IP + "shoppingCart/createOrder";

    public static final String cancleOrder = IP + "orderManage/cancleOrder";//取消订单

    public static final String evaluate = IP + "orderManage/evaluate";

    /**
     * evaluate and GetEvaluateListHttp both use orderManage, with evaluate and getEvaluate as
     * actions.
     */
    public static final String GetEvaluateListHttp = IP + "orderManage/getEvaluate";//获取评价 列表

    /**
     * Feedback goes through the user controller, unlike the order actions around it.
     */
    public static final String subMitContentHttp = IP + "user/feedBack";//意见反馈

    public static final String applyaftermarket = IP + "orderManage/applyAftermarket";//申请售后

    /**
     * addAndReduce sits under orderManage, while the article collect paths further down use the
     * article controller.
     */
    public static final String addAndReduce = IP + "orderManage/addAndReduce";//加减收藏

    //订单信息
    public static final String getOrderDetalInfoHttp = IP + "orderManage/orderDetail";

    /**
     * From here article controller paths mix with orderManage ones; check each prefix, not the
     * neighbouring constants, to know which controller a constant reaches.
     */
    public static final String queryTodayHome = IP + "article/queryTodayHome";
    public static final String queryTopicTrendsInfo = IP + "article/queryTopicTrendsInfo";
    //获取用户分享商品 文章列表
    public static final String queryShareProduct = IP + "orderManage/queryShareProduct";

    /**
     * getGroupPurchaseOrder is an orderManage path like queryShareProduct before it.
     */
    public static final String getGroupPurchaseOrder = IP + "orderManage/getGroupPurchaseOrder";//查询开团订单

    //查询文章 转发文章
    public static final String queryArticleInfo = IP + "article/queryArticleInfo";

    //删除订单
    public static final String deleteORderHttp = IP + "orderManage/deleteOrder";


    /**
     * getOrderList points at the getOrderCount action, so the constant name and the path differ.
     */
    public static final String getOrderList = IP + "orderManage/getOrderCount";

    public static final String pay = IP + "orderManage/createOrder";


    /**
     * associatedArticles is reached through bannerManage, not the article controller.
     */
    public static final String getRelevantlistHttp = IP + "bannerManage/associatedArticles";

    /**
     * getContextListHttp reads from article/queryCollectArticle, the same controller whose
     * addCollect and deleteCollect paths appear below.
     */
    public static final String getContextListHttp = IP + "article/queryCollectArticle";//获取收藏文章 列表

    /**
     * userAgreement is fetched from the user controller like the profile paths below.
     */
    public static final String userAgreement = IP + "user/userAgreement";//获取用户协议

    //查询 物流信息
    public static final String getlogisticsdetails = IP + "orderManage/getLogisticsDetails";

    //获取用户信息
    public static final String getUserInfo = IP + "user/getUserInfo";
    //获取别的用户信息
    public static final String getOtherUserInfo = IP + "user/getOtherUserInfo";

    /**
     * updateUserInfo, updatePass, checkUserPhone and bindingPhone all use the user controller.
     */
    public static final String updateUserInfo = IP + "user/updateUserInfo";//修改用户信息

    public static final String updatePass = IP + "user/updatePass";

    public static final String checkUserPhone = IP + "user/checkUserPhone";

    public static final String bindingPhone = IP + "user/bindingPhone";//绑定手机号

    /**
     * The article comment, collect and praise paths below all use the article controller, with
     * separate add and cancel or delete actions.
     */
    public static final String addArticleiddiscuss = IP + "article/addArticleIdDiscuss";//文章评论/回复

    public static final String DELETECOLLECT = IP + "article/deleteCollect";//取消收藏
    public static final String ADDCOLLECT = IP + "article/addCollect";//增加收藏

    /**
     * Praise and cancel praise are two distinct actions, updateArticlePraise and
     * cancleArticlePraise, rather than one toggle path.
     */
    public static final String UPDATEARTICLEPRAISE = IP + "article/updateArticlePraise";//点赞文章

    public static final String CANCLEARTICLEPRAISE = IP + "article/cancleArticlePraise";//取消点赞文章

    public static final String checkVerified = IP + "user/checkVerified";

    //确认收货
    public static final String confirmReceiptHttp = IP + "orderManage/confirmReceipt";

    //确认代付款订单
    public static final String pendingPay = IP + "orderManage/pendingPay";

    //确认订单
    public static final String confirmOrder = IP + "orderManage/confirmOrder";

    //检查是否有可用的优惠券
    public static final String checkUsableCouupon = IP + "orderManage/checkUsableCouupon";

    //我的优惠券列表
    public static final String myCouPonHttp = IP + "user/myCoupon";

    //提现
    public static final String withDraw = IP + "orderManage/withDraw";

    /**
     * 社区相关
     */
    public static final String addTrends = IP + "article/addTrends";
    public static final String queryTopicInfoLimit1 = IP + "article/queryTopicInfoLimit1";
    public static final String queryTrendsDetail = IP + "article/queryTrendsDetail";
    public static final String queryMessageMain = IP + "article/queryMessageMain";
    /**
     * queryQuickQuestion sits under bannerManage even though the lines around it use article; the
     * community constants below likewise mix article, bannerManage and user paths, so read the
     * prefix of each.
     */
    public static final String queryQuickQuestion = IP + "bannerManage/queryQuickQuestion";


    //删除动态
    public static final String deleteTrends = IP + "article/deleteTrends";

    //发布动态评论
    public static final String addTrendsDiscuss = IP + "article/addTrendsDiscuss";

    //查询动态评论身情
    public static final String queryByDiscuss = IP + "bannerManage/queryByDiscuss";

    //动态点赞
    public static final String updateTrendsIdPraise = IP + "article/updateTrendsIdPraise";

    //取消点赞动态
    public static final String cancleTrendsPraise = IP + "article/cancleTrendsPraise";

    //查询商品属性
    public static final String queryProductAttribute = IP + "bannerManage/queryProductAttribute";

    //查询消息
    public static final String queryMessageByType = IP + "user/queryMessageByType";

    //评论/回复：动态
    public static final String queryDiscussByType = IP + "bannerManage/queryDiscussByType";

    //详情页查看评论
    public static final String queryDiscussDetail = IP + "article/queryDiscussDetail";
    //发布爱心许愿
    public static final String askQuestions = IP + "bannerManage/askQuestions";
    //爱心许愿all
    public static final String askAllListDetail = IP + "bannerManage/askAllListDetail";
    //查询指定人的文章
    public static final String queryMyTrends = IP + "article/queryMyTrends";
    //关注/取关用户
    public static final String followByMe = IP + "user/followByMe";
    //回复许愿详情
    public static final String getAskAllListResponse = IP + "bannerManage/getAskAllListResponse";
    //感谢某人-->response
    public static final String thankPeople = IP + "bannerManage/thankPeople";

    //查询我的关注
    public static final String queryMyFollow = IP + "user/queryMyFollow";

    //查询我的分丝
    public static final String queryMyFans = IP + "user/queryMyFans";

    //取消关注
    public static final String cancelFollow = IP + "user/cancelFollow";

    //邀请好友
    public static final String inviteFriends = IP + "user/inviteFriends";
    //获取邀请好友列表
    public static final String getInviteeList = IP + "user/getInviteeList";

    //根据三级地址 查询area id
    public static final String getGeography = IP + "areaManage/getGeography";

    //获取用户首页轮播图
    public static final String getUserInfoAdvertising = IP + "userInfoAdvertising/getUserInfoAdvertising";

    //成为代言人
    public static final String becomepartner = IP + "spokesPartner/becomePartner";

    //成为个人代言人
    public static final String becomepersonalpartner = IP + "spokesPartner/becomePersonalPartner";



    //获取代言商品
    public static final String advocateProducts = IP + "spokesPartner/advocateProducts";


    //生成文章及其二维码
    public static final String generatepaths = IP + "article/generatePaths";

    //查询用户代言人状态以及证书
    public static final String queryspokerstatus = IP + "spokesPartner/querySpokerStatus";

    //获取所有点赞
    public static final String getAllPraise = IP + "user/getAllPraise";

    /**
     * getTasteByProductType shares the bannerManage controller with getProductByProductType above.
     * The gift card and wallet constants after it alternate between the giftCard and purse
     * controllers, and the praise and address ones at the end return to bannerManage, article and
     * addressManage, so each must be read on its own.
     */
    public static final String getTasteByProductType = IP + "bannerManage/getTasteByProductType";

    //查询文章
    public static final String queryAndriodArticleDetail = IP+"article/queryAndriodArticleDetail";

    /******购物卡模块*************************/

    //查询购物卡
    public static final String getGiftCardList = IP + "giftCard/getGiftCardList";

    //查询我的钱包
    public static final String queryBindingStatus = IP + "purse/queryBindingStatus";

    //绑定购物卡
    public static final String bindingGiftCard = IP + "giftCard/bindingGiftCard";

    //查询收益明细
    public static final String queryPacketAmount = IP + "purse/queryPacketAmount";

    //查询购物卡明细
    public static final String getGiftCardBillList = IP + "giftCard/getGiftCardBillList";

    //查询导购码收益明细
    public static final String queryGuideFlowWater = IP + "purse/queryGuideFlowWater";

    //查询收货地址
    public static final String queryByPhoneAndAddressId = IP+"addressManage/queryByPhoneAndAddressId";

    //文章点赞模块
    public static final String productDiscussPraise = IP+"bannerManage/productDiscussPraise";
    //文章点赞二级评论
    public static final String discussPraise = IP+"article/discussPraise";
    //文章点赞二级评论取消
    public static final String cancelDiscussPraise = IP+"article/cancelDiscussPraise";

    //更换默认地址
    public static final String updateIsDefault = IP+"addressManage/updateIsDefault";
}
