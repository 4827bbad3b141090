// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** One banner page: createView makes its view, UpdateUI fills it with the page's data. */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
