/*
 * Holds a content partner application status and its failure cause text.
 */
package com.lansatec.moudle.bean;

/**
 * @Describe 内容合作人申请状态
 */
public class JoinContentPartnerStatusBean {

    //applicationStatus 申请状态：A：审核中B：申请成功，C：申请失败
    public String applicationStatus;
    public String failedCause;
}
