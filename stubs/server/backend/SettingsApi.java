/*
 * Part of the stand-in backend: the merchant's settings. The member card (card/cardInfo,
 * card/details, card/modify), the card-opening, recharge and consume offers (discount/...), the
 * member consumption discount (marketing/consumeDiscountInfo, marketing/saveConsumeDiscount) and
 * the payment methods (enterprise/payModeInfo, enterprise/applyQRCodePay).
 *
 * State used: cardSettings (enterpriseId, cardName, cardImageId, discount, isDiscountUsable; made
 * with defaults on first read), discounts (discountId, enterpriseId, discountType "01" recharge /
 * "02" consume / "03" card opening, targetAmount, discountAmount, beginTime, endTime as
 * "yyyy-MM-dd" or "", isEnable), consumeDiscounts (enterpriseId, discount, enabled), and on the
 * enterprises record: QRCodePayStatus ("01" not open / "02" applied, under review / "03" open);
 * files: the card backgrounds and the QR-code pay picture (plain colours, made on first use).
 * It reads enterpriseName, avatarSrc, the WeChat card service's status (ServiceApi) and the
 * management password (StoreApi).
 * Changing offers or the consumption discount asks for the management password when the
 * merchant's isDiscountPwdOn switch is on.
 */
package backend;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.State.record;

class SettingsApi {
    /** The card backgrounds a merchant picks from (imageId 1..6): plain colours, served as PNG files. */
    private static final int[] CARD_COLOURS = {0x1E88E5, 0xE53935, 0x43A047, 0xFB8C00, 0x8E24AA, 0x546E7A};

    static void register(StubBackend backend) {
        State state = backend.state;

        // 会员卡
        backend.on("card/cardInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            Map<String, Object> card = card(state, enterprise);
            return record("cardName", card.get("cardName"), "discount", card.get("discount"),
                    "cardBgImg", cardImage(backend, (Integer) card.get("cardImageId")),
                    "enterpriseName", enterprise.get("enterpriseName"),
                    "enterpriseAvatarSrc", enterprise.get("avatarSrc"),
                    "serviceStatus", ServiceApi.service(state, enterprise, "wxkb").get("status"));
        });
        backend.on("card/details", r -> {
            Map<String, Object> card = card(state, StoreApi.enterprise(state, r));
            return record("enterpriseId", card.get("enterpriseId"), "cardName", card.get("cardName"),
                    "discount", card.get("discount"), "cardImageId", card.get("cardImageId"),
                    "isDiscountUsable", card.get("isDiscountUsable"), "cardImages", cardImages(backend));
        });
        backend.on("card/modify", r -> {
            Map<String, Object> card = card(state, StoreApi.enterprise(state, r));
            int imageId = r.getInt("cardBgImgId", -1);
            if (imageId >= 1 && imageId <= CARD_COLOURS.length) {
                card.put("cardImageId", imageId);
            }
            card.put("cardName", r.need("cardName"));
            card.put("discount", r.need("discount"));
            card.put("isDiscountUsable", Boolean.parseBoolean(r.get("isDiscountUsable")));
            return null;
        });

        // 办卡、充值、消费优惠配置
        backend.on("discount/list", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            String type = r.need("discountType");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> d : StoreApi.mine(state, "discounts", r)) {
                if (type.equals(d.get("discountType"))) {
                    records.add(record("discountId", d.get("discountId"), "targetAmount", d.get("targetAmount"),
                            "discountAmount", d.get("discountAmount"), "beginTime", d.get("beginTime"),
                            "endTime", d.get("endTime"), "isEnable", d.get("isEnable")));
                }
            }
            boolean pwd = "1".equals(enterprise.get("isManagePwdSet")) && "1".equals(enterprise.get("isDiscountPwdOn"));
            return record("isManagePwdEnable", pwd ? "1" : "0", "records", records);
        });
        backend.on("discount/save", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            StoreApi.checkManagePwd(enterprise, "isDiscountPwdOn", r.get("managePwd"));
            Map<String, Object> d = state.insert("discounts", "discountId", "enterpriseId",
                    enterprise.get("enterpriseId"), "discountType", r.need("discountType"), "isEnable", true);
            fill(d, r);
            return null;
        });
        backend.on("discount/modify", r -> {
            StoreApi.checkManagePwd(StoreApi.enterprise(state, r), "isDiscountPwdOn", r.get("managePwd"));
            fill(StoreApi.own(state, "discounts", "discountId", r.need("discountId"), r), r);
            return null;
        });
        backend.on("discount/delete", r -> {
            StoreApi.checkManagePwd(StoreApi.enterprise(state, r), "isDiscountPwdOn", r.get("managePwd"));
            state.table("discounts").remove(StoreApi.own(state, "discounts", "discountId", r.need("discountId"), r));
            return null;
        });
        backend.on("discount/configSwitch", r -> {
            StoreApi.checkManagePwd(StoreApi.enterprise(state, r), "isDiscountPwdOn", r.get("managePwd"));
            Map<String, Object> d = StoreApi.own(state, "discounts", "discountId", r.need("discountId"), r);
            boolean enable = Boolean.parseBoolean(r.need("isEnable"));
            if (enable && expired((String) d.get("endTime"))) {
                throw new StubBackend.Failure("400006", "优惠时间已过期");
            }
            d.put("isEnable", enable);
            return null;
        });

        // 会员消费折扣
        backend.on("marketing/consumeDiscountInfo", r -> {
            Map<String, Object> d = state.find("consumeDiscounts", "enterpriseId", r.user().get("enterpriseId"));
            return d == null ? record("discount", null, "enabled", false)
                    : record("discount", d.get("discount"), "enabled", d.get("enabled"));
        });
        backend.on("marketing/saveConsumeDiscount", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            StoreApi.checkManagePwd(enterprise, "isDiscountPwdOn", r.get("managePwd"));
            Map<String, Object> d = state.find("consumeDiscounts", "enterpriseId", enterprise.get("enterpriseId"));
            if (Boolean.parseBoolean(r.get("isDelete"))) {
                state.table("consumeDiscounts").remove(d);
                return null;
            }
            if (d == null) {
                d = record("enterpriseId", enterprise.get("enterpriseId"));
                state.table("consumeDiscounts").add(d);
            }
            d.put("discount", r.need("discount"));
            d.put("enabled", Boolean.parseBoolean(r.get("isEnabled")));
            return null;
        });

        // 收款方式
        backend.on("enterprise/payModeInfo", r -> {
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            return record("QRCodePayStatus", enterprise.getOrDefault("QRCodePayStatus", "01"),
                    "QRCodePayBrief", "会员扫商户二维码付款，款项直接进入商户账户",
                    "QRCodePayDetails", "开通扫码收款后，会员用微信扫描商户收款码即可付款，收银记录与会员消费一并入账。",
                    "QRCodePayImage", file(backend, "qrcode_pay", 0x43A047));
        });
        backend.on("enterprise/applyQRCodePay", r -> {
            // 申请后待审核；已申请或已开通的不变
            Map<String, Object> enterprise = StoreApi.enterprise(state, r);
            if ("01".equals(enterprise.getOrDefault("QRCodePayStatus", "01"))) {
                enterprise.put("QRCodePayStatus", "02");
            }
            return null;
        });
    }

    /** The merchant's card settings, made on first use: named after the merchant, no discount. */
    static Map<String, Object> card(State state, Map<String, Object> enterprise) {
        Map<String, Object> card = state.find("cardSettings", "enterpriseId", enterprise.get("enterpriseId"));
        if (card == null) {
            card = record("enterpriseId", enterprise.get("enterpriseId"),
                    "cardName", enterprise.get("enterpriseName") + "会员卡", "cardImageId", 1,
                    "discount", "10", "isDiscountUsable", false);
            state.table("cardSettings").add(card);
        }
        return card;
    }

    private static List<Map<String, Object>> cardImages(StubBackend backend) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (int id = 1; id <= CARD_COLOURS.length; id++) {
            images.add(record("imageId", id, "imageSrc", cardImage(backend, id)));
        }
        return images;
    }

    static String cardImage(StubBackend backend, int imageId) {
        return file(backend, "card_bg_" + imageId, CARD_COLOURS[imageId - 1]);
    }

    /** The URL of a plain-coloured PNG kept in the files table under fileId (made on first use). */
    static String file(StubBackend backend, String fileId, int rgb) {
        if (backend.state.find("files", "fileId", fileId) == null) {
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, 320, 200);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            backend.state.table("files").add(record("fileId", fileId, "bytes", png.toByteArray()));
        }
        return backend.fileUrl(fileId);
    }

    /** Copies an offer's amounts and period from the request (card-opening offers send "" for both). */
    private static void fill(Map<String, Object> d, Request r) throws StubBackend.Failure {
        d.put("targetAmount", r.get("targetAmount"));
        d.put("discountAmount", r.need("discountAmount"));
        d.put("beginTime", r.get("beginTime"));
        d.put("endTime", r.get("endTime"));
    }

    /** True when the offer has an end date ("yyyy-M-d") before today. */
    private static boolean expired(String endTime) {
        if (endTime == null || endTime.isEmpty()) {
            return false;
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            return day.parse(endTime).before(day.parse(day.format(new Date())));
        } catch (ParseException e) {
            return false;
        }
    }
}
