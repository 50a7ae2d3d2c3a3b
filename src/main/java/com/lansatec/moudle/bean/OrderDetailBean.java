package com.lansatec.moudle.bean;

import java.util.List;

/**
 * @Describe 订单详情实体
 */
public class OrderDetailBean {

    public String buyerMsg;//买家留言
    public String totalAmount;//商品总金额
    /**
     * An int caps at 2,147,483,647 ms, about 24.8 days; larger remaining times overflow.
     */
    public int milliSecond; //剩余支付时间

    public AddressInfoBean addressInfo;
    public AppOrderInfoBean appOrderInfo;    //订单信息
    /**
     * Not initialised here, so check for null before iterating.
     */
    public List<ProductInfoBean> productInfo;   //产品详情

    /**
     * These inner classes are non-static, so each needs an enclosing OrderDetailBean.
     */
    public class AddressInfoBean {
        public String conSignee;//收货人
        public String signeePhone;//收货人手机号
        public String detailAddress;//详细地址
    }

    public class AppOrderInfoBean {
        public String orderStatus;//订单状态码
        public String orderNo;//订单编号
        public String oddNumbers; // 物流单号
        public String expressName;// 物流公司名称
        public String downOrderTime;//下单时间
        public String distributionMode; //配送方式
        public String payAmount;//实际付款
        public String payWay;  //支付方式
    }

    public class ProductInfoBean {
        public String productNotice; // 商品标题
        public String productNum;// 商品数量
        public String productId;//商品主键id
        public String productAmount;//商品金额
        public String productSpec ;//商品规格
        public String productImgUrl; //商品图片地址
    }


}
