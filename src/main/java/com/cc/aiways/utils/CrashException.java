/*
 * Once init() runs, this single instance sits in front of whichever default handler was installed
 * before. It logs each uncaught exception with the thread name and stack trace, then hands the
 * exception on so the usual crash handling still runs.
 */
package com.cc.aiways.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常崩溃处理：记录未捕获的异常，再交给系统默认的处理
 */
public class CrashException implements Thread.UncaughtExceptionHandler {

    private static final CrashException instance = new CrashException();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashException getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The previous handler has to be read before it is replaced, or it could not be called
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("AiwaysLogInfo === > ", "崩溃 === " + thread.getName(), ex);
        // With no earlier handler, the log entry is all that happens.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
