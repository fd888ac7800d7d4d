/*
 * This test opens the invite screen as a logged-in user from the My page and checks sharing to
 * WeChat Moments. With the system property `yyk.wx.api` set to "0", a click only shows an
 * unsupported-version toast and sends nothing. Without the property, the same click sends a
 * webpage message to the timeline scene, and the friends button sends to the session scene. The
 * static `WXAPIFactory.lastReq` is read as the last request sent.
 */
package com.brabevel.mobile.client.wxapi;

import android.app.Activity;

import com.brabevel.mobile.client.AppTest;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.about.AboutJobsTest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** WeChat share, from the invite-friends screen (My page 推荐). */
public class ShareJobsTest extends AppTest {

    @Test
    public void shareInviteToMomentsNeedsNewEnoughWeChat() {
        Activity rec = AboutJobsTest.enterLoggedIn(AboutJobsTest.myPage(), R.id.id_my_page_recommend_tv);
        // This is cleared first, so a request left over from an earlier test cannot make the
        // `assertNull` after the refused click fail.
        WXAPIFactory.lastReq = null;
        System.setProperty("yyk.wx.api", "0");
        try {
            rec.findViewById(R.id.id_recommend_share_wx_club_tv).performClick();
        } finally {
            // The property is cleared in `finally`, so it cannot leak into the second click or
            // into other tests, even if the click throws.
            System.clearProperty("yyk.wx.api");
        }
        assertEquals("当前微信版本不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
        assertNull(WXAPIFactory.lastReq);
        // Without the property set, the same button is expected to pass the version check and send
        // a request.
        rec.findViewById(R.id.id_recommend_share_wx_club_tv).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("邀请好友得奖励", req.message.title);
        assertEquals("http://127.0.0.1/invite?code=13800000000", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        rec.findViewById(R.id.id_recommend_share_wx_friends_tv).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXAPIFactory.lastReq).scene);
    }
}
