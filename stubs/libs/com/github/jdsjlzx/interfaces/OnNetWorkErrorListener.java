// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.interfaces;

/** Called when the footer is tapped while it shows the network-error hint. */
public interface OnNetWorkErrorListener {
    void reload();
}
