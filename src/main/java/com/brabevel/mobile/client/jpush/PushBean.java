/*
 * Models a push message as a wrapper whose txt field holds the title, the message text and the
 * order payload. Callers reach every field through getTxt(), which is null when no txt was set.
 */
package com.brabevel.mobile.client.jpush;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 推送消息：标题、内容及订单
 */
public class PushBean extends YYHttpBaseModel {
	private Txt txt;

	public Txt getTxt() { return txt; }
	public void setTxt(Txt txt) { this.txt = txt; }

	/**
	 * Static, so it can be created and filled without an enclosing PushBean instance.
	 */
	public static class Txt {
		private String title;
		private String message;
		private PayLoadContentBean payloadContent;

		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public String getMessage() { return message; }
		public void setMessage(String message) { this.message = message; }
		public PayLoadContentBean getPayloadContent() { return payloadContent; }
		public void setPayloadContent(PayLoadContentBean payloadContent) { this.payloadContent = payloadContent; }
	}
}
