/*
 * Holds the count, type and page values for a paged request and writes them into the parameter map
 * when copy() is called.
 */
package com.brabevel.mobile.client.mypage.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class DoctorCollectionParameter extends DynamicHttpBaseParameter{

    private static final long serialVersionUID = -2030715800535596523L;

    private final String countKey = "count";

    private final String typeKey = "type";

    private final String pageKey = "page";

    private String count;

    private String type;

    private String page;


    /**
     * The arguments come in the order type, count, page, which differs from the order of the
     * fields, so callers must follow the signature.
     */
    public DoctorCollectionParameter(String type, String count,String page) {
        this.count = count;
        this.type = type;
        this.page = page;
    }

    @Override
    public YYBaseParameter copy() {
        // These puts must run before super.copy(); otherwise the copy would be taken without
        // count, type and page.
        put(countKey,count);
        put(typeKey,type);
        put(pageKey,page);
        return super.copy();
    }
}
