// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls.
package com.bigkoo.convenientbanner.listener;

/** A tap on the banner page at position (index into the list given to setPages). */
public interface OnItemClickListener {
    void onItemClick(int position);
}
