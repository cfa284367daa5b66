/*
 * Part of the stand-in backend: the value-added services and paying for them. The merchant's
 * services and their states (enterprise/zzfw), the WeChat member card service (wechatCard/serviceInfo,
 * wechatCard/applyService = the application form's data, wechatCard/confirmApplyService = the
 * multipart application with the signed letter's photo, wechatCard/applyRecordsList), the orders
 * of the filing and reporting services (beian/beianConfirm, lwfxbs/lwfxbsConfirm) and the reporting
 * service's records (lwfxbs/applyRecordsList). No payment is made here: an order stays unpaid,
 * and the service and the enterprise stay as they were, until the payment service reports it
 * paid (pay, which only tests call); an order of nothing is paid at once. Its payUrl is the order
 * note that the stand-in serves.
 *
 * State used: services (enterpriseId, kind "fkba" card filing / "lwbs" networked issuance reporting /
 * "wxkb" WeChat member card, status "0" not open / "1" under review / "2" open, the price list
 * serviceAmt (per day for "wxkb") and expressAmt (postage of an invoice), for "lwbs" deadline (years
 * one order buys) and exportTimes (exports a day), effectiveDate "yyyy-MM-dd", the paid
 * application's fields, orders = list of (orderId, amount, isInvoiceRequired, invoiceTitle, taxNo,
 * addressee, address, contactNum, paid "0"/"1", createTime, startTime, endTime, application = the
 * service's fields that the order sets once paid, payUrl)); made on first use.
 * files (fileId, bytes, name of a served text: each merchant's letter, each order's note; the
 * example picture of a signed letter). On the enterprises record it sets isBeian, isLwfxbs,
 * isWxcard to "1" once that service is paid (user/userInfo reads them), and reads
 * enterpriseName, enterpriseStatus, avatarSrc, province and QRCodePayStatus (SettingsApi).
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.State.record;

public class ServiceApi {
    /** The price list a merchant starts with: service fee of each kind ("wxkb": per day). */
    private static final Map<String, String> PRICES = Map.of("fkba", "300.00", "lwbs", "980.00", "wxkb", "0.10");
    private static final String POSTAGE = "15.00";
    private static final String[] INVOICE = {"invoiceTitle", "taxNo", "addressee", "address", "contactNum"};
    /** Filing categories, as DataFactory.pruductBeiAnWheelData offers them. */
    private static final List<String> BEIAN_TYPES = Arrays.asList("SCALE", "GROUP_AND_BRAND", "OTHER");
    /** The WeChat merchant categories the application picks from. */
    private static final List<Map<String, Object>> CATEGORIES = Arrays.asList(
            category("1", "餐饮", category("101", "快餐"), category("102", "正餐"), category("103", "饮品甜点")),
            category("2", "零售", category("201", "便利店"), category("202", "超市"), category("203", "服饰")),
            category("3", "生活服务", category("301", "美容美发"), category("302", "洗衣"), category("303", "健身")));

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("enterprise/zzfw", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            String beian = status(state, enterprise, "fkba");
            String lwbs = status(state, enterprise, "lwbs");
            String qrPay = String.valueOf(enterprise.getOrDefault("QRCodePayStatus", "01"));
            return record("enterpriseName", enterprise.get("enterpriseName"),
                    "enterpriseStatus", enterprise.get("enterpriseStatus"),
                    "beianState", beian,
                    // 速上报只在上海地区开通
                    "isLwfxbs", "310000".equals(enterprise.get("province")) ? "1" : "0",
                    "lwfxbsState", lwbs,
                    "wxcardState", status(state, enterprise, "wxkb"),
                    // 速充值须先有速备案或速上报
                    "isOnlinePay", "0".equals(beian) && "0".equals(lwbs) ? "0" : "1",
                    "onlinePayState", "03".equals(qrPay) ? "2" : "02".equals(qrPay) ? "1" : "0");
        });
        backend.on("wechatCard/serviceInfo", r -> {
            Map<String, Object> s = service(state, StoreApi.enterprise(state, r), "wxkb");
            return record("serviceAmt", s.get("serviceAmt"), "serviceImgSrc", "",
                    "serviceContent", "将商户的会员卡同步到微信卡包：会员在微信里即可查看余额、出示会员码，按天计费。",
                    "serviceStatus", s.get("status"), "effectiveDate", s.get("effectiveDate"));
        });
        backend.on("wechatCard/applyService", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> s = service(state, enterprise, "wxkb");
            return record("serviceAmt", s.get("serviceAmt"), "expressAmt", s.get("expressAmt"),
                    "enterpriseName", enterprise.get("enterpriseName"),
                    "enterpriseAvatarSrc", enterprise.get("avatarSrc"),
                    "protocolDownloadUrl", document(backend, "wxkb-protocol-" + enterprise.get("enterpriseId"),
                            "授权函\n\n本企业" + enterprise.get("enterpriseName") + "授权服务商代为申请开通微信会员卡，"
                                    + "授权期限自申请之日起至所填截止日期止。\n\n企业（盖章）：\n日期："),
                    "protocolExplain", "请下载授权函，加盖公章后拍照上传；授权截止日期须在30天以后。",
                    "protocolExampleImgUrl", SettingsApi.file(backend, "wxkb-protocol-example", 0xFFF3E0),
                    "isPayRequired", payRequired(s),
                    "startDate", startDate(s).toString(),
                    "category", record("primaryCategories", CATEGORIES));
        });
        backend.on("wechatCard/confirmApplyService", r -> {
            Map<String, Object> s = service(state, StoreApi.enterprise(state, r), "wxkb");
            refuseUnderReview(s);
            String primary = r.need("primaryCategoryId");
            String secondary = r.need("secondaryCategoryId");
            if (!categoryExists(primary, secondary)) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: secondaryCategoryId");
            }
            byte[] letter = r.files.get("protocolImageFile");
            if (letter == null) {
                throw new StubBackend.Failure("999002", "请选择授权函图片");
            }
            LocalDate start = startDate(s);
            LocalDate end = date(r.need("endTime"));
            long days = ChronoUnit.DAYS.between(start, end);
            if (days < 30) {
                throw new StubBackend.Failure("999002", "授权函截止日期必须大于30天");
            }
            Map<String, Object> order = order(state, r, s, money(s, "serviceAmt").multiply(BigDecimal.valueOf(days)));
            order.put("startTime", start.toString());
            order.put("endTime", end.toString());
            Map<String, Object> application = application(order);
            for (String key : new String[]{"primaryCategoryId", "primaryCategoryName", "secondaryCategoryId",
                    "secondaryCategoryName", "isOwnSeal"}) {
                application.put(key, r.get(key));
            }
            application.put("protocolImgSrc", backend.saveFile(letter));
            return payment(backend, s, order, "开通微信会员卡");
        });
        backend.on("wechatCard/applyRecordsList", r -> records(service(state, StoreApi.enterprise(state, r), "wxkb"), "开通微信会员卡"));
        backend.on("lwfxbs/applyRecordsList", r -> records(service(state, StoreApi.enterprise(state, r), "lwbs"), "速上报"));
        backend.on("beian/beianConfirm", r -> {
            Map<String, Object> s = service(state, StoreApi.enterprise(state, r), "fkba");
            if (!"0".equals(s.get("status"))) {
                throw new StubBackend.Failure("999002", "速备案已申请");
            }
            String type = r.need("beianType");
            if (!BEIAN_TYPES.contains(type)) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: beianType");
            }
            String contact = r.need("beianContactNum");
            Map<String, Object> order = order(state, r, s, money(s, "serviceAmt"));
            application(order).putAll(record("beianType", type, "beianContactNum", contact, "email", r.get("email")));
            return payment(backend, s, order, "速备案代办备案");
        });
        backend.on("lwfxbs/lwfxbsConfirm", r -> {
            Map<String, Object> s = service(state, StoreApi.enterprise(state, r), "lwbs");
            refuseUnderReview(s);
            String contact = r.need("lwfxbsContactNum");
            Map<String, Object> order = order(state, r, s, money(s, "serviceAmt"));
            // 开通或续费：从今天或当前有效期起顺延
            LocalDate start = startDate(s);
            LocalDate end = start.plusYears(Long.parseLong(String.valueOf(s.get("deadline"))));
            order.put("startTime", start.toString());
            order.put("endTime", end.toString());
            application(order).put("lwfxbsContactNum", contact);
            return payment(backend, s, order, "速上报");
        });
    }

    /** The merchant's service of one kind, made with the price list on first use. */
    static Map<String, Object> service(State state, Map<String, Object> enterprise, String kind) {
        for (Map<String, Object> s : state.table("services")) {
            if (kind.equals(s.get("kind")) && enterprise.get("enterpriseId").equals(s.get("enterpriseId"))) {
                return s;
            }
        }
        Map<String, Object> s = record("enterpriseId", enterprise.get("enterpriseId"), "kind", kind, "status", "0",
                "serviceAmt", PRICES.get(kind), "expressAmt", POSTAGE, "effectiveDate", "",
                "orders", new ArrayList<Map<String, Object>>());
        if ("lwbs".equals(kind)) {
            s.put("deadline", "1");
            s.put("exportTimes", "3");
        }
        state.table("services").add(s);
        return s;
    }

    static String status(State state, Map<String, Object> enterprise, String kind) {
        return String.valueOf(service(state, enterprise, kind).get("status"));
    }

    /** "1" when the service costs something, else "0". */
    static String payRequired(Map<String, Object> s) {
        return money(s, "serviceAmt").signum() > 0 ? "1" : "0";
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders(Map<String, Object> s) {
        return (List<Map<String, Object>>) s.get("orders");
    }

    /** Keeps a text that the stand-in serves under <api>/files/<fileId>, one file per name; its URL. */
    static String document(StubBackend backend, String name, String text) {
        Map<String, Object> file = backend.state.find("files", "name", name);
        if (file == null) {
            file = backend.state.insert("files", "fileId", "name", name);
        }
        file.put("bytes", text.getBytes(StandardCharsets.UTF_8));
        return backend.fileUrl(file.get("fileId"));
    }

    static LocalDate date(String text) throws StubBackend.Failure {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new StubBackend.Failure("999002", "参数含有非法数据: " + text);
        }
    }

    private static BigDecimal money(Map<String, Object> s, String key) {
        return new BigDecimal(String.valueOf(s.get(key)));
    }

    /** A new period starts today, or when the current one ends if that is later. */
    private static LocalDate startDate(Map<String, Object> s) {
        LocalDate today = LocalDate.now();
        String effective = String.valueOf(s.get("effectiveDate"));
        return effective.isEmpty() || LocalDate.parse(effective).isBefore(today) ? today : LocalDate.parse(effective);
    }

    private static void refuseUnderReview(Map<String, Object> s) throws StubBackend.Failure {
        if ("1".equals(s.get("status"))) {
            throw new StubBackend.Failure("999002", "服务审核中，请勿重复申请");
        }
    }

    /** An unpaid order of the service: the fee plus the postage when an invoice is wanted. */
    private static Map<String, Object> order(State state, Request r, Map<String, Object> s, BigDecimal fee)
            throws StubBackend.Failure {
        boolean invoice = "1".equals(r.get("isInvoiceRequired"));
        if (invoice) {
            for (String key : INVOICE) {
                r.need(key);
            }
        }
        BigDecimal amount = fee.add(invoice ? money(s, "expressAmt") : BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> order = record("orderId", state.newId(), "amount", amount.toPlainString(),
                "isInvoiceRequired", invoice ? "1" : "0", "paid", "0", "createTime", UserApi.now(),
                "startTime", "", "endTime", "", "application", record());
        for (String key : INVOICE) {
            order.put(key, invoice ? r.get(key) : "");
        }
        orders(s).add(order);
        return order;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> application(Map<String, Object> order) {
        return (Map<String, Object>) order.get("application");
    }

    /**
     * The ApplyServiceBean of an order: its amount, and its note as the pay URL (the QR code that
     * the payment service is paid through). An order of nothing needs no payment: it opens at once.
     */
    private static Map<String, Object> payment(StubBackend backend, Map<String, Object> s, Map<String, Object> order,
                                               String item) {
        String tips = "订单" + order.get("orderId") + "（" + item + "）￥" + order.get("amount") + "，请扫码支付";
        order.put("payUrl", document(backend, "order-" + order.get("orderId"), tips));
        if (new BigDecimal((String) order.get("amount")).signum() == 0) {
            open(backend.state, s, order);
        }
        return record("payUrl", order.get("payUrl"), "payAmt", Double.parseDouble((String) order.get("amount")),
                "payTips", tips);
    }

    /**
     * Bookkeeping of the payment service's report that the order with this pay URL is paid (only
     * tests make that report): the order counts as paid and its service opens. Returns the order.
     */
    public static Map<String, Object> pay(State state, String payUrl) {
        for (Map<String, Object> s : state.table("services")) {
            for (Map<String, Object> order : orders(s)) {
                if (payUrl.equals(order.get("payUrl")) && "0".equals(order.get("paid"))) {
                    open(state, s, order);
                    return order;
                }
            }
        }
        throw new IllegalArgumentException("no unpaid order with pay URL " + payUrl);
    }

    /** A paid order: the application's fields and the period it bought go onto the service, and the enterprise has it. */
    private static void open(State state, Map<String, Object> s, Map<String, Object> order) {
        order.put("paid", "1");
        s.putAll(application(order));
        if (!"".equals(order.get("endTime"))) {
            s.put("effectiveDate", order.get("endTime"));
        }
        Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", s.get("enterpriseId"));
        if ("wxkb".equals(s.get("kind"))) {
            // 首次开通待微信审核，续费直接生效
            s.put("status", "2".equals(s.get("status")) ? "2" : "1");
            enterprise.put("isWxcard", "1");
        } else if ("fkba".equals(s.get("kind"))) {
            // 代办备案：材料发到邮箱，备案办理中
            s.put("status", "1");
            enterprise.put("isBeian", "1");
        } else {
            s.put("status", "2");
            s.putIfAbsent("uniqueNo", "SH" + enterprise.get("enterpriseId") + order.get("orderId"));
            enterprise.put("isLwfxbs", "1");
        }
    }

    /** WeChatServiceRecord: the periods bought (records) and the paid orders (results), oldest first. */
    private static Map<String, Object> records(Map<String, Object> s, String item) {
        List<Map<String, Object>> periods = new ArrayList<>();
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> o : orders(s)) {
            if (!"1".equals(o.get("paid"))) {
                continue;
            }
            periods.add(record("startTime", o.get("startTime"), "endTime", o.get("endTime")));
            results.add(record("item", item, "term", o.get("startTime") + " ~ " + o.get("endTime"),
                    "charge", "￥" + o.get("amount"),
                    "invoice", "1".equals(o.get("isInvoiceRequired")) ? o.get("invoiceTitle") : "不开票"));
        }
        return record("records", periods, "results", results);
    }

    private static boolean categoryExists(String primary, String secondary) {
        for (Map<String, Object> c : CATEGORIES) {
            if (primary.equals(c.get("categoryId"))) {
                for (Object sub : (List<?>) c.get("secondaryCategories")) {
                    if (secondary.equals(((Map<?, ?>) sub).get("categoryId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static Map<String, Object> category(String id, String name, Object... subs) {
        Map<String, Object> c = record("categoryId", id, "categoryName", name);
        if (subs.length > 0) {
            c.put("secondaryCategories", Arrays.asList(subs));
        }
        return c;
    }
}
