/*
 * Does the blocking HTTP GET work for the request threads in this package, and has one start
 * method per operation that spawns a thread to post its parsed result to a Handler. Calls to the
 * JSONP RPC service go through two steps. buildChunkedUrl may itself send earlier chunk requests.
 * httpGetWithHeaders then strips the callback wrapper and returns the inner result string.
 * Failures come back as an empty string rather than an exception, so callers see them only when
 * parsing.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.FreeRegisterBaseBean;
import com.brabevel.mobile.client.freeregister.bean.FreeRegisterContentKeyBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("NewApi")
public class HttpRequester {

	/**
	 * Several request threads read this when they build their bodies, so the value at run time is
	 * the one sent. It starts empty.
	 */
	public static String userId = "";

	/**
	 * Reads the whole stream into memory in 1024-byte reads and decodes it with the platform
	 * default charset. It returns an empty string on an IOException.
	 */
	private static String readStreamToString(InputStream is) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte buffer[] = new byte[1024];
		int len = -1;
		try {
			while ((len = is.read(buffer, 0, buffer.length)) != -1) {
				baos.write(buffer, 0, len);
			}
			String result = new String(baos.toByteArray());
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	// Strips the JSONP callback wrapper and returns either the result or the content key
	private static String readJsonpResponse(InputStream is, boolean isResult) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte buffer[] = new byte[1024];
		int len = -1;
		try {

			while ((len = is.read(buffer, 0, buffer.length)) != -1) {
				baos.write(buffer, 0, len);
			}
			String result = new String(baos.toByteArray());
			if (isResult) {
				// Keeps everything after the first '(' up to but not including the last character,
				// which assumes the body ends with ')'. For example, cb({"a":1}) becomes {"a":1}.
				// An empty body makes the end index -1 and throws, which the RuntimeException
				// handler turns into an empty string.
				result = result.substring(result.indexOf('(') + 1,
						result.length() - 1);
				FreeRegisterBaseBean contentKeyBean = JSON.parseObject(result,
						FreeRegisterBaseBean.class);
				// The result field comes back as a string, and the request threads parse it a
				// second time into their own bean types.
				String realResult = contentKeyBean.getResult();
				return realResult;
			} else {
				result = result.substring(result.indexOf('(') + 1,
						result.length() - 1);
				FreeRegisterContentKeyBean contentKeyBean = JSON.parseObject(result,
						FreeRegisterContentKeyBean.class);
				// Chunk requests take this branch, and the returned key links the next piece to
				// the pieces already sent.
				String content = contentKeyBean.getContentKey();
				return content;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} catch (RuntimeException e) {
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * Plain GET with a 3000 ms connect timeout and no custom headers. It returns the raw body only
	 * for HTTP 200, and an empty string for any other status or an I/O failure.
	 */
	public static String httpGet(String strUrl) {
		HttpURLConnection con = null;
		URL mURL = null;
		try {
			mURL = new URL(strUrl);
			con = (HttpURLConnection) mURL.openConnection();
			con.setConnectTimeout(3000);
			con.setDoInput(true);
			con.setRequestMethod("GET");
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {// 代表请求成功
				InputStream is = con.getInputStream();
				String result = readStreamToString(is);
				is.close();
				return result;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return "";
	}

	/**
	 * Splits the JSON content into at most three pieces, counted in characters before URL
	 * encoding. Each piece before the last is sent at once with isResult false, and the contentKey
	 * it returns is attached to the next piece. The last piece, marked isLast=1, is only built
	 * into the returned URL, which the caller must send. For example, 450 characters sends [0,200)
	 * and [200,400) now and puts [400,450) in the URL, while exactly 400 takes the two-piece
	 * branch. content must not be null.
	 */
	public static String buildChunkedUrl(String baseUrl, String content) {
		String url = "";
		try {
			if (content.length() > 400) {
				String part1 = URLEncoder.encode(content.substring(0, 200),
						"UTF-8");
				String url1 = baseUrl + part1 + "&_=1453352630653";
				String r1 = httpGetWithHeaders(url1, false);
				String part2 = URLEncoder.encode(content.substring(200, 400),
						"UTF-8");
				// If the previous request failed, r1 is empty and this URL carries an empty
				// contentKey.
				String url2 = baseUrl + part2 + "&contentKey=" + r1
						+ "&_=1453352630653";
				String r2 = httpGetWithHeaders(url2, false);

				String part3 = URLEncoder.encode(
						content.substring(400, content.length()), "UTF-8");
				// Everything past 400 characters goes into this last piece, however long it is.
				url = baseUrl + part3 + "&isLast=1&contentKey=" + r2
						+ "&_=1453352630653";

			} else if (content.length() > 200) {
				String part1 = URLEncoder.encode(content.substring(0, 200),
						"UTF-8");
				String url1 = baseUrl + part1 + "&_=1453352630653";
				String r1 = httpGetWithHeaders(url1, false);
				String part2 = URLEncoder.encode(
						content.substring(200, content.length()), "UTF-8");
				url = baseUrl + part2 + "&isLast=1&contentKey=" + r1
						+ "&_=1453352630653";
			} else {
				String part1 = URLEncoder.encode(content, "UTF-8");
				url = baseUrl + part1 + "&isLast=1&_=1453352630653";
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return url;
	}

	/**
	 * Like httpGet, but it adds AJAX-style headers and unwraps the JSONP body. isResult chooses
	 * whether the result field or the contentKey field is returned.
	 */
	public static String httpGetWithHeaders(String strUrl, boolean isResult) {
		HttpURLConnection con = null;
		URL mURL = null;
		try {
			mURL = new URL(strUrl);
			con = (HttpURLConnection) mURL.openConnection();

			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("Accept",
					"text/javascript, application/javascript, application/ecmascript, application/x-ecmascript, */*; q=0.01");
			headers.put("Referer",
					"http://gh.114menhu.com/guahao-client/html/user/register.html?randNum=3158");
			headers.put("X-Requested-With", "XMLHttpRequest");
			headers.put(
					"User-Agent",
					"Mozilla/5.0 (Linux; Android 5.0; SM-G9006W Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile Safari/537.36 lifeassistantbj114/v2.6.6.6");

			// Headers must be added before getResponseCode opens the connection, because adding
			// them afterwards throws.
			addRequestHeaders(con, headers);

			con.setConnectTimeout(3000);
			con.setDoInput(true);
			con.setRequestMethod("GET");
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {// 代表请求成功
				InputStream is = con.getInputStream();
				String result = readJsonpResponse(is, isResult);
				is.close();
				return result;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return "";
	}

	/**
	 * Each start method creates a fresh thread per call, with no queuing or cancellation. The
	 * result arrives later as a Message handled on the Handler's own thread.
	 */
	public static void startFetchFirstOffice(Handler handler) {
		FetchFirstOfficeThread thread = new FetchFirstOfficeThread(handler);
		thread.start();
	}

	public static void startFetchSecondFaculty(Handler handler, String level1Id) {
		FetchSecondFacultyThread thread = new FetchSecondFacultyThread(
				level1Id, handler);
		thread.start();
	}

	public static void startSendAuthCode(Handler handler, String mobile,
			int type, String tempUserId) {
		SendAuthCodeThread thread = new SendAuthCodeThread(mobile, type,
				tempUserId, handler);
		thread.start();
	}

	public static void startLogin(Handler handler, String phone,
			String password) {
		LoginThread thread = new LoginThread(phone, password, handler);
		thread.start();
	}

	public static void startFetchDepart(Handler handler, String hospitalId,
			String parentDeptId, String deptLevel) {
		SearchDepartThread thread = new SearchDepartThread(hospitalId,
				parentDeptId, deptLevel, handler);
		thread.start();
	}

	public static void startSearchHospitalSimple(Handler handler,
			String searchWord, String cityidx, String departidx, String hosidx,
			String searchFrom) {
		SearchHospitalSimpleThread thread = new SearchHospitalSimpleThread(
				searchWord, cityidx, departidx, hosidx, searchFrom, handler);
		thread.start();
	}

	public static void startSearchHospital(Handler handler, String searchWord,
			String cityidx, String departidx, String hosidx,
			String searchFrom, String page) {
		SearchHospitalThread thread = new SearchHospitalThread(searchWord,
				cityidx, departidx, hosidx, searchFrom, page, handler);
		thread.start();
	}

	public static void startSubmitOrder(Handler handler, String hospitalId, String departid,
			String doctorId, String registertime, String timestatus,
			String patientName, String patientId, String mobilePhone,
			String cardId, String selectHospitalId, String address) {
		SubmitOrderThread thread = new SubmitOrderThread(hospitalId, departid, doctorId, registertime,timestatus, patientName, patientId, mobilePhone, cardId, selectHospitalId, address, handler);
		thread.start();
	}

	/**
	 * Uses addRequestProperty, so a header already present gets another value instead of being
	 * replaced. A null map adds nothing.
	 */
	private static void addRequestHeaders(HttpURLConnection connection,
			HashMap<String, String> headers) {
		if (headers == null) {
			return;
		}
		Iterator<Map.Entry<String, String>> iterator = headers.entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			connection.addRequestProperty(entry.getKey(),
					entry.getValue());
		}
	}

	public static void startLoadTask(Handler handler, String url) {
		LoadTaskThread t = new LoadTaskThread(url, handler);
		t.start();
	}

	public static void startRegister(Handler handler, String phone, String name,
			String cardId, String sex, String birthday, String password) {
		RegisterThread registerThread = new RegisterThread(phone, name, cardId, sex, birthday, password, handler);
		registerThread.start();
	}

	public static void startValidateLogin(Handler handler, String phone) {
		ValidateLoginThread validateLoginThread = new ValidateLoginThread(phone, handler);
		validateLoginThread.start();
	}

	public static void startSearchAppointInfo(Handler handler,
			String hospitalId, String departid, String registertime,
			String doctorId, String type, String timeslot) {
		// The thread constructor takes type first, so the arguments are reordered here relative to
		// this method's parameters.
		SearchAppointInfoThread thread = new SearchAppointInfoThread(type,
				hospitalId, departid, registertime, doctorId, timeslot, handler);
		thread.start();
	}

}
