/*
 * Carries the page index and topic type for a topic-list query. combineParamsInJson writes them
 * into the parameter set under "pageIndex" and "type".
 */
package com.brabevel.mobile.client.myfriends.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetTopicParameter extends DynamicHttpBaseParameter {

    private static final long serialVersionUID = 4356895434827980971L;
    private String TAG = "GetTopicParameter";
    private int pageIndex;
    private final String PAGE_INDEX = "pageIndex";
    private String type;
    private final String TYPE = "type";

    public GetTopicParameter(int curPageIndex, String type) {
        super();
        // Page numbering starts at 1: zero or a negative index becomes 1, so 0 becomes 1 and 3
        // stays 3.
        if (curPageIndex <= 0) {
            pageIndex = 1;
        } else {
            pageIndex = curPageIndex;
        }
        this.type = type;
    }

    @Override
    public LetvBaseParameter combineParamsInJson() {
        // Both values are put before delegating to the base method, whose result is returned to
        // the caller.
        put(PAGE_INDEX, pageIndex);
        put(TYPE, type);
        Logger.i(TAG, "get topic pageIndex:" + pageIndex + "| type:" + type);
        return super.combineParamsInJson();
    }

}
