// Stand-in for the ConvenientBanner library: the page holder that a CBViewHolderCreator makes.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
