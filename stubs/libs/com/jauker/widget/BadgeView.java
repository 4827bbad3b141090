// Stand-in for the BadgeView library (com.jauker.widget): only the members this app calls.
package com.jauker.widget;

import android.content.Context;
import android.widget.TextView;

/** A count badge; the app only declares a field of this type. */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }
}
