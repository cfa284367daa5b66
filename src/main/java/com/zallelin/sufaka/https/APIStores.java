/*
 * Declares the Retrofit service interface through which the app calls its business backend. Each
 * method binds one endpoint path, resolved against BASE_URL, to an rx Observable of the shared
 * Result envelope. Retrofit generates the implementation at runtime, the interface holds no state,
 * and the request only goes out when the returned Observable is subscribed to. Three encodings are
 * used: form posts whose @Field values become the body, GET calls whose @Query or @QueryMap values
 * go into the URL, and multipart posts that mix named text parts with file parts. Several money
 * and marketing calls also carry a managePwd field.
 */
package com.zallelin.sufaka.https;

import com.zallelin.sufaka.activity.MarketingInfo;
import com.zallelin.sufaka.model.AdminDetails;
import com.zallelin.sufaka.model.AdministratorsList;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.model.BalanceDetails;
import com.zallelin.sufaka.model.BeiAnServiceInfoBean;
import com.zallelin.sufaka.model.Captcha;
import com.zallelin.sufaka.model.CardInfo;
import com.zallelin.sufaka.model.CardPZ;
import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.model.CashResultBean;
import com.zallelin.sufaka.model.ConsumeCoupon;
import com.zallelin.sufaka.model.ConsumeDiscountInfo;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.model.CouponFissions;
import com.zallelin.sufaka.model.EmployeeDetails;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.model.EnterpriseCreate;
import com.zallelin.sufaka.model.EnterpriseIncome;
import com.zallelin.sufaka.model.EnterpriseIncomeDetail;
import com.zallelin.sufaka.model.EnterpriseInfo;
import com.zallelin.sufaka.model.EnterpriseList;
import com.zallelin.sufaka.model.Expandmember;
import com.zallelin.sufaka.model.ExpandmemberDetail;
import com.zallelin.sufaka.model.HYGL;
import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.HomePage;
import com.zallelin.sufaka.model.IncomeDetail;
import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.model.LiuShui;
import com.zallelin.sufaka.model.LwServiceInfo;
import com.zallelin.sufaka.model.LwbsExportData;
import com.zallelin.sufaka.model.LwbsExportInfo;
import com.zallelin.sufaka.model.LwbsProxyCostInfo;
import com.zallelin.sufaka.model.ManagePwdBean;
import com.zallelin.sufaka.model.ManualList;
import com.zallelin.sufaka.model.MeInfo;
import com.zallelin.sufaka.model.NoticeList;
import com.zallelin.sufaka.model.ParticularsBean;
import com.zallelin.sufaka.model.ProxyCostInfo;
import com.zallelin.sufaka.model.QYInfo;
import com.zallelin.sufaka.model.QrCode;
import com.zallelin.sufaka.model.RechargeDetails;
import com.zallelin.sufaka.model.RechargeInfo;
import com.zallelin.sufaka.model.RefundDetails;
import com.zallelin.sufaka.model.RefundInfo;
import com.zallelin.sufaka.model.RefundList;
import com.zallelin.sufaka.model.ReportBean;
import com.zallelin.sufaka.model.ReportList;
import com.zallelin.sufaka.model.ReportingInfo;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.SKType;
import com.zallelin.sufaka.model.StatisticsCardBean;
import com.zallelin.sufaka.model.StockCardDetail;
import com.zallelin.sufaka.model.StockCards;
import com.zallelin.sufaka.model.StoreDetails;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.model.SysMessage;
import com.zallelin.sufaka.model.Temlate;
import com.zallelin.sufaka.model.TradeDetail;
import com.zallelin.sufaka.model.TradeDetails;
import com.zallelin.sufaka.model.TradeToken;
import com.zallelin.sufaka.model.UsrInfo;
import com.zallelin.sufaka.model.VersionInfo;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.model.WeChatServiceRecord;
import com.zallelin.sufaka.model.ZzfwBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @Description:网络接口api
 */

public interface APIStores {

    /**
     * Interface fields are implicitly public static final, so these four constants are
     * compile-time strings that the concatenation below folds into one value.
     */
    String HTTP = "https://";
    /**
     * Only the host goes here; the scheme and path prefix are joined to it in BASE_URL.
     */
    String HOST = "api.example";
    /**
     * The trailing slash matters because Retrofit resolves each relative path against the last
     * slash of the base. Without it, the final "api" segment would be replaced, not extended.
     */
    String API_VERSION = "/eamp-business/api/";
    String BASE_URL = HTTP + HOST + API_VERSION;

    //用户登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<Result<UsrInfo>> login(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("captcha") String captcha,
            @Field("captchaKey") String captchaKey,
            @Field("registrationId") String registrationId
    );

    //企业切换
    @FormUrlEncoded
    @POST("enterprise/switch")
    Observable<Result<String>> reqEnterpriseSwitch(
            @Field("enterpriseId") String enterpriseId
    );

    //用户注册
    @FormUrlEncoded
    @POST("user/register")
    Observable<Result<Object>> register(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("smsCode") String smsCode);

    //创建企业
    @FormUrlEncoded
    @POST("enterprise/create")
    Observable<Result<EnterpriseCreate>> createEnterprise(
            @Field("enterpriseName") String enterpriseName,
            @Field("storeName") String storeName,
            @Field("storeProvince") String storeProvince,
            @Field("storeCity") String storeCity,
            @Field("storeCounty") String storeCounty,
            @Field("storeAddress") String storeAddress,
            @Field("storePhoneNum") String storePhoneNum,
            @Field("storeMobileNum") String storeMobileNum
    );

    //获取省份
    @GET("common/provinces")
    Observable<Result<Object>> provinces();

    //获取剩余充值卡和账户详情
    @FormUrlEncoded
    @POST("custUser/balanceDetails")
    Observable<Result<BalanceDetails>> balanceDetails(
            @Field("custUserId") String custUserId
    );

    //获取充值详情
    @FormUrlEncoded
    @POST("trade/deposit")
    Observable<Result<RechargeDetails>> getRechargeDetails(
            @Field("customerId") String customerId
    );

    //获取退款详情
    @FormUrlEncoded
    @POST("trade/refund")
    Observable<Result<RefundDetails>> getRefundDetails(
            @Field("tradeId") String tradeId
    );

    //修改管理员信息
    @FormUrlEncoded
    @POST("admin/modify")
    Observable<Result<Object>> modifyAdmin(
            @Field("bizUserId") String bizUserId,
            @Field("userName") String userName,
            @Field("bizUserMobile") String bizUserMobile,
            @Field("storeId") String storeId
    );

    //删除管理员
    @FormUrlEncoded
    @POST("admin/delete")
    Observable<Result<Object>> deleteAdmin(
            @Field("bizUserId") String bizUserId
    );

    //查询门店详情
    @FormUrlEncoded
    @POST("store/details")
    Observable<Result<StoreDetails>> storeDetails(
            @Field("storeId") String storeId
    );

    //新增门店
    @FormUrlEncoded
    @POST("store/add")
    Observable<Result<Object>> addStore(
            @Field("storeName") String storeName,
            @Field("province") String province,
            @Field("city") String city,
            @Field("country") String country,
            @Field("address") String address,
            @Field("contactPhone") String contactPhone,
            @Field("telPhone") String telPhone
    );

    //修改门店信息
    @FormUrlEncoded
    @POST("store/modify")
    Observable<Result<Object>> modifyStore(
            @Field("storeId") String storeId,
            @Field("storeName") String storeName,
            @Field("province") String province,
            @Field("city") String city,
            @Field("country") String country,
            @Field("address") String address,
            @Field("contactPhone") String contactPhone,
            @Field("telPhone") String telPhone
    );

    //删除门店
    @FormUrlEncoded
    @POST("store/delete")
    Observable<Result<Object>> deleteStore(
            @Field("storeId") String storeId
    );

    //获取图形验证码
    @FormUrlEncoded
    @POST("common/captcha")
    Observable<Result<Captcha>> getCaptcha(
            @Field("version") String version
    );

    //获取发送验证码
    @FormUrlEncoded
    @POST("user/registerSmsCode")
    Observable<Result<Object>> registerSmsCode(
            @Field("mobile") String mobile,
            @Field("captchaKey") String captchaKey,
            @Field("captcha") String captcha
    );

    //充值
    @FormUrlEncoded
    @POST("trade/confirmDeposit")
    Observable<Result<RechargeInfo>> recharge(
            @Field("customerId") String customerId,
            @Field("depositAmount") String depositAmount,
            @Field("discountId") String discountId,
            @Field("remark") String remark,
            @Field("depositToken") String depositToken,
            @Field("managePwd") String managePwd,
            @Field("payMode") String payMode,
            @Field("isReconfirm") boolean isReconfirm
    );

    //退款
    @FormUrlEncoded
    @POST("trade/confirmRefund")
    Observable<Result<RefundInfo>> refund(
            @Field("tradeId") String tradeId,
            @Field("refundAmount") String refundAmount,
            @Field("remark") String remark,
            @Field("refundToken") String refundToken,
            @Field("managePwd") String managePwd
    );

    //获取设置管理密码的短信验证码
    @FormUrlEncoded
    @POST("enterprise/setManagePwdSmsCode")
    Observable<Result<Object>> setManagePwdSmsCode(
            @Field("version") String version
    );

    //开关管理密码
    @FormUrlEncoded
    @POST("enterprise/switchManagePwd")
    Observable<Result<Object>> switchManagePwd(
            @Field("onOrOff") String onOrOff,
            @Field("pwdCategory") String pwdCategory
    );

    //设置管理密码
    @FormUrlEncoded
    @POST("enterprise/setManagePwd")
    Observable<Result<Object>> setManagePwd(
            @Field("password") String password,
            @Field("smsCode") String smsCode
    );

    //用户手册
    @FormUrlEncoded
    @POST("user/manual")
    Observable<Result<ManualList>> manualList(
            @Field("version") String version
    );

    //用户信息
    @FormUrlEncoded
    @POST("user/userInfo")
    Observable<Result<MeInfo>> userInfo(
            @Field("version") String version
    );


    //重置密码
    @FormUrlEncoded
    @POST("user/resetPwd")
    Observable<Result<Object>> resetPwd(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("smsCode") String smsCode
    );

    //重置密码短信验证码
    @FormUrlEncoded
    @POST("user/resetPwdSmsCode")
    Observable<Result<Object>> resetPwdSmsCode(
            @Field("mobile") String mobile,
            @Field("captchaKey") String captchaKey,
            @Field("captcha") String captcha
    );

    //退款记录
    @FormUrlEncoded
    @POST("tradeRecord/refundList")
    Observable<Result<RefundList>> getRefundList(
            @Field("tradeId") String tradeId
    );

    //交易明细
    @FormUrlEncoded
    @POST("tradeRecord/tradeDetails")
    Observable<Result<TradeDetails>> getTradeDetails(
            @Field("tradeId") String tradeId
    );

    //获取系统消息
    @FormUrlEncoded
    @POST("message/sysNotifies")
    Observable<Result<SysMessage>> messages(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //企业信息
    @FormUrlEncoded
    @POST("enterprise/enterpriseInfo")
    Observable<Result<QYInfo>> qyInfo(
            @Field("version") String version
    );

    //主页数据
    @FormUrlEncoded
    @POST("user/home")
    Observable<Result<HomePage>> homePage(
            @Field("appCategory") String appCategory,
            @Field("versionNo") String versionNo
    );

    //启动信息
    @GET("common/launch")
    Observable<Result<VersionInfo>> getAPPStartInfo();

    //新增管理员
    @FormUrlEncoded
    @POST("admin/add")
    Observable<Result<Object>> addAdmin(
            @Field("bizUserMobile") String bizUserMobile,
            @Field("userName") String userName,
            @Field("storeId") String storeId
    );

    //查询管理员
    @FormUrlEncoded
    @POST("admin/list")
    Observable<Result<AdministratorsList>> getAdmins(
            @Field("userStatus") String userStatus
    );

    //门店管理 门店列表
    @GET("store/list")
    Observable<Result<StoreList>> storeList();

    //修改密码
    @FormUrlEncoded
    @POST("user/modifyPwd")
    Observable<Result<Object>> modifyPwd(
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd
    );

    /**
     * The two booleans are primitives, so they are always sent as "true" or "false". The String
     * fields are dropped from the form when null. consumeAmount goes out as text exactly as the
     * caller formatted it, for example "12.50".
     */
    @FormUrlEncoded
    @POST("trade/confirmConsume")
    Observable<Result<CashResultBean>> confirmConsume(
            @Field("preConsumeNo") String preConsumeNo,
            @Field("consumeToken") String consumeToken,
            @Field("consumeAmount") String consumeAmount,
            @Field("labels") String labels,
            @Field("remark") String remark,
            @Field("managePwd") String managePwd,
            @Field("isDiscount") boolean isDiscount,
            @Field("isCoupon") boolean isCoupon
    );


    /**
     * Plain GET with no parameters. It returns the CardPZ settings that saveCardPz below writes
     * back.
     */
    @GET("card/details")
    Observable<Result<CardPZ>> getCardPZDetail();

    /**
     * cardBgImgId sends only an identifier, not image data. discount is free text.
     * isDiscountUsable is a primitive, so it is always present in the form.
     */
    @FormUrlEncoded
    @POST("card/modify")
    Observable<Result<Object>> saveCardPz(
            @Field("cardName") String cardName,
            @Field("cardBgImgId") String cardBgImgId,
            @Field("discount") String discount,
            @Field("isDiscountUsable") boolean isDiscountUsable
    );


    /**
     * The query values are URL-encoded and appended in parameter order. For example, keyword "abc"
     * with pageNo 2 gives custUser/list?keyWord=abc&pageNo=2. A null keyword is left out, giving
     * custUser/list?pageNo=2. The query name is keyWord, while stockCards sends keyword.
     */
    @GET("custUser/list")
    Observable<Result<HYGL>> getHYList(@Query("keyWord") String keyword,
                                       @Query("pageNo") int pageNo);

    /**
     * Looks up a single customer by custUserId in the query string. reqHYInfo posts the same id to
     * a different endpoint and gets HYInfo back.
     */
    @GET("custUser/details")
    Observable<Result<HYGLDetail>> getHYGLDetail(@Query("custUserId") String custUserId);


    /**
     * Takes the same three filters as reqStatisticsCard but hits a different endpoint. A null
     * storeId or bizUserId is omitted from the form, which leaves that filter unset.
     */
    @FormUrlEncoded
    @POST("tradeRecord/statisticsList")
    Observable<Result<ReportBean>> reqStatistics(
            @Field("yMonth") String yMonth,
            @Field("storeId") String storeId,
            @Field("bizUserId") String bizUserId
    );

    /**
     * Takes the same yMonth, storeId and bizUserId fields as reqStatistics, but the body is parsed
     * as StatisticsCardBean.
     */
    @FormUrlEncoded
    @POST("custUser/statisticsCard")
    Observable<Result<StatisticsCardBean>> reqStatisticsCard(
            @Field("yMonth") String yMonth,
            @Field("storeId") String storeId,
            @Field("bizUserId") String bizUserId
    );

    /**
     * Filters by a day key, yMonthDay, where the two statistics calls above filter by month.
     */
    @FormUrlEncoded
    @POST("tradeRecord/particularsList")
    Observable<Result<ParticularsBean>> reqParticulars(
            @Field("yMonthDay") String yMonthDay,
            @Field("storeId") String storeId,
            @Field("bizUserId") String bizUserId
    );

    /**
     * pageNo and pageSize are ints, so they always appear in the query. Any null String among
     * custUserId, startTime, endTime and tradeType is skipped.
     */
    @GET("tradeRecord/totalTradeList")
    Observable<Result<TradeDetail>> getTradeList(@Query("custUserId") String custUserId,
                                                 @Query("startTime") String startTime,
                                                 @Query("endTime") String endTime,
                                                 @Query("tradeType") String tradeType,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize
    );

    /**
     * Shares tradeRecord/tradeList with getLSList but sends no pageSize or custUserId. Only the
     * values given here shape the query.
     */
    @GET("tradeRecord/tradeList")
    Observable<Result<LiuShui>> getLiuShuiList(@Query("startTime") String startTime,
                                               @Query("endTime") String endTime,
                                               @Query("tradeTypes") String tradeTypes,
                                               @Query("storeId") String storeId,
                                               @Query("bizUserId") String bizUserId,
                                               @Query("pageNo") int pageNo);

    /**
     * Same endpoint as getLiuShuiList, with pageSize added and an optional custUserId. A null
     * custUserId is dropped, so only pageSize then differs from the shorter call.
     */
    @GET("tradeRecord/tradeList")
    Observable<Result<LiuShui>> getLSList(@Query("startTime") String startTime,
                                          @Query("endTime") String endTime,
                                          @Query("tradeTypes") String tradeTypes,
                                          @Query("storeId") String storeId,
                                          @Query("bizUserId") String bizUserId,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize,
                                          @Query("custUserId") String custUserId
    );

    /**
     * Parameterless GET; the response is parsed as SKType.
     */
    @GET("enterprise/payModeInfo")
    Observable<Result<SKType>> getPayModeInfo();

    /**
     * Paged income list. pageNo and pageSize are always sent, and null payMode, selectType,
     * storeId or bizUserId values are omitted. reqEnterpriseIncome further down fetches a separate
     * EnterpriseIncome result from tradeRecord/income.
     */
    @FormUrlEncoded
    @POST("tradeRecord/incomeList")
    Observable<Result<EnterpriseIncomeDetail>> reqEnterpriseIncomeList(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize,
            @Field("payMode") String payMode,
            @Field("selectType") String selectType,
            @Field("storeId") String storeId,
            @Field("bizUserId") String bizUserId
    );

    /**
     * Form post keyed only by custUserId; the result is HYInfo.
     */
    @FormUrlEncoded
    @POST("custUser/infoDetails")
    Observable<Result<HYInfo>> reqHYInfo(@Field("custUserId") String custUserId);

    /**
     * The five fields go out as text, so the birthday format is whatever the caller passes. Null
     * fields are simply absent from the form. The result type is the raw Result with no type
     * argument.
     */
    @FormUrlEncoded
    @POST("custUser/infoSave")
    Observable<Result> saveHYInfo(@Field("custUserId") String custUserId,
                                    @Field("custUserName") String custUserName,
                                    @Field("sex") String sex,
                                    @Field("birthday") String birthday,
                                    @Field("remark") String remark);

    @POST("marketing/info")
    Observable<Result<MarketingInfo>> marketInfo();

    /**
     * Posts a single cardId and gets back the StockCardDetail for it.
     */
    @FormUrlEncoded
    @POST("custUser/stockCardDetail")
    Observable<Result<StockCardDetail>> stockCardDetail(@Field("cardId") String cardId);

    /**
     * isActivation is a primitive boolean, so each request always filters on one activation state;
     * this signature cannot leave it out. keyword is dropped when null.
     */
    @FormUrlEncoded
    @POST("custUser/stockCards")
    Observable<Result<StockCards>> stockCards(@Field("isActivation") boolean isActivation,
                                              @Field("keyword") String keyword,
                                              @Field("pageNo") int pageNo,
                                              @Field("pageSize") int pageSize);

    /**
     * Paged list with both page values always sent; the result is Kaihu.
     */
    @FormUrlEncoded
    @POST("custUser/openAccountList")
    Observable<Result<Kaihu>> kaihuList(@Field("pageNo") int pageNo,
                                        @Field("pageSize") int pageSize);


    /**
     * employeeStatus is the only filter; a null value sends an empty form.
     */
    @FormUrlEncoded
    @POST("employee/list")
    Observable<Result<EmployeeList>> reqEmployeeList(@Field("employeeStatus") String employeeStatus);

    /**
     * Posts the employeeId to remove. The body is read as Result<Object>.
     */
    @FormUrlEncoded
    @POST("employee/remove")
    Observable<Result<Object>> reqEmployeeRemove(@Field("employeeId") String employeeId);

    /**
     * employeeId is sent alongside the editable fields; a null employeeId, like any null field
     * here, is omitted from the form.
     */
    @FormUrlEncoded
    @POST("employee/save")
    Observable<Result<Object>> reqEmployeeSave(@Field("employeeId") String employeeId,
                                               @Field("employeeName") String employeeName,
                                               @Field("employeeMobile") String employeeMobile,
                                               @Field("storeId") String storeId);

    /**
     * Posts one employeeId and returns EmployeeDetails.
     */
    @FormUrlEncoded
    @POST("employee/details")
    Observable<Result<EmployeeDetails>> reqEmployeeDetails(@Field("employeeId") String employeeId);

    /**
     * Sends tradeType together with customerId and tradeId. Whichever of those is null is left
     * out, so a caller can pass just one of them.
     */
    @FormUrlEncoded
    @POST("trade/tradeToken")
    Observable<Result<TradeToken>> reqTradeToken(@Field("tradeType") String tradeType,
                                                 @Field("customerId") String customerId,
                                                 @Field("tradeId") String tradeId);

    /**
     * isEnabled and isDelete are primitives and always sent together. The server therefore
     * receives both flags on every save. A null managePwd is omitted.
     */
    @FormUrlEncoded
    @POST("marketing/saveConsumeDiscount")
    Observable<Result<Object>> reqsaveConsumeDiscount(@Field("discount") String discount,
                                                      @Field("isEnabled") boolean isEnabled,
                                                      @Field("isDelete") boolean isDelete,
                                                      @Field("managePwd") String managePwd);

    /**
     * Bare POST with an empty body that returns ConsumeDiscountInfo.
     */
    @POST("marketing/consumeDiscountInfo")
    Observable<Result<ConsumeDiscountInfo>> reqDiscountInfo();


    /**
     * isEnabled is always sent, so the list is filtered to one enabled state. Paging values are
     * always present.
     */
    @FormUrlEncoded
    @POST("marketing/listConsumeCoupon")
    Observable<Result<ConsumeCoupon>> reqConsumeCouponList(@Field("isEnabled") boolean isEnabled,
                                                           @Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize);

    /**
     * coupons is a single String, so the caller must pack all coupon entries into that one form
     * value before calling.
     */
    @FormUrlEncoded
    @POST("marketing/saveConsumeCoupon")
    Observable<Result<Object>> saveConsumeCoupon(@Field("managePwd") String managePwd,
                                                 @Field("coupons") String coupons);


    /**
     * Same paging and isEnabled pattern as reqConsumeCouponList, but against the expandmember
     * list.
     */
    @FormUrlEncoded
    @POST("marketing/listExpandmember")
    Observable<Result<Expandmember>> reqExpandmemberList(@Field("isEnabled") boolean isEnabled,
                                                         @Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);


    @Multipart
    @POST("marketing/saveExpandmember")
    Observable<Result<Object>> saveExpandmember(
            @Part("managePwd") RequestBody managePwd,
            @Part("startTime") RequestBody startTime,
            @Part("endTime") RequestBody endTime,
            @Part("templateId") RequestBody templateId,
            @Part("title") RequestBody title,
            @Part("detail") RequestBody detail,
            @Part MultipartBody.Part file,
            @Part("coupons") RequestBody coupons
    );

    /**
     * Empty-body POST returning the ExpandmemberDetail.
     */
    @POST("marketing/expandmemberDetail")
    Observable<Result<ExpandmemberDetail>> reqExpandmemberDetail();

    /**
     * Empty-body POST; the endpoint and result type are spelled listTemlate and Temlate, and the
     * names must stay as written to match.
     */
    @POST("marketing/listTemlate")
    Observable<Result<Temlate>> reqlistTemlate();

    /**
     * Empty-body POST to trade/consume; the result is parsed as CashDataBean.
     */
    @POST("trade/consume")
    Observable<Result<CashDataBean>> reqDiscounts();

    /**
     * marketingType is the only field; it picks what the server stops.
     */
    @FormUrlEncoded
    @POST("marketing/stop")
    Observable<Result<Object>> marketStop(@Field("marketingType") String marketingType);

    /**
     * Empty-body POST that returns EnterpriseList. reqEnterpriseSwitch then takes an enterpriseId.
     */
    @POST("enterprise/list")
    Observable<Result<EnterpriseList>> reqEnterpriseList();

    /**
     * storeId is a boxed Integer, so a null value drops it from the form entirely, while the
     * String store fields follow the same null rule.
     */
    @FormUrlEncoded
    @POST("store/save")
    Observable<Result<String>> reqEnterpriseSave(
            @Field("storeId") Integer storeId,
            @Field("storeName") String storeName,
            @Field("storeProvince") String storeProvince,
            @Field("storeCity") String storeCity,
            @Field("storeCounty") String storeCounty,
            @Field("storeAddress") String storeAddress,
            @Field("storePhoneNum") String storePhoneNum,
            @Field("storeMobileNum") String storeMobileNum
    );

    /**
     * Parameterless GET whose body is read as Result<Object>.
     */
    @GET("enterprise/applyQRCodePay")
    Observable<Result<Object>> applyQRCodePay();

    /**
     * Empty-body POST returning ManagePwdBean.
     */
    @POST("enterprise/managePwdConfig")
    Observable<Result<ManagePwdBean>> managePwdConfig();

    /**
     * Amounts and times travel as caller-formatted text. discountType is sent here and in
     * reqMarketingPZList, but not in updateMarketingPZ.
     */
    @FormUrlEncoded
    @POST("discount/save")
    Observable<Result<Object>> saveMarketingPZList(
            @Field("discountType") String discountType,
            @Field("targetAmount") String targetAmount,
            @Field("discountAmount") String discountAmount,
            @Field("beginTime") String beginTime,
            @Field("endTime") String endTime,
            @Field("managePwd") String managePwd
    );

    /**
     * Deletes by discountId. A null managePwd is omitted from the form.
     */
    @FormUrlEncoded
    @POST("discount/delete")
    Observable<Result<Object>> deleteMarketingPZ(
            @Field("discountId") String discountId,
            @Field("managePwd") String managePwd
    );

    /**
     * Takes the same value fields as saveMarketingPZList, but identifies the entry by discountId
     * and sends no discountType.
     */
    @FormUrlEncoded
    @POST("discount/modify")
    Observable<Result<Object>> updateMarketingPZ(
            @Field("discountId") String discountId,
            @Field("targetAmount") String targetAmount,
            @Field("discountAmount") String discountAmount,
            @Field("beginTime") String beginTime,
            @Field("endTime") String endTime,
            @Field("managePwd") String managePwd
    );

    /**
     * Lists entries for one discountType; a null type sends an empty form.
     */
    @FormUrlEncoded
    @POST("discount/list")
    Observable<Result<ConsumeSettingBean>> reqMarketingPZList(
            @Field("discountType") String discountType
    );

    /**
     * isEnable is a primitive, so the switch state is always sent explicitly. The field name
     * differs from the isEnabled used by the marketing list calls.
     */
    @FormUrlEncoded
    @POST("discount/configSwitch")
    Observable<Result<Object>> updateMarketingPZSwitch(
            @Field("discountId") String discountId,
            @Field("isEnable") boolean isEnable,
            @Field("managePwd") String managePwd
    );

    /**
     * Posts to the same trade/confirmRefund endpoint as refund, but sends only tradeId and
     * managePwd. It carries no amount, remark or token.
     */
    @FormUrlEncoded
    @POST("trade/confirmRefund")
    Observable<Result<RefundInfo>> reNewfund(@Field("tradeId") String tradeId,
                                             @Field("managePwd") String managePwd);

    /**
     * Sends supplementRemark against an existing tradeId; a null remark is omitted.
     */
    @FormUrlEncoded
    @POST("tradeRecord/saveRemark")
    Observable<Result<Object>> saveSupplementRemark(@Field("tradeId") String tradeId,
                                                    @Field("supplementRemark") String supplementRemark);

    /**
     * Empty-body POST returning EnterpriseIncome; the paged rows come from
     * reqEnterpriseIncomeList.
     */
    @POST("tradeRecord/income")
    Observable<Result<EnterpriseIncome>> reqEnterpriseIncome();

    /**
     * GET keyed by bizUserId in the query string, which is skipped when null.
     */
    @GET("admin/details")
    Observable<Result<AdminDetails>> adminDetails(@Query("bizUserId") String bizUserId);

    /**
     * Multipart with eleven named text parts and five unnamed file parts, written in this order. A
     * null file part is skipped. isModify is a plain boolean, so it is turned into a part body by
     * the request-body converter registered on the Retrofit instance.
     */
    @Multipart
    @POST("enterprise/register")
    Observable<Result<Object>> enterpriseegister(@Part("enterpriseName") RequestBody enterpriseName,
                                                 @Part("industry") RequestBody industry,
                                                 @Part("province") RequestBody province,
                                                 @Part("city") RequestBody city,
                                                 @Part("county") RequestBody county,
                                                 @Part("address") RequestBody address,
                                                 @Part("personName") RequestBody personName,
                                                 @Part("personIdentityType") RequestBody personIdentityType,
                                                 @Part("personIdentityNo") RequestBody personIdentityNo,
                                                 @Part("licenseNo") RequestBody licenseNo,
                                                 @Part("licenseDate") RequestBody licenseDate,
                                                 @Part MultipartBody.Part file1,
                                                 @Part MultipartBody.Part file2,
                                                 @Part MultipartBody.Part file3,
                                                 @Part MultipartBody.Part file4,
                                                 @Part MultipartBody.Part file5,
                                                 @Part("isModify") boolean isModify);

    /**
     * Single unnamed file part. The caller builds the MultipartBody.Part with its form name and
     * filename.
     */
    @Multipart
    @POST("enterprise/uploadAvatar")
    Observable<Result<Object>> uploadAvatar(@Part MultipartBody.Part file);


    //微信服务
    @POST("wechatCard/serviceInfo")
    Observable<Result<WeChatServiceInfo>> reqWeChatServiceInfo();

    /**
     * Empty-body POST returning WeChatApplyService.
     */
    @POST("wechatCard/applyService")
    Observable<Result<WeChatApplyService>> reqWeChatApplyService();

    /**
     * Returns WeChatServiceRecord, the same type reqLwRecordsList uses for its own records
     * endpoint.
     */
    @POST("wechatCard/applyRecordsList")
    Observable<Result<WeChatServiceRecord>> reqWeChatServiceRecord();

    //公告
    @FormUrlEncoded
    @POST("notice/publish")
    Observable<Result<String>> reqNoticePublish(
            @Field("content") String content
    );

    /**
     * Paged notice list; both ints are always sent.
     */
    @FormUrlEncoded
    @POST("notice/list")
    Observable<Result<NoticeList>> reqNoticeList(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    /**
     * Deletes one notice by noticeId. The body is read as Result<String>.
     */
    @FormUrlEncoded
    @POST("notice/delete")
    Observable<Result<String>> reqNoticeDelete(
            @Field("noticeId") String noticeId
    );


    /**
     * tradeId is an int here, so it is always sent and cannot be omitted, unlike the String
     * tradeId of the other trade calls.
     */
    @FormUrlEncoded
    @POST("tradeRecord/incomeDetails")
    Observable<Result<IncomeDetail>> reqIncomeDetail(@Field("tradeId") int tradeId);

    /**
     * Sends the email value as given.
     */
    @FormUrlEncoded
    @POST("enterprise/saveEmail")
    Observable<Result<String>> reqSaveEmail(
            @Field("email") String email
    );


    /**
     * Empty-body POST returning ZzfwBean.
     */
    @POST("enterprise/zzfw")
    Observable<Result<ZzfwBean>> reqZZFW();

    /**
     * Same endpoint and part names as confirmWeChatApply. Here the file part comes right after
     * secondaryCategoryName, and because parts are written in parameter order, the two calls
     * produce differently ordered bodies.
     */
    @Multipart
    @POST("wechatCard/confirmApplyService")
    Observable<Result<ApplyServiceBean>> confirmWeChatApplyBean(
            @Part("primaryCategoryId") RequestBody primaryCategoryId,
            @Part("primaryCategoryName") RequestBody primaryCategoryName,
            @Part("secondaryCategoryId") RequestBody secondaryCategoryId,
            @Part("secondaryCategoryName") RequestBody secondaryCategoryName,
            @Part MultipartBody.Part file,
            @Part("isOwnSeal") RequestBody isOwnSeal,
            @Part("endTime") RequestBody endTime,
            @Part("isInvoiceRequired") RequestBody isInvoiceRequired,
            @Part("invoiceTitle") RequestBody invoiceTitle,
            @Part("taxNo") RequestBody taxNo,
            @Part("addressee") RequestBody addressee,
            @Part("address") RequestBody address,
            @Part("contactNum") RequestBody contactNum
    );

    /**
     * The file part sits after isOwnSeal and endTime. All other parts match
     * confirmWeChatApplyBean.
     */
    @Multipart
    @POST("wechatCard/confirmApplyService")
    Observable<Result<ApplyServiceBean>> confirmWeChatApply(
            @Part("primaryCategoryId") RequestBody primaryCategoryId,
            @Part("primaryCategoryName") RequestBody primaryCategoryName,
            @Part("secondaryCategoryId") RequestBody secondaryCategoryId,
            @Part("secondaryCategoryName") RequestBody secondaryCategoryName,
            @Part("isOwnSeal") RequestBody isOwnSeal,
            @Part("endTime") RequestBody endTime,
            @Part MultipartBody.Part file,
            @Part("isInvoiceRequired") RequestBody isInvoiceRequired,
            @Part("invoiceTitle") RequestBody invoiceTitle,
            @Part("taxNo") RequestBody taxNo,
            @Part("addressee") RequestBody addressee,
            @Part("address") RequestBody address,
            @Part("contactNum") RequestBody contactNum
    );


    //优惠券裂变
    @FormUrlEncoded
    @POST("custUser/couponFissions")
    Observable<Result<CouponFissions>> couponFissions(@Field("custUserId") String custUserId,
                                                      @Field("pageNo") int pageNo,
                                                      @Field("pageSize") int pageSize);

    /**
     * Empty-body POST returning LwServiceInfo.
     */
    @POST("lwfxbs/lwfxbsServiceInfo")
    Observable<Result<LwServiceInfo>> reqLwServiceInfo();

    /**
     * Empty-body POST; the cost details are parsed as LwbsProxyCostInfo.
     */
    @POST("lwfxbs/costInfo")
    Observable<Result<LwbsProxyCostInfo>> reqLwCostInfo();

    /**
     * Reuses WeChatServiceRecord as the result type for the lwfxbs apply records.
     */
    @POST("lwfxbs/applyRecordsList")
    Observable<Result<WeChatServiceRecord>> reqLwRecordsList();

    /**
     * Empty-body POST returning EnterpriseInfo.
     */
    @POST("lwfxbs/enterpriseInfo")
    Observable<Result<EnterpriseInfo>> reqEnterpriseInfo();

    /**
     * Form post where isInvoiceRequired is a String, so the caller chooses its textual value.
     * Invoice fields that are null are dropped. The result type is ApplyServiceBean, as in the
     * WeChat apply calls.
     */
    @FormUrlEncoded
    @POST("lwfxbs/lwfxbsConfirm")
    Observable<Result<ApplyServiceBean>> reqLwConfirm(
            @Field("lwfxbsContactNum") String lwfxbsContactNum,
            @Field("isInvoiceRequired") String isInvoiceRequired,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("taxNo") String taxNo,
            @Field("addressee") String addressee,
            @Field("address") String address,
            @Field("contactNum") String contactNum
    );

    /**
     * Sends a time range and a target email. All three are optional in the sense that nulls are
     * omitted.
     */
    @FormUrlEncoded
    @POST("lwfxbs/exportData")
    Observable<Result<LwbsExportData>> reqExportData(
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("email") String email
    );

    /**
     * Empty-body POST returning LwbsExportInfo.
     */
    @POST("lwfxbs/exportInfo")
    Observable<Result<LwbsExportInfo>> reqExportInfo();

    /**
     * Empty-body POST returning ReportingInfo.
     */
    @POST("lwfxbs/reportingInfo")
    Observable<Result<ReportingInfo>> reqReportingInfo();

    /**
     * All 24 fields are Strings, so amounts, rates and dates go out as caller-formatted text. Any
     * null field is omitted from the form, not sent empty.
     */
    @FormUrlEncoded
    @POST("lwfxbs/reportSubmit")
    Observable<Result<String>> reqReportSubmit(
            @Field("year") String year,
            @Field("quarter") String quarter,
            @Field("mobile") String mobile,
            @Field("majorBizIncome") String majorBizIncome,
            @Field("profit") String profit,
            @Field("lastMajorBizIncome") String lastMajorBizIncome,
            @Field("depositType") String depositType,
            @Field("bankName") String bankName,
            @Field("subbranchName") String subbranchName,
            @Field("accountName") String accountName,
            @Field("accountNo") String accountNo,
            @Field("depositAmount") String depositAmount,
            @Field("depositRate") String depositRate,
            @Field("rateValidDate") String rateValidDate,
            @Field("usedSedimentFund") String usedSedimentFund,
            @Field("depositEffectiveDate") String depositEffectiveDate,
            @Field("depositDueDate") String depositDueDate,
            @Field("insuranceCompanyName") String insuranceCompanyName,
            @Field("insuranceNo") String insuranceNo,
            @Field("insuranceAmount") String insuranceAmount,
            @Field("insuranceRate") String insuranceRate,
            @Field("insuranceFee") String insuranceFee,
            @Field("policyEffectiveDate") String policyEffectiveDate,
            @Field("policyDueDate") String policyDueDate
    );

    /**
     * Paged report list with both page values always sent.
     */
    @FormUrlEncoded
    @POST("lwfxbs/reportList")
    Observable<Result<ReportList>> reqReportList(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //备案
    @GET("beian/beianConfirm")
    Observable<Result<ApplyServiceBean>> reqBeianConfirmPay2(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST to the same beian/beianConfirm path that reqBeianConfirmPay2 calls with
     * GET. A null field is dropped here, while a null map value in the GET variant makes Retrofit
     * throw IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("beian/beianConfirm")
    Observable<Result<ApplyServiceBean>> reqBeianConfirmPay(
            @Field("beianType") String beianType,
            @Field("beianContactNum") String beianContactNum,
            @Field("email") String email,
            @Field("isInvoiceRequired") String isInvoiceRequired,
            @Field("invoiceTitle") String invoiceTitle,
            @Field("taxNo") String taxNo,
            @Field("addressee") String addressee,
            @Field("address") String address,
            @Field("contactNum") String contactNum

    );

    /**
     * Multipart with one named text part, recordNo, and one unnamed file part, written in that
     * order.
     */
    @Multipart
    @POST("beian/beianFreeSubmit")
    Observable<Result<String>> reqBeianFreeSubmit(
            @Part("recordNo") RequestBody recordNo,
            @Part MultipartBody.Part file
    );

    /**
     * Empty-body POST returning ProxyCostInfo.
     */
    @POST("beian/proxyCostInfo")
    Observable<Result<ProxyCostInfo>> reqBeianCostInfo();

    /**
     * Empty-body POST returning BeiAnServiceInfoBean.
     */
    @POST("beian/beianServiceInfo")
    Observable<Result<BeiAnServiceInfoBean>> reqBeiAnServiceInfo();

    /**
     * Parameterless GET whose result is QrCode.
     */
    @GET("enterprise/qrcode")
    Observable<Result<QrCode>> reqQrCode();

    /**
     * Empty-body POST returning CardInfo.
     */
    @POST("card/cardInfo")
    Observable<Result<CardInfo>> reqCardInfo();


}
