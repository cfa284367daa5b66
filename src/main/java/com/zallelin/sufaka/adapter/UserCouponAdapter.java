/*
 * Binds each CouponFissions.results into the yhq_item layout on top of MultiTypeCheckBaseAdapter:
 * reduce amount, enterprise title, minimum spend and an expiry line. Today's date, captured once
 * in the constructor as yyyy-MM-dd, is compared with each coupon's expire date through dateDiff.
 * The result decides whether the line shows the date itself or a remaining-days count.
 */
package com.zallelin.sufaka.adapter;

import android.content.Context;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.CouponFissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserCouponAdapter extends MultiTypeCheckBaseAdapter<CouponFissions.results> {
    private Context mCtx;
    /**
     * Today as "yyyy-MM-dd"; it is fixed when the adapter is built and is never refreshed
     * afterwards.
     */
    private String startTime;
    public UserCouponAdapter(Context context, List<CouponFissions.results> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        mCtx = context;
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd");
        Date date   =   new Date(System.currentTimeMillis());
        startTime = sDateFormat.format(date);
    }

    @Override
    protected void convert(CommonViewHolder holder, CouponFissions.results data, int viewType, int postion) {
        holder.setText(R.id.jin_e, data.getReduceAmount());
        holder.setText(R.id. title1, data.getEnterpriseName() + " 优惠券 " );
        holder.setText(R.id.text6,  "满" +data.getLeastAmount()+"可用");
        long daynumber =  dateDiff(startTime,data.getExpireDate(),"yyyy-MM-dd");
        // An expire date 10 days after today gives 10, so the date is shown. A result of 3 shows
        // "还剩N天", where N comes from getRemainingDays in the data, not from the computed
        // difference.
        if(daynumber >= 7){
            holder.setText(R.id.title4, data.getExpireDate() + "到期");
        }else if(daynumber < 7){
            holder.setText(R.id.title4, "还剩"+data.getRemainingDays()+"天");
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.yhq_item;
    }

    @Override
    protected int getViewType(int position, CouponFissions.results data) {
        // Null entries get view type 0 and real coupons type 1; both use the same layout.
        return data == null ? 0 : 1;
    }

    /**
     * Parses both strings with the given pattern and divides the millisecond gap by the
     * milliseconds in a day, truncating toward zero. It returns the day count when it is at least
     * 1, returns 1 for the same day, and returns 0 when the end date is earlier or either string
     * fails to parse.
     */
    public long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Example: an end date 2 days before the start gives -2, which matches neither branch,
            // so 0 is returned and the caller takes its under-7 path.
            day = diff / nd;// 计算差多少天
            // 输出结果
            System.out.println("时间相差：" + day + "天" + diff % nd / nh + "小时" + diff % nd % nh / nm + "分钟"
                    + diff % nd % nh % nm / ns + "秒。");
            if(day >= 1){
                return  day;
            }else if(day == 0 ){
                return 1;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
