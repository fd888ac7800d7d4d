/*
 * Abstract map of named request values whose subclasses assemble them through combineParams or
 * combineParamsInJson.
 */
package com.brabevel.mobile.http.parameter;

import java.util.HashMap;

public abstract class LetvBaseParameter extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public LetvBaseParameter() {

    }

    public abstract LetvBaseParameter combineParamsInJson();

    public abstract LetvBaseParameter combineParams();

}
