/*
 * Holds the app's shared codes: banner, goods-section, message, community and buy-action type
 * values, intent and broadcast keys, activity request codes, and the event keys posted on the
 * Rxbus. Code on both sides matches against these values, so each must stay unchanged, and the
 * String ones must be compared with equals rather than ==.
 */
package com.lansatec.constants;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Banner types are the strings 1 and 0, not ints, so comparisons against them need
     * String.equals.
     */
    public static final String Home_banner_type_airtcle = "1";
    public static final String Home_banner_type_goods = "0";

    public static final String IS_FIRSTOPEN_APP = "FIRST_START";//标记是否第一次安装

    /**
     * Every HomeGoodsType value equals its field name after the HomeGoodsType_ prefix, for example
     * HomeGoodsType_freshFruit holds freshFruit.
     */
    public static final String HomeGoodsType_citySelection = "citySelection";//同城精选

    public static final String HomeGoodsType_impressionOfHometown = "impressionOfHometown";//印象家乡

    public static final String HomeGoodsType_dayanRecommend = "dayanRecommend";//回购新品

    public static final String HomeGoodsType_casualSnacks = "casualSnacks";//休闲零食

    public static final String HomeGoodsType_loveHelpFarmer = "loveHelpFarmer";//爱心帮农

    public static final String HomeGoodsType_freshFruit = "freshFruit";//生鲜水果

    public static final String HomeGoodsType_grainRice = "grainRice";//五谷粗粮

    public static final String HomeGoodsType_specialSnack = "specialSnack";//特色小吃

    public static final String HomeGoodsType_signIn = "signIn";//签到

    public static final String HomeGoodsType_limitDiscount = "limitDiscount";//限时特惠

    public static final String HomeGoodsType_fightGroup = "fightGroup";//拼团专区

    public static final String HomeGoodsType_giftArea = "giftArea";//赠品专区

    public static final String HomeGoodsType_fullReductionArea = "fullReductionArea";//满减专区

    public static final String HomeGoodsType_selectionOfGoods = "selectionOfGoods";//商品精选

    public static final String HomeGoodsType_organicSink = "organicSink";//有机下沉

    /**
     * Message types are the non-consecutive string codes 10, 30 and 500; match on the exact
     * string.
     */
    public static final String Messget_type_hudong = "10";//最新消息 互动
    public static final String Messget_type_tongzhi = "30";//最新消息 通知
    public static final String Messget_type_wuliu = "500";//最新消息 物流

    /**
     * The three choice codes are the distinct strings 0, 1 and 2.
     */
    public static final String choice_address_none = "0";//未选择地址
    public static final String choice_address = "1";//选择了地址
    public static final String choice_conpon = "2";//选择了优惠券

    public static final String INTENT_KEY = "intent_key";

    public static final String coupon = "coupon";

    public static final String gift = "gift";

    /**
     * Community codes reuse the strings 1 to 3 that other constants here also hold, such as
     * Home_banner_type_airtcle, so a code is meaningful only alongside the kind of value it came
     * from.
     */
    public static final String shequ_dongtai = "1";//社区_动态
    public static final String shequ_huati = "2";//社区_话题
    public static final String shequ_zhongcao = "3";//社区_种草

    /**
     * Buy action codes are distinct ints 1 to 5, usable as switch cases.
     */
    public static final int addCarType = 1;//加入购物车
    public static final int gotoBuy = 2;//立即购买
    public static final int onlyBuy = 3;//单独购买
    public static final int joinTuan = 4;//去参团
    public static final int openTuan = 5;//去开团

    public static final String PAY_BACK_RECEIVER = "OnlinePaymentActivity";
    public static final String PAY_BACK_PERMISSION = "com.lansatec.permission.PAY_BACK";//只有本应用能发的支付结果广播
    public static final String PAY_BACK_RECEIVER_wx = "wx_pay";

    public static final int wechat_success = 1;//微信支付成功

    public static final int RESULT_TO_SETTING = 1000;//去手机的设置页面

    public static final String address_result_data = "address";

    /**
     * The three request codes 1000, 2000 and 3000 are distinct, so one onActivityResult can tell
     * which screen returned.
     */
    public static final int request_address = 1000;//修改地址完成后的返回
    public static final int request_coupon = 2000;//优惠券返回
    public static final int request_gift = 3000;//赠品返回

    /**
     * Each Rxbus key string equals its own field name and all are distinct, so subscribers can
     * match events by string without collisions.
     */
    public static class Rxbus {

        public static final int EVENT_RXBUS = 1;//Rxbus 事件类型
        // rxbus事件字段
        public static final String rxbus_to_top_home = "rxbus_to_top_home";//首页置顶
        public static final String rxbus_to_top_community = "rxbus_to_top_community";//社区 置顶

        public static final String rxbus_refresh_address = "rxbus_refresh_address";// 商品详情  选择商品返回

        public static final String rxbus_refresh_hometown_goods = "rxbus_refresh_hometown_goods";//刷新厉城 商品列表

        public static final String rxbus_refresh_hometown_city = "rxbus_refresh_hometown_city";//厉城 刷新选中的城市 并且重新请求服务器

        public static final String rxbus_refresh_hometown_city_pic = "rxbus_refresh_hometown_city_pic";//厉城 刷新选中了哪个城市 top

        public static final String rxbus_refresh_withdraw = "rxbus_refresh_withdraw";//通知钱包 更新我的收益

        public static final String rxbus_refresh_money = "rxbus_refresh_money";//通知钱包 更新导购码消费信息

        public static final String rxbus_refresh_order = "rxbus_refresh_order";//通知订单列表刷新

        public static final String rxbus_refresh_user_info = "rxbus_refresh_user_info";//通知首页刷新用户信息

        public static final String change_tab = "change_tab";//通知  改变tab

        public static final String rxbus_refresh_home = "rxbus_refresh_home";//主页刷新

        public static final String rxbus_refresh_home_page = "rxbus_refresh_home_page";// 首页商品列表 选择商品返回
    }
}
