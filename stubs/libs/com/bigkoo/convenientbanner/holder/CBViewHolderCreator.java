// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes one page holder per banner page. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
