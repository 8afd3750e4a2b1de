// Stand-in for the ConvenientBanner library (not served by any registry), written from the app's calls.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
