/*
 * A stand-in for the app's backend (AppConfig.json dynamicDomain) and for Qiniu's upload host: a JDK HTTP server
 * on 127.0.0.1 answering every path of shared/api.md (GET or POST; envelope content = Base64 of {head, body}),
 * computed from seed.json and in-memory state. start(port) (0 = free port) or main [port] (default 18080).
 * Qiniu: POST /qiniu/upload (multipart token, key, file), GET /qiniu/<key>.
 */
package com.brabevel.stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
	interface H { Object run(Q q); }

	static class Err extends RuntimeException {
		final String st;
		Err(String st, String m) { super(m); this.st = st; }
	}

	/** One request: merged parameters, envelope head, the token's user, Host header, success msg. */
	static class Q {
		JSONObject p = new JSONObject(), head = new JSONObject(), u;
		String host, msg = "";
		String s(String k) { String v = p.getString(k); return v == null ? "" : v.trim(); }
		int i(String k, int d) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return d; } }
		boolean has(String k) { return !s(k).isEmpty() && !s(k).equals("-1"); }
	}

	final JSONObject seed;
	final Map<String, H> routes = new HashMap<>();
	final Set<String> auth = new HashSet<>(), upTokens = new HashSet<>();
	final Map<String, JSONObject> users = new HashMap<>(), tokens = new HashMap<>();
	final Map<String, String> codes = new HashMap<>();
	final List<JSONObject> orders = new ArrayList<>(), comments = new ArrayList<>(), feedback = new ArrayList<>();
	final Map<String, byte[]> files = new HashMap<>();
	int seq = 1000;

	public static HttpServer start(int port) throws Exception {
		InputStream in = BackendServer.class.getResourceAsStream("seed.json");
		byte[] b = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/com/brabevel/stubs/server/seed.json"));
		BackendServer bs = new BackendServer(JSON.parseObject(new String(b, UTF_8)));
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", bs::handle);
		s.start();
		return s;
	}

	public static void main(String[] a) throws Exception {
		System.out.println("backend stand-in on port " + start(a.length > 0 ? Integer.parseInt(a[0]) : 18080).getAddress().getPort());
	}

	BackendServer(JSONObject seed) {
		this.seed = seed;
		comments.addAll(L("comments"));
		for (JSONObject u : L("users")) newUser(g(u, "phone"), g(u, "password"));
		routes();
	}

	// ---------------------------------------------------------------- transport

	void handle(HttpExchange x) {
		try {
			String path = URLDecoder.decode(x.getRequestURI().getRawPath(), "UTF-8").trim().replaceAll("^/+|/+$", "");
			String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			byte[] body = readAll(x.getRequestBody());
			if (path.startsWith("qiniu")) { qiniu(x, path, ct, body); return; }
			Q q = new Q();
			q.host = x.getRequestHeaders().getFirst("Host");
			form(q.p, x.getRequestURI().getRawQuery());
			String b = new String(body, UTF_8).trim();
			if (b.startsWith("{\"") || ct.contains("json")) q.p.putAll(JSON.parseObject(b));
			else if (!b.startsWith("{")) form(q.p, b);
			else for (String kv : b.substring(1, b.length() - 1).split(", ")) // a HashMap's toString
				if (kv.indexOf('=') > 0) q.p.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
			Object c = q.p.remove("content");
			if (c != null) {
				String s = c.toString().replace(' ', '+').replaceAll("\\s", "");
				if (!s.startsWith("{")) {
					s = s.replace('-', '+').replace('_', '/');
					while (s.length() % 4 != 0) s += "=";
					s = new String(Base64.getDecoder().decode(s), UTF_8);
				}
				JSONObject env = JSON.parseObject(s);
				if (env.get("head") instanceof Map) q.head = env.getJSONObject("head");
				Object bd = env.get("body");
				if (bd instanceof String) try { bd = JSON.parse((String) bd); } catch (Exception ignored) { }
				if (bd instanceof Map) q.p.putAll((Map) bd);
			}
			JSONObject r;
			try {
				H h = routes.get(path);
				if (h == null) throw err("unknown path " + path);
				q.u = tokens.get(q.s("token"));
				if (auth.contains(path) && q.u == null) throw new Err("403", "登录已失效，请重新登录");
				Object d = h.run(q);
				r = o("status", "0", "msg", q.msg, "data", d == null ? new JSONObject() : d);
			} catch (RuntimeException e) {
				String m = e instanceof Err ? e.getMessage() : "bad request: " + e;
				r = o("status", e instanceof Err ? ((Err) e).st : "1", "msg", m, "errorMessage", m);
			}
			send(x, 200, "application/json;charset=UTF-8", JSON.toJSONString(r).getBytes(UTF_8));
		} catch (Exception e) {
			try { send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8)); } catch (Exception ignored) { }
		}
	}

	/** Qiniu's form upload (multipart token, key, file) and the public file URL. */
	void qiniu(HttpExchange x, String path, String ct, byte[] body) throws Exception {
		// GETs on the upload host always answer with Content-Type image/jpeg in this stub,
		// whatever bytes were stored. Qiniu's download host instead returns the MIME type it
		// recorded for the file at upload.
		if (!path.equals("qiniu/upload")) {
			byte[] f = files.get(path.substring(path.indexOf('/') + 1));
			send(x, f == null ? 404 : 200, "image/jpeg", f == null ? new byte[0] : f);
			return;
		}
		Map<String, String> m = new HashMap<>();
		for (String part : new String(body, ISO_8859_1).split("--" + ct.replaceAll(".*boundary=\"?([^\";]*).*", "$1"))) {
			int h = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
			if (h > 0 && n > 0 && n < h) m.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(h + 4, part.length() - 2));
		}
		// This stub accepts any token that upload/qiniuToken has handed out, and never checks a
		// signature, scope or deadline. Qiniu's upload host verifies a signed upload token that
		// carries its put policy, and rejects tokens that are expired or do not match the bucket
		// or key.
		if (!upTokens.contains(m.get("token")) || m.get("file") == null) {
			send(x, 401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(UTF_8));
			return;
		}
		byte[] f = m.get("file").getBytes(ISO_8859_1);
		// The returned hash is the hex of Java's Arrays.hashCode over the file bytes, so it is
		// neither Qiniu's content etag nor unique per content. Qiniu computes the hash from SHA-1
		// digests of the file's blocks. Using the hash as the key when no key is sent does match
		// Qiniu's default save key.
		String hash = Integer.toHexString(Arrays.hashCode(f)), key = m.getOrDefault("key", hash);
		// An upload to a key that already exists silently replaces the stored bytes here. Qiniu's
		// default put policy refuses to overwrite an existing key holding different content and
		// answers with an error unless the token's policy allows overwriting.
		files.put(key, f);
		send(x, 200, "application/json", JSON.toJSONString(o("hash", hash, "key", key)).getBytes(UTF_8));
	}

	static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	static void form(JSONObject p, String s) throws Exception {
		if (s != null) for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e >= 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
		}
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
		return o.toByteArray();
	}

	// ---------------------------------------------------------------- helpers

	static Err err(String m) { return new Err("1", m); }

	static String g(JSONObject j, String k) { return j.getString(k) == null ? "" : j.getString(k); }

	static JSONObject o(Object... kv) {
		JSONObject j = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
		return j;
	}

	/** A copy of j with the given keys added. */
	static JSONObject with(JSONObject j, Object... kv) {
		JSONObject r = new JSONObject(true);
		r.putAll(j);
		r.putAll(o(kv));
		return r;
	}

	static List<JSONObject> ls(Object a) { return (List) a; }

	List<JSONObject> L(String k) { return ls(seed.get(k)); }

	static <T> JSONArray map(Collection<T> l, Function<T, Object> f) { return l.stream().map(f).collect(Collectors.toCollection(JSONArray::new)); }

	static <T> List<T> filter(Collection<T> l, Predicate<T> f) { return l.stream().filter(f).collect(Collectors.toList()); }

	static <T> List<T> page(Q q, List<T> l) {
		int n = Math.max(1, q.i("count", q.i("pageSize", 25))), from = (Math.max(1, q.i("page", q.i("pageIndex", 1))) - 1) * n;
		return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + n));
	}

	JSONObject find(String kind, String key, String id) {
		for (JSONObject j : L(kind)) if (g(j, key).equals(id)) return j;
		throw err("未找到 " + kind + " " + id);
	}

	static String fmt(String f, long ms) { return new SimpleDateFormat(f).format(new Date(ms)); }

	static long now() { return System.currentTimeMillis(); }

	static String week(long ms) { return "周" + "日一二三四五六".charAt(Integer.parseInt(fmt("u", ms)) % 7); }

	static boolean has(String list, String v) { return Arrays.asList(list.split(",")).contains(v); }

	static boolean bk(JSONObject d) { return !"0".equals(d.getString("isBookable")); }

	static String bs(JSONObject d) { return d.containsKey("bookSort") ? g(d, "bookSort") : "1"; }

	static List<String> skills(JSONObject d) { return (List) d.getJSONArray("skillNames"); }

	List<JSONObject> cities() { return L("areas").stream().flatMap(a -> ls(a.get("cities")).stream()).collect(Collectors.toList()); }

	/** area: a district, city or province id or name; a hospital is in the district its address starts with. */
	boolean inArea(JSONObject h, String area) {
		if (area.isEmpty() || area.equals("-1")) return true;
		for (JSONObject a : L("areas"))
			for (JSONObject c : ls(a.get("cities")))
				if (g(c, "areaId").equals(g(h, "areaId")) && (c.containsValue(area) || area.equals(g(a, "areaId")) || area.equals(g(a, "areaName"))
						|| c.containsKey("cities") && ls(c.get("cities")).stream().anyMatch(t -> t.containsValue(area) && g(h, "address").startsWith(g(t, "areaName"))))) return true;
		return false;
	}

	String city(JSONObject h) { return g(filter(cities(), c -> g(c, "areaId").equals(g(h, "areaId"))).get(0), "areaName"); }

	JSONObject faculty(String id) {
		for (JSONObject f : L("faculties")) {
			if (g(f, "facultyId").equals(id)) return f;
			for (JSONObject s : ls(f.get("sub"))) if (g(s, "facultyId").equals(id)) return s;
		}
		throw err("未找到科室 " + id);
	}

	String fname(String id) { return g(faculty(id), "facultyName"); }

	/** id: a base faculty (a parent takes in its subs) or "hospitalId-facultyId". */
	boolean facOk(JSONObject d, String id) {
		String f = g(d, "facultyId");
		if (id.isEmpty() || id.equals("-1") || id.equals(f)) return true;
		if (id.contains("-")) return id.equals(g(d, "hospitalId") + "-" + f);
		return ls(faculty(id).get("sub")) != null && ls(faculty(id).get("sub")).stream().anyMatch(s -> g(s, "facultyId").equals(f));
	}

	JSONObject hospital(String id) { return find("hospitals", "hospitalId", id); }

	JSONObject hd(JSONObject d) { return hospital(g(d, "hospitalId")); }

	List<JSONObject> docsOf(JSONObject h) { return filter(L("doctors"), d -> g(d, "hospitalId").equals(g(h, "hospitalId"))); }

	double km(Q q, JSONObject at) {
		if (!q.has("addressLat") || !q.has("addressLng")) return -1;
		double a = Math.toRadians(q.p.getDoubleValue("addressLat")), b = Math.toRadians(at.getDoubleValue("lat"));
		double dl = Math.toRadians(at.getDoubleValue("lng") - q.p.getDoubleValue("addressLng"));
		return 6371 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(dl)));
	}

	/** Within the "distance" (km) sent, nearest first. */
	<T> List<T> near(Q q, List<T> l, Function<T, JSONObject> at) {
		double max = q.has("distance") ? q.p.getDoubleValue("distance") : 0;
		List<T> r = filter(l, t -> max <= 0 || km(q, at.apply(t)) <= max);
		r.sort(Comparator.comparingDouble(t -> km(q, at.apply(t))));
		return r;
	}

	static String dist(double km) { return km < 0 ? "" : String.format("%.1fkm", km); }

	String level(String kind, String id, String key) { return g(find(kind, "levelId", id), key); }

	String fav(Q q, String type, String id) { return q.u != null && q.u.getJSONArray("collects").contains(type + ":" + id) ? "1" : "0"; }

	// ---------------------------------------------------------------- beans

	JSONObject doc(JSONObject d, Q q) {
		JSONObject h = hd(d);
		String id = g(d, "doctorId"), fn = fname(g(d, "facultyId")), sp = String.join("、", skills(d));
		return with(d, "type", "3", "id", id, "avatar", "", "isBookable", bk(d) ? "1" : "0", "bookSort", bs(d), "priceRange", d.getOrDefault("priceRange", d.get("price")), "fullGrade", level("doctorLevels", g(d, "levelId"), "levelName"),
				"hospitalName", h.get("hospitalName"), "facultyId", g(h, "hospitalId") + "-" + g(d, "facultyId"), "facultyName", fn,
				"hospitalFacultyFullName", h.get("hospitalName") + " " + fn, "specialize", sp, "distance", dist(km(q, h)), "city", city(h),
				"skillList", map(skills(d), s -> o("name", s, "count", "" + comments.stream().filter(c -> g(c, "doctorId").equals(id) && g(c, "tag").contains(s)).count())),
				"specializeLinks", map(filter(L("items"), i -> sp.contains(g(i, "name"))), i -> o("id", i.get("id"), "name", i.get("name"), "type", i.get("type"))),
				"isFavorite", fav(q, "1", id));
	}

	JSONObject facItem(JSONObject h, String f) {
		List<JSONObject> ds = filter(docsOf(h), d -> g(d, "facultyId").equals(f));
		String id = g(h, "hospitalId") + "-" + f;
		return o("type", "4", "id", id, "facultyId", id, "facultyName", fname(f), "name", fname(f), "doctorCount", "" + ds.size(), "city", city(h),
				"hospitalId", h.get("hospitalId"), "hospitalName", h.get("hospitalName"),
				"specialize", ds.stream().flatMap(d -> skills(d).stream()).distinct().collect(Collectors.joining("、")));
	}

	JSONObject hosp(JSONObject h, Q q) {
		List<JSONObject> ds = docsOf(h);
		List<String> fs = (List) h.getJSONArray("facultyIds");
		JSONArray groups = new JSONArray();
		for (JSONObject p : L("faculties")) {
			JSONArray subs = map(filter(fs, f -> facOk(o("facultyId", f), g(p, "facultyId"))), f -> facItem(h, f));
			if (!subs.isEmpty()) groups.add(o("facultyId", p.get("facultyId"), "facultyName", p.get("facultyName"), "subFaculty", subs));
		}
		return with(h, "type", "2", "id", h.get("hospitalId"), "name", h.get("hospitalName"), "grade", level("hospitalLevels", g(h, "levelId"), "short"),
				"fullGrade", level("hospitalLevels", g(h, "levelId"), "levelName"), "phone", new JSONArray(Collections.singletonList(o("name", "总机", "phone", h.get("tel")))),
				"doctorCount", "" + ds.size(), "doctorNo", "" + ds.size(), "bookableFacultyCount", "" + ds.stream().filter(BackendServer::bk).map(d -> g(d, "facultyId")).distinct().count(),
				"city", city(h), "distance", dist(km(q, h)), "statisfaction", g(h, "score"), "featureFaculty", fs.stream().map(this::fname).collect(Collectors.joining("、")), "facultyList", groups);
	}

	JSONObject office(JSONObject f, List<JSONObject> docs) {
		JSONObject r = with(f, "rank", "0", "count", "" + filter(docs, d -> facOk(d, g(f, "facultyId"))).size());
		if (f.containsKey("sub")) r.put("subFaculty", map(ls(r.remove("sub")), s -> office(s, docs)));
		return r;
	}

	JSONObject area(JSONObject a) {
		JSONObject r = with(a, "count", "" + filter(L("hospitals"), h -> inArea(h, g(a, "areaId"))).size());
		if (a.containsKey("cities")) r.put("listCity", map(ls(r.remove("cities")), this::area));
		return r;
	}

	boolean docMatch(JSONObject d, String kw) { return (g(d, "name") + skills(d) + g(hd(d), "hospitalName") + fname(g(d, "facultyId"))).contains(kw); }

	List<JSONObject> doctors(Q q, String kw) {
		return filter(L("doctors"), d -> docMatch(d, kw) && inArea(hd(d), q.s("areaId")) && facOk(d, q.s("facultyId"))
				&& (!q.has("doctorLevelId") || q.s("doctorLevelId").equals(g(d, "levelId"))) && (!q.has("hospitaLevelId") || q.s("hospitaLevelId").equals(g(hd(d), "levelId"))));
	}

	static <T extends JSONObject> List<T> best(List<T> l) {
		l.sort((a, b) -> b.getIntValue("score") - a.getIntValue("score"));
		return l;
	}

	JSONObject rank(JSONObject r, Q q, int n) {
		boolean hos = "2".equals(g(r, "rankType"));
		List<JSONObject> l = best(hos ? filter(L("hospitals"), h -> inArea(h, g(r, "areaId")))
				: filter(L("doctors"), d -> facOk(d, g(r, "facultyId")) && inArea(hd(d), g(r, "areaId"))));
		return o("rankId", r.get("rankId"), "rankName", r.get("rankName"), "rankType", r.get("rankType"), "isFavorite", fav(q, "2", g(r, "rankId")),
				hos ? "hospitalList" : "doctorList", map(l.subList(0, Math.min(n, l.size())), x -> hos ? hosp(x, q) : doc(x, q)));
	}

	JSONObject item(String id) { return find("items", "id", id); }

	/** Item types: 0 symptom, 1 operation, 2 check, 3 disease (4 drug, 5 store). t: "0" diseases and symptoms, "1" checks, "2" operations. */
	static boolean typeOk(JSONObject i, String t) { return t.isEmpty() || has(t.equals("0") ? "0,3" : t.equals("1") ? "2" : "1", g(i, "type")); }

	static boolean searchOk(JSONObject i, String s) { return s.isEmpty() || g(i, "part").equals(s) || has(g(i, "groups"), s) || g(i, "name").contains(s); }

	/** In the body part, or in one of its sub parts. */
	boolean inPart(JSONObject i, String id) { return g(i, "part").equals(id) || g(find("parts", "id", g(i, "part")), "up").equals(id); }

	static JSONObject sub(JSONObject i) { return o("id", i.get("id"), "name", i.get("name"), "type", i.get("type"), "isHot", i.get("isHot")); }

	List<String> tagNames(JSONObject i) { return (List) seed.getJSONObject("tagNames").getJSONArray(g(i, "type")); }

	JSONArray tags(Q q, String key) {
		List<String> l = tagNames(item(q.s(key)));
		JSONArray r = map(l, n -> o("tagId", "" + (l.indexOf(n) + 1), "name", n));
		// the related lists, under the tag ids the app's detail fragments know: xgjb diseases, xgzz symptoms
		if (!key.equals("diseaseId")) r.add(o("tagId", "xgjb", "name", "相关疾病"));
		if (key.equals("diseaseId") || key.equals("checkId")) r.add(o("tagId", "xgzz", "name", "相关症状"));
		return r;
	}

	JSONObject tagContent(Q q, String key) {
		JSONObject i = item(q.s(key)), own = i.getJSONObject("tagTexts");
		List<String> l = tagNames(i);
		int t = q.i("tagId", 0);
		if (t < 1 || t > l.size()) throw err("未找到标签 " + q.s("tagId"));
		String n = l.get(t - 1), txt = own != null && own.containsKey(n) ? g(own, n) : n.equals("症状") && !g(i, "symptom").isEmpty()
				? g(i, "symptom") : g(i, "desc") + " 相关科室：" + fname(g(i, "fac")) + "。";
		return o("content", "<h3>" + i.get("name") + " · " + n + "</h3><p>" + txt + "</p>", "isFavorite", fav(q, "0", q.s(key)));
	}

	List<JSONObject> relatedDocs(JSONObject i) {
		List<JSONObject> l = filter(L("doctors"), d -> skills(d).contains(g(i, "name")));
		return l.isEmpty() ? filter(L("doctors"), d -> facOk(d, g(i, "fac"))) : l;
	}

	JSONObject store(Q q) { return find("stores", "id", q.s("id")); }

	JSONObject drug(Q q) { return find("drugs", "id", q.s("id")); }

	JSONArray tips(JSONObject s) { return map(s.getJSONArray("tips"), t -> o("name", t, "info", seed.getJSONObject("tips").get(t))); }

	// ---------------------------------------------------------------- users, orders

	void newUser(String phone, String pw) {
		String uid = "" + (++seq);
		JSONArray vs = new JSONArray();
		for (JSONObject v : L("vouchers")) {
			long exp = now() + v.getLongValue("days") * 86400000L;
			vs.add(o("voucherNo", "V" + uid + vs.size(), "money", v.get("money"), "status", exp < now() ? "3" : "1",
					"expired", exp < now() ? -v.getLongValue("days") + "天前" : "剩余" + v.getLongValue("days") + "天",
					"expiredDate", fmt("yyyy-MM-dd", exp)));
		}
		users.put(phone, o("uid", uid, "phone", phone, "password", pw, "avatarUrl", "", "collects", new JSONArray(), "vouchers", vs,
				"friends", new JSONArray(), "records", new JSONArray(), "consults", new JSONObject(), "withdrawn", 0, "invitedBy", ""));
	}

	static JSONObject loginBean(Q q) { return o("token", q.s("token"), "uid", q.u.get("uid"), "phone", q.u.get("phone"), "avatar", q.u.get("avatarUrl"), "avatarUrl", q.u.get("avatarUrl"), "isWXValid", q.u.containsKey("wxCode") ? "1" : "0"); }

	static String phone(Q q) {
		for (String k : new String[]{"phone", "mobile", "account", "tel"}) if (q.has(k)) return q.s(k);
		return "";
	}

	/** Checks the password and the code sent by user/getmsgcode for this phone. */
	String checkCode(Q q, String type) {
		String ph = phone(q);
		if (q.s("password").length() < 6) throw err("密码至少6位");
		if (!q.s("code").equals(codes.get(type + ph))) throw err("验证码错误");
		codes.remove(type + ph);
		return ph;
	}

	int bonus(JSONObject u) { return u.getJSONArray("friends").size() * seed.getIntValue("inviteBonus"); }

	int available(JSONObject u) { return seed.getIntValue("startBalance") + bonus(u) - u.getIntValue("withdrawn"); }

	JSONObject order(Q q) {
		for (JSONObject o : orders) if (g(o, "orderId").equals(q.s("orderId")) && o.get("uid").equals(q.u.get("uid"))) return tick(o);
		throw err("订单不存在");
	}

	/** Status 0 is confirmed (price fixed, status 1) after confirmSeconds; status 1 expires (7) after paySeconds; paid (2) is registered (3) from the day before the visit. */
	JSONObject tick(JSONObject o) {
		if (has("2", g(o, "status")) && fmt("yyyy-MM-dd", now() + 86400000L).compareTo(g(o, "bookingDate")) >= 0) o.put("status", "3");
		if (has("0", g(o, "status")) && now() >= o.getLongValue("deadline")) {
			o.putAll(o("status", "1", "price", g(o, "priceRange").split("-")[0], "deadline", now() + seed.getLongValue("paySeconds") * 1000));
		}
		if (has("1", g(o, "status")) && now() >= o.getLongValue("deadline")) { release(o); o.put("status", "7"); }
		boolean open = has("0,1", g(o, "status"));
		o.putAll(o("remindTime", "" + (open ? (o.getLongValue("deadline") - now()) / 1000 : 0), "bookEndTime", open ? fmt("yyyy-MM-dd HH:mm:ss", o.getLongValue("deadline")) : "",
				"statusName", seed.getJSONObject("statusNames").getOrDefault(g(o, "status"), "")));
		return o;
	}

	void setStatus(JSONObject o, String from, String to) {
		if (!has(from, g(o, "status"))) throw err("当前订单状态不能进行此操作");
		o.put("status", to);
		tick(o);
	}

	JSONObject voucher(JSONObject u, String no) {
		for (JSONObject v : ls(u.get("vouchers"))) if (g(v, "voucherNo").equals(no)) return v;
		throw err("代金券不存在");
	}

	void release(JSONObject o) {
		if (!g(o, "voucherNo").isEmpty()) voucher(users.get(g(o, "owner")), g(o, "voucherNo")).put("status", "1");
		o.putAll(o("voucherNo", "", "voucherMoney", "0"));
	}

	static int due(JSONObject o) { return Math.max(0, (int) (o.getDoubleValue("price") - o.getDoubleValue("voucherMoney"))); }

	/** Payment stand-in: only an order a voucher covers in full becomes paid (2); others stay unpaid. */
	boolean paidByVoucher(JSONObject o) {
		if (!"1".equals(g(o, "status"))) throw err("当前订单状态不能支付");
		if (due(o) > 0) return false;
		o.put("payDate", fmt("yyyy-MM-dd HH:mm:ss", now()));
		setStatus(o, "1", "2");
		return true;
	}

	/** The doctor's sessions ("days": weekday 1-7 then dtype) with places left on the day of ms. */
	JSONArray sessions(JSONObject d, long ms) {
		JSONArray r = new JSONArray();
		String day = fmt("yyyy-MM-dd", ms);
		for (String s : g(d, "days").split(","))
			if (s.length() == 2 && s.startsWith(fmt("u", ms)) && orders.stream().filter(o -> g(o, "doctorId").equals(g(d, "doctorId")) && g(o, "bookingDate").equals(day)
					&& g(o, "dtype").equals(s.substring(1)) && has("0,1,2,3,6", g(o, "status"))).count() < seed.getIntValue("quota"))
				r.add(o("dtype", s.substring(1), "type", bs(d)));
		return r;
	}

	// ---------------------------------------------------------------- routes

	void r(String path, H h) { routes.put(path, h); }

	void a(String path, H h) { routes.put(path, h); auth.add(path); }

	void routes() {
		r("", q -> null);
		// base data
		r("area/provice", q -> o("list", map(L("areas"), this::area)));
		r("area/getBookingCity", q -> map(filter(cities(), c -> L("doctors").stream().anyMatch(d -> bk(d) && g(hd(d), "areaId").equals(g(c, "areaId")))), this::area));
		r("faculty/getBaseFaculty", q -> o("list", map(L("faculties"), f -> office(f, L("doctors")))));
		r("hospital/level", q -> L("hospitalLevels"));
		r("doctor/level", q -> L("doctorLevels"));
		r("booking/hospitalList", q -> o("list", map(filter(L("hospitals"), h -> inArea(h, q.s("areaId")) && docsOf(h).stream().anyMatch(BackendServer::bk)),
				h -> o("hospitalId", h.get("hospitalId"), "hospitalName", h.get("hospitalName"), "count", "" + filter(docsOf(h), BackendServer::bk).size()))));
		r("booking/facultyList", q -> {
			List<JSONObject> ds = filter(L("doctors"), d -> bk(d) && (!q.has("hospitalId") || q.s("hospitalId").equals(g(d, "hospitalId"))));
			Predicate<JSONObject> some = f -> !"0".equals(g(f, "count"));
			return o("list", filter(map(L("faculties"), f -> { JSONObject r = office(f, ds); r.put("subFaculty", filter(ls(r.get("subFaculty")), some)); return r; }), (Predicate) some));
		});
		// home, search, doctors
		r("doctor/hottag", q -> map(filter(L("items"), i -> "1".equals(g(i, "isHot"))), i -> i.get("name")));
		r("area/banner", q -> L("banners"));
		r("hospital/getHospitalNearBy", q -> o("list", map(page(q, near(q, L("hospitals"), h -> h)), h -> hosp(h, q))));
		r("drug/getDrugStoreNearBy", q -> o("list", map(page(q, near(q, L("stores"), s -> s)), s -> with(s, "distance", dist(km(q, s)), "tips", tips(s)))));
		r("hospital_addr/getDoctorNearby", q -> o("list", map(page(q, near(q, doctors(q, ""), this::hd)), d -> doc(d, q))));
		r("doctor/search", q -> o("list", map(page(q, doctors(q, q.s("keyword"))), d -> doc(d, q))));
		r("doctor/ranking", q -> o("list", map(page(q, best(doctors(q, q.s("keyword")))), d -> doc(d, q))));
		r("doctor/reSearch", q -> {
			Set<String> names = new LinkedHashSet<>();
			for (String[] k : new String[][]{{"doctors", "name"}, {"hospitals", "hospitalName"}, {"items", "name"}}) for (JSONObject j : L(k[0])) names.add(g(j, k[1]));
			for (JSONObject f : L("faculties")) for (JSONObject s : ls(f.get("sub"))) names.add(g(s, "facultyName"));
			return map(filter(names, n -> q.has("keyword") && n.contains(q.s("keyword"))), n -> o("name", n));
		});
		r("booking/getSearch", q -> {
			String s = q.s("search"), area = q.s("areaName"), t = q.s("type");
			List<List> all = Arrays.asList(map(filter(L("items"), i -> g(i, "name").contains(s)), i -> {
						List<JSONObject> ds = filter(relatedDocs(i), d -> inArea(hd(d), area));
						return o("type", "1", "id", i.get("id"), "name", i.get("name"), "hospitalCount", "" + ds.stream().map(d -> g(d, "hospitalId")).distinct().count(), "doctorCount", "" + ds.size());
					}),
					map(filter(L("hospitals"), h -> inArea(h, area) && ((g(h, "hospitalName") + g(h, "address")).contains(s) || docsOf(h).stream().anyMatch(d -> skills(d).contains(s)))), h -> hosp(h, q)),
					map(filter(L("doctors"), d -> docMatch(d, s) && inArea(hd(d), area)), d -> doc(d, q)),
					L("hospitals").stream().filter(h -> inArea(h, area)).flatMap(h -> ((List<String>) (List) h.getJSONArray("facultyIds")).stream().map(f -> facItem(h, f)))
							.filter(f -> (g(f, "facultyName") + g(f, "hospitalName")).contains(s)).collect(Collectors.toList()));
			JSONArray r = new JSONArray();
			for (int k = 1; k <= 4; k++) {
				List l = all.get(k - 1);
				if (t.equals("" + k) || (t.isEmpty() || t.equals("0")) && !l.isEmpty())
					r.add(o("type", "" + k, "name", "疾病医院医生科室".substring(k * 2 - 2, k * 2), "count", "" + l.size(), "list", t.equals("" + k) ? page(q, l) : l.subList(0, Math.min(2, l.size()))));
			}
			return r;
		});
		r("doctor/detail", q -> {
			JSONObject d = doc(find("doctors", "doctorId", q.s("doctorId")), q);
			return with(d, "shareContent", d.get("name") + " " + d.get("fullGrade") + "，" + d.get("hospitalFacultyFullName") + "，擅长" + d.get("specialize"),
					"shareImage", seed.get("doctorShareUrl") + "?doctorId=" + d.get("doctorId"));
		});
		r("doctor/comment", q -> {
			List<JSONObject> l = filter(comments, c -> g(c, "doctorId").equals(q.s("doctorId")) && g(c, "tag").contains(q.s("tag").replace("全部", "")));
			l.sort((a, b) -> g(b, "time").compareTo(g(a, "time")));
			return page(q, l);
		});
		r("doctor/match", q -> {
			List<String> words = filter(Arrays.asList(q.s("diseases").split("[,，、;\\s]+")), w -> !w.isEmpty());
			Function<JSONObject, Integer> score = d -> words.isEmpty() ? 0 : 100 * (int) words.stream().filter(w -> skills(d).stream().anyMatch(s -> w.contains(s) || s.contains(w))).count() / words.size();
			JSONObject d = find("doctors", "doctorId", q.s("doctorId")), b = L("doctors").stream().filter(x -> x != d).max(Comparator.comparing(score).thenComparingInt(x -> x.getIntValue("score"))).get();
			return o("match", "" + score.apply(d), "recommentMatch", "" + score.apply(b), "recommentDoctor", doc(b, q));
		});
		r("booking/doctorList", q -> {
			JSONObject r = o("list", map(page(q, filter(doctors(q, ""), d -> bk(d) && (!q.has("hospitalId") || q.s("hospitalId").equals(g(d, "hospitalId"))))), d -> doc(d, q)));
			if (q.has("hospitalId")) r.put("hospital", hosp(hospital(q.s("hospitalId")), q));
			if (q.has("hospitalId") && q.has("facultyId")) r.put("faculty", facItem(hospital(q.s("hospitalId")), q.s("facultyId").replaceAll(".*-", "")));
			return r;
		});
		// hospital, faculty, rank
		r("hospital/baseInfo", q -> hosp(hospital(q.s("hospitalId")), q));
		r("hospital/introduction", q -> o("intro", hospital(q.s("hospitalId")).get("intro")));
		r("faculty/introduction", q -> {
			String[] id = q.s("facultyId").split("-");
			String in = g(faculty(id[id.length - 1]), "intro");
			if (id.length == 1) return o("intro", in);
			JSONObject f = facItem(hospital(id[0]), id[1]);
			return o("intro", g(f, "hospitalName") + g(f, "facultyName") + "：" + in + "本科室共有" + g(f, "doctorCount") + "位医生，擅长" + g(f, "specialize") + "。");
		});
		r("hospital/faculty", q -> {
			List<JSONObject> ds = filter(L("doctors"), d -> facOk(d, q.s("facultyId"))), l = filter(ds, d -> q.s("specialize").replace("全部", "").isEmpty() || skills(d).contains(q.s("specialize")));
			Map<String, Long> sp = new LinkedHashMap<>(Collections.singletonMap("全部", (long) ds.size()));
			ds.stream().flatMap(d -> skills(d).stream()).forEach(s -> sp.merge(s, 1L, Long::sum));
			return o("count", "" + l.size(), "specialize", map(sp.keySet(), s -> o("name", s, "count", "" + sp.get(s))), "doctorList", map(page(q, l), d -> doc(d, q)));
		});
		r("rank/getRankCategory", q -> {
			Function<String, JSONArray> c = k -> map(filter(L("ranks"), x -> g(x, "cat").equals(k)), x -> rank(x, q, 3));
			return o("general", c.apply("general").get(0), "faculty", c.apply("faculty"), "district", c.apply("district"));
		});
		r("rank/ranklist", q -> map(filter(L("ranks"), x -> g(x, "cat").equals(q.s("rankId")) || g(x, "rankId").equals(q.s("rankId"))), x -> rank(x, q, 3)));
		r("rank/ranklistDetail", q -> rank(find("ranks", "rankId", q.s("rankId")), q, 100));
		// disease knowledge, drug stores, topics
		r("disease/index", q -> {
			Function<String, JSONArray> parts = k -> map(filter(L("parts"), p -> g(p, "cat").equals(k)),
					p -> with(p, "image", "", "subBodyParts", map(filter(L("parts"), s -> g(s, "up").equals(g(p, "id"))), BackendServer::sub)));
			return o("groups", L("groups"), "bodyParts", parts.apply("0"), "checkCategory", parts.apply("1"), "operationCategory", parts.apply("2"),
					"hotDisease", map(filter(L("items"), i -> "1".equals(g(i, "isHot")) && "3".equals(g(i, "type"))), i -> o("name", i.get("name"), "count", "" + relatedDocs(i).size())));
		});
		// diseases only: the app opens every entry of these two lists as a disease
		r("disease/getDiseaseList", q -> page(q, filter(L("items"), i -> "3".equals(g(i, "type")) && searchOk(i, q.s("search")))));
		r("disease/getCommonDisease", q -> map(filter(L("items"), i -> "1".equals(g(i, "isHot")) && "3".equals(g(i, "type")) && (inPart(i, q.s("id")) || searchOk(i, q.s("id")))), BackendServer::sub));
		r("disease/getSymptomByPart", q -> map(page(q, filter(L("items"), i -> inPart(i, q.s("id")) && typeOk(i, q.s("type")))), BackendServer::sub));
		String[][] kinds = {{"", "disease"}, {"Symptom", "symptom"}, {"Check", "check"}, {"Operation", "operation"}};
		for (String[] k : kinds) {
			r("disease/get" + k[0] + "Tags", q -> tags(q, k[1] + "Id"));
			r("disease/get" + k[0] + "TagContent", q -> tagContent(q, k[1] + "Id"));
		}
		for (String t : new String[]{"3", "0"})
			r(t.equals("3") ? "disease/getRelatedDisease" : "disease/getRelatedSymptom", q -> filter(L("items"), i -> t.equals(g(i, "type"))
					&& !g(i, "id").equals(q.s("id")) && (g(i, "part").equals(g(item(q.s("id")), "part")) || g(i, "fac").equals(g(item(q.s("id")), "fac")))));
		r("disease/getRelatedDoctor", q -> page(q, map(relatedDocs(item(q.s("diseaseId"))), d -> doc(d, q))));
		r("disease/getRelatedDoctorNearBy", q -> page(q, map(near(q, relatedDocs(item(q.s("diseaseId"))), this::hd), d -> doc(d, q))));
		List<JSONObject> pool = new ArrayList<>(L("items"));
		pool.addAll(L("drugs"));
		pool.addAll(L("stores"));
		r("disease/reSearch", q -> q.has("keyword") ? filter(pool, i -> g(i, "name").contains(q.s("keyword")))
				: page(q, filter(pool, i -> (!q.has("type") || q.s("type").equals(g(i, "type"))) && g(i, "name").contains(q.s("search")))));
		r("disease/search", q -> map(filter(L("items"), i -> q.has("keyword") && g(i, "name").contains(q.s("keyword"))), i -> o("name", i.get("name"))));
		r("disease/getStoreBrief", q -> with(store(q), "tips", tips(store(q))));
		r("disease/getStoreDrugList", q -> page(q, map(store(q).getJSONArray("drugIds"), d -> find("drugs", "id", (String) d))));
		r("disease/getStoreCert", q -> store(q).getJSONArray("certs"));
		// brief and leaflet: rows of {name: label, info: value}, as the app's drug list adapters read them
		r("disease/getDrugBrief", q -> map(Arrays.asList("药品名称:name", "生产企业:company", "规格:standard", "参考价格:price"), k -> o("name", k.split(":")[0], "info", drug(q).get(k.split(":")[1]))));
		r("disease/getDrugDesc", q -> Arrays.asList(o("name", "适应症", "info", drug(q).get("desc"))));
		r("disease/getDrugConsultation", q -> page(q, ls(drug(q).get("consult"))));
		r("disease/getDrugExp", q -> page(q, ls(drug(q).get("exp"))));
		r("topic/getList", q -> page(q, filter(L("topics"), t -> !q.has("type") || q.s("type").equals(g(t, "type")))));
		// account
		r("user/getmsgcode", q -> {
			String ph = phone(q), t = q.s("msgType");
			if (!ph.matches("1\\d{10}")) throw err("手机号格式不正确");
			if (t.equals("register") == users.containsKey(ph)) throw err(t.equals("register") ? "该手机号已注册" : "该手机号未注册");
			codes.put(t + ph, seed.getString("smsCode"));
			q.msg = "验证码已发送";
			return null;
		});
		r("user/register", q -> {
			if (users.containsKey(phone(q))) throw err("该手机号已注册");
			newUser(checkCode(q, "register"), q.s("password"));
			return null;
		});
		r("user/FindPassword", q -> {
			if (!users.containsKey(phone(q))) throw err("该手机号未注册");
			users.get(checkCode(q, "findpasswd")).put("password", q.s("password"));
			return null;
		});
		r("user/login", q -> {
			q.u = users.get(phone(q));
			if (q.u == null || !g(q.u, "password").equals(q.s("password"))) throw err("手机号或密码错误");
			q.p.put("token", UUID.randomUUID().toString().replace("-", ""));
			tokens.put(q.s("token"), q.u);
			return loginBean(q);
		});
		a("user/getUserInfo", BackendServer::loginBean);
		a("upload/qiniuToken", q -> {
			String t = "up" + q.u.get("uid") + "-" + UUID.randomUUID();
			upTokens.add(t);
			return o("token", t);
		});
		a("user/uploadAvatar", q -> {
			if (!files.containsKey(q.s("img"))) throw err("图片未上传");
			q.u.put("avatarUrl", "http://" + q.host + "/qiniu/" + q.s("img"));
			return loginBean(q);
		});
		r("user/upgrade", q -> {
			JSONObject u = seed.getJSONObject("upgrade");
			Function<String, Long> n = s -> { long v = 0; String[] x = (s + ".0.0").split("\\."); for (int k = 0; k < 3; k++) v = v * 1000 + (x[k].matches("\\d+") ? Long.parseLong(x[k]) : 0); return v; };
			String v = q.head.containsKey("version") ? g(q.head, "version") : q.s("version");
			String c = v.isEmpty() ? "0" : n.apply(v) < n.apply(g(u, "minVersion")) ? "2" : n.apply(v) < n.apply(g(u, "latestVersion")) ? "1" : "0";
			return with(u, "upgradeCode", c, "msg", c.equals("0") ? "已是最新版本" : u.get("msg"));
		});
		r("doctor/feedback", q -> {
			if (q.s("content").isEmpty()) throw err("请填写反馈内容");
			feedback.add(with(q.p, "time", fmt("yyyy-MM-dd HH:mm", now())));
			return null;
		});
		// booking and orders
		r("booking/detail", q -> {
			JSONObject d = find("doctors", "doctorId", q.s("doctorId"));
			long day;
			try { day = new SimpleDateFormat("yyyy-MM-dd").parse(q.s("datetime")).getTime(); } catch (Exception e) { day = now(); }
			JSONArray s = new JSONArray();
			for (int k = 0; k < 7; k++, day += 86400000L) s.add(o("date", fmt("yyyy-MM-dd", day), "week", week(day), "bookingDetails", sessions(d, day)));
			return o("priceRange", d.getOrDefault("priceRange", d.get("price")), "schedules", s);
		});
		a("booking/submit", q -> {
			JSONObject d = find("doctors", "doctorId", q.s("doctorId")), h = hd(d), s = o("seller", "");
			long ms = q.p.getLongValue("bookingTime") * 1000;
			if (!bk(d)) throw err("该医生暂不可预约");
			if (q.s("patientName").isEmpty() || q.s("patientPhone").isEmpty()) throw err("请填写就诊人信息");
			if (sessions(d, ms).stream().noneMatch(x -> g((JSONObject) x, "dtype").equals(q.s("dtype")))) throw err("该时段已约满或不出诊");
			boolean priced = !"0".equals(g(d, "price"));
			String id = "" + (++seq);
			JSONObject od = with(doc(d, q), "orderId", id, "orderNo", "YY" + fmt("yyyyMMdd", now()) + id, "status", priced ? "1" : "0", "doctorName", d.get("name"),
					"bookingDate", fmt("yyyy-MM-dd", ms), "week", week(ms), "dtype", q.s("dtype"), "bookType", q.has("type") ? q.s("type") : bs(d),
					"patientName", q.s("patientName"), "patientPhone", q.s("patientPhone"), "remark", q.s("remark"), "sellerName", seed.getJSONObject("seller").get("name"),
					"sellerPhone", seed.getJSONObject("seller").get("phone"), "createDate", fmt("yyyy-MM-dd HH:mm:ss", now()), "payDate", "", "isTimeOut", "0", "timeOutTip", "",
					"voucherNo", "", "voucherMoney", "0", "img", new JSONArray(), "comment", new JSONObject(), "uid", q.u.get("uid"), "owner", q.u.get("phone"),
					"deadline", now() + 1000 * seed.getLongValue(priced ? "paySeconds" : "confirmSeconds"));
			orders.add(0, od);
			return tick(od);
		});
		a("booking/bookingList", q -> {
			JSONObject tabs = o("1", "0", "2", "1", "3", "2,3,6", "4", "4", "5", "5,7,8,9,12,13,14,15");
			List<JSONObject> mine = filter(orders, x -> x.get("uid").equals(q.u.get("uid")) && tick(x) != null);
			Function<String, List<JSONObject>> tab = t -> filter(mine, x -> t.isEmpty() ? x.getIntValue("remindTime") > 0 : t.equals("0") || has(g(tabs, t), g(x, "status")));
			List<JSONObject> l = tab.apply(q.s("orderStatus")), pg = page(q, l);
			return o("count", "" + l.size(), "more", !pg.isEmpty() && l.get(l.size() - 1) != pg.get(pg.size() - 1) ? "1" : "0",
					"countList", map(Arrays.asList("1", "2", "3", "4", "5", "0"), k -> "" + tab.apply(k).size()), "list", pg);
		});
		a("booking/orderDetail", this::order);
		r("booking/bookingCancelExcuse", q -> seed.get("cancelReasons"));
		a("booking/cancel", q -> {
			JSONObject od = order(q);
			setStatus(od, "0,1,2,3,6", "5");
			release(od);
			if (q.has("remark")) od.put("remark", q.s("remark"));
			return null;
		});
		a("booking/confirmPay", q -> { setStatus(order(q), "2,3,6", "4"); return null; });
		a("booking/addComment", q -> {
			JSONObject od = order(q);
			if (!"4".equals(g(od, "status")) || od.getJSONObject("comment").containsKey("content")) throw err("该订单不能评价");
			int star = Math.max(1, Math.min(5, (int) Math.round(q.p.getDoubleValue("star"))));
			String ph = g(q.u, "phone"), eff = q.has("effect") ? q.s("effect") : seed.getJSONArray("effects").getString(star);
			JSONObject c = o("content", q.s("content"), "effect", eff, "star", "" + star, "tag", q.s("tag"));
			od.put("comment", c);
			comments.add(0, with(c, "doctorId", od.get("doctorId"), "patient", ph.substring(0, 3) + "****" + ph.substring(7), "time", fmt("yyyy-MM-dd HH:mm", now())));
			return c;
		});
		a("booking/addComplain", q -> { setStatus(order(q), "2,3,4,9,12,13,14", "15"); return null; });
		a("booking/getPrice", q -> {
			JSONObject od = order(q);
			if (!"1".equals(g(od, "status"))) throw err("当前订单状态不能使用代金券");
			release(od);
			if (q.has("voucherNo")) {
				JSONObject v = voucher(q.u, q.s("voucherNo"));
				if (!"1".equals(g(v, "status"))) throw err("该代金券不可用");
				v.put("status", "2");
				od.putAll(o("voucherNo", v.get("voucherNo"), "voucherMoney", v.get("money")));
			}
			return "" + due(od);
		});
		a("booking/aliPay", q -> {
			JSONObject od = order(q);
			return paidByVoucher(od) ? "" : "partner=\"stub\"&out_trade_no=\"" + od.get("orderNo") + "\"&subject=\"" + od.get("hospitalFacultyFullName") + "\"&total_fee=\"" + due(od) + "\"";
		});
		a("booking/pay", q -> {
			if (q.has("voucherNo") && !q.s("voucherNo").equals(g(order(q), "voucherNo"))) routes.get("booking/getPrice").run(q);
			JSONObject od = order(q);
			long ts = now() / 1000;
			return paidByVoucher(od) ? null : o("appid", "stub", "partnerid", "stub", "prepayid", "wx" + od.get("orderNo"), "package", "Sign=WXPay",
					"noncestr", Long.toHexString(ts), "timestamp", "" + ts, "sign", Integer.toHexString((od.get("orderNo") + "" + ts).hashCode()), "totalFee", "" + due(od));
		});
		// vouchers, invites, cash, collections, consult
		a("user/getVouchersList", q -> page(q, ls(q.u.get("vouchers"))));
		JSONObject iv = seed.getJSONObject("invite");
		a("user/getUserIntiveCode", q -> with(iv, "content", iv.get("content") + " " + q.u.get("phone"), "invite", q.u.get("phone"), "money", seed.get("inviteBonus"),
				"phone", q.u.get("invitedBy"), "picture", "", "url", iv.get("url") + "?code=" + q.u.get("phone")));
		a("user/myRecommend", q -> page(q, ls(q.u.get("friends"))));
		a("user/addRecommend", q -> {
			JSONObject by = users.get(q.s("codeStr"));
			if (by == null || by == q.u || !g(q.u, "invitedBy").isEmpty()) throw err(by == null ? "邀请码不存在" : by == q.u ? "不能填写自己的邀请码" : "已填写过邀请码");
			q.u.put("invitedBy", by.get("phone"));
			by.getJSONArray("friends").add(0, o("phone", q.u.get("phone"), "recommDate", fmt("yyyy-MM-dd", now())));
			q.msg = "邀请码填写成功";
			return null;
		});
		H invite = q -> o("invitations", "" + q.u.getJSONArray("friends").size(), "available", "" + available(q.u), "bonus", "" + bonus(q.u), "activityImage", "",
				"share", o("title", iv.get("title"), "content", iv.get("content") + " " + q.u.get("phone"), "link", iv.get("url") + "?code=" + q.u.get("phone"), "image", ""), "rules", iv.get("rules"));
		a("user/getInviteInfo", invite);
		a("user/wxAuth", q -> { if (q.s("code").isEmpty()) throw err("授权失败"); q.u.put("wxCode", q.s("code")); return invite.run(q); });
		a("user/withdraw", q -> {
			int m = q.i("money", 0);
			for (String k : new String[]{"cardUser", "cardNo", "bankName", "bankAdd"}) if (q.s(k).isEmpty()) throw err("请填写完整的银行卡信息");
			if (m <= 0 || m > available(q.u)) throw err("提现金额不正确，可提现" + available(q.u) + "元");
			q.u.put("withdrawn", q.u.getIntValue("withdrawn") + m);
			q.u.getJSONArray("records").add(0, o("recordId", "" + (++seq), "userId", q.u.get("uid"), "money", m, "status", "1", "operateType", "1", "operateDate", now() / 1000,
					"bankAdd", q.s("bankAdd"), "bankName", q.s("bankName"), "cardUser", q.s("cardUser"), "cardNo", q.s("cardNo"), "phone", q.u.get("phone")));
			return o("total", "" + (seed.getIntValue("startBalance") + bonus(q.u)), "available", "" + available(q.u), "accountId", q.u.get("uid"));
		});
		r("user/withdrawNotice", q -> seed.get("withdrawNotice"));
		a("user/withdrawRecords", q -> o("list", page(q, ls(q.u.get("records")))));
		a("user/collect", q -> {
			JSONArray cs = q.u.getJSONArray("collects");
			for (String id : q.s("id").split(","))
				if (!id.trim().isEmpty() && !cs.remove(q.s("type") + ":" + id.trim())) cs.add(0, q.s("type") + ":" + id.trim());
			return o("isFavorite", fav(q, q.s("type"), q.s("id")));
		});
		a("user/collectList", q -> {
			String t = q.s("type");
			List<String> ids = filter((List<String>) (List) q.u.getJSONArray("collects"), k -> k.startsWith(t + ":"));
			return o("count", "" + ids.size(), "list", map(page(q, ids), k -> {
				String id = k.substring(t.length() + 1);
				return t.equals("1") ? doc(find("doctors", "doctorId", id), q) : t.equals("2") ? rank(find("ranks", "rankId", id), q, 3)
						: o("id", id, "name", item(id).get("name"), "symptom", item(id).get("symptom"), "type", item(id).get("type"));
			}));
		});
		a("consult/info", q -> q.u.getJSONObject("consults").get(q.s("type")));
		a("consult/submit", q -> {
			JSONObject cs = q.u.getJSONObject("consults");
			if (cs.containsKey(q.s("type"))) throw err("您已提交过，请耐心等待");
			if (q.s("contactName").isEmpty() || q.s("mobile").isEmpty()) throw err("请填写联系人和手机号");
			cs.put(q.s("type"), with(q.p, "infoId", "" + (++seq), "token", "", "message", g(seed.getJSONObject("consultNames"), q.s("type")) + "申请已提交，客服将联系" + q.s("mobile")));
			return null;
		});
		a("consult/cancel", q -> {
			if (!q.u.getJSONObject("consults").values().removeIf(c -> g((JSONObject) c, "infoId").equals(q.s("infoId")))) throw err("申请不存在");
			return null;
		});
		a("consult/need", q -> {
			if (q.s("content").isEmpty() || q.s("mobile").isEmpty()) throw err("请填写需求和手机号");
			feedback.add(with(q.p, "uid", q.u.get("uid"), "token", ""));
			return null;
		});
	}
}
