/*
 * Builds the data for a three-level province, city and district picker from the region JSON stored
 * under PROVINCES_INFO. The JSON is decoded into a Providence object. The first province, its
 * first city and that city's first district become the initial selection. The walk then fills an
 * array of provinces, a map from province name to its cities, and a map from city name to its
 * districts. All six values are returned under fixed string keys; a failure while decoding or
 * walking is printed and leaves whatever had been built by then.
 */
package com.zallelin.sufaka.utils;

import android.content.Context;

import com.zallelin.sufaka.vo.Providence;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressUtil {
    /**
     * 地址联动获取数据
     *省
     */
    public static Map<String,Object> initProvinceDatas(Context context) {
        // Values are stored as Object, so callers read them by the keys put at the end and must
        // cast them.
        Map<String,Object> result = new HashMap<>();
        // 当前省
        Providence.ProvincesBean mCurrentProvice = null;
        // 当前市
        Providence.ProvincesBean.CitiesBean mCurrentCity = null;
        // 当前区
        Providence.ProvincesBean.CitiesBean.CountiesBean mCurrentDistrict = null;

        // Starts as an empty array, so this key never holds null, even when decoding fails.
        Providence.ProvincesBean[] mProvinceDatas = new Providence.ProvincesBean[0];

        Map<String, Providence.ProvincesBean.CitiesBean[]> mCitisDatasMap = new HashMap<String, Providence.ProvincesBean.CitiesBean[]>();
        // key - 市 values - 区
        Map<String, Providence.ProvincesBean.CitiesBean.CountiesBean[]> mDistrictDatasMap = new HashMap<String, Providence.ProvincesBean.CitiesBean.CountiesBean[]>();

        try {
            Gson gson = new Gson();

            String provinceJson = SharedPreferencesUtil.get(Config.PROVINCES_INFO,"");
            // If no usable JSON is stored, province or its list can be null; the resulting
            // exception is caught below and the empty defaults are returned.
            Providence province = gson.fromJson(provinceJson, new TypeToken<Providence>() {
            }.getType());

            List<Providence.ProvincesBean> provinceList = province.getProvinces();

            // The initial selection takes index 0 at each level and stays null wherever a level is
            // missing or empty.
            if (provinceList!=null && !provinceList.isEmpty()) {
                mCurrentProvice = provinceList.get(0);
                List<Providence.ProvincesBean.CitiesBean> cityList = provinceList.get(0).getCities();
                if (cityList!=null && !cityList.isEmpty()) {
                    mCurrentCity = cityList.get(0);
                    List<Providence.ProvincesBean.CitiesBean.CountiesBean> districtList = cityList.get(0).getCounties();
                    if (districtList!=null && !districtList.isEmpty()) {
                        mCurrentDistrict = districtList.get(0);
                    }
                }
            }
            // This pass still runs for an empty list, producing a zero-length array and empty
            // maps.
            mProvinceDatas = new Providence.ProvincesBean[provinceList.size()];
            for (int i=0; i< provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i);
                List<Providence.ProvincesBean.CitiesBean> cityList = provinceList.get(i).getCities();
                // A province with a null city list throws here, and because the catch sits outside
                // the loops, all later provinces are skipped.
                Providence.ProvincesBean.CitiesBean[] cityNames = new Providence.ProvincesBean.CitiesBean[cityList.size()];
                for (int j=0; j< cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j);
                    List<Providence.ProvincesBean.CitiesBean.CountiesBean> districtList = cityList.get(j).getCounties();
                    // Unlike a missing city list, a null district list is replaced by an empty
                    // one, so that city maps to a zero-length array.
                    if (districtList == null) {
                        districtList = new ArrayList<>();
                    }
                    Providence.ProvincesBean.CitiesBean.CountiesBean[] distrinctNameArray = new Providence.ProvincesBean.CitiesBean.CountiesBean[districtList.size()];
                    Providence.ProvincesBean.CitiesBean.CountiesBean[] distrinctArray = new Providence.ProvincesBean.CitiesBean.CountiesBean[districtList.size()];
                    Providence.ProvincesBean.CitiesBean.CountiesBean districtModel ;
                    for (int k=0; k<districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        districtModel = new Providence.ProvincesBean.CitiesBean.CountiesBean(districtList.get(k).getCode(),
                                districtList.get(k).getName());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel;
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j].getName(), distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The keys repeat the local variable names, and callers must use exactly these strings.
        result.put("mCurrentProvice",mCurrentProvice);
        result.put("mCurrentCity",mCurrentCity);
        result.put("mCurrentDistrict",mCurrentDistrict);
        result.put("mProvinceDatas",mProvinceDatas);
        result.put("mCitisDatasMap",mCitisDatasMap);
        result.put("mDistrictDatasMap",mDistrictDatasMap);
        return result;
    }
}
