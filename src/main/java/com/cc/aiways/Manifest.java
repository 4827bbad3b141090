/*
 * Holds the custom push-message permission name as a string constant.
 */
package com.cc.aiways;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cc.aiways.permission.JPUSH_MESSAGE";
    }
}
