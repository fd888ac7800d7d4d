/*
 * Declares an empty public class with no fields or methods.
 */
package com.brabevel.mobile.client.stubs;

public class ClientStubD {

}
