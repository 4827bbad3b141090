// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Row tap on an LRecyclerViewAdapter; position is the wrapped adapter's position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
