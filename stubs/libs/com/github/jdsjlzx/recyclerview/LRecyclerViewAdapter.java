// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * The adapter for LRecyclerView: the same wrapper as LuRecyclerViewAdapter; LRecyclerView gives
 * it the pull-to-refresh header row as well as the footer row.
 */
public class LRecyclerViewAdapter extends LuRecyclerViewAdapter {

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
