/*
 * Stand-in routes for the app's own backend (Hosts.backend, read by CoobyApi); part of StandInServer.
 * Every answer is the BaseResultBean envelope {"code":200,"msg":"ok","data":...} (another code is a
 * failure, with the reason in msg), computed from the request: the version config and the ad-switch
 * matrix from the config values below, house ads by position, counters, members kept in memory by
 * user_code (a new member is not VIP) and their Alipay orders (left unpaid: only a test may call
 * notifyPaid).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendRoutes implements StandInServer.Routes {

    /**
     * Values of Version/getCurrent (VersionDataBean fields and ad_kind_list.gdt/csj/qs) and of
     * Version/versionAdSwitch (qs/gdt/csj.eccp, .kp, ...). A key "name@N" overrides "name" for
     * version_code N. Server state: a test or the start may change it.
     */
    public static final Map<String, String> config = new ConcurrentHashMap<>();

    /** House ads; "slot" is the requested position, the other keys are AdRandomInfoBean's. */
    public static final List<Map<String, String>> ads = new CopyOnWriteArrayList<>();

    /** VIP plans shown with the member info (MenberGetInfoBean.peizhi). */
    public static final List<Map<String, Object>> peizhi = new CopyOnWriteArrayList<>();

    /** Counters by "path:key", e.g. "Ad/incClickNum:1" (ad id) or "Ad/staticPop:2" (slot). */
    public static final Map<String, Integer> counts = new ConcurrentHashMap<>();

    /** Members by user_code: m_type, m_end_time, sign_data. */
    public static final Map<String, JSONObject> members = new ConcurrentHashMap<>();

    /** Orders by id: user_code, type, amount, paid. */
    public static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    private static final String[] SWITCHES = {"game_switch", "ad_switch", "ad_left_on", "ad_center_no", "ad_table_on",
            "ad_cp_on", "ad_hp_on", "ad_tc_on", "ad_zgn_on", "ad_jcms_on", "left_shang", "ad_gn2_on", "ad_gn3_on", "vip_upgrade"};
    private static final List<String> QS = Arrays.asList("eccp", "kp", "eckp", "cp", "hp");
    private static final List<String> PROVIDER = Arrays.asList("eccp", "cjjlsp", "kp", "gnjlsp", "hp", "eckp", "cp");
    /** Order type -> {plan type in peizhi, m_type it gives}. */
    private static final Map<String, int[]> PLANS = new LinkedHashMap<>();
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final AtomicInteger orderSeq = new AtomicInteger();
    private static final Map<String, AtomicInteger> rotation = new ConcurrentHashMap<>();

    static {
        // ad_switch and game_switch are on at "2", every other switch at "1".
        config.put("game_switch", "2");
        config.put("ad_switch", "2");
        for (String s : SWITCHES) config.putIfAbsent(s, "1");
        for (String k : Arrays.asList("gdt", "csj", "qs")) config.put("ad_kind_list." + k, "1");
        for (String k : QS) config.put("qs." + k, "1");
        for (String k : PROVIDER) {
            config.put("gdt." + k, "1");
            config.put("csj." + k, "1");
        }
        ads.add(ad("5", "1", "1", "日历会员", "", "2"));
        ads.add(ad("5", "2", "3", "今日宜忌", "每天看看黄历，安排好一天。", "2"));
        ads.add(ad("6", "3", "1", "星座运势", "", "1"));
        peizhi.add(plan(2, "12", "30", null, null, null, null));
        peizhi.add(plan(3, "68", "365", null, null, null, null));
        peizhi.add(plan(4, "9.9", "30", "3", null, null, null));
        peizhi.add(plan(5, "9.9", "30", null, "0.01", "2", "7"));
        PLANS.put("1", new int[]{2, 2});
        PLANS.put("2", new int[]{3, 3});
        PLANS.put("4", new int[]{4, 4});
        PLANS.put("5", new int[]{5, 5});
    }

    @Override
    public String answer(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "Version/getCurrent":
                return versionCurrent(request);
            case "Version/versionAdSwitch":
                return versionAdSwitch(request);
            case "Ad/getRandomInfo":
                return randomAd(request);
            case "Ad/incClickNum":
            case "Ad/incPopNum":
                return adCount(request);
            case "Ad/staticPop":
                if (request.param("ad_pop_type").isEmpty()) return fail(400, "ad_pop_type missing");
                return ok(String.valueOf(count("Ad/staticPop:" + request.param("ad_pop_type"))));
            case "Ad/page":
                return adPage(request.param("ad_id"));
            case "countDetail":
                if (request.param("adID").isEmpty()) return fail(400, "adID missing");
                return ok(count("countDetail:" + request.param("adID")));
            case "Member/getInfo":
                return memberInfo(request.param("user_code"));
            case "Member/payVip":
            case "Member/payVipAgreement1":
                return order(request, false);
            case "Member/payVipAgreement":
                return order(request, true);
            case "Member/payVipAgreementBreak":
                return agreementBreak(request.param("user_code"));
            case "Member/logoff":
                if (request.param("user_code").isEmpty()) return fail(400, "user_code missing");
                members.remove(request.param("user_code"));
                return ok("ok");
            default:
                return null;
        }
    }

    /** Marks an order paid, as Alipay's notice would, and gives its member the plan. Tests only. */
    public static void notifyPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        int[] plan = PLANS.get(order.getString("type"));
        JSONObject member = member(order.getString("user_code"));
        long from = Math.max(System.currentTimeMillis(), member.getLongValue("m_end_time"));
        Map<String, Object> p = planOf(plan[0]);
        // A free trial (get_free_day) runs first; otherwise one paid cycle.
        long days = Long.parseLong(String.valueOf(p.getOrDefault("get_free_day", p.get("cycle_day"))));
        order.put("paid", true);
        member.put("m_type", plan[1]);
        member.put("m_end_time", from + days * DAY);
        if (order.getBooleanValue("agreement")) member.put("sign_data", "AG" + orderId);
    }

    private String versionCurrent(StandInServer.Request request) {
        String version = request.param("version_code");
        if (request.param("app_application_id").isEmpty()) return fail(400, "app_application_id missing");
        JSONObject data = new JSONObject(true);
        for (String s : SWITCHES) data.put(s, value(s, version));
        JSONObject kinds = new JSONObject(true);
        for (String k : Arrays.asList("gdt", "csj", "qs")) kinds.put(k, value("ad_kind_list." + k, version));
        data.put("ad_kind_list", kinds);
        return ok(data);
    }

    private String versionAdSwitch(StandInServer.Request request) {
        String version = request.param("version_code");
        if (request.param("app_application_id").isEmpty()) return fail(400, "app_application_id missing");
        JSONObject data = new JSONObject(true);
        data.put("qs", switches("qs", QS, version));
        data.put("gdt", switches("gdt", PROVIDER, version));
        data.put("csj", switches("csj", PROVIDER, version));
        return ok(data);
    }

    private static JSONObject switches(String provider, List<String> names, String version) {
        JSONObject o = new JSONObject(true);
        for (String n : names) o.put(n, value(provider + "." + n, version));
        return o;
    }

    private static String value(String name, String version) {
        String v = config.get(name + "@" + version);
        return v != null ? v : config.getOrDefault(name, "0");
    }

    /** The next house ad of the slot in turn; none gives an empty ad_id (the app then shows a provider ad). */
    private String randomAd(StandInServer.Request request) {
        String slot = request.param("position");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> a : ads) if (a.get("slot").equals(slot)) list.add(a);
        JSONObject data = new JSONObject(true);
        if (list.isEmpty()) {
            data.put("ad_id", "");
            return ok(data);
        }
        Map<String, String> a = list.get(rotation.computeIfAbsent(slot, k -> new AtomicInteger()).getAndIncrement() % list.size());
        String base = "http://" + request.headers.get("host") + "/";
        data.putAll(a);
        data.remove("slot");
        data.put("link_url", base + "Ad/page?ad_id=" + a.get("ad_id"));
        data.put("img_url", base + "Ad/img/" + a.get("ad_id") + ".png");
        return ok(data);
    }

    private String adCount(StandInServer.Request request) {
        if (find(request.param("ad_id")) == null) return fail(404, "no such ad");
        return ok(String.valueOf(count(request.path + ":" + request.param("ad_id"))));
    }

    private String adPage(String adId) {
        Map<String, String> a = find(adId);
        if (a == null) return null;
        return "<html><body><h1>" + a.get("title") + "</h1><p>" + a.get("content") + "</p></body></html>";
    }

    private String memberInfo(String userCode) {
        if (userCode.isEmpty()) return fail(400, "user_code missing");
        JSONObject member = member(userCode);
        // A lapsed membership is no longer VIP.
        if (member.getIntValue("m_type") > 1 && member.getLongValue("m_end_time") < System.currentTimeMillis()) {
            member.put("m_type", 0);
            member.put("sign_data", "");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(member);
        data.put("peizhi", new JSONArray(new ArrayList<>(peizhi)));
        return ok(data);
    }

    /** An unpaid order for the plan; its pay_info is the order string Alipay is handed. */
    private String order(StandInServer.Request request, boolean agreement) throws Exception {
        String userCode = request.param("user_code");
        String type = request.param("type");
        if (userCode.isEmpty()) return fail(400, "user_code missing");
        if (!PLANS.containsKey(type)) return fail(400, "no such plan: " + type);
        Map<String, Object> plan = planOf(PLANS.get(type)[0]);
        String amount = String.valueOf(plan.get(plan.containsKey("first_pay_price") ? "first_pay_price" : "price"));
        if (plan.containsKey("get_free_day")) amount = "0.00";
        member(userCode);
        String id = "SI" + System.currentTimeMillis() + orderSeq.incrementAndGet();
        JSONObject order = new JSONObject(true);
        order.put("user_code", userCode);
        order.put("type", type);
        order.put("amount", amount);
        order.put("agreement", agreement || "5".equals(type));
        order.put("paid", false);
        orders.put(id, order);

        JSONObject biz = new JSONObject(true);
        String query;
        // Both order strings only mimic Alipay's format: they carry no sign or sign_type field and
        // use the literal app_id standin, while Alipay accepts only signed requests from a
        // registered app.
        if (agreement) {
            biz.put("external_agreement_no", id);
            biz.put("personal_product_code", "CYCLE_PAY_AUTH_P");
            biz.put("sign_scene", "INDUSTRY|DIGITAL_MEDIA");
            query = "app_id=standin&method=alipay.user.agreement.page.sign&charset=utf-8&version=1.0&timestamp="
                    + System.currentTimeMillis() + "&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8");
        } else {
            biz.put("out_trade_no", id);
            biz.put("total_amount", amount);
            biz.put("subject", "VIP " + plan.get("cycle_day") + "天");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            query = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp="
                    + System.currentTimeMillis() + "&biz_content=" + URLEncoder.encode(biz.toJSONString(), "UTF-8");
        }
        JSONObject data = new JSONObject(true);
        // The sign page's address is only a prefix the app strips; nothing calls it.
        data.put("pay_info", agreement ? "https://openapi.alipay.com/gateway.do?" + query : query);
        return ok(data);
    }

    private String agreementBreak(String userCode) {
        if (userCode.isEmpty()) return fail(400, "user_code missing");
        JSONObject member = member(userCode);
        if (member.getString("sign_data").isEmpty()) return fail(400, "no agreement");
        member.put("sign_data", "");
        return ok("ok");
    }

    private static JSONObject member(String userCode) {
        return members.computeIfAbsent(userCode, k -> {
            JSONObject m = new JSONObject(true);
            m.put("m_type", 0);
            m.put("m_end_time", 0L);
            m.put("sign_data", "");
            return m;
        });
    }

    private static Map<String, Object> planOf(int type) {
        for (Map<String, Object> p : peizhi) if (((Number) p.get("type")).intValue() == type) return p;
        throw new IllegalStateException("no plan of type " + type);
    }

    private static Map<String, String> find(String adId) {
        for (Map<String, String> a : ads) if (a.get("ad_id").equals(adId)) return a;
        return null;
    }

    private static int count(String key) {
        return counts.merge(key, 1, Integer::sum);
    }

    private static Map<String, String> ad(String slot, String id, String type, String title, String content, String position) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("slot", slot);
        a.put("ad_id", id);
        a.put("type", type);
        a.put("title", title);
        a.put("content", content);
        a.put("position", position);
        return a;
    }

    private static Map<String, Object> plan(int type, String price, String cycleDay, String freeDay, String firstPay,
                                            String maxPayTime, String lastZengsongDay) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type);
        p.put("price", price);
        p.put("cycle_day", cycleDay);
        if (freeDay != null) p.put("get_free_day", freeDay);
        if (firstPay != null) p.put("first_pay_price", firstPay);
        if (maxPayTime != null) p.put("max_pay_time", maxPayTime);
        if (lastZengsongDay != null) p.put("last_zengsong_day", lastZengsongDay);
        return p;
    }

    private static String ok(Object data) {
        return envelope(200, "ok", data);
    }

    private static String fail(int code, String msg) {
        return envelope(code, msg, "");
    }

    private static String envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o.toJSONString();
    }
}
