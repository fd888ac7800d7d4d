/*
 * Holds shared HTTP client constants: three retries, at most 30 connections in total and per
 * route, 2000 connect and socket timeouts, and 8 KB buffers.
 */
package com.brabevel.mobile.core.imagecache;

public interface BasicHttpClient {
	int RETRY_COUNT = 3;
	int CONN_PER_ROUTE_MAX = 30;
	int MAX_CONNECTIONS = 30;
	int CONNECTION_TIMEOUT = 2000;
	int SOCKET_TIMEOUT = 2000;
	int SOCKET_BUFFER_SIZE = 8 * 1024;
	String CHARSET = "UTF-8";
	int TIMEOUT = 3000;
	String USERAGENT = "Android client";
	
}
