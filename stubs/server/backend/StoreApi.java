/*
 * Part of the stand-in backend: the merchant's stores (store/...), staff (employee/..., admin/add),
 * notices (notice/...) and the management password (enterprise/managePwdConfig,
 * setManagePwdSmsCode, setManagePwd, switchManagePwd).
 *
 * State used: stores (storeId, enterpriseId, storeName, province, city, country with their *Desc,
 * address, contactPhone = mobile, telPhone = "area-number"), employees (employeeId, enterpriseId,
 * employeeName, employeeMobile, employeeRole "01" founder / "02" clerk, employeeRoleDesc,
 * employeeStatus "01" working / "99" separated, storeId, storeName), notices (noticeId,
 * enterpriseId, content, createTime), state.smsCodes (mobile -> 6-digit code), and on the
 * enterprises record: managePwd (the AES string as the app sends it), isManagePwdSet, and the
 * switches isManagePwdOn, isConsumePwdOn, isDepositPwdOn, isRefundPwdOn, isDiscountPwdOn ("1" = on).
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.State.record;

class StoreApi {
    private static final Random RANDOM = new Random();
    /** The per-operation switches; switchManagePwd's pwdCategory names one of them. */
    private static final String[] PWD_CATEGORIES = {"Consume", "Deposit", "Refund", "Discount"};

    static void register(StubBackend backend) {
        State state = backend.state;

        // 门店
        backend.on("store/list", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> s : mine(state, "stores", r)) {
                List<Object> contactList = new ArrayList<>();
                for (Object phone : new Object[]{s.get("contactPhone"), s.get("telPhone")}) {
                    if (phone != null && !phone.toString().isEmpty()) {
                        contactList.add(phone);
                    }
                }
                records.add(record("storeId", s.get("storeId"), "storeName", s.get("storeName"),
                        "provinceDesc", s.get("provinceDesc"), "cityDesc", s.get("cityDesc"),
                        "countryDesc", s.get("countryDesc"), "address", s.get("address"),
                        "contactList", contactList));
            }
            return record("records", records);
        });
        backend.on("store/details", r -> {
            Map<String, Object> s = own(state, "stores", "storeId", r.need("storeId"), r);
            Map<String, Object> details = record();
            for (String key : new String[]{"storeName", "contactPhone", "telPhone", "province", "provinceDesc",
                    "city", "cityDesc", "country", "countryDesc", "address"}) {
                details.put(key, s.get(key));
            }
            return details;
        });
        // 没有 storeId 时新增，否则修改
        backend.on("store/save", r -> {
            String storeId = r.get("storeId");
            Map<String, Object> s = storeId == null || storeId.isEmpty()
                    ? state.insert("stores", "storeId", "enterpriseId", enterprise(state, r).get("enterpriseId"))
                    : own(state, "stores", "storeId", storeId, r);
            s.put("storeName", r.need("storeName"));
            s.put("province", r.need("storeProvince"));
            s.put("city", r.get("storeCity"));
            s.put("country", r.get("storeCounty"));
            for (String region : new String[]{"province", "city", "country"}) {
                s.put(region + "Desc", CommonApi.regionName((String) s.get(region)));
            }
            s.put("address", r.need("storeAddress"));
            s.put("contactPhone", r.get("storeMobileNum"));
            s.put("telPhone", r.get("storePhoneNum"));
            for (Map<String, Object> e : mine(state, "employees", r)) {
                if (s.get("storeId").equals(e.get("storeId"))) {
                    e.put("storeName", s.get("storeName"));
                }
            }
            return s.get("storeId");
        });
        backend.on("store/delete", r -> {
            state.table("stores").remove(own(state, "stores", "storeId", r.need("storeId"), r));
            return null;
        });

        // 员工
        backend.on("employee/list", r -> {
            String status = r.get("employeeStatus");
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> e : mine(state, "employees", r)) {
                if (status == null || status.isEmpty() || status.equals(e.get("employeeStatus"))) {
                    results.add(record("employeeId", e.get("employeeId"), "employeeName", e.get("employeeName"),
                            "employeeMobile", e.get("employeeMobile"), "employeeRole", e.get("employeeRole"),
                            "employeeRoleDesc", e.get("employeeRoleDesc"), "storeId", e.get("storeId"),
                            "storeName", e.get("storeName")));
                }
            }
            return record("results", results);
        });
        backend.on("employee/details", r -> {
            Map<String, Object> e = own(state, "employees", "employeeId", r.need("employeeId"), r);
            return record("employeeName", e.get("employeeName"), "employeeMobile", e.get("employeeMobile"),
                    "storeId", e.get("storeId"), "storeName", e.get("storeName"));
        });
        // 没有 employeeId 时新增；否则修改姓名、门店（手机号不变），离职员工由此恢复在职
        backend.on("employee/save", r -> {
            String employeeId = r.get("employeeId");
            if (employeeId == null || employeeId.isEmpty()) {
                addEmployee(state, r, r.need("employeeName"), r.need("employeeMobile"), r.need("storeId"));
                return null;
            }
            Map<String, Object> e = own(state, "employees", "employeeId", employeeId, r);
            Map<String, Object> store = own(state, "stores", "storeId", r.need("storeId"), r);
            e.put("employeeName", r.need("employeeName"));
            e.put("storeId", store.get("storeId"));
            e.put("storeName", store.get("storeName"));
            e.put("employeeStatus", "01");
            return null;
        });
        // 删除员工：移到离职员工名单
        backend.on("employee/remove", r -> {
            own(state, "employees", "employeeId", r.need("employeeId"), r).put("employeeStatus", "99");
            return null;
        });
        backend.on("admin/add", r -> {
            addEmployee(state, r, r.need("userName"), r.need("bizUserMobile"), r.need("storeId"));
            return null;
        });

        // 商户公告
        backend.on("notice/list", r -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            for (Map<String, Object> n : mine(state, "notices", r)) {
                notices.add(0, record("noticeId", n.get("noticeId"), "content", n.get("content")));
            }
            int size = r.getInt("pageSize", 10);
            int from = Math.max(0, Math.min((r.getInt("pageNo", 1) - 1) * size, notices.size()));
            return record("results", new ArrayList<>(notices.subList(from, Math.min(from + size, notices.size()))));
        });
        backend.on("notice/publish", r -> state.insert("notices", "noticeId",
                "enterpriseId", enterprise(state, r).get("enterpriseId"), "content", r.need("content"),
                "createTime", UserApi.now()).get("noticeId"));
        backend.on("notice/delete", r -> {
            state.table("notices").remove(own(state, "notices", "noticeId", r.need("noticeId"), r));
            return null;
        });

        // 管理密码
        backend.on("enterprise/managePwdConfig", r -> {
            Map<String, Object> enterprise = enterprise(state, r);
            Map<String, Object> config = record();
            for (String key : new String[]{"isManagePwdSet", "isManagePwdOn", "isDepositPwdOn", "isConsumePwdOn",
                    "isRefundPwdOn", "isDiscountPwdOn"}) {
                config.put(key, "1".equals(enterprise.get(key)) ? "1" : "0");
            }
            return config;
        });
        backend.on("enterprise/setManagePwdSmsCode", r -> {
            String mobile = (String) r.user().get("mobile");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            state.smsCodes.put(mobile, code);
            // No text message goes out here, unlike an SMS service, which would deliver the code
            // to the phone. The code is only printed to standard output and kept in smsCodes,
            // where setManagePwd compares it and then removes it.
            System.out.println("stand-in SMS to " + mobile + ": " + code);
            return null;
        });
        backend.on("enterprise/setManagePwd", r -> {
            Map<String, Object> enterprise = enterprise(state, r);
            String password = r.need("password");
            Object mobile = r.user().get("mobile");
            if (!r.need("smsCode").equals(state.smsCodes.get(mobile))) {
                throw new StubBackend.Failure("100002", "短信验证码错误");
            }
            state.smsCodes.remove(mobile);
            enterprise.put("managePwd", password);
            enterprise.put("isManagePwdSet", "1");
            return null;
        });
        // pwdCategory 为空时开关全部；总开关 isManagePwdOn 在任一项开启时为 "1"
        backend.on("enterprise/switchManagePwd", r -> {
            Map<String, Object> enterprise = enterprise(state, r);
            String value = "on".equals(r.need("onOrOff")) ? "1" : "0";
            String category = r.get("pwdCategory");
            String on = "0";
            for (String c : PWD_CATEGORIES) {
                if (category == null || category.isEmpty() || category.equals(c)) {
                    enterprise.put("is" + c + "PwdOn", value);
                }
                if ("1".equals(enterprise.get("is" + c + "PwdOn"))) {
                    on = "1";
                }
            }
            enterprise.put("isManagePwdOn", on);
            return null;
        });
    }

    /**
     * Checks the management password an operation sends, where the merchant has set one and the
     * operation's switch (e.g. isDiscountPwdOn) is on: none sent is 300003, a wrong one 300002.
     */
    static void checkManagePwd(Map<String, Object> enterprise, String switchField, String managePwd)
            throws StubBackend.Failure {
        if (!"1".equals(enterprise.get("isManagePwdSet")) || !"1".equals(enterprise.get(switchField))) {
            return;
        }
        if (managePwd == null || managePwd.isEmpty()) {
            throw new StubBackend.Failure("300003", "请输入管理密码");
        }
        if (!managePwd.equals(enterprise.get("managePwd"))) {
            throw new StubBackend.Failure("300002", "管理密码错误");
        }
    }

    /** The signed-in user's current merchant; refused when the user has none. */
    static Map<String, Object> enterprise(State state, Request r) throws StubBackend.Failure {
        Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", r.user().get("enterpriseId"));
        if (enterprise == null) {
            throw new StubBackend.Failure("999002", "尚未创建商户");
        }
        return enterprise;
    }

    /** The records of a table that belong to the signed-in user's merchant. */
    static List<Map<String, Object>> mine(State state, String table, Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : state.table(table)) {
            if (row.get("enterpriseId") != null && row.get("enterpriseId").equals(r.user().get("enterpriseId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The record with that id, when it belongs to the signed-in user's merchant; refused else. */
    static Map<String, Object> own(State state, String table, String idField, String id, Request r)
            throws StubBackend.Failure {
        for (Map<String, Object> row : mine(state, table, r)) {
            if (id.equals(String.valueOf(row.get(idField)))) {
                return row;
            }
        }
        throw new StubBackend.Failure("999002", "参数含有非法数据: " + idField);
    }

    /** A new clerk of the merchant in one of its stores; a phone already on the staff is refused. */
    private static void addEmployee(State state, Request r, String name, String mobile, String storeId)
            throws StubBackend.Failure {
        Map<String, Object> store = own(state, "stores", "storeId", storeId, r);
        for (Map<String, Object> e : mine(state, "employees", r)) {
            if (mobile.equals(e.get("employeeMobile")) && "01".equals(e.get("employeeStatus"))) {
                throw new StubBackend.Failure("200005", "该手机号已是本商户员工");
            }
        }
        state.insert("employees", "employeeId", "enterpriseId", store.get("enterpriseId"),
                "employeeName", name, "employeeMobile", mobile, "employeeRole", "02", "employeeRoleDesc", "店员",
                "employeeStatus", "01", "storeId", store.get("storeId"), "storeName", store.get("storeName"));
    }
}
