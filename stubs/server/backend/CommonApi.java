/*
 * Part of the stand-in backend: the app's start information (common/launch) and the region tree
 * (common/provinces) that the address pickers read.
 */
package backend;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import static backend.State.record;

public class CommonApi {
    /** The version the stand-in reports as latest; a test may change it to see the update prompt. */
    public static String isLatestVersion = "1";

    static void register(StubBackend backend) {
        backend.onOpen("common/launch", r -> record(
                "isLatestVersion", isLatestVersion,
                "isUsableVersion", "1",
                "latestVersionNo", "1.0",
                "latestVersionDesc", "",
                "latestVersionDownUrl", "",
                "timestamp", System.currentTimeMillis(),
                "registerProtocolUrl", "about:blank"));
        backend.onOpen("common/provinces", r -> provinces());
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
