/*
 * Holder factory for the banner: every createHolder call returns a fresh j instance, so nothing is
 * shared between calls.
 */
package com.weltavel.huanxinji.activity;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.j;

class MainBannerItemCreator implements CBViewHolderCreator<j> {

    final MainActivity activity;

    MainBannerItemCreator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public j createHolder() {
        return new j();
    }
}
