/*
 * Part of the stand-in backend: the merchant (enterprise/...). Creating a merchant with its first
 * store, listing and switching the user's merchants, the certification (enterprise/register,
 * multipart), the profile (enterprise/enterpriseInfo), the email and the logo upload.
 *
 * State used: enterprises (enterpriseId, enterpriseName, enterpriseStatus "01" created / "02"
 * certification under review / "03" certified, userId of the founder, email, avatarSrc and the
 * certification fields of QYInfo), stores (storeId, enterpriseId, storeName, province, city,
 * country with their *Desc, address, contactPhone, telPhone), employees (the user's place in a
 * merchant: employeeId, enterpriseId, userId, employeeName, employeeMobile, employeeRole "01"
 * founder, employeeRoleDesc, employeeStatus "01", storeId, storeName), files (fileId, bytes: the
 * uploaded images, whose URL is <api>/files/<fileId>); users.enterpriseId is the current merchant.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.State.record;

class EnterpriseApi {
    /**
     * Labels for each merchant status code. "00" is never stored on a merchant: status() reports
     * it when there is no merchant.
     */
    private static final Map<String, String> STATUS_DESC = Map.of(
            "00", "未创建商户", "01", "待认证", "02", "审核中", "03", "已认证");
    /** The industries the certification form offers. */
    private static final List<String> INDUSTRIES = Arrays.asList(
            "餐饮美食", "美容美发", "休闲娱乐", "零售百货", "教育培训", "生活服务", "其他");
    /**
     * Request fields that enterprise/register copies onto the merchant under the same names,
     * including the province, city and county codes.
     */
    private static final String[] CERTIFICATION = {"enterpriseName", "industry", "province", "city",
            "county", "address", "personName", "personIdentityType", "personIdentityNo", "licenseNo", "licenseDate"};
    /**
     * Multipart part names of the certification images. Each is stored under its name with
     * "ImageFile" replaced by "ImgSrc" (licenseImageFile becomes licenseImgSrc), which are the
     * keys INFO reads back.
     */
    private static final String[] CERTIFICATION_FILES = {"licenseImageFile", "guaranteeImageFile",
            "personIdentityImageFile", "personIdentityFrontImageFile", "personIdentityBackImageFile"};
    /**
     * Keys enterprise/enterpriseInfo copies from the merchant record. The certification and region
     * keys are only set once enterprise/register has run.
     */
    private static final String[] INFO = {"enterpriseName", "enterpriseStatus", "avatarSrc", "email",
            "industry", "personName", "personIdentityType", "personIdentityNo", "licenseNo", "licenseDate",
            "province", "provinceDesc", "city", "cityDesc", "county", "countyDesc", "address", "licenseImgSrc",
            "guaranteeImgSrc", "personIdentityFrontImgSrc", "personIdentityBackImgSrc", "personIdentityImgSrc"};

    static void register(StubBackend backend) {
        State state = backend.state;
        backend.on("enterprise/create", r -> {
            Map<String, Object> user = r.user();
            // isFirst starts true and becomes false if any employee row, active or not, carries
            // the user's mobile. The scan runs before createMerchant adds the founder row, so a
            // user's first merchant reports true and any later one false.
            boolean first = true;
            for (Map<String, Object> e : state.table("employees")) {
                first &= !user.get("mobile").equals(e.get("employeeMobile"));
            }
            // The store's county code goes under "country", the key createMerchant resolves into
            // countryDesc.
            createMerchant(state, user, r.need("enterpriseName"), record(
                    "storeName", r.need("storeName"), "province", r.get("storeProvince"),
                    "city", r.get("storeCity"), "country", r.get("storeCounty"), "address", r.get("storeAddress"),
                    "contactPhone", r.get("storeMobileNum"), "telPhone", r.get("storePhoneNum")));
            return record("isFirst", first);
        });
        backend.on("enterprise/list", r -> {
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> e : state.table("employees")) {
                // Rows are matched by mobile, not userId, and only active ("01") rows count, so
                // merchants the user has left do not appear.
                if (r.user().get("mobile").equals(e.get("employeeMobile")) && "01".equals(e.get("employeeStatus"))) {
                    Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", e.get("enterpriseId"));
                    results.add(record("enterpriseId", e.get("enterpriseId"),
                            "enterpriseName", enterprise.get("enterpriseName"),
                            // 切换商户列表按"普通员工"区分员工与创始人的标签
                            "role", "01".equals(e.get("employeeRole")) ? e.get("employeeRoleDesc") : "普通员工",
                            "isSelected", e.get("enterpriseId").equals(r.user().get("enterpriseId")) ? "1" : "0"));
                }
            }
            return record("results", results);
        });
        backend.on("enterprise/switch", r -> {
            String enterpriseId = r.need("enterpriseId");
            // Only a merchant where the user has an active employee row can be chosen. Otherwise
            // the call fails and users.enterpriseId stays as it was.
            if (employee(state, r.user(), enterpriseId) == null) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: enterpriseId");
            }
            r.user().put("enterpriseId", enterpriseId);
            return null;
        });
        backend.on("enterprise/enterpriseInfo", r -> {
            // Fails with "尚未创建商户" when the user has no current merchant, before any key is read.
            Map<String, Object> enterprise = merchant(state, r);
            Map<String, Object> info = record("industries", INDUSTRIES);
            for (String key : INFO) {
                info.put(key, enterprise.get(key));
            }
            return info;
        });
        backend.on("enterprise/saveEmail", r -> {
            merchant(state, r).put("email", r.need("email"));
            return null;
        });
        backend.on("enterprise/uploadAvatar", r -> {
            byte[] image = r.files.get("enterpriseAvatar");
            if (image == null) {
                throw new StubBackend.Failure("999002", "参数含有非法数据: enterpriseAvatar");
            }
            String url = backend.saveFile(image);
            merchant(state, r).put("avatarSrc", url);
            return url;
        });
        backend.on("enterprise/register", r -> {
            Map<String, Object> enterprise = merchant(state, r);
            // Only these three fields are required. The other CERTIFICATION fields are copied even
            // when the request leaves them out.
            r.need("enterpriseName");
            r.need("personName");
            r.need("licenseNo");
            for (String key : CERTIFICATION) {
                enterprise.put(key, r.get(key));
            }
            // regionName gives null for a code that is not in CommonApi's small tree, so the
            // description is then stored as null.
            enterprise.put("provinceDesc", CommonApi.regionName(r.get("province")));
            enterprise.put("cityDesc", CommonApi.regionName(r.get("city")));
            enterprise.put("countyDesc", CommonApi.regionName(r.get("county")));
            // 变更时未重新上传的照片保留原来的
            for (String file : CERTIFICATION_FILES) {
                // Each image sent is saved as a new file and its URL replaces the old one. A part
                // left out of the request keeps the earlier URL.
                if (r.files.containsKey(file)) {
                    enterprise.put(file.replace("ImageFile", "ImgSrc"), backend.saveFile(r.files.get(file)));
                }
            }
            // Every submission, including one for an already certified ("03") merchant, sets the
            // status back to "02". Nothing in this class ever sets "03".
            enterprise.put("enterpriseStatus", "02");
            UserApi.notify(state, r.user().get("userId"), "商户认证",
                    "“" + enterprise.get("enterpriseName") + "”的认证资料已提交，正在审核中。");
            return null;
        });
    }

    /** A new merchant founded by the user, with its first store; it becomes the user's current one. */
    static Map<String, Object> createMerchant(State state, Map<String, Object> user, String enterpriseName,
                                              Map<String, Object> store) {
        // The new merchant's id is read back from the returned record and used as the foreign key
        // on the store and employee rows below.
        Map<String, Object> enterprise = state.insert("enterprises", "enterpriseId", "enterpriseName", enterpriseName,
                "enterpriseStatus", "01", "userId", user.get("userId"), "email", "", "avatarSrc", "");
        store.put("enterpriseId", enterprise.get("enterpriseId"));
        // Adds provinceDesc, cityDesc and countryDesc beside the codes. The county sits under
        // "country" here, unlike the certification's "county".
        for (String region : new String[]{"province", "city", "country"}) {
            store.put(region + "Desc", CommonApi.regionName((String) store.get(region)));
        }
        // The store map comes from the caller and is added to the table directly rather than
        // through insert, so it is given its storeId from newId here.
        store.put("storeId", state.newId());
        state.table("stores").add(store);
        state.insert("employees", "employeeId", "enterpriseId", enterprise.get("enterpriseId"),
                "userId", user.get("userId"), "employeeName", user.get("userName"),
                "employeeMobile", user.get("mobile"), "employeeRole", "01", "employeeRoleDesc", "创始人",
                "employeeStatus", "01", "storeId", store.get("storeId"), "storeName", store.get("storeName"));
        // Makes the new merchant current, so later merchant() lookups for this user resolve to it.
        user.put("enterpriseId", enterprise.get("enterpriseId"));
        UserApi.notify(state, user.get("userId"), "商户创建成功",
                "“" + enterpriseName + "”已创建，认证商户后即可开通极速会员卡功能。");
        return enterprise;
    }

    /** The user's active place in the merchant, or null. */
    static Map<String, Object> employee(State state, Map<String, Object> user, Object enterpriseId) {
        for (Map<String, Object> e : state.table("employees")) {
            // A user is matched to employee rows by mobile, the same rule enterprise/list and
            // enterprise/create use.
            if (user.get("mobile").equals(e.get("employeeMobile")) && enterpriseId.equals(e.get("enterpriseId"))
                    && "01".equals(e.get("employeeStatus"))) {
                return e;
            }
        }
        return null;
    }

    /**
     * A null merchant gives "00"; otherwise the stored code, e.g. "02" while certification is
     * under review.
     */
    static String status(Map<String, Object> enterprise) {
        return enterprise == null ? "00" : (String) enterprise.get("enterpriseStatus");
    }

    static String statusDesc(Map<String, Object> enterprise) {
        return STATUS_DESC.get(status(enterprise));
    }

    /** The signed-in user's current merchant; refused when the user has none. */
    private static Map<String, Object> merchant(State state, Request r) throws StubBackend.Failure {
        // Looks up the merchant by the user's current enterpriseId, which is set by createMerchant
        // or enterprise/switch. Until one of them has run there is no match.
        Map<String, Object> enterprise = state.find("enterprises", "enterpriseId", r.user().get("enterpriseId"));
        if (enterprise == null) {
            throw new StubBackend.Failure("999002", "尚未创建商户");
        }
        return enterprise;
    }
}
