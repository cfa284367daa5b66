/*
 * Persists the cash-payment label list as one JSON string under the CASH_LABEL preference key.
 * getCashLabelDatas decodes that string with Gson, and judgeLabelIsExist scans the decoded list by
 * label name. saveLabelToNative encodes a list back, leaving out entries flagged as add buttons.
 */
package com.zallelin.sufaka.utils;

import android.text.TextUtils;

import com.zallelin.sufaka.model.CashLabelBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ConfigUtils {

    /**
     * 获取现金支付标签信息
     */
    public static List<CashLabelBean> getCashLabelDatas() {
        List<CashLabelBean> datas = new ArrayList<CashLabelBean>();
        // An empty stored string means no labels were saved, and the method then returns a new
        // empty list.
        String labelStr = SharedPreferencesUtil.get(Config.CASH_LABEL, "");
        if (!TextUtils.isEmpty(labelStr)) {
            Gson gson = new Gson();
            List<CashLabelBean> list = gson.
                    fromJson(labelStr, new TypeToken<List<CashLabelBean>>() {
                    }.getType());
            datas = list;
        }
        return datas;
    }

    /**
     * 判断是否该数据是否已经存在
     *
     * @param labelName
     * @return
     */
    public static boolean judgeLabelIsExist(String labelName) {
        boolean isExist = false;
        List<CashLabelBean> labelBeanList = getCashLabelDatas();
        // Walks the whole list without stopping at the first match, so duplicate names still give
        // true, and an empty list gives false.
        for (CashLabelBean cashLabel : labelBeanList) {
            if (labelName.equals(cashLabel.getLabelName())) {
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * 保存现金支付标签本地数据
     * @param labelBeanList
     */
    public static void saveLabelToNative(List<CashLabelBean> labelBeanList){
        List<CashLabelBean> cacheLabelBeanList = new ArrayList<>();
        if(labelBeanList != null && labelBeanList.size() > 0){
            for (CashLabelBean labelBean : labelBeanList){
                // Entries whose isAddBtn() is true are dropped here, so they are never written to
                // preferences.
                if(!labelBean.isAddBtn()){
                    cacheLabelBeanList.add(labelBean);
                }
            }
        }

        // If nothing remains after filtering, an empty string is stored, which getCashLabelDatas
        // reads back as an empty list.
        String strJson = "";
        if(cacheLabelBeanList != null && cacheLabelBeanList.size() > 0){
            strJson = GsonUtil.Object2String(cacheLabelBeanList);
        }
        SharedPreferencesUtil.set(Config.CASH_LABEL,strJson);
    }
}
