/*
 * Part of the stand-in backend: the merchant's members (custUser/...): the member list and search,
 * details, editing, balance, coupons, the stock (old) cards, the card-opening list, and the
 * merchant's card-issuing QR code (enterprise/qrcode). A member "takes a card" from a customer's
 * phone in real life; here a test calls openCard.
 *
 * State used: members (custUserId, enterpriseId, nickName, custUserName, mobile, sex "1" male /
 * "2" female, birthday, remark, avatarUrl, cardNo, originalCardNo, addTime = card opening
 * "yyyy-MM-dd HH:mm:ss", balance and giftBalance as "0.00" strings), coupons (couponId,
 * enterpriseId, custUserId, enterpriseName, reduceAmount, leastAmount, expireDate "yyyy-MM-dd",
 * used), stockCards (enterpriseId, cardNo, custUserName, sex, birthday, mobile, cardBalance,
 * activation), files (fileId, bytes: the QR image, as EnterpriseApi keeps uploads); the sums come
 * from trades (TradeApi).
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static backend.State.record;

public class MemberApi {

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("custUser/list", r -> {
            String key = r.get("keyWord");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : StoreApi.mine(state, "members", r)) {
                if (TradeApi.blank(key) || has(m.get("mobile"), key) || has(m.get("cardNo"), key)
                        || has(m.get("nickName"), key) || has(m.get("custUserName"), key)) {
                    found.add(0, m);
                }
            }
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> m : TradeApi.page(found, r, 10)) {
                results.add(record("custUserId", m.get("custUserId"), "nickName", m.get("nickName"),
                        "mobile", m.get("mobile"), "balance", m.get("balance")));
            }
            return record("totalCount", found.size(), "pageCount", TradeApi.pageCount(found.size(), 10), "results", results);
        });
        backend.on("custUser/details", r -> {
            Map<String, Object> m = TradeApi.member(state, r, r.need("custUserId"));
            List<Map<String, Object>> trades = TradeApi.trades(state, r, null, null, null, null, null, r.get("custUserId"));
            return record("custUserId", m.get("custUserId"), "custUserName", m.get("custUserName"),
                    "avatarUrl", m.get("avatarUrl"), "mobile", m.get("mobile"), "sex", m.get("sex"),
                    "birthday", m.get("birthday"), "cardNo", m.get("cardNo"), "originalCardNo", m.get("originalCardNo"),
                    "addTime", m.get("addTime"), "balance", m.get("balance"),
                    "sumRechargeAmt", TradeApi.money(TradeApi.sum(trades, "01", "tradeAmount")),
                    "sumDiscountAmt", TradeApi.money(TradeApi.sum(trades, "01", "giftAmount")),
                    "sumTradeAmt", TradeApi.money(TradeApi.sum(trades, "02", "tradeAmount")),
                    "couponFissionCount", String.valueOf(coupons(state, m).size()), "remark", m.get("remark"));
        });
        backend.on("custUser/infoDetails", r -> {
            Map<String, Object> m = editable(state, r, r.need("custUserId"));
            return record("custUserName", m.get("custUserName"), "mobile", m.get("mobile"),
                    "sex", m.get("sex"), "birthday", m.get("birthday"));
        });
        backend.on("custUser/infoSave", r -> {
            String id = r.need("custUserId");
            String name = r.need("custUserName");
            Map<String, Object> m = editable(state, r, id);
            m.put("custUserName", name);
            for (String key : new String[]{"sex", "birthday", "remark"}) {
                if (r.get(key) != null) {
                    m.put(key, r.get(key));
                }
            }
            return null;
        });
        // 存量卡会员的详情页把卡号当作 custUserId 发来: 余额即卡内余额, 没有优惠券
        backend.on("custUser/balanceDetails", r -> {
            Map<String, Object> m = editable(state, r, r.need("custUserId"));
            List<Map<String, Object>> trades = TradeApi.trades(state, r, null, null, null, null, null, r.get("custUserId"));
            BigDecimal balance = TradeApi.num(m.getOrDefault("balance", m.get("cardBalance")));
            BigDecimal gift = TradeApi.num(m.get("giftBalance"));
            return record("balance", TradeApi.money(balance), "depositBalance", TradeApi.money(balance.subtract(gift)),
                    "giftBalance", TradeApi.money(gift),
                    "totalDepositAmount", TradeApi.money(TradeApi.sum(trades, "01", "tradeAmount")),
                    "totalGiftAmount", TradeApi.money(TradeApi.sum(trades, "01", "giftAmount")),
                    "totalConsumeAmount", TradeApi.money(TradeApi.sum(trades, "02", "tradeAmount")));
        });
        backend.on("custUser/couponFissions", r -> {
            List<Map<String, Object>> results = new ArrayList<>();
            Map<String, Object> m = editable(state, r, r.need("custUserId"));
            for (Map<String, Object> c : TradeApi.page(coupons(state, m), r, TradeApi.pageSize(r))) {
                results.add(record("enterpriseName", c.get("enterpriseName"), "reduceAmount", c.get("reduceAmount"),
                        "leastAmount", c.get("leastAmount"), "expireDate", c.get("expireDate"),
                        "remainingDays", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(),
                                LocalDate.parse((String) c.get("expireDate"))))));
            }
            return record("results", results);
        });

        // 存量卡
        backend.on("custUser/stockCards", r -> {
            boolean activated = Boolean.parseBoolean(r.get("isActivation"));
            String key = r.get("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : StoreApi.mine(state, "stockCards", r)) {
                if (activated == Boolean.parseBoolean(String.valueOf(c.get("activation")))
                        && (TradeApi.blank(key) || has(c.get("cardNo"), key) || has(c.get("mobile"), key))) {
                    found.add(stockCard(c));
                }
            }
            return record("results", TradeApi.page(found, r, TradeApi.pageSize(r)));
        });
        backend.on("custUser/stockCardDetail", r -> stockCard(StoreApi.own(state, "stockCards", "cardNo", r.need("cardId"), r)));

        // 开卡
        backend.on("custUser/openAccountList", r -> {
            List<Map<String, Object>> opened = opened(state, r);
            int size = TradeApi.pageSize(r);
            return record("pageCount", TradeApi.pageCount(opened.size(), size),
                    "results", TradeApi.byDay(TradeApi.page(opened, r, size),
                            m -> record("addTime", TradeApi.clock(m), "custUserMobile", m.get("mobile"))));
        });
        backend.on("enterprise/qrcode", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            if (enterprise.get("openCardQrUrl") == null) {
                byte[] png = qrPng("sufaka://openCard?enterpriseId=" + enterprise.get("enterpriseId"));
                enterprise.put("openCardQrUrl", backend.saveFile(png));
            }
            return record("imgUrl", enterprise.get("openCardQrUrl"));
        });
    }

    /** A customer takes the merchant's card on the phone: a new member with balance 0, opened now. */
    public static Map<String, Object> openCard(State state, String enterpriseId, String nickName, String mobile) {
        Map<String, Object> m = state.insert("members", "custUserId", "enterpriseId", enterpriseId,
                "nickName", nickName, "custUserName", nickName, "mobile", mobile, "sex", "", "birthday", "",
                "remark", "", "avatarUrl", "", "addTime", UserApi.now(), "balance", "0.00", "giftBalance", "0.00");
        m.put("cardNo", String.format("8%011d", Long.parseLong((String) m.get("custUserId"))));
        return m;
    }

    /** 会员按 custUserId；存量卡会员的页面把卡号当作 custUserId 发来 */
    private static Map<String, Object> editable(State state, Request r, String id) throws StubBackend.Failure {
        for (Map<String, Object> m : StoreApi.mine(state, "members", r)) {
            if (id.equals(String.valueOf(m.get("custUserId")))) {
                return m;
            }
        }
        return StoreApi.own(state, "stockCards", "cardNo", id, r);
    }

    /** The members who opened a card with the merchant, newest first. */
    static List<Map<String, Object>> opened(State state, Request r) {
        List<Map<String, Object>> opened = new ArrayList<>();
        for (Map<String, Object> m : StoreApi.mine(state, "members", r)) {
            if (m.get("addTime") != null) {
                opened.add(m);
            }
        }
        opened.sort((a, b) -> String.valueOf(b.get("addTime")).compareTo(String.valueOf(a.get("addTime"))));
        return opened;
    }

    /** The member's coupons that are not used and not expired. */
    static List<Map<String, Object>> coupons(State state, Map<String, Object> member) {
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> c : state.table("coupons")) {
            if (Objects.equals(member.get("custUserId"), c.get("custUserId")) && member.get("enterpriseId").equals(c.get("enterpriseId"))
                    && usable(c)) {
                coupons.add(c);
            }
        }
        return coupons;
    }

    static boolean usable(Map<String, Object> coupon) {
        return !Boolean.parseBoolean(String.valueOf(coupon.get("used")))
                && String.valueOf(coupon.get("expireDate")).compareTo(TradeApi.today()) >= 0;
    }

    private static Map<String, Object> stockCard(Map<String, Object> c) {
        return record("cardNo", c.get("cardNo"), "custUserName", c.get("custUserName"), "sex", c.get("sex"),
                "birthday", c.get("birthday"), "mobile", c.get("mobile"), "cardBalance", c.get("cardBalance"),
                "activation", Boolean.parseBoolean(String.valueOf(c.get("activation"))));
    }

    private static boolean has(Object field, String key) {
        return field != null && field.toString().contains(key.trim());
    }

    /** A QR code of the content as a PNG. */
    private static byte[] qrPng(String content) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
