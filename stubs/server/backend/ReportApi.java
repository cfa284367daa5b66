/*
 * Part of the stand-in backend: card filing (beian/beianServiceInfo, beian/proxyCostInfo,
 * beian/beianFreeSubmit with the filing number and the licence photo) and networked issuance
 * reporting (lwfxbs/lwfxbsServiceInfo, lwfxbs/costInfo, the quarterly report: lwfxbs/enterpriseInfo,
 * lwfxbs/reportingInfo, lwfxbs/reportSubmit, lwfxbs/reportList, and the export of submissions:
 * lwfxbs/exportInfo, lwfxbs/exportData). Paying for these services is in ServiceApi.
 *
 * State used: services "fkba" and "lwbs" (ServiceApi; here also recordNo, licenseImgSrc, uniqueNo);
 * reports (reportId, enterpriseId, time "yyyy-MM-dd HH:mm:ss", year, quarter "0".."3", state "0"
 * submitting / "1" accepted / "9" rejected, depositType "0"/"1"/"2" with depositTypeDesc, and every
 * field reportSubmit sends); exports (exportId, enterpriseId, startTime, endTime, email, createTime);
 * files; it reads enterpriseName, email and the user's mobile.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.State.record;

public class ReportApi {
    /** Deposit custody types: the code sent is the index ("0".."2"), as ZJCGXXEditActivity names them. */
    private static final List<String> DEPOSIT_TYPES = Arrays.asList("无", "银行存管", "履约保证保险");
    private static final String[] REPORT = {"year", "quarter", "mobile", "majorBizIncome", "profit",
            "lastMajorBizIncome", "depositType", "bankName", "subbranchName", "accountName", "accountNo",
            "depositAmount", "depositRate", "rateValidDate", "usedSedimentFund", "depositEffectiveDate",
            "depositDueDate", "insuranceCompanyName", "insuranceNo", "insuranceAmount", "insuranceRate",
            "insuranceFee", "policyEffectiveDate", "policyDueDate"};
    /** What a deposit type must carry, by code. */
    private static final List<List<String>> DEPOSIT_FIELDS = Arrays.asList(List.of(),
            List.of("bankName", "subbranchName", "accountName", "accountNo", "depositAmount",
                    "depositEffectiveDate", "depositDueDate"),
            List.of("insuranceCompanyName", "insuranceNo", "insuranceAmount", "policyEffectiveDate", "policyDueDate"));

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("beian/beianServiceInfo", r -> {
            Map<String, Object> s = ServiceApi.service(state, StoreApi.enterprise(state, r), "fkba");
            return record("beianStatus", s.get("status"), "serviceAmt", s.get("serviceAmt"),
                    "recordNo", s.getOrDefault("recordNo", ""), "beianImgSrc", "",
                    "beianExplain", "发卡企业应在开展单用途预付卡业务之日起30日内向商务主管部门备案。"
                            + "已取得备案号的，可免费提交备案认证；尚未备案的，可由我们代办备案。");
        });
        backend.on("beian/proxyCostInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = ServiceApi.service(state, enterprise, "fkba");
            return record("expressAmt", s.get("expressAmt"), "serviceAmt", s.get("serviceAmt"),
                    "isPayRequired", ServiceApi.payRequired(s),
                    "email", s.get("email") != null ? s.get("email") : enterprise.getOrDefault("email", ""),
                    "beianContactNum", s.getOrDefault("beianContactNum", r.user().get("mobile")));
        });
        backend.on("beian/beianFreeSubmit", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = ServiceApi.service(state, enterprise, "fkba");
            if (!"0".equals(s.get("status"))) {
                throw new StubBackend.Failure("999002", "速备案已申请");
            }
            String recordNo = r.need("recordNo");
            byte[] licence = r.files.get("licenseFile");
            if (licence == null) {
                throw new StubBackend.Failure("999002", "请上传备案证明照片");
            }
            s.put("recordNo", recordNo);
            s.put("licenseImgSrc", backend.saveFile(licence));
            // 备案认证待审核
            s.put("status", "1");
            enterprise.put("isBeian", "1");
            return null;
        });
        backend.on("lwfxbs/lwfxbsServiceInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = ServiceApi.service(state, enterprise, "lwbs");
            Object uniqueNo = s.getOrDefault("uniqueNo", "");
            return record("serviceStatus", s.get("status"), "serviceAmt", s.get("serviceAmt"),
                    "effectiveDate", s.get("effectiveDate"),
                    "serviceContent", "按规定向单用途预付卡联网信息平台报送发卡数据：日常运营数据自动报送，季度运营数据在此填报。",
                    "serviceImgSrc", "",
                    "reporting", reporting(state, r),
                    "uniqueNo", uniqueNo, "uniqueLogoSrc", "",
                    "uniqueQueryUrl", "".equals(uniqueNo) ? "" : ServiceApi.document(backend, "lwfx-" + uniqueNo,
                            "联网发行标识 " + uniqueNo + "\n发卡企业：" + enterprise.get("enterpriseName")
                                    + "\n有效期至：" + s.get("effectiveDate")),
                    "historyTplDownloadUrl", ServiceApi.document(backend, "lwbs-history-template",
                            "日期,发卡数量,发卡金额,消费金额,兑付金额,卡内余额\n"));
        });
        backend.on("lwfxbs/costInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = ServiceApi.service(state, enterprise, "lwbs");
            return record("expressAmt", s.get("expressAmt"), "deadline", s.get("deadline"),
                    "enterpriseName", enterprise.get("enterpriseName"),
                    "isPayRequired", ServiceApi.payRequired(s), "serviceAmt", s.get("serviceAmt"),
                    "lwfxbsProtocol", ServiceApi.document(backend, "lwfxbs-protocol",
                            "联网发行报送协议\n\n商户委托服务方按规定向单用途预付卡联网信息平台报送发卡数据，"
                                    + "服务期" + s.get("deadline") + "年，费用￥" + s.get("serviceAmt") + "。"),
                    "contactNum", s.getOrDefault("lwfxbsContactNum", r.user().get("mobile")));
        });
        backend.on("lwfxbs/enterpriseInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = ServiceApi.service(state, enterprise, "lwbs");
            return record("enterpriseName", enterprise.get("enterpriseName"),
                    "mobile", s.getOrDefault("lwfxbsContactNum", r.user().get("mobile")));
        });
        backend.on("lwfxbs/reportingInfo", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String desc : DEPOSIT_TYPES) {
                types.add(record("depositTypeDesc", desc));
            }
            LocalDate period = period();
            return record("year", String.valueOf(period.getYear()), "quarter", quarter(period), "depositTypes", types);
        });
        backend.on("lwfxbs/reportSubmit", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            if (!"2".equals(ServiceApi.status(state, enterprise, "lwbs"))) {
                throw new StubBackend.Failure("999002", "速上报服务未开通");
            }
            for (String key : new String[]{"year", "quarter", "mobile", "majorBizIncome", "profit", "lastMajorBizIncome"}) {
                r.need(key);
            }
            String code = r.need("depositType");
            int type = code.matches("[012]") ? Integer.parseInt(code) : -1;
            if (type < 0) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: depositType");
            }
            for (String key : DEPOSIT_FIELDS.get(type)) {
                r.need(key);
            }
            for (Map<String, Object> report : StoreApi.mine(state, "reports", r)) {
                if (r.get("year").equals(report.get("year")) && r.get("quarter").equals(report.get("quarter"))
                        && !"9".equals(report.get("state"))) {
                    throw new StubBackend.Failure("999002", "该季度已上报");
                }
            }
            Map<String, Object> report = state.insert("reports", "reportId", "enterpriseId", enterprise.get("enterpriseId"),
                    "time", UserApi.now(), "state", "0", "depositTypeDesc", DEPOSIT_TYPES.get(type));
            for (String key : REPORT) {
                report.put(key, r.get(key));
            }
            return null;
        });
        backend.on("lwfxbs/reportList", r -> {
            List<Map<String, Object>> mine = StoreApi.mine(state, "reports", r);
            int size = r.getInt("pageSize", 10);
            List<Map<String, Object>> page = new ArrayList<>();
            // 最新的在前
            for (int i = mine.size() - 1 - (r.getInt("pageNo", 1) - 1) * size; i >= 0 && page.size() < size; i--) {
                Map<String, Object> report = mine.get(i);
                page.add(record("time", report.get("time"), "year", report.get("year"), "quarter", report.get("quarter"),
                        "majorBizIncome", report.get("majorBizIncome"), "profit", report.get("profit"),
                        "lastMajorBizIncome", report.get("lastMajorBizIncome"),
                        "depositTypeDesc", report.get("depositTypeDesc"), "state", report.get("state")));
            }
            return record("results", page);
        });
        backend.on("lwfxbs/exportInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            List<Map<String, Object>> orders = ServiceApi.orders(ServiceApi.service(state, enterprise, "lwbs"));
            // 可选时间段：开通之日到今天
            return record("times", String.valueOf(exportsLeft(state, enterprise, r)),
                    "email", enterprise.getOrDefault("email", ""),
                    "startTime", orders.isEmpty() ? "" : orders.get(0).get("startTime"),
                    "endTime", orders.isEmpty() ? "" : LocalDate.now().toString());
        });
        backend.on("lwfxbs/exportData", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            if (!"2".equals(ServiceApi.status(state, enterprise, "lwbs"))) {
                throw new StubBackend.Failure("999002", "速上报服务未开通");
            }
            LocalDate start = ServiceApi.date(r.need("startTime"));
            LocalDate end = ServiceApi.date(r.need("endTime"));
            String email = r.need("email");
            if (end.isBefore(start)) {
                throw new StubBackend.Failure("999002", "起始日期不能晚于结束日期");
            }
            if (exportsLeft(state, enterprise, r) <= 0) {
                throw new StubBackend.Failure("999002", "今日导出次数已用完");
            }
            state.insert("exports", "exportId", "enterpriseId", enterprise.get("enterpriseId"),
                    "startTime", start.toString(), "endTime", end.toString(), "email", email, "createTime", UserApi.now());
            return null;
        });
    }

    /** The user's merchant's service of one kind ("fkba", "lwbs"), for tests to seed its state and price. */
    public static Map<String, Object> service(State state, Map<String, Object> user, String kind) {
        return ServiceApi.service(state, state.find("enterprises", "enterpriseId", user.get("enterpriseId")), kind);
    }

    /** A day in the quarter to report: the one that ended last. */
    private static LocalDate period() {
        return LocalDate.now().minusMonths(3);
    }

    private static String quarter(LocalDate day) {
        return String.valueOf((day.getMonthValue() - 1) / 3);
    }

    /** Whether the quarter to report has a report under way. */
    private static boolean reporting(State state, Request r) {
        LocalDate period = period();
        for (Map<String, Object> report : StoreApi.mine(state, "reports", r)) {
            if (String.valueOf(period.getYear()).equals(report.get("year")) && quarter(period).equals(report.get("quarter"))
                    && "0".equals(report.get("state"))) {
                return true;
            }
        }
        return false;
    }

    /** The exports the merchant may still make today. */
    private static int exportsLeft(State state, Map<String, Object> enterprise, Request r) {
        int left = Integer.parseInt(String.valueOf(ServiceApi.service(state, enterprise, "lwbs").get("exportTimes")));
        for (Map<String, Object> export : StoreApi.mine(state, "exports", r)) {
            if (String.valueOf(export.get("createTime")).startsWith(LocalDate.now().toString())) {
                left--;
            }
        }
        return left;
    }
}
