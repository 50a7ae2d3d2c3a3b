package com.lansatec.moudle.bean;

/**
 * @Describe 分类的 TabLayout 子界面实体
 */
public class ClassifyTabChildBean {

    public String productId;//商品id
    public String productTitle; //商品名称
    public String productImageUrl;//商品图片地址

    public String isPinkage;//是否包邮
    public String productPrice; //售价
    public String organic;//是否为有机食品：Y有机/N非有机
    public String greenFood;//是否为绿色食品：Y绿色/N非绿色
    public String warranty;//是否保质：Y保质/N非保值
    public String landmarkProduct;//是否为地标产品：Y/N

    /**
     * Counts are strings; parse them first, because string order puts "10" before "9".
     */
    public String articleCount;//发文章数量
    public String quantityCount;//评论数量
}
