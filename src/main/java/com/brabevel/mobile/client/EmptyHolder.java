/*
 * Declares a final class with no fields or methods, so it holds no state and has no behavior.
 */
package com.brabevel.mobile.client;

public final class EmptyHolder {
}
