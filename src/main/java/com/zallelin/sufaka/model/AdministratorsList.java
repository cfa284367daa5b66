package com.zallelin.sufaka.model;

/**
 * 管理员列表 (admin/list)；APIStores.getAdmins 的返回类型，应用里没有读它的地方。
 */
public class AdministratorsList {
}
