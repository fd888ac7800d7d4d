/*
 * Parameter type whose copy() always returns null, so copying yields no parameter map at all.
 */
package com.brabevel.mobile.client.http;

import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class StaticHttpBaseParameter extends YYBaseParameter {


    private static final long serialVersionUID = -6696431583924895751L;

    @Override
    public YYBaseParameter copy() {
        return null;
    }
}
