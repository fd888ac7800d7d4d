/*
 * Empty package-private class with no fields or methods.
 */
package com.brabevel.mobile.client.disease;

class DiseasePlaceholder {

}
