package com.zallelin.sufaka.model;

/**
 * 微信服务记录的一行；现有代码只建空列表，不读字段。
 */
public class WxServiceRecordBean {
}
