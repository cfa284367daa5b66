package com.zallelin.sufaka.model;

/**
 * 联网报送数据导出的结果 (lwfxbs/exportData)；现有代码没有调用方读取它。
 */
public class LwbsExportData {
}
