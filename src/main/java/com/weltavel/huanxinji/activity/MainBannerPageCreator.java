/*
 * Holder factory for the banner: every createHolder call returns a fresh k instance, so nothing is
 * shared between calls.
 */
package com.weltavel.huanxinji.activity;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.k;

class MainBannerPageCreator implements CBViewHolderCreator<k> {

    final MainActivity activity;

    MainBannerPageCreator(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public k createHolder() {
        return new k();
    }
}
