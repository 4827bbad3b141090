// Stand-in for the LRecyclerView library's WeakHandler (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.util;

import android.os.Handler;
import android.os.Message;

/**
 * Runs handleMessage on the looper of the thread that created it (the main thread for fields of
 * activities and fragments). Subclasses override handleMessage.
 */
public class WeakHandler {

    private final Handler mExec = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            WeakHandler.this.handleMessage(msg);
            return true;
        }
    });

    public void handleMessage(Message msg) {
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }
}
