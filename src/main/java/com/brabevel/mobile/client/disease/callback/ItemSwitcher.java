/*
 * Implementers switch to the previous or the next item when these methods are called.
 */
package com.brabevel.mobile.client.disease.callback;

/**
 * item 实现该接口用于回调
 *
 */
public interface ItemSwitcher {
    void changeToPreItem();

    void changeToNextItem();
}
