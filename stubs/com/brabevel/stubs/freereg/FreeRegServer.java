/*
 * A stand-in for the free-registration server (gh.114menhu.com) that freeregister/request talks to,
 * its faculty source (api.hospital-data.example) and the help, reservation and user agreement pages the app opens in
 * WebViews. Plain JDK HttpServer used as the HTTP proxy: with http.proxyHost=127.0.0.1 and
 * http.proxyPort=<port>, HttpURLConnection sends "GET http://host/path?..." and this answers by host
 * and path from its own small data. The rpc services take JSON-RPC content in chunks
 * (contentKey / isLast) and answer JSONP, as HttpRequester reads it. JSON goes out as ASCII (\\uXXXX)
 * since the app decodes bytes with the platform charset. The SMS code it "sends" is always 123456.
 * State: registered users, login tokens, SMS codes, remaining numbers and each user's orders.
 */
package com.brabevel.stubs.freereg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FreeRegServer {
    public static final String SMS_CODE = "123456";
    static final String[] L1 = {"内科", "外科", "妇产科", "儿科"};
    static final String[][] L2 = {{"心血管内科", "消化内科", "呼吸内科"}, {"骨科", "普外科"}, {"妇科", "产科"}, {"小儿内科"}};
    // id, name, level, area, release time, latitude, longitude
    static final String[][] HOS = {
            {"1", "北京协和医院", "三级甲等", "东城区", "8:30", "39.9127", "116.4176"},
            {"2", "北京大学第一医院", "三级甲等", "西城区", "9:00", "39.9314", "116.3794"},
            {"3", "北京朝阳医院", "三级甲等", "朝阳区", "7:30", "39.9239", "116.4543"}};
    // grade, fee, speciality, duty, ampm, time
    static final String[][] DOC = {
            {"主任医师", "14", "疑难重症诊治", "1", "上午", "08:00-11:30"},
            {"副主任医师", "7", "常见病多发病", "1", "上午", "08:00-11:30"},
            {"普通门诊", "5", "普通门诊", "2", "下午", "13:30-16:30"}};

    final Map<String, String> parts = new HashMap<>();      // contentKey -> content so far
    final Map<String, String> codes = new HashMap<>();      // mobile -> SMS code
    final Map<String, JSONObject> users = new HashMap<>();  // sfz -> account
    final Map<String, String> tokens = new HashMap<>();     // loginToken -> sfz
    final Map<String, Integer> left = new HashMap<>();      // haoid -> remaining
    final Map<String, List<JSONObject>> orders = new HashMap<>(); // sfz -> my registrations
    int seq;

    FreeRegServer() {
        JSONObject u = new JSONObject();
        u.put("username", "张三");
        u.put("sfz", "110101199003071233");
        u.put("mobile", "13800138000");
        users.put(u.getString("sfz"), u);
    }

    /** Starts a fresh server on 127.0.0.1 (port 0 = a free one) and returns its port. */
    public static int start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        FreeRegServer s = new FreeRegServer();
        server.createContext("/", s::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("FreeRegServer on 127.0.0.1:" + port + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    synchronized void handle(HttpExchange ex) {
        String type = "application/javascript", body;
        int status = 200;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
            String path = uri.getPath();
            Map<String, String> q = new HashMap<>();
            if (uri.getRawQuery() != null) {
                for (String kv : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            if (host.equals("api.hospital-data.example") && path.equals("/parse/faculty_4_114")) {
                body = json(new JSONObject().fluentPut("data", L1));
            } else if (host.equals("gh.114menhu.com") && path.startsWith("/guahao-web/rpc/")) {
                body = q.get("callback") + "(" + json(rpc(path.substring(16), q)) + ")";
            } else if (host.equals("gh.114menhu.com") && path.equals("/guahao-web/order/list")) {
                List<JSONObject> mine = orders.get(tokens.get(q.get("loginToken")));
                body = json(mine == null ? new ArrayList<>() : mine);
            } else if (host.equals("api.m.clinic-app.example") && path.equals("/help")) {
                type = "text/html";
                body = page("常见问题", "免费挂号需先用姓名和身份证号登录；未注册请先用手机短信验证码注册。预约时会向手机发送验证码。");
            } else if (host.matches("api\\.clinic(-app)?\\.example") && path.equals("/info/reservation.html")) {
                type = "text/html";
                body = page("预约须知", "请按预约时间持身份证到医院取号就诊；不能按时就诊请提前取消。");
            } else if (host.equals("api.clinic-app.example") && path.equals("/info/protocol.html")) {
                type = "text/html";
                body = page("用户协议", "注册即表示您同意本协议：请如实填写手机号和就诊人信息，妥善保管密码；我们仅为预约挂号使用您的信息。");
            } else {
                status = 404;
                body = "not found";
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        try {
            byte[] b = body.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", type + ";charset=UTF-8");
            ex.sendResponseHeaders(status, b.length);
            OutputStream os = ex.getResponseBody();
            os.write(b);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.BrowserCompatible);
    }

    static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** One content part: earlier parts get a contentKey, the last one the method's result. */
    JSONObject rpc(String service, Map<String, String> q) {
        String key = q.get("contentKey");
        String content = (key == null ? "" : parts.remove(key)) + q.get("content");
        if (!"1".equals(q.get("isLast"))) {
            key = "k" + (++seq);
            parts.put(key, content);
            return new JSONObject().fluentPut("contentKey", key);
        }
        JSONObject req = JSON.parseObject(content);
        JSONArray params = req.getJSONArray("params");
        Object result = call(service + "." + req.getString("method"), params);
        return new JSONObject().fluentPut("result", json(result));
    }

    Object call(String m, JSONArray params) {
        JSONObject p = params.get(0) instanceof JSONObject ? params.getJSONObject(0) : new JSONObject();
        switch (m) {
            case "normalDepartService.searchByLevel1": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < L1.length; i++) {
                    if (L1[i].equals(params.getString(0))) {
                        for (String n : L2[i]) list.add(new JSONObject().fluentPut("nameLevel2", n));
                    }
                }
                return list;
            }
            case "registerHospitalService.search": {
                List<JSONObject> list = new ArrayList<>();
                for (String[] h : HOS) {
                    String keyword = p.getString("keyword"), depart = p.getString("departName"), departId = null;
                    if (keyword != null && !h[1].contains(keyword)) continue;
                    if (depart != null && !depart.isEmpty()) {
                        for (String[] d : departs(h[0])) if (d[2].equals(depart)) departId = d[0];
                        if (departId == null) continue;
                    }
                    list.add(new JSONObject().fluentPut("id", h[0]).fluentPut("name", h[1]).fluentPut("hlevel", h[2])
                            .fluentPut("harea", h[3]).fluentPut("releaseTime", h[4]).fluentPut("departId", departId)
                            .fluentPut("distance", distance(h, p.getString("mapY"), p.getString("mapX"))));
                }
                return new JSONObject().fluentPut("list", page(list, p.getString("pageIndex")));
            }
            case "registerDepartService.search": {
                List<JSONObject> list = new ArrayList<>();
                String word = p.getString("departName"), hid = p.getString("hospitalId");
                for (String[] d : departs(hid)) {
                    if (word == null || d[1].contains(word)) {
                        list.add(new JSONObject().fluentPut("hospitalId", hid).fluentPut("departId", d[0]).fluentPut("name", d[1]));
                    }
                }
                String name = null;
                for (String[] h : HOS) if (h[0].equals(hid)) name = h[1];
                return new JSONObject().fluentPut("hospitalName", name).fluentPut("list", page(list, p.getString("pageIndex")));
            }
            case "bespokeService.sendAuthCode": {
                String mobile = params.getString(0);
                if (mobile == null || !mobile.matches("1\\d{10}")) return error("手机号码格式不正确");
                codes.put(mobile, SMS_CODE);
                return ok("验证码已发送");
            }
            case "bespokeService.registNew": {
                String mobile = p.getString("mobile"), sfz = p.getString("sfz");
                if (!codeOk(mobile, p.getString("authcode"))) return error("短信验证码错误");
                if (sfz == null || users.containsKey(sfz)) return error("该身份证号已注册");
                users.put(sfz, new JSONObject().fluentPut("username", p.getString("username")).fluentPut("sfz", sfz).fluentPut("mobile", mobile));
                codes.remove(mobile);
                return ok("注册成功");
            }
            case "bespokeService.loginV2": {
                JSONObject u = users.get(p.getString("sfz"));
                if (u == null || !u.getString("username").equals(p.getString("username"))) return error("姓名与身份证号不符或尚未注册");
                String token = "tk" + (++seq) + Long.toHexString(System.nanoTime());
                tokens.put(token, u.getString("sfz"));
                return ok("登录成功").fluentPutAll(u).fluentPut("loginToken", token);
            }
            case "bespokeService.validateLogin":
                return tokens.containsKey(params.getString(0)) ? ok("") : error("登录已失效，请重新登录");
            case "bespokeService.logout":
                return tokens.remove(params.getString(0)) != null ? ok("退出成功") : error("登录已失效，请重新登录");
            case "bespokeService.searchAppointInfoList":
                return new JSONObject().fluentPut("list", dates(p.getString("departId"), p.getString("appointDate")));
            case "bespokeService.hospOrder": {
                String sfz = tokens.get(p.getString("loginToken")), mobile = p.getString("regMobile");
                if (sfz == null) return error("登录已失效，请重新登录");
                if (!codeOk(mobile, p.getString("authCode"))) return error("短信验证码错误");
                Integer n = left.get(p.getString("haoid"));
                if (n == null || n <= 0) return error("该号源已约满");
                left.put(p.getString("haoid"), n - 1);
                codes.remove(mobile);
                String msg = "预约成功，取号密码" + (100000 + (++seq)) + "，请于就诊当日持身份证到医院取号";
                orders.computeIfAbsent(sfz, k -> new ArrayList<>()).add(0, new JSONObject().fluentPut("hospitalName", p.getString("hosName"))
                        .fluentPut("facultyName", p.getString("departName")).fluentPut("date", p.getString("date")).fluentPut("remark", msg));
                return ok(msg);
            }
            default:
                return error("未知方法 " + m);
        }
    }

    static JSONObject ok(String msg) {
        return new JSONObject().fluentPut("hasError", false).fluentPut("msg", msg);
    }

    static JSONObject error(String msg) {
        return new JSONObject().fluentPut("hasError", true).fluentPut("msg", msg);
    }

    boolean codeOk(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    /** A hospital's departments {departId, "level1-level2", level2}: each hospital lacks a few. */
    static List<String[]> departs(String hid) {
        List<String[]> list = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < L1.length; i++) {
            for (String n : L2[i]) {
                if ((Integer.parseInt(hid) + ++k) % 4 != 0) list.add(new String[]{hid + "0" + k, L1[i] + "-" + n, n});
            }
        }
        return list;
    }

    static List<JSONObject> page(List<JSONObject> list, String pageIndex) {
        int p = pageIndex == null || !pageIndex.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageIndex));
        return new ArrayList<>(list.subList(Math.min(list.size(), (p - 1) * 10), Math.min(list.size(), p * 10)));
    }

    static String distance(String[] h, String lat, String lon) {
        try {
            double dy = (Double.parseDouble(lat) - Double.parseDouble(h[5])) * 111.2;
            double dx = (Double.parseDouble(lon) - Double.parseDouble(h[6])) * 111.2 * Math.cos(Math.toRadians(Double.parseDouble(lat)));
            return String.format(Locale.US, "%.1fkm", Math.sqrt(dx * dx + dy * dy));
        } catch (Exception e) {
            return "";
        }
    }

    /** Seven days from the day after tomorrow; no doctors on Sundays; doctor 0 is booked out on the first day with doctors. */
    List<JSONObject> dates(String departId, String appointDate) {
        List<JSONObject> list = new ArrayList<>();
        boolean first = true;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        for (int d = 0; d < 7; d++) {
            c.add(Calendar.DATE, 1);
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
            if (appointDate != null && !appointDate.isEmpty() && !appointDate.equals(date)) continue;
            List<JSONObject> docs = new ArrayList<>();
            boolean any = false;
            for (int j = 0; departId != null && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && j < DOC.length; j++) {
                String id = departId + "-" + date + "-" + j;
                left.putIfAbsent(id, first && j == 0 ? 0 : 3);
                int n = left.get(id);
                any |= n > 0;
                docs.add(new JSONObject().fluentPut("id", id).fluentPut("expert", DOC[j][0]).fluentPut("fee", DOC[j][1])
                        .fluentPut("techang", DOC[j][2]).fluentPut("duty", DOC[j][3]).fluentPut("ampm", DOC[j][4])
                        .fluentPut("time", DOC[j][5]).fluentPut("total", "3").fluentPut("remaining", n > 0 ? String.valueOf(n) : "约满"));
            }
            first &= docs.isEmpty();
            list.add(new JSONObject().fluentPut("appointDate", date).fluentPut("appointInfoList", docs)
                    .fluentPut("dateInfo", new SimpleDateFormat("MM-dd EEEE", Locale.CHINA).format(c.getTime()))
                    .fluentPut("numInfo", docs.isEmpty() ? "暂无" : any ? "有号" : "约满"));
        }
        return list;
    }
}
