/*
 * Hands the implementer a selected value as a string through its single method.
 */
package com.brabevel.mobile.client.disease.callback;

public interface DiseaseCallback {
    void onValueSelected(String content);
}
