package com.lansatec.moudle.bean;

/**
 * @Describe  我的钱包>>财务信息>>支出，收入明细
 */
public class ExpensesIncomeBean {


    public String transactionTypeCode; //交易类型编码
    public String userName;
    public String transactionType;//交易类型
    public String transactionAmount;//交易金额
    public String createDate; //交易日期

    public String productNotice;
    public String userId;

    /**
     * A primitive boolean defaults to false, so every row starts collapsed.
     */
    public boolean isOpen;//自定义字段，判断 "我的钱包>>财务信息>>支出，收入明细" Adapter 的下拉状态
}
