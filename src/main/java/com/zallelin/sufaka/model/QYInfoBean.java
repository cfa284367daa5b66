package com.zallelin.sufaka.model;

/**
 * 企业信息
 */
public class QYInfoBean {
}
