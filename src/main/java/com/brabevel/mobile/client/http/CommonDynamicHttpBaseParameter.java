/*
 * Dynamic parameter that adds a caller-supplied map of string pairs. copy() puts every extra entry
 * into the parameter map, then DynamicHttpBaseParameter wraps everything into the encoded content.
 */
package com.brabevel.mobile.client.http;

import com.brabevel.mobile.http.parameter.YYBaseParameter;

import java.util.HashMap;
import java.util.Map;

public class CommonDynamicHttpBaseParameter extends DynamicHttpBaseParameter {

	private String tag = "CommonDynamicHttpBaseParameter";

	private static final long serialVersionUID = 4356895434827980971L;

    /**
     * Kept by reference, not copied, so changes made to the map before copy() still take effect.
     */
    private HashMap<String, String> extraParams;


    public CommonDynamicHttpBaseParameter() {
        super();
    }

    public CommonDynamicHttpBaseParameter(HashMap<String, String> extraParams) {
        super();
        this.extraParams = extraParams;
    }

    private void putExtraParams() {
        // With the no-arg constructor or an empty map, nothing extra is added.
        if (null != extraParams && extraParams.size() > 0) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public CommonDynamicHttpBaseParameter copy() {
        putExtraParams();
        // The cast holds because DynamicHttpBaseParameter.copy returns this same object.
        return (CommonDynamicHttpBaseParameter) super.copy();
    }

	
}
