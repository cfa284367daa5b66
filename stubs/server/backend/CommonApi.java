/*
 * Part of the stand-in backend: the app's start information (common/launch) and the region tree
 * (common/provinces) that the address pickers read, and the pages of the stand-in's own content.
 *
 * State used: launch (one record, made on first use: isLatestVersion, isUsableVersion,
 * latestVersionNo, latestVersionDesc, latestVersionDownUrl, registerProtocolUrl). The app sends no
 * version of its own, so whether it is the latest is kept here: a fresh stand-in offers a newer
 * version. files (the pages it serves, ServiceApi.document).
 */
package backend;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static backend.State.record;

public class CommonApi {
    static void register(StubBackend backend) {
        backend.onOpen("common/launch", r -> {
            Map<String, Object> info = record("timestamp", System.currentTimeMillis());
            info.putAll(launch(backend));
            return info;
        });
        backend.onOpen("common/provinces", r -> provinces());
    }

    /**
     * The launch information, made on first use: the latest version offered, what is new in it, its
     * download page, and the registration protocol's page.
     */
    static Map<String, Object> launch(StubBackend backend) {
        List<Map<String, Object>> launch = backend.state.table("launch");
        if (launch.isEmpty()) {
            launch.add(record("isLatestVersion", "0", "isUsableVersion", "1", "latestVersionNo", "1.1",
                    "latestVersionDesc", "速发卡 1.1：改进收银和充值的操作，修复已知问题。",
                    "latestVersionDownUrl", page(backend, "download-1.1", "速发卡 1.1 下载",
                            "请用手机浏览器打开本页，下载并安装速发卡 1.1。"),
                    "registerProtocolUrl", page(backend, "register-protocol", "速发卡用户注册协议",
                            "一、用户使用本服务前须注册账号，并保证所填手机号真实有效。\n"
                                    + "二、用户应妥善保管账号和密码，账号下的操作视为用户本人所为。\n"
                                    + "三、商户发行会员卡、收取储值须遵守单用途商业预付卡的相关规定。\n"
                                    + "四、平台依法保护用户和会员的个人信息，不向无关第三方提供。")));
        }
        return launch.get(0);
    }

    /** An HTML page of the stand-in's own content under this name (one file per name); its URL. */
    static String page(StubBackend backend, String name, String title, String text) {
        return ServiceApi.document(backend, name, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3><p>" + text.replace("\n", "<br>")
                + "</p></body></html>");
    }

    /** A small province / city / county tree. */
    static Map<String, Object> provinces() {
        return record("provinces", Arrays.asList(
                province("110000", "北京市", city("110100", "北京市",
                        county("110101", "东城区"), county("110105", "朝阳区"), county("110108", "海淀区"))),
                province("310000", "上海市", city("310100", "上海市",
                        county("310101", "黄浦区"), county("310104", "徐汇区"), county("310115", "浦东新区"))),
                province("440000", "广东省",
                        city("440100", "广州市", county("440103", "荔湾区"), county("440106", "天河区")),
                        city("440300", "深圳市", county("440303", "罗湖区"), county("440305", "南山区")))));
    }

    private static Map<String, Object> province(String code, String name, Object... cities) {
        return record("code", code, "name", name, "cities", Arrays.asList(cities));
    }

    private static Map<String, Object> city(String code, String name, Object... counties) {
        return record("code", code, "name", name, "counties", Arrays.asList(counties));
    }

    private static Map<String, Object> county(String code, String name) {
        return record("code", code, "name", name);
    }

    /** The name of a region code in the region tree, or null. */
    static String regionName(String code) {
        return regionName(provinces(), code);
    }

    @SuppressWarnings("unchecked")
    private static String regionName(Object node, String code) {
        if (node instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) node;
            if (map.get("code") != null && map.get("code").equals(code)) {
                return (String) map.get("name");
            }
            node = map.values();
        }
        if (node instanceof Collection) {
            for (Object child : (Collection<Object>) node) {
                String name = regionName(child, code);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }
}
