package com.zallelin.sufaka.model;

/**
 * Desc: 微信卡包 基础类
 */
public class WeChatBaseBean {
}
