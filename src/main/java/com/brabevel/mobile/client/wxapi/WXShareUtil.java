/*
 * Sends web-page shares and login authorization requests to WeChat through a single IWXAPI
 * instance, which is created and registered when the class loads. The two public share methods
 * differ only in the target scene passed to share. The timeline path first compares the installed
 * app's supported API level with a minimum, and shows a toast instead of sending when the level is
 * too low. No method here reads a result back from sendReq.
 */
package com.brabevel.mobile.client.wxapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.widget.YYToast;

public class WXShareUtil {

	private static int WX_FRIEND_SCEN = SendMessageToWX.Req.WXSceneSession;
	private static int WX_FRIEND_CLUB_SCEN = SendMessageToWX.Req.WXSceneTimeline;

	static final String WX_APPID = "YOUR_WX_APP_ID";

	/**
	 * 微信支持分享到朋友圈的最低版本
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	/**
	 * Created and registered when the class loads, so ContextHolder must be initialized before
	 * any member of this class is first used.
	 */
	private static IWXAPI sWXapi = WXAPIFactory.createWXAPI(
			ContextHolder.getContext(), WX_APPID, true);

	static {
		// Registration must happen before the first sendReq, and this block runs right after the
		// field initializer above has created the instance.
		sWXapi.registerApp(WX_APPID);
	}

	/**
	 * 
	 * @param title
	 * @param content
	 * @param url
	 *            网页链接
	 * @param bitmapUrl
	 */
	public static void shareWXFriend(String title, String content, String url,
			String bitmapUrl) {
		share(title, content, url, bitmapUrl, WX_FRIEND_SCEN);
	}

	/**
	 * 
	 * @param title
	 * @param content
	 * @param url
	 * @param bitmapUrl
	 */
	public static void shareWXFriendClub(String title, String content,
			String url, String bitmapUrl) {
		boolean isSupportFriendClub = isSupportFriendClub();
		if (!isSupportFriendClub) {
			YYToast.showNormalShortToast(R.string.share_wx_friend_club_unsupport);
		} else {
			share(title, content, url, bitmapUrl, WX_FRIEND_CLUB_SCEN);
		}

	}

	/**
	 * 微信授权，结果由微信回调返回
	 */
	public static void authorize() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		sWXapi.sendReq(req);
	}

	private static void share(String title, String content, String url,
			String thumb, int scene) {

		WXWebpageObject object = new WXWebpageObject();
		object.webpageUrl = url;

		WXMediaMessage msg = new WXMediaMessage(object);
		msg.mediaObject = object;

		 msg.title = title;
		 msg.description = content;

		SendMessageToWX.Req secondReq = new SendMessageToWX.Req();
		secondReq.scene = scene;
		// Each request is stamped with the current time in milliseconds as its transaction string.
		secondReq.transaction = String.valueOf(System.currentTimeMillis());
		secondReq.message = msg;

		sWXapi.sendReq(secondReq);
	}

	/**
	 * 检测微信是否支持分享到朋友圈
	 * 
	 * @return
	 */
	private static boolean isSupportFriendClub() {
		// An equal or higher reported API level allows timeline sharing; anything lower makes
		// shareWXFriendClub show the unsupported toast.
		if (sWXapi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION)
			return true;

		return false;
	}

}
