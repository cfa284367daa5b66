/*
 * Part of the stand-in backend: the money moves and trade records. Trade tokens (trade/tradeToken),
 * checkout (trade/consume, trade/confirmConsume), recharge (trade/deposit, trade/confirmDeposit),
 * refunds (trade/refund, trade/confirmRefund) and the trade records (tradeRecord/tradeDetails,
 * saveRemark, refundList, tradeList, totalTradeList, particularsList).
 *
 * State used: trades (tradeId, enterpriseId, custUserId, tradeType "01" recharge / "02" consume /
 * "03" refund, tradeAmount, payMode "01" cash / "02" online / "03" member balance, storeId,
 * bizUserId = the operator's employeeId, createTime "yyyy-MM-dd HH:mm:ss", remark, balance = the
 * member's balance after it, supplementRemark; a recharge adds giftAmount; a consume adds
 * consumeAmount (before offers), reduceAmount, discount, discountDetails, coupon, labels; a refund
 * adds relatedTradeId), tradeTokens (tradeToken, enterpriseId, tradeType: one use each),
 * unpaidDeposits (a QR recharge waiting for the member's payment: the recharge trade it becomes
 * once the payment service reports it paid, which sets its createTime and balance anew), members
 * (balance, giftBalance = the gift part of it, as "0.00" strings), coupons (MemberApi); it reads
 * discounts and consumeDiscounts (SettingsApi), the management password (StoreApi), employees and
 * stores.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.State.record;

public class TradeApi {
    static final Map<String, String> PAY_MODES = Map.of("01", "现金", "02", "线上支付", "03", "会员卡余额");

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("trade/tradeToken", r -> record("tradeToken", token(state, r, r.need("tradeType"))));

        // 收银
        backend.on("trade/consume", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            String rate = memberDiscount(state, enterprise);
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> d : offers(state, r, "02")) {
                offers.add(record("targetAmount", d.get("targetAmount"), "discountAmount", d.get("discountAmount")));
            }
            boolean coupons = false;
            for (Map<String, Object> c : StoreApi.mine(state, "coupons", r)) {
                coupons |= MemberApi.usable(c);
            }
            return record("consumeToken", token(state, r, "02"),
                    "isManagePwdEnable", pwdEnable(enterprise, "isConsumePwdOn"),
                    "discount", rate, "isDiscount", rate != null || !offers.isEmpty(), "isCoupon", coupons, "discounts", offers);
        });
        backend.on("trade/confirmConsume", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> token = useToken(state, r, "02", r.need("consumeToken"));
            Map<String, Object> member = scanned(state, r, r.need("preConsumeNo"));
            StoreApi.checkManagePwd(enterprise, "isConsumePwdOn", r.get("managePwd"));
            BigDecimal total = amount(r, "consumeAmount");
            BigDecimal pay = total;
            List<String> details = new ArrayList<>();
            String rate = null;
            // 收银页：isDiscount 是会员折扣，isCoupon 是满减优惠（页面上显示“满X减Y”的那一栏）和会员的优惠券
            if (Boolean.parseBoolean(r.get("isDiscount"))) {
                rate = memberDiscount(state, enterprise);
                if (rate != null) {
                    pay = pay.multiply(num(rate)).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
                    details.add("会员" + rate + "折");
                }
            }
            Map<String, Object> coupon = null;
            if (Boolean.parseBoolean(r.get("isCoupon"))) {
                Map<String, Object> offer = best(offers(state, r, "02"), pay);
                if (offer != null) {
                    pay = pay.subtract(num(offer.get("discountAmount")));
                    details.add("满" + offer.get("targetAmount") + "减" + offer.get("discountAmount"));
                }
                for (Map<String, Object> c : MemberApi.coupons(state, member)) {
                    if (num(c.get("leastAmount")).compareTo(pay) <= 0 && (coupon == null
                            || num(c.get("reduceAmount")).compareTo(num(coupon.get("reduceAmount"))) > 0)) {
                        coupon = c;
                    }
                }
                if (coupon != null) {
                    pay = pay.subtract(num(coupon.get("reduceAmount")));
                    details.add("优惠券满" + coupon.get("leastAmount") + "减" + coupon.get("reduceAmount"));
                }
            }
            pay = pay.max(BigDecimal.ZERO);
            BigDecimal balance = num(member.get("balance"));
            if (pay.compareTo(balance) > 0) {
                throw new StubBackend.Failure("700017", "账户余额不足", record("customerId", member.get("custUserId")));
            }
            if (coupon != null) {
                coupon.put("used", true);
            }
            // 先用储值部分，再用赠送部分
            setBalance(member, balance.subtract(pay), num(member.get("giftBalance")).min(balance.subtract(pay)));
            Map<String, Object> trade = newTrade(state, "trades", r, member, "02", pay, "03", r.get("remark"));
            trade.put("consumeAmount", money(total));
            trade.put("reduceAmount", money(total.subtract(pay)));
            trade.put("discount", rate);
            trade.put("discountDetails", String.join("，", details));
            trade.put("coupon", coupon == null ? null : coupon.get("leastAmount"));
            trade.put("labels", labels(r.get("labels")));
            state.table("tradeTokens").remove(token);
            return record("tradeId", trade.get("tradeId"), "tradeAmount", trade.get("tradeAmount"),
                    "customerId", member.get("custUserId"));
        });

        // 充值：金额加上匹配的充值优惠的赠送
        backend.on("trade/deposit", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> member = member(state, r, r.need("customerId"));
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Map<String, Object> d : offers(state, r, "01")) {
                gifts.add(record("leastAmount", num(d.get("targetAmount")).doubleValue(),
                        "giftAmount", num(d.get("discountAmount")).doubleValue()));
            }
            // 充值页取第一个满足的优惠，所以从高到低
            gifts.sort(Comparator.comparing((Map<String, Object> g) -> (Double) g.get("leastAmount")).reversed());
            Map<String, Object> card = SettingsApi.card(state, enterprise);
            return record("depositgifts", gifts,
                    "isQRCodePayUsable", "03".equals(enterprise.get("QRCodePayStatus")) ? "1" : "0",
                    "isManagePwdEnable", pwdEnable(enterprise, "isDepositPwdOn"),
                    "enterpriseName", enterprise.get("enterpriseName"),
                    "enterpriseAvatarSrc", enterprise.get("avatarSrc"),
                    "cardBalance", member.get("balance"), "customerMobile", member.get("mobile"),
                    "depositToken", token(state, r, "01"), "cardNo", member.get("cardNo"),
                    "cardName", card.get("cardName"),
                    "cardImageSrc", SettingsApi.cardImage(backend, (Integer) card.get("cardImageId")));
        });
        backend.on("trade/confirmDeposit", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> token = useToken(state, r, "01", r.need("depositToken"));
            Map<String, Object> member = member(state, r, r.need("customerId"));
            StoreApi.checkManagePwd(enterprise, "isDepositPwdOn", r.get("managePwd"));
            BigDecimal amount = amount(r, "depositAmount");
            Map<String, Object> offer = null;
            for (Map<String, Object> d : offers(state, r, "01")) {
                if (String.valueOf(d.get("discountId")).equals(r.get("discountId"))
                        && num(d.get("targetAmount")).compareTo(amount) <= 0) {
                    offer = d;
                }
            }
            if (offer == null) {
                offer = best(offers(state, r, "01"), amount);
            }
            BigDecimal gift = offer == null ? BigDecimal.ZERO : num(offer.get("discountAmount"));
            state.table("tradeTokens").remove(token);
            if ("02".equals(r.get("payMode"))) {
                // 扫码充值：会员付款前不入账，只记下待付的充值，二维码内容指向它
                Map<String, Object> unpaid = newTrade(state, "unpaidDeposits", r, member, "01", amount, "02", r.get("remark"));
                unpaid.put("giftAmount", money(gift));
                return record("tradeId", unpaid.get("tradeId"), "tradeAmount", unpaid.get("tradeAmount"),
                        "payUrl", "sufaka://pay?tradeId=" + unpaid.get("tradeId"), "payTips", "请会员使用微信扫一扫付款");
            }
            credit(member, amount, gift);
            Map<String, Object> trade = newTrade(state, "trades", r, member, "01", amount, "01", r.get("remark"));
            trade.put("giftAmount", money(gift));
            return record("tradeId", trade.get("tradeId"), "tradeAmount", trade.get("tradeAmount"));
        });

        // 退款：消费的退款退回会员余额，充值的退款从余额扣回
        backend.on("trade/refund", r -> {
            Map<String, Object> trade = refundable(state, r);
            return record("isManagePwdEnable", pwdEnable(StoreApi.enterprise(state, r), "isRefundPwdOn"),
                    "tradeBalance", money(left(state, trade)), "refundToken", token(state, r, "03"));
        });
        backend.on("trade/confirmRefund", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> trade = refundable(state, r);
            String t = r.get("refundToken");
            Map<String, Object> token = t == null || t.isEmpty() ? null : useToken(state, r, "03", t);
            StoreApi.checkManagePwd(enterprise, "isRefundPwdOn", r.get("managePwd"));
            BigDecimal left = left(state, trade);
            String asked = r.get("refundAmount");
            BigDecimal amount = asked == null || asked.isEmpty() ? left : amount(r, "refundAmount");
            if (left.signum() <= 0) {
                throw new StubBackend.Failure("999002", "该交易已无可退金额");
            }
            if (amount.compareTo(left) > 0) {
                throw new StubBackend.Failure("999002", "退款金额大于可退金额" + money(left));
            }
            Map<String, Object> member = member(state, r, String.valueOf(trade.get("custUserId")));
            BigDecimal balance = num(member.get("balance"));
            if ("02".equals(trade.get("tradeType"))) {
                setBalance(member, balance.add(amount), num(member.get("giftBalance")));
            } else {
                setBalance(member, balance.subtract(amount), num(member.get("giftBalance")).min(balance.subtract(amount)));
            }
            Map<String, Object> refund = newTrade(state, "trades", r, member, "03", amount, (String) trade.get("payMode"),
                    r.get("remark"));
            refund.put("relatedTradeId", trade.get("tradeId"));
            state.table("tradeTokens").remove(token);
            return record("tradeId", refund.get("tradeId"), "tradeAmount", refund.get("tradeAmount"));
        });

        // 交易记录
        backend.on("tradeRecord/saveRemark", r -> {
            StoreApi.own(state, "trades", "tradeId", r.need("tradeId"), r).put("supplementRemark", r.get("supplementRemark"));
            return null;
        });
        backend.on("tradeRecord/tradeDetails", r -> details(state, StoreApi.own(state, "trades", "tradeId", r.need("tradeId"), r)));
        backend.on("tradeRecord/refundList", r -> {
            Map<String, Object> trade = StoreApi.own(state, "trades", "tradeId", r.need("tradeId"), r);
            return record("results", byDay(refunds(state, trade), x -> record("tradeId", x.get("tradeId"),
                    "tradeTime", clock(x), "custUserMobile", mobile(state, x), "tradeAmount", x.get("tradeAmount"))));
        });
        backend.on("tradeRecord/tradeList", r -> {
            List<Map<String, Object>> all = trades(state, r, r.get("startTime"), r.get("endTime"), r.get("tradeTypes"),
                    r.get("storeId"), r.get("bizUserId"), r.get("custUserId"));
            int size = pageSize(r);
            List<Map<String, Object>> days = byDay(page(all, r, size), x -> record("tradeId", x.get("tradeId"),
                    "tradeTime", clock(x), "tradeType", x.get("tradeType"), "custUserMobile", mobile(state, x),
                    "tradeAmount", x.get("tradeAmount"), "discountAmount", discountAmount(x)));
            // 每天的合计算该天全部符合条件的交易，不只本页的
            for (Map<String, Object> day : days) {
                List<Map<String, Object>> ofDay = new ArrayList<>();
                for (Map<String, Object> x : all) {
                    if (day(x).equals(day.get("day"))) {
                        ofDay.add(x);
                    }
                }
                day.putAll(totals(ofDay));
            }
            return record("pageCount", pageCount(all.size(), size), "results", days);
        });
        // 会员的累计充值 "01"、累计消费 "02"、累计赠送 "03"（送了钱的充值，金额是赠送部分）
        backend.on("tradeRecord/totalTradeList", r -> {
            boolean gifts = "03".equals(r.get("tradeType"));
            List<Map<String, Object>> all = trades(state, r, r.get("startTime"), r.get("endTime"),
                    gifts ? "01" : r.get("tradeType"), null, null, r.get("custUserId"));
            if (gifts) {
                all.removeIf(x -> num(x.get("giftAmount")).signum() == 0);
            }
            int size = pageSize(r);
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> x : page(all, r, size)) {
                results.add(record("tradeId", x.get("tradeId"), "tradeTime", x.get("createTime"),
                        "amount", x.get(gifts ? "giftAmount" : "tradeAmount")));
            }
            return record("pageCount", pageCount(all.size(), size), "results", results);
        });
        backend.on("tradeRecord/particularsList", r -> {
            String day = r.need("yMonthDay");
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> x : trades(state, r, day, day, null, r.get("storeId"), r.get("bizUserId"), null)) {
                results.add(record("tradeId", x.get("tradeId"), "tradeTime", clock(x), "tradeType", x.get("tradeType"),
                        "custUserMobile", mobile(state, x), "tradeAmount", x.get("tradeAmount"),
                        "discountAmount", discountAmount(x)));
            }
            return record("results", results);
        });
    }

    /**
     * Bookkeeping of the payment service's report that the member paid the QR recharge with this
     * tradeId (only tests make that report): it becomes the recharge trade, and the member gets its
     * amount and gift as a cash recharge gives them. Returns the trade.
     */
    public static Map<String, Object> payDeposit(State state, String tradeId) {
        Map<String, Object> trade = state.find("unpaidDeposits", "tradeId", tradeId);
        if (trade == null) {
            throw new IllegalArgumentException("no unpaid deposit " + tradeId);
        }
        state.table("unpaidDeposits").remove(trade);
        Map<String, Object> member = state.find("members", "custUserId", trade.get("custUserId"));
        credit(member, num(trade.get("tradeAmount")), num(trade.get("giftAmount")));
        trade.put("createTime", UserApi.now());
        trade.put("balance", member.get("balance"));
        state.table("trades").add(trade);
        return trade;
    }

    /** A new one-use token of the merchant for one kind of trade. */
    private static Object token(State state, Request r, String tradeType) throws StubBackend.Failure {
        return state.insert("tradeTokens", "tradeToken", "enterpriseId", StoreApi.enterprise(state, r).get("enterpriseId"),
                "tradeType", tradeType).get("tradeToken");
    }

    /** The token the confirm call sends; the caller removes it once the trade is made. */
    private static Map<String, Object> useToken(State state, Request r, String tradeType, String token)
            throws StubBackend.Failure {
        for (Map<String, Object> t : StoreApi.mine(state, "tradeTokens", r)) {
            if (token.equals(t.get("tradeToken")) && tradeType.equals(t.get("tradeType"))) {
                return t;
            }
        }
        throw new StubBackend.Failure("999002", "交易令牌无效，请重新提交");
    }

    /** "1" when the merchant has a management password and the operation's switch is on. */
    private static String pwdEnable(Map<String, Object> enterprise, String switchField) {
        return "1".equals(enterprise.get("isManagePwdSet")) && "1".equals(enterprise.get(switchField)) ? "1" : "0";
    }

    /** The merchant's member consumption discount ("9.5" = 95%) when it is on, else null. */
    private static String memberDiscount(State state, Map<String, Object> enterprise) {
        Map<String, Object> d = state.find("consumeDiscounts", "enterpriseId", enterprise.get("enterpriseId"));
        boolean on = d != null && Boolean.parseBoolean(String.valueOf(d.get("enabled"))) && !blank((String) d.get("discount"));
        return on ? (String) d.get("discount") : null;
    }

    /** The merchant's offers of one type ("01" recharge, "02" consume) that are on and in their period. */
    private static List<Map<String, Object>> offers(State state, Request r, String discountType) {
        List<Map<String, Object>> offers = new ArrayList<>();
        String today = today();
        for (Map<String, Object> d : StoreApi.mine(state, "discounts", r)) {
            if (discountType.equals(d.get("discountType")) && Boolean.parseBoolean(String.valueOf(d.get("isEnable")))
                    && date(d.get("beginTime"), today).compareTo(today) <= 0 && date(d.get("endTime"), today).compareTo(today) >= 0) {
                offers.add(d);
            }
        }
        return offers;
    }

    /** The offer with the highest targetAmount that the amount reaches, or null. */
    private static Map<String, Object> best(List<Map<String, Object>> offers, BigDecimal amount) {
        Map<String, Object> best = null;
        for (Map<String, Object> d : offers) {
            if (num(d.get("targetAmount")).compareTo(amount) <= 0
                    && (best == null || num(d.get("targetAmount")).compareTo(num(best.get("targetAmount"))) > 0)) {
                best = d;
            }
        }
        return best;
    }

    /** An offer's date ("yyyy-M-d", maybe with a time) as "yyyy-MM-dd"; no date gives the fallback. */
    private static String date(Object value, String fallback) {
        try {
            return value == null || value.toString().isEmpty() ? fallback
                    : new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(value.toString()));
        } catch (ParseException e) {
            return fallback;
        }
    }

    /** The member the customer's code names (its card number or id); else not a member (700008). */
    private static Map<String, Object> scanned(State state, Request r, String code) throws StubBackend.Failure {
        for (Map<String, Object> m : StoreApi.mine(state, "members", r)) {
            if (code.equals(m.get("cardNo")) || code.equals(String.valueOf(m.get("custUserId")))) {
                return m;
            }
        }
        throw new StubBackend.Failure("700008", "该客户还不是您的会员");
    }

    /** A member of the signed-in user's merchant; else not a member (700008). */
    static Map<String, Object> member(State state, Request r, String custUserId) throws StubBackend.Failure {
        for (Map<String, Object> m : StoreApi.mine(state, "members", r)) {
            if (custUserId.equals(String.valueOf(m.get("custUserId")))) {
                return m;
            }
        }
        throw new StubBackend.Failure("700008", "该客户还不是您的会员");
    }

    /** A recharge: the amount and its gift onto the member's balance, the gift onto its gift part. */
    private static void credit(Map<String, Object> member, BigDecimal amount, BigDecimal gift) {
        setBalance(member, num(member.get("balance")).add(amount).add(gift), num(member.get("giftBalance")).add(gift));
    }

    private static void setBalance(Map<String, Object> member, BigDecimal balance, BigDecimal giftBalance) {
        member.put("balance", money(balance));
        member.put("giftBalance", money(giftBalance));
    }

    /**
     * Records a trade of the member made by the signed-in user, in the user's store, into the table
     * (trades, or unpaidDeposits for a QR recharge not yet paid).
     */
    private static Map<String, Object> newTrade(State state, String table, Request r, Map<String, Object> member,
                                                String tradeType, BigDecimal amount, String payMode, String remark) {
        Map<String, Object> employee = EnterpriseApi.employee(state, r.user(), member.get("enterpriseId"));
        return state.insert(table, "tradeId", "enterpriseId", member.get("enterpriseId"),
                "custUserId", member.get("custUserId"), "tradeType", tradeType, "tradeAmount", money(amount),
                "payMode", payMode, "storeId", employee == null ? null : employee.get("storeId"),
                "bizUserId", employee == null ? null : employee.get("employeeId"), "createTime", UserApi.now(),
                "remark", remark == null ? "" : remark, "balance", member.get("balance"));
    }

    /** The request's trade when it is a recharge or a consume, the kinds that can be refunded. */
    private static Map<String, Object> refundable(State state, Request r) throws StubBackend.Failure {
        Map<String, Object> trade = StoreApi.own(state, "trades", "tradeId", r.need("tradeId"), r);
        if ("03".equals(trade.get("tradeType"))) {
            throw new StubBackend.Failure("999002", "退款记录不能再退款");
        }
        return trade;
    }

    /** What can still be refunded: the amount less earlier refunds; a recharge also no more than the stored part. */
    private static BigDecimal left(State state, Map<String, Object> trade) {
        BigDecimal left = num(trade.get("tradeAmount"));
        for (Map<String, Object> x : refunds(state, trade)) {
            left = left.subtract(num(x.get("tradeAmount")));
        }
        Map<String, Object> member = state.find("members", "custUserId", trade.get("custUserId"));
        if ("01".equals(trade.get("tradeType")) && member != null) {
            left = left.min(num(member.get("balance")).subtract(num(member.get("giftBalance"))));
        }
        return left.max(BigDecimal.ZERO);
    }

    private static List<Map<String, Object>> refunds(State state, Map<String, Object> trade) {
        List<Map<String, Object>> refunds = new ArrayList<>();
        for (Map<String, Object> x : state.table("trades")) {
            if (trade.get("tradeId").equals(x.get("relatedTradeId"))) {
                refunds.add(0, x);
            }
        }
        return refunds;
    }

    private static Map<String, Object> details(State state, Map<String, Object> t) {
        Map<String, Object> member = state.find("members", "custUserId", t.get("custUserId"));
        Map<String, Object> employee = state.find("employees", "employeeId", t.get("bizUserId"));
        Map<String, Object> store = state.find("stores", "storeId", t.get("storeId"));
        boolean refunded = !refunds(state, t).isEmpty();
        return record("tradeNo", t.get("tradeId"), "relatedTradeNo", t.get("relatedTradeId"),
                "tradeType", t.get("tradeType"), "tradeTime", t.get("createTime"),
                "payModeDesc", PAY_MODES.get(t.get("payMode")),
                "bizUserName", employee == null ? null : employee.get("employeeName"),
                "tradeAmount", t.get("tradeAmount"), "tradeBalance", t.get("balance"), "poundage", "0.00",
                "depositAmount", "01".equals(t.get("tradeType")) ? t.get("tradeAmount") : null,
                "giftAmount", t.get("giftAmount"), "consumeAmount", t.get("consumeAmount"),
                "reduceAmount", t.get("reduceAmount"), "discount", t.get("discount"),
                "isDiscount", t.get("discount") != null, "discountDetails", t.get("discountDetails"),
                "coupon", t.get("coupon"), "isCoupon", t.get("coupon") != null,
                "hasRefund", refunded, "isFullRefund", refunded && left(state, t).signum() == 0,
                "moreVO", record("custUserMobile", member == null ? null : member.get("mobile"),
                        "cardNo", member == null ? null : member.get("cardNo"),
                        "balance", member == null ? null : member.get("balance"),
                        "storeName", store == null ? null : store.get("storeName"),
                        "labels", t.get("labels"), "remark", t.get("remark"),
                        "supplementRemark", t.get("supplementRemark")));
    }

    /** The label names of the labels JSON the cashier sends ([{"label":...}]). */
    private static String labels(String json) {
        if (json == null || !json.startsWith("[")) {
            return json;
        }
        List<String> names = new ArrayList<>();
        for (Object label : StubBackend.GSON.fromJson(json, List.class)) {
            names.add(String.valueOf(((Map<?, ?>) label).get("label")));
        }
        return String.join(",", names);
    }

    /**
     * The merchant's trades, newest first, within the days from..to ("yyyy-MM-dd", inclusive) and
     * of the comma-separated types, stores, staff and member given; an empty filter takes all.
     */
    static List<Map<String, Object>> trades(State state, Request r, String from, String to, String types,
                                            String stores, String staff, String custUserId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : StoreApi.mine(state, "trades", r)) {
            String day = day(t);
            if ((blank(from) || day.compareTo(from) >= 0) && (blank(to) || day.compareTo(to) <= 0)
                    && in(types, t.get("tradeType")) && in(stores, t.get("storeId")) && in(staff, t.get("bizUserId"))
                    && in(custUserId, t.get("custUserId"))) {
                rows.add(0, t);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> t) -> String.valueOf(t.get("createTime"))).reversed());
        return rows;
    }

    /** The day's totals of a list of trades: deposits, gifts, consumes and refunds. */
    static Map<String, Object> totals(List<Map<String, Object>> trades) {
        return record("depositAmt", money(sum(trades, "01", "tradeAmount")), "discountAmt", money(sum(trades, "01", "giftAmount")),
                "consumeAmt", money(sum(trades, "02", "tradeAmount")), "refundAmt", money(sum(trades, "03", "tradeAmount")));
    }

    static BigDecimal sum(List<Map<String, Object>> trades, String tradeType, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : trades) {
            if (tradeType.equals(t.get("tradeType"))) {
                sum = sum.add(num(t.get(field)));
            }
        }
        return sum;
    }

    /** The discount column of the lists: a recharge's gift, a consume's reduction. */
    private static String discountAmount(Map<String, Object> t) {
        Object amount = "01".equals(t.get("tradeType")) ? t.get("giftAmount") : t.get("reduceAmount");
        return money(num(amount));
    }

    private static Object mobile(State state, Map<String, Object> trade) {
        Map<String, Object> member = state.find("members", "custUserId", trade.get("custUserId"));
        return member == null ? null : member.get("mobile");
    }

    /** Groups rows (in order) by the day of their time: [{day, data: [row(x), ...]}]. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> byDay(List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> row) {
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Map<String, Object> x : rows) {
            Map<String, Object> day = days.computeIfAbsent(day(x), d -> record("day", d, "data", new ArrayList<>()));
            ((List<Object>) day.get("data")).add(row.apply(x));
        }
        return new ArrayList<>(days.values());
    }

    /** The "yyyy-MM-dd" of a trade's createTime or a member's addTime. */
    static String day(Map<String, Object> x) {
        return String.valueOf(x.containsKey("createTime") ? x.get("createTime") : x.get("addTime")).substring(0, 10);
    }

    /** The "HH:mm:ss" of a trade's createTime or a member's addTime. */
    static String clock(Map<String, Object> x) {
        return String.valueOf(x.containsKey("createTime") ? x.get("createTime") : x.get("addTime")).substring(11);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int pageSize(Request r) {
        int size = r.getInt("pageSize", 10);
        return size > 0 ? size : 10;
    }

    /** One page (pageNo from 1) of the rows. */
    static <T> List<T> page(List<T> rows, Request r, int size) {
        int from = Math.min((Math.max(r.getInt("pageNo", 1), 1) - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    static int pageCount(int total, int size) {
        return (total + size - 1) / size;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** True when the comma-separated list is empty or holds the value. */
    static boolean in(String list, Object value) {
        return blank(list) || Arrays.asList(list.split(",")).contains(String.valueOf(value));
    }

    /** A positive amount parameter; refused otherwise. */
    private static BigDecimal amount(Request r, String name) throws StubBackend.Failure {
        try {
            BigDecimal amount = new BigDecimal(r.need(name).trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubBackend.Failure("999002", "金额须大于0: " + name);
    }

    /** A stored amount (a string or a number); none is 0. */
    static BigDecimal num(Object value) {
        return value == null || value.toString().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.toString().trim());
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
