/*
 * Part of the stand-in backend: the user's account. Picture captcha (common/captcha), SMS codes,
 * registration, login, password reset and change (user/...), the home page (user/home), the "me"
 * page (user/userInfo), system messages (message/sysNotifies) and the manuals (user/manual).
 *
 * State used: users (userId, mobile, password = AES string as the app sends it, userName,
 * enterpriseId = current merchant), captchas (captchaKey, code), state.smsCodes (mobile -> last
 * 6-digit code), messages (messageId, userId, title, content, time, isRead), banners (bannerSrc:
 * a picture it serves, bannerHref: a page it serves, bannerDesc: its title), manuals (name,
 * manualUrl: a page it serves), both made on first use; it reads enterprises, employees (the
 * user's role: employeeMobile, employeeRole, employeeStatus "01"), stores and notices (content).
 */
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.State.record;

public class UserApi {
    private static final Random RANDOM = new Random();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.onOpen("common/captcha", r -> captcha(state));
        backend.onOpen("user/registerSmsCode", r -> {
            if (state.find("users", "mobile", r.need("mobile")) != null) {
                throw new StubBackend.Failure("200001", "该手机号已注册");
            }
            return sendSms(state, r);
        });
        backend.onOpen("user/resetPwdSmsCode", r -> {
            if (state.find("users", "mobile", r.need("mobile")) == null) {
                throw new StubBackend.Failure("999006", "手机号未注册");
            }
            return sendSms(state, r);
        });
        backend.onOpen("user/register", r -> {
            String mobile = r.need("mobile");
            if (state.find("users", "mobile", mobile) != null) {
                throw new StubBackend.Failure("200001", "该手机号已注册");
            }
            checkSms(state, mobile, r.need("smsCode"));
            newUser(state, mobile, r.need("password"));
            return null;
        });
        backend.onOpen("user/resetPwd", r -> {
            Map<String, Object> user = state.find("users", "mobile", r.need("mobile"));
            if (user == null) {
                throw new StubBackend.Failure("999006", "手机号未注册");
            }
            checkSms(state, r.get("mobile"), r.need("smsCode"));
            user.put("password", r.need("password"));
            return null;
        });
        backend.onOpen("user/login", r -> {
            Map<String, Object> captcha = checkCaptcha(state, r);
            Map<String, Object> user = state.find("users", "mobile", r.need("mobile"));
            if (user == null) {
                throw new StubBackend.Failure("999006", "手机号未注册");
            }
            if (!user.get("password").equals(r.need("password"))) {
                throw new StubBackend.Failure("200002", "密码错误");
            }
            state.table("captchas").remove(captcha);
            if (user.get("enterpriseId") == null) {
                // 还没有当前商户时，取用户所在的第一个商户
                for (Map<String, Object> e : state.table("employees")) {
                    if (user.get("mobile").equals(e.get("employeeMobile")) && "01".equals(e.get("employeeStatus"))) {
                        user.put("enterpriseId", e.get("enterpriseId"));
                        break;
                    }
                }
            }
            return record("userId", user.get("userId"), "token", state.signIn(user));
        });
        backend.on("user/modifyPwd", r -> {
            Map<String, Object> user = r.user();
            if (!user.get("password").equals(r.need("oldPwd"))) {
                throw new StubBackend.Failure("200002", "原密码错误");
            }
            user.put("password", r.need("newPwd"));
            return null;
        });
        backend.on("user/home", r -> home(backend, r.user()));
        backend.on("user/userInfo", r -> userInfo(state, r.user()));
        backend.on("message/sysNotifies", r -> messages(state, r));
        backend.on("user/manual", r -> record("records", manuals(backend)));
    }

    /** The operating manuals (name, manualUrl), made with the pages they open on first use. */
    static List<Map<String, Object>> manuals(StubBackend backend) {
        List<Map<String, Object>> manuals = backend.state.table("manuals");
        if (manuals.isEmpty()) {
            String[][] pages = {
                    {"开户", "首页点“开户”，出示商户的开卡二维码；顾客用微信扫码即可开卡成为会员，开卡成功后页面提示。"},
                    {"收银", "首页点“收银”，输入消费金额，扫会员的会员码，确认后从会员卡余额扣款；会员折扣、满减和优惠券自动计算。"},
                    {"充值", "在会员详情中点“充值”，选择或输入金额（达到充值优惠时显示赠送金额），选择现金或扫码支付后确认。"},
                    {"退款", "在“流水”中打开一笔消费或充值，点“退款”；开启了退款管理密码时须输入管理密码。"}};
            for (String[] page : pages) {
                manuals.add(record("name", page[0],
                        "manualUrl", CommonApi.page(backend, "manual-" + manuals.size(), page[0] + "操作说明", page[1])));
            }
        }
        return manuals;
    }

    /** The home page's banners (bannerSrc, bannerHref, bannerDesc), made with their pictures and pages on first use. */
    static List<Map<String, Object>> banners(StubBackend backend) {
        List<Map<String, Object>> banners = backend.state.table("banners");
        if (banners.isEmpty()) {
            Object[][] pages = {
                    {"会员卡开卡有礼", 0xE53935, "设置开卡优惠，新会员开卡即送优惠券或储值，让顾客第一次来就成为会员。"},
                    {"充值送好礼", 0x1E88E5, "设置充值优惠，会员充值达到金额即赠送，提前锁定回头客。"},
                    {"微信会员卡", 0x43A047, "开通微信会员卡，会员卡放进顾客的微信卡包，随时查看余额和优惠。"}};
            for (Object[] page : pages) {
                String name = "banner-" + banners.size();
                banners.add(record("bannerSrc", SettingsApi.file(backend, name, (Integer) page[1]),
                        "bannerHref", CommonApi.page(backend, name, (String) page[0], (String) page[2]),
                        "bannerDesc", page[0]));
            }
        }
        return banners;
    }

    /** Makes a signed-up user with a certified merchant (status "03") and a first store; for tests. */
    public static Map<String, Object> seedMerchant(State state, String mobile, String encryptedPassword) {
        Map<String, Object> user = newUser(state, mobile, encryptedPassword);
        Map<String, Object> enterprise = EnterpriseApi.createMerchant(state, user, "商户" + mobile,
                record("storeName", "总店", "contactPhone", mobile));
        enterprise.put("enterpriseStatus", "03");
        return user;
    }

    static Map<String, Object> newUser(State state, String mobile, String password) {
        return state.insert("users", "userId", "mobile", mobile, "password", password, "userName", mobile);
    }

    /** A system message to one user, shown by message/sysNotifies. */
    static void notify(State state, Object userId, String title, String content) {
        state.insert("messages", "messageId", "userId", userId, "title", title, "content", content,
                "time", now(), "isRead", "0");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A 4-character code drawn as a PNG; the state keeps key -> code until it is used. */
    private static Map<String, Object> captcha(State state) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 6; i++) {
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 23, 29 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Object> row = state.insert("captchas", "captchaKey", "code", code.toString());
        return record("captcha", Base64.getEncoder().encodeToString(png.toByteArray()),
                "captchaKey", row.get("captchaKey"));
    }

    /** The captcha the request names, when its code matches; a wrong code uses the captcha up. */
    private static Map<String, Object> checkCaptcha(State state, Request r) throws StubBackend.Failure {
        String key = r.get("captchaKey");
        String code = r.get("captcha");
        if (key == null || key.isEmpty() || code == null || code.isEmpty()) {
            throw new StubBackend.Failure("100001", "请输入图形验证码");
        }
        Map<String, Object> captcha = state.find("captchas", "captchaKey", key);
        if (captcha == null) {
            throw new StubBackend.Failure("100004", "图形验证码已失效，请重新获取");
        }
        if (!code.equalsIgnoreCase((String) captcha.get("code"))) {
            state.table("captchas").remove(captcha);
            throw new StubBackend.Failure("100003", "图形验证码错误");
        }
        return captcha;
    }

    /** Sends (keeps) a new 6-digit code for the phone once the picture captcha is right. */
    private static Object sendSms(State state, Request r) throws StubBackend.Failure {
        String mobile = r.need("mobile");
        state.table("captchas").remove(checkCaptcha(state, r));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.smsCodes.put(mobile, code);
        // No text message reaches the phone in this stub: the code is only printed to standard
        // output. A tester reads it there before calling user/register or user/resetPwd, which
        // check it against state.smsCodes.
        System.out.println("stand-in SMS to " + mobile + ": " + code);
        return null;
    }

    private static void checkSms(State state, String mobile, String smsCode) throws StubBackend.Failure {
        if (!smsCode.equals(state.smsCodes.get(mobile))) {
            throw new StubBackend.Failure("100002", "短信验证码错误");
        }
        state.smsCodes.remove(mobile);
    }

    private static Map<String, Object> home(StubBackend backend, Map<String, Object> user) {
        State state = backend.state;
        Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", user.get("enterpriseId"));
        String isUnread = "0";
        for (Map<String, Object> m : state.table("messages")) {
            if (user.get("userId").equals(m.get("userId")) && "0".equals(m.get("isRead"))) {
                isUnread = "1";
            }
        }
        Map<String, Object> home = record("enterpriseStatus", EnterpriseApi.status(enterprise),
                "enterpriseStatusDesc", EnterpriseApi.statusDesc(enterprise),
                "isUnread", isUnread,
                "banners", banners(backend));
        if (enterprise != null) {
            home.put("enterpriseQRCodeContent", enterprise.get("enterpriseId"));
            home.put("enterpriseAvatarSrc", enterprise.get("avatarSrc"));
            // 滚动公告：商户最新的一条公告
            for (Map<String, Object> n : state.table("notices")) {
                if (enterprise.get("enterpriseId").equals(n.get("enterpriseId"))) {
                    home.put("rollingNotify", n.get("content"));
                }
            }
        }
        return home;
    }

    private static Map<String, Object> userInfo(State state, Map<String, Object> user) {
        Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", user.get("enterpriseId"));
        Map<String, Object> me = record("mobile", user.get("mobile"), "userName", user.get("userName"),
                "enterpriseStatus", EnterpriseApi.status(enterprise),
                "enterpriseStatusDesc", EnterpriseApi.statusDesc(enterprise));
        if (enterprise != null) {
            // 已不在该商户任职时没有角色与门店
            Map<String, Object> employee = EnterpriseApi.employee(state, user, enterprise.get("enterpriseId"));
            Map<String, Object> store = employee == null ? null : state.find("stores", "storeId", employee.get("storeId"));
            me.put("userRole", employee == null ? null : employee.get("employeeRole"));
            me.put("userRoleDesc", employee == null ? null : employee.get("employeeRoleDesc"));
            me.put("enterpriseAvatarSrc", enterprise.get("avatarSrc"));
            me.put("enterpriseName", enterprise.get("enterpriseName"));
            me.put("storeName", store == null ? null : store.get("storeName"));
            // 增值服务等开关：其他接口写在商户记录上，未写为 "0"
            for (String flag : new String[]{"isManagePwdSet", "isBook", "isBeian", "isLwfxbs", "isWxcard"}) {
                me.put(flag, enterprise.getOrDefault(flag, "0"));
            }
            // 线上支付：扫码收款已开通
            me.put("isOnlinePay", "03".equals(enterprise.get("QRCodePayStatus")) ? "1" : "0");
        }
        return me;
    }

    /** The user's system messages, newest first, one page; those answered count as read. */
    private static Map<String, Object> messages(State state, Request r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : state.table("messages")) {
            if (r.user().get("userId").equals(m.get("userId"))) {
                mine.add(0, m);
            }
        }
        int size = r.getInt("pageSize", 10);
        int from = Math.max(0, Math.min((r.getInt("pageNo", 1) - 1) * size, mine.size()));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> m : mine.subList(from, Math.min(from + size, mine.size()))) {
            m.put("isRead", "1");
            page.add(record("title", m.get("title"), "content", m.get("content"), "time", m.get("time")));
        }
        return record("results", page);
    }
}
