/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.brabevel.mobile.client.finddoctor;

class PlaceholderHolder {
}
