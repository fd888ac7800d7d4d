package com.brabevel.mobile.client;

public final class Manifest { 
    public static final class permission { 
        /**
         * Full permission name, prefixed with the app package com.brabevel.mobile.client.
         */
        public static final String JPUSH_MESSAGE="com.brabevel.mobile.client.permission.JPUSH_MESSAGE";
    } 
}
