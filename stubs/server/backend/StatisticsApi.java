/*
 * Part of the stand-in backend: the merchant's figures, computed from the trades and members in
 * the state. Income (tradeRecord/income, incomeList, incomeDetails): the money the merchant takes
 * in, i.e. the recharges, by pay mode ("01" cash, "02" online) and by day; cash is settled at once,
 * online payments the next day (T+1). Card issuing per month (custUser/statisticsCard) and the
 * monthly report (tradeRecord/statisticsList).
 *
 * State used: trades and members (see TradeApi and MemberApi), employees and stores (names).
 */
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.State.record;

class StatisticsApi {
    static final String BILL_EXPLAIN = "现金收款即时到账；线上收款于次日（T+1）结算到商户的结算账户，结算前显示为未到账。";

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("tradeRecord/income", r -> {
            LocalDate today = LocalDate.now();
            YearMonth month = YearMonth.now();
            List<Map<String, Object>> incomes = incomes(state, r, null, null, null);
            List<Map<String, Object>> week = new ArrayList<>();
            BigDecimal weekTotal = BigDecimal.ZERO;
            for (LocalDate day = today.minusDays(6); !day.isAfter(today); day = day.plusDays(1)) {
                BigDecimal amount = sum(incomes, day.toString(), null);
                weekTotal = weekTotal.add(amount);
                week.add(record("day", day.toString().substring(5), "amount", amount.doubleValue(), "dayDate", day.toString()));
            }
            return record("todayTotalAmt", sum(incomes, today.toString(), null).doubleValue(),
                    "todayCash", sum(incomes, today.toString(), "01").doubleValue(),
                    "online", sum(incomes, today.toString(), "02").doubleValue(),
                    "sevenDayTotalAmt", weekTotal.doubleValue(), "results", week,
                    "preMonth", String.valueOf(month.minusMonths(1).getMonthValue()),
                    "preMonthAmt", TradeApi.money(sum(incomes, month.minusMonths(1).toString(), null)),
                    "currentMonth", String.valueOf(month.getMonthValue()),
                    "currentMonthAmt", TradeApi.money(sum(incomes, month.toString(), null)),
                    "billExplain", BILL_EXPLAIN);
        });
        // selectType: "01" 未到账, "02" 到账, "03" 今日, "04" 近7日
        backend.on("tradeRecord/incomeList", r -> {
            String today = TradeApi.today();
            String weekStart = LocalDate.now().minusDays(6).toString();
            String type = r.get("selectType");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : incomes(state, r, r.get("payMode"), r.get("storeId"), r.get("bizUserId"))) {
                String day = TradeApi.day(t);
                boolean unsettled = "02".equals(t.get("payMode")) && day.equals(today);
                if (TradeApi.blank(type) || "01".equals(type) && unsettled || "02".equals(type) && !unsettled
                        || "03".equals(type) && day.equals(today) || "04".equals(type) && day.compareTo(weekStart) >= 0) {
                    found.add(t);
                }
            }
            int size = TradeApi.pageSize(r);
            List<Map<String, Object>> days = TradeApi.byDay(TradeApi.page(found, r, size), t -> record(
                    "tradeId", Integer.valueOf((String) t.get("tradeId")), "tradeTime", TradeApi.clock(t),
                    "tradeAmount", t.get("tradeAmount"), "payMode", t.get("payMode")));
            for (Map<String, Object> day : days) {
                day.put("totalAmount", TradeApi.money(sum(found, (String) day.get("day"), null)));
            }
            return record("billExplain", BILL_EXPLAIN, "pageCount", TradeApi.pageCount(found.size(), size), "results", days);
        });
        backend.on("tradeRecord/incomeDetails", r -> {
            Map<String, Object> t = StoreApi.own(state, "trades", "tradeId", r.need("tradeId"), r);
            Map<String, Object> employee = state.find("employees", "employeeId", t.get("bizUserId"));
            Map<String, Object> store = state.find("stores", "storeId", t.get("storeId"));
            return record("tradeNo", t.get("tradeId"), "tradeTime", t.get("createTime"),
                    "bizUserName", employee == null ? null : employee.get("employeeName"),
                    "incomeAmt", t.get("tradeAmount"), "payModeDesc", TradeApi.PAY_MODES.get(t.get("payMode")),
                    "rechargeAmount", t.get("tradeAmount"), "poundage", "0.00",
                    "storeName", store == null ? null : store.get("storeName"));
        });

        // 办卡统计：该月每天开卡的会员
        backend.on("custUser/statisticsCard", r -> {
            String month = r.need("yMonth");
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            int count = 0;
            for (Map<String, Object> m : MemberApi.opened(state, r)) {
                if (TradeApi.day(m).startsWith(month + "-") && TradeApi.in(r.get("storeId"), m.get("storeId"))
                        && TradeApi.in(r.get("bizUserId"), m.get("bizUserId"))) {
                    days.computeIfAbsent(TradeApi.day(m), d -> new ArrayList<>())
                            .add(record("applyTime", TradeApi.clock(m), "custUserMobile", m.get("mobile")));
                    count++;
                }
            }
            List<Map<String, Object>> datas = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                datas.add(record("dayStr", day.getKey(), "particulars", day.getValue()));
            }
            return record("totalCount", count, "datas", datas, "months", months());
        });
        // 流水统计：该月四项合计和每天的合计；dayStr 为日 "dd"
        backend.on("tradeRecord/statisticsList", r -> {
            YearMonth month = YearMonth.parse(r.need("yMonth"));
            List<Map<String, Object>> trades = TradeApi.trades(state, r, month.atDay(1).toString(),
                    month.atEndOfMonth().toString(), null, r.get("storeId"), r.get("bizUserId"), null);
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> t : trades) {
                days.computeIfAbsent(TradeApi.day(t).substring(8), d -> new ArrayList<>()).add(t);
            }
            List<Map<String, Object>> datas = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                datas.add(record("dayStr", day.getKey(), "particulars", TradeApi.totals(day.getValue())));
            }
            Map<String, Object> totals = TradeApi.totals(trades);
            return record("preYMonth", month.minusMonths(1).toString(), "currYMonth", month.toString(),
                    "nextYMonth", month.plusMonths(1).toString(), "months", months(),
                    "depositTotalAmt", totals.get("depositAmt"), "consumeTotalAmt", totals.get("consumeAmt"),
                    "discountTotalAmt", totals.get("discountAmt"), "refundTotalAmt", totals.get("refundAmt"),
                    "datas", datas);
        });
    }

    /** The merchant's income, newest first: its recharges, of the pay mode, stores and staff given. */
    private static List<Map<String, Object>> incomes(State state, Request r, String payMode, String stores, String staff) {
        List<Map<String, Object>> incomes = new ArrayList<>();
        for (Map<String, Object> t : TradeApi.trades(state, r, null, null, "01", stores, staff, null)) {
            if (TradeApi.in(payMode, t.get("payMode"))) {
                incomes.add(t);
            }
        }
        return incomes;
    }

    /** The amounts of the trades whose day starts with the prefix (a day or a month), of one pay mode or all. */
    private static BigDecimal sum(List<Map<String, Object>> trades, String prefix, String payMode) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : trades) {
            if (TradeApi.day(t).startsWith(prefix) && (payMode == null || payMode.equals(t.get("payMode")))) {
                sum = sum.add(TradeApi.num(t.get("tradeAmount")));
            }
        }
        return sum;
    }

    /** The months the report screens step through ("yyyy-MM"): the past year up to the next month. */
    private static List<String> months() {
        List<String> months = new ArrayList<>();
        for (int i = -12; i <= 1; i++) {
            months.add(YearMonth.now().plusMonths(i).toString());
        }
        return months;
    }
}
