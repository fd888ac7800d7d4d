/*
 * Empty EventBus event; when posted, HomePageActivity.onEvent switches to the My Orders tab.
 */
package com.brabevel.mobile.client.homepage;

public class MyOrdersEvent {
}
