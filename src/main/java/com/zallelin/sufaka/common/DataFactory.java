/*
 * Builds arrays of WheelDataBean entries for picker wheels: years around the current year, the
 * months of a chosen year, the days of a chosen year and month, sex, two category levels, agent
 * cost entries and filing types. Each entry carries a type, a code, a parent code, display text
 * (dataValue) and a raw value. The month generator takes the year bean's code as parent code and
 * the day generator takes the month bean's code, so years are built before months and months
 * before days. The single-bean producers rebuild one entry from a stored raw value.
 */
package com.zallelin.sufaka.common;

import android.util.Log;

import com.zallelin.sufaka.model.ProxyCostInfo;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.DisplayUtil;
import com.zallelin.sufaka.utils.StrHelper;

import java.util.Calendar;
import java.util.List;

/**
 *  class: 数据获取类
 */
public class DataFactory {

    /**
     *
     * @param yearAmount 以当前年份为中间基准  分别向前与向后推yearAmount个年份
     */
     public static WheelDataBean[] pruductYearWheelData(int yearAmount){

         // A negative span is clamped to 0, which yields a single entry for the current year.
         yearAmount = yearAmount>=0? yearAmount:0;
         // The current year sits in the middle, e.g. yearAmount 2 gives 5 entries: two before, the
         // current year and two after.
         int matters = yearAmount *2+1;
         WheelDataBean[] years = new WheelDataBean[matters];
         int todayYear = Calendar.getInstance().get(Calendar.YEAR);
         // The first year is clamped at 0, so the range never starts below year 0.
         int beginMatter = (todayYear-yearAmount)>0? (todayYear-yearAmount):0;

          for(int i=0;i<matters;i++){
              WheelDataBean wheelDataBean = new WheelDataBean();
              wheelDataBean.setDataType("年份");
              // Codes take the form "<year>Y", with parent "year", which the month generator then
              // uses as the month's parent code.
              wheelDataBean.setDataCode(i+beginMatter+"Y");
              wheelDataBean.setParentDataCode("year");
              wheelDataBean.setDataValue((i+beginMatter)+"年");
              wheelDataBean.setValue(""+(i+beginMatter));
              years[i] = wheelDataBean;
          }

         return years;
     }

    public static WheelDataBean[] pruductMonthWheelData(WheelDataBean yearWheelBean){

        if(yearWheelBean==null){
            return null;
        }

        int matters = 12 ;
        // The year bean's value must be a plain integer string, as produced by
        // pruductYearWheelData; otherwise parseInt throws NumberFormatException.
        int year = Integer.parseInt(yearWheelBean.getValue());
        WheelDataBean[] months = new WheelDataBean[matters];

        for(int i=0;i<matters;i++){
            WheelDataBean wheelDataBean = new WheelDataBean();
            wheelDataBean.setDataType("月份");
            // The month code joins the year, "YMD" and the month number formatted by
            // DisplayUtil.decimalFormatTwoData, so months of different years get distinct codes.
            wheelDataBean.setDataCode(year+"YMD"+DisplayUtil.decimalFormatTwoData(i+1));
            wheelDataBean.setParentDataCode(yearWheelBean.getDataCode());
            wheelDataBean.setDataValue((DisplayUtil.decimalFormatTwoData(i+1))+"月");
            wheelDataBean.setValue(""+DisplayUtil.decimalFormatTwoData(i+1));
            months[i] = wheelDataBean;
        }

        return months;
    }

    public static WheelDataBean[] pruductDayWheelData(WheelDataBean yearWheelBean,WheelDataBean monthWheelBean){

        if(yearWheelBean==null||monthWheelBean==null){
            return null;
        }

        int year = Integer.parseInt(yearWheelBean.getValue());
        // The month value, written by pruductMonthWheelData, is parsed back into an integer to
        // look up the month length.
        int moth = Integer.parseInt(monthWheelBean.getValue());

        // The array length follows the real number of days DateUtils reports for that year and
        // month, so the wheel shows only valid dates.
        int matters = DateUtils.getInstance().getDaysByYearAndMonth(year,moth) ;
        WheelDataBean[] months = new WheelDataBean[matters];

        for(int i=0;i<matters;i++){
            WheelDataBean wheelDataBean = new WheelDataBean();
            wheelDataBean.setDataType("日期");
            wheelDataBean.setDataCode(DisplayUtil.decimalFormatTwoData(i+1)+"D");
            wheelDataBean.setParentDataCode(monthWheelBean.getDataCode());
            wheelDataBean.setDataValue((DisplayUtil.decimalFormatTwoData(i+1))+"日");
            wheelDataBean.setValue(""+DisplayUtil.decimalFormatTwoData(i+1));
            months[i] = wheelDataBean;
        }

        return months;
    }

    public static WheelDataBean[] pruductSexWheelData(){
         // Gives two entries: "1" maps to the male entry, and "2" falls through to the default
         // female branch of productSexWheelDataBean.
         WheelDataBean[] WheelDataBeans  ={ productSexWheelDataBean("1"),productSexWheelDataBean("2")};
         return WheelDataBeans;
    }

    public static WheelDataBean productYearWheelDataBean(String year){

        // isNum runs first, and the || short-circuits, so parseInt only sees numeric strings;
        // years below 1 are rejected with null.
        if((!DisplayUtil.isNum(year))||(Integer.parseInt(year))<1){
            return null;
        }

        WheelDataBean wheelDataBean = new WheelDataBean();
        wheelDataBean.setDataType("年份");
        wheelDataBean.setDataCode(year+"Y");
        wheelDataBean.setParentDataCode("year");
        wheelDataBean.setDataValue(year+"年");
        wheelDataBean.setValue(""+year);
        return wheelDataBean;
    }



    public static WheelDataBean productMonthWheelDataBean(String year , double month){

        // Returns null when the month is below 1 or the year is non-numeric or below 1; the double
        // month is passed straight to the two-digit formatter.
        if((month<1)||(!DisplayUtil.isNum(year))||(Integer.parseInt(year))<1){
            return null;
        }

        WheelDataBean wheelDataBean = new WheelDataBean();
        wheelDataBean.setDataType("月份");
        wheelDataBean.setDataCode(year+"YMD"+DisplayUtil.decimalFormatTwoData(month));
        wheelDataBean.setDataValue((DisplayUtil.decimalFormatTwoData(month))+"月");
        wheelDataBean.setValue(""+DisplayUtil.decimalFormatTwoData(month));

        return wheelDataBean;
    }

    public static WheelDataBean productDayWheelDataBean(double day){

        // Any day below 1, including 0, yields null instead of an entry.
        if(day<1){
            return null;
        }

        WheelDataBean wheelDataBean = new WheelDataBean();
        wheelDataBean.setDataType("日期");
        wheelDataBean.setDataCode(DisplayUtil.decimalFormatTwoData(day)+"D");
        wheelDataBean.setDataValue((DisplayUtil.decimalFormatTwoData(day))+"日");
        wheelDataBean.setValue(""+DisplayUtil.decimalFormatTwoData(day));


        return wheelDataBean;
    }



    public static WheelDataBean productSexWheelDataBean(String sex){

        // Female is the default, so null, empty, "2" or any value other than "1" produce the girl
        // entry, while value still stores the raw input.
        String dataCode ="girl";
        String dataValue ="女";
        if((!StrHelper.isEmpty(sex))&&sex.equals("1")){
            dataCode ="boy";
            dataValue ="男";
        }

        WheelDataBean wheelDataBean = new WheelDataBean();
        wheelDataBean.setDataType("sex");
        wheelDataBean.setDataCode(dataCode);
        wheelDataBean.setParentDataCode("sex");
        wheelDataBean.setDataValue((dataValue));
        wheelDataBean.setValue(sex);
        return wheelDataBean;
    }

    public static WheelDataBean[] productCategoryData(WeChatApplyService.SubCateGory subCateGory){
        // Unlike the date generators, which return null, the category producers return an empty
        // array for missing input, so callers can read length without a null check.
        WheelDataBean[] levelOneWheelData = new WheelDataBean[0];
        if(subCateGory==null){
            return levelOneWheelData;
        }
        List<WeChatApplyService.SubItemCateGory> data =  subCateGory.getSecondaryCategories();
        // A null or empty secondary list also gives the empty array.
        if((data == null)||(data!=null&&data.size()<=0)){
            return  levelOneWheelData;
        }
        levelOneWheelData = new WheelDataBean[data.size()];
        for(int i=0;i<data.size();i++){
            WheelDataBean wheelDataBean = new WheelDataBean();
            wheelDataBean.setDataValue(data.get(i).getCategoryName());
            // The category id, as a string, serves as both value and code, so the selected entry
            // maps back to its id.
            wheelDataBean.setValue(""+data.get(i).getCategoryId());
            wheelDataBean.setDataCode(""+data.get(i).getCategoryId());
            // Secondary entries are typed "secondCategory" and primary ones "Category", though
            // both use the parent code "Category".
            wheelDataBean.setDataType("secondCategory");
            wheelDataBean.setParentDataCode("Category");
            levelOneWheelData[i]=wheelDataBean;
        }
        return  levelOneWheelData;
    }

    /**
     * Overload for the primary level: it reads getPrimaryCategories and sets the type to
     * "Category".
     */
    public static WheelDataBean[] productCategoryData(WeChatApplyService.Category category){
        WheelDataBean[] levelOneWheelData = new WheelDataBean[0];
        if(category==null){
            return levelOneWheelData;
        }
        List<WeChatApplyService.SubCateGory> data =  category.getPrimaryCategories();
        if((data == null)||(data!=null&&data.size()<=0)){
            return  levelOneWheelData;
        }
        levelOneWheelData = new WheelDataBean[data.size()];
        for(int i=0;i<data.size();i++){
            WheelDataBean wheelDataBean = new WheelDataBean();
            wheelDataBean.setDataValue(data.get(i).getCategoryName());
            wheelDataBean.setValue(""+data.get(i).getCategoryId());
            wheelDataBean.setDataCode(""+data.get(i).getCategoryId());
            wheelDataBean.setDataType("Category");
            wheelDataBean.setParentDataCode("Category");
            levelOneWheelData[i]=wheelDataBean;
        }
        return  levelOneWheelData;
    }



    /**
     * Turns the agent list of a ProxyCostInfo into entries with the agent name as display text and
     * the agent code as both value and code.
     */
    public static WheelDataBean[] productCategoryData2(ProxyCostInfo proxyCostInfo){
        WheelDataBean[] levelOneWheelData = new WheelDataBean[0];
        if(proxyCostInfo==null){
            return levelOneWheelData;
        }
        List<ProxyCostInfo.agentList> data =  proxyCostInfo.getAgentList();
        // Logs the list size, or "null" when the list is missing, before the emptiness check.
        Log.i("primaryCategories -- ",""+(data == null ? null : data.size()));
        if((data == null)||(data!=null&&data.size()<=0)){
            return  levelOneWheelData;
        }
        levelOneWheelData = new WheelDataBean[data.size()];
        for(int i=0;i<data.size();i++){
            WheelDataBean wheelDataBean = new WheelDataBean();
            wheelDataBean.setDataValue(data.get(i).getName());
            wheelDataBean.setValue(""+data.get(i).getCode());
            wheelDataBean.setDataCode(""+data.get(i).getCode());
            wheelDataBean.setDataType("proxyCostInfo");
            wheelDataBean.setParentDataCode("proxyCostInfo");
            levelOneWheelData[i]=wheelDataBean;
            Log.i("getCode -- ",""+data.get(i).getCode());
            Log.i("getName -- ",""+data.get(i).getName());
            Log.i("wheelDataBean -- ",""+levelOneWheelData.length);
        }
        return  levelOneWheelData;
    }




    public static WheelDataBean[] pruductBeiAnWheelData(){
        // The three filing types appear in a fixed order: scale, group and brand, then other.
        WheelDataBean[] WheelDataBeans  ={
            productBeiAnWheelDataBean("SCALE"),
                productBeiAnWheelDataBean("GROUP_AND_BRAND"),
                productBeiAnWheelDataBean("OTHER")};
        return WheelDataBeans;
    }



    public static WheelDataBean productBeiAnWheelDataBean(String beiAn){

        // SCALE is the fallback, so an empty or unrecognized input produces the scale entry while
        // value keeps the raw input, which may be null.
        String dataCode ="SCALE";
        String dataValue ="规模发卡企业";
        if((!StrHelper.isEmpty(beiAn))&&beiAn.equals("GROUP_AND_BRAND")){
            dataCode ="GROUP_AND_BRAND";
            dataValue ="集团和品牌发卡企业";
        } else if((!StrHelper.isEmpty(beiAn))&&beiAn.equals("OTHER")){
            dataCode ="OTHER";
            dataValue ="其他发卡企业";
        }

        WheelDataBean wheelDataBean = new WheelDataBean();
        wheelDataBean.setDataType("beiAn");
        wheelDataBean.setParentDataCode("beiAn");
        wheelDataBean.setDataCode(dataCode);
        wheelDataBean.setDataValue((dataValue));
        wheelDataBean.setValue(beiAn);
        return wheelDataBean;
    }
}
