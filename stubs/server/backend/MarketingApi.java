/*
 * Part of the stand-in backend: the marketing plans. Which plans are in use (marketing/info), the
 * consumption coupon schemes (marketing/saveConsumeCoupon, marketing/listConsumeCoupon), the
 * promotion plans with their new-member and invite-a-friend rewards (marketing/saveExpandmember,
 * marketing/listExpandmember, marketing/expandmemberDetail), stopping the plans of a kind in use
 * (marketing/stop) and the poster templates (marketing/listTemlate).
 *
 * State used: plans (planId, enterpriseId, marketingType "01" coupon scheme / "02" promotion plan,
 * status "01" in use / "02" stopped, createTime; a scheme keeps coupons, a promotion plan
 * activityName, detail, startTime, endTime, templateId, imgFileId of the uploaded share image or
 * null, couponsBk ("01" coupons) and couponsHysc ("02" coupons)); a coupon is takeCouponLeastAmt
 * (schemes only), leastAmt, reduceAmt, effectiveDays, takeLimit, takedNum, usedNum. files: the
 * template pictures ("template<id>-<part>") and each promotion plan's QR code ("qr<planId>"),
 * drawn on first use. It reads enterpriseName, avatarSrc and the management password (StoreApi):
 * saving a plan asks for it when the merchant's isDiscountPwdOn switch is on. A new plan of a kind
 * takes the place of the one in use, as the detail call names no plan.
 */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static backend.State.record;

class MarketingApi {
    /** The poster templates: layout "A" or "B" of the detail screen and its colours (hex, no '#'). */
    private static final List<Map<String, Object>> TEMPLATES = Arrays.asList(
            record("templateId", "1", "templateType", "A", "bgColor", "FF6600", "bonusColor", "FFCC00", "btnColor", "FFFFFF"),
            record("templateId", "2", "templateType", "B", "bgColor", "3366CC", "bonusColor", "FFFFFF", "btnColor", "FFCC00"),
            record("templateId", "3", "templateType", "A", "bgColor", "CC3333", "bonusColor", "FFEE99", "btnColor", "FFFFFF"),
            record("templateId", "4", "templateType", "B", "bgColor", "339966", "bonusColor", "FFFFFF", "btnColor", "FFEE99"));

    static void register(StubBackend backend) {
        State state = backend.state;

        backend.on("marketing/info", r -> record(
                "hasUseabledConsume", !plans(state, r, "01", true).isEmpty(),
                "hasUsabledExpandmember", !plans(state, r, "02", true).isEmpty()));
        backend.on("marketing/stop", r -> {
            for (Map<String, Object> plan : plans(state, r, r.need("marketingType"), true)) {
                plan.put("status", "02");
            }
            return null;
        });

        // 提升频度方案（消费送券）
        backend.on("marketing/saveConsumeCoupon", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            StoreApi.checkManagePwd(enterprise, "isDiscountPwdOn", r.get("managePwd"));
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<?, ?> c : couponsOf(r)) {
                Map<String, Object> coupon = record("takeCouponLeastAmt", amount(c, "takeCouponLeastAmt"));
                coupon.putAll(coupon(c));
                coupons.add(coupon);
            }
            if (coupons.size() > 10) {
                throw new StubBackend.Failure("999002", "最多添加10张优惠券");
            }
            newPlan(state, r, "01").put("coupons", coupons);
            return null;
        });
        backend.on("marketing/listConsumeCoupon", r -> {
            Object name = StoreApi.enterprise(state, r).get("enterpriseName");
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> plan : plans(state, r, "01", Boolean.parseBoolean(r.need("isEnabled")))) {
                results.add(record("createTime", plan.get("createTime"), "coupons", named(plan.get("coupons"), name)));
            }
            return page(results, r);
        });

        // 推广活动（拓展会员）
        backend.on("marketing/saveExpandmember", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            StoreApi.checkManagePwd(enterprise, "isDiscountPwdOn", r.get("managePwd"));
            String templateId = r.need("templateId");
            if (template(templateId) == null) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: templateId");
            }
            List<Map<String, Object>> bk = new ArrayList<>();
            List<Map<String, Object>> hysc = new ArrayList<>();
            for (Map<?, ?> c : couponsOf(r)) {
                if ("01".equals(c.get("couponType"))) {
                    bk.add(coupon(c));
                } else if ("02".equals(c.get("couponType"))) {
                    hysc.add(coupon(c));
                } else {
                    throw new StubBackend.Failure("999002", "参数含有非法数据: couponType");
                }
            }
            if (bk.size() > 10 || hysc.size() > 10) {
                throw new StubBackend.Failure("999002", "最多添加10张优惠券");
            }
            byte[] image = r.files.get("weixinImgFile");
            Map<String, Object> plan = record("activityName", r.need("title"), "detail", r.need("detail"),
                    "startTime", r.need("startTime"), "endTime", r.need("endTime"), "templateId", templateId,
                    "imgFileId", image == null ? null : state.insert("files", "fileId", "bytes", image).get("fileId"),
                    "couponsBk", bk, "couponsHysc", hysc);
            newPlan(state, r, "02").putAll(plan);
            return null;
        });
        backend.on("marketing/listExpandmember", r -> {
            Object name = StoreApi.enterprise(state, r).get("enterpriseName");
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> plan : plans(state, r, "02", Boolean.parseBoolean(r.need("isEnabled")))) {
                results.add(record("thumbUrl", qrUrl(backend, plan), "createTime", plan.get("createTime"),
                        "activityName", plan.get("activityName"), "startTime", plan.get("startTime"),
                        "endTime", plan.get("endTime"), "couponsBk", named(plan.get("couponsBk"), name),
                        "couponsHysc", named(plan.get("couponsHysc"), name)));
            }
            return page(results, r);
        });
        // 当前使用中的推广活动；没有时为最近一个
        backend.on("marketing/expandmemberDetail", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            List<Map<String, Object>> plans = plans(state, r, "02", true);
            if (plans.isEmpty()) {
                plans = plans(state, r, "02", false);
            }
            if (plans.isEmpty()) {
                throw new StubBackend.Failure("999002", "尚未创建推广活动");
            }
            Map<String, Object> plan = plans.get(0);
            Map<String, Object> t = template((String) plan.get("templateId"));
            List<String> bonuses = new ArrayList<>();
            for (String key : new String[]{"couponsBk", "couponsHysc"}) {
                for (Map<String, Object> c : list(plan.get(key))) {
                    bonuses.add(("couponsBk".equals(key) ? "新会员办卡" : "邀请好友办卡") + "：满" + c.get("leastAmt")
                            + "减" + c.get("reduceAmt") + "元，领券后" + c.get("effectiveDays") + "天内有效");
                }
            }
            String templateImg = templateUrl(backend, t, "img", "bgColor");
            return record(
                    "imgUrl", plan.get("imgFileId") == null ? templateImg : backend.fileUrl(plan.get("imgFileId")),
                    "enterpriseAvatarSrc", enterprise.get("avatarSrc"),
                    "templateType", t.get("templateType"),
                    "bgColor", t.get("bgColor"),
                    "bannerImgUrl", templateImg,
                    "bonusImgUrl", templateUrl(backend, t, "bonus", "bgColor"),
                    "bonusColor", t.get("bonusColor"),
                    "recordImgUrl", templateUrl(backend, t, "record", "bgColor"),
                    "ruleImgUrl", templateUrl(backend, t, "rule", "bgColor"),
                    "qrcodebgImgUrl", templateUrl(backend, t, "qrcodebg", "bgColor"),
                    "btnImgUrl", templateUrl(backend, t, "btn", "btnColor"),
                    "btnColor", t.get("btnColor"),
                    "title", plan.get("activityName"),
                    "enterpriseName", enterprise.get("enterpriseName"),
                    "time", plan.get("startTime") + " ~ " + plan.get("endTime"),
                    // 领券记录：本替身不向顾客发券，故为空
                    "bonusRecords", new ArrayList<>(),
                    "bkBonus", total(plan.get("couponsBk")),
                    "hyscBonus", total(plan.get("couponsHysc")),
                    "detail", plan.get("detail"),
                    "bonuses", bonuses,
                    "mchQrcodeUrl", null,
                    "wxaQrcodeUrl", qrUrl(backend, plan));
        });

        // 海报模板
        backend.on("marketing/listTemlate", r -> {
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> t : TEMPLATES) {
                results.add(record("templateId", t.get("templateId"), "imgUrl", templateUrl(backend, t, "img", "bgColor")));
            }
            return record("results", results);
        });
    }

    /** A new plan of the kind in use; the one in use before it is stopped. */
    private static Map<String, Object> newPlan(State state, Request r, String kind) throws StubBackend.Failure {
        for (Map<String, Object> plan : plans(state, r, kind, true)) {
            plan.put("status", "02");
        }
        return state.insert("plans", "planId", "enterpriseId", StoreApi.enterprise(state, r).get("enterpriseId"),
                "marketingType", kind, "status", "01", "createTime", UserApi.now());
    }

    /** The merchant's plans of a kind, in use or stopped, newest first. */
    private static List<Map<String, Object>> plans(State state, Request r, String kind, boolean inUse) {
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : StoreApi.mine(state, "plans", r)) {
            if (kind.equals(plan.get("marketingType")) && (inUse ? "01" : "02").equals(plan.get("status"))) {
                plans.add(0, plan);
            }
        }
        return plans;
    }

    /** The coupons parameter: a JSON array of coupon objects, at least one. */
    private static Map<?, ?>[] couponsOf(Request r) throws StubBackend.Failure {
        Map<?, ?>[] coupons;
        try {
            coupons = StubBackend.GSON.fromJson(r.need("coupons"), Map[].class);
        } catch (com.google.gson.JsonParseException e) {
            coupons = null;
        }
        if (coupons == null || coupons.length == 0) {
            throw new StubBackend.Failure("999002", "参数含有非法数据: coupons");
        }
        return coupons;
    }

    /** The coupon a request describes, with nothing taken or used yet. */
    private static Map<String, Object> coupon(Map<?, ?> c) throws StubBackend.Failure {
        return record("leastAmt", amount(c, "leastAmt"), "reduceAmt", amount(c, "reduceAmt"),
                "effectiveDays", Integer.parseInt(count(c, "effectiveDays")), "takeLimit", Integer.parseInt(count(c, "takeLimit")),
                "takedNum", 0, "usedNum", 0);
    }

    /** A money amount of a coupon as sent; refused unless it is a number. */
    private static String amount(Map<?, ?> c, String key) throws StubBackend.Failure {
        String value = String.valueOf(c.get(key));
        try {
            new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new StubBackend.Failure("999002", "参数含有非法数据: " + key);
        }
        return value;
    }

    /** A whole number of a coupon (days, times) as sent; refused unless it is one. */
    private static String count(Map<?, ?> c, String key) throws StubBackend.Failure {
        String value = String.valueOf(c.get(key));
        if (!value.matches("\\d{1,6}")) {
            throw new StubBackend.Failure("999002", "参数含有非法数据: " + key);
        }
        return value;
    }

    /** Stored coupons as the app reads them: with the merchant's name. */
    private static List<Map<String, Object>> named(Object coupons, Object enterpriseName) {
        List<Map<String, Object>> named = new ArrayList<>();
        for (Map<String, Object> c : list(coupons)) {
            Map<String, Object> coupon = new LinkedHashMap<>(c);
            coupon.put("enterpriseName", enterpriseName);
            named.add(coupon);
        }
        return named;
    }

    /** The sum of the coupons' reduceAmt, e.g. "15.5". */
    private static String total(Object coupons) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> c : list(coupons)) {
            sum = sum.add(new BigDecimal((String) c.get("reduceAmt")));
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object coupons) {
        return (List<Map<String, Object>>) coupons;
    }

    /** One page of a list (pageNo 1-based, pageSize or 10) with the page count. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Request r) {
        int size = Math.max(1, r.getInt("pageSize", 10));
        int pageNo = Math.max(1, r.getInt("pageNo", 1));
        int from = Math.min((pageNo - 1) * size, rows.size());
        return record("pageNo", pageNo, "pageCount", (rows.size() + size - 1) / size,
                "results", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
    }

    private static Map<String, Object> template(String templateId) {
        for (Map<String, Object> t : TEMPLATES) {
            if (t.get("templateId").equals(templateId)) {
                return t;
            }
        }
        return null;
    }

    /** The URL of one picture of a template: a rectangle in one of its colours with its number. */
    private static String templateUrl(StubBackend backend, Map<String, Object> t, String part, String colorField) {
        return file(backend, "template" + t.get("templateId") + "-" + part,
                () -> numbered((String) t.get(colorField), (String) t.get("templateId")));
    }

    /** The URL of a promotion plan's QR code, which holds the link to the plan. */
    private static String qrUrl(StubBackend backend, Map<String, Object> plan) {
        return file(backend, "qr" + plan.get("planId"),
                () -> qrCode(backend.url() + "marketing/expandmemberDetail?planId=" + plan.get("planId")));
    }

    /** The URL under which the stand-in serves a file, drawing the file on first use. */
    private static String file(StubBackend backend, String fileId, Supplier<byte[]> draw) {
        if (backend.state.find("files", "fileId", fileId) == null) {
            backend.state.table("files").add(record("fileId", fileId, "bytes", draw.get()));
        }
        return backend.fileUrl(fileId);
    }

    private static byte[] numbered(String color, String number) {
        BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(color, 16)));
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        g.drawString(number, 100, 105);
        g.dispose();
        return png(image);
    }

    private static byte[] qrCode(String content) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
