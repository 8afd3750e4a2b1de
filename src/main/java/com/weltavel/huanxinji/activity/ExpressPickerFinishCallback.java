/*
 * Fills and shows the company picker once the load-success notice finishes. It rebuilds
 * companyNames from the titles of the received Express items and appends the items to the
 * activity's expressList. It then gives the names to the picker, turns off wrap-around and shows
 * the picker.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Express;
import com.weltavel.huanxinji.utils.FinishCallBack;

import java.util.List;

class ExpressPickerFinishCallback implements FinishCallBack {
    final ExpressListCallbackImpl listCallback;
    private final List expressList;

    ExpressPickerFinishCallback(ExpressListCallbackImpl expressListCallbackImpl, List list) {
        this.listCallback = expressListCallbackImpl;
        this.expressList = list;
    }

    @Override
    public void onFinish() {
        // Clearing first means the picker shows names from this load only.
        this.listCallback.cacheKeyCallback.activity.companyNames.clear();
        for (int i = 0; i < this.expressList.size(); i++) {
            // Each element is cast to Express because the list is held as a raw List, so an
            // element of any other type throws ClassCastException.
            this.listCallback.cacheKeyCallback.activity.companyNames.add(((Express) this.expressList.get(i)).getTitle());
        }
        this.listCallback.cacheKeyCallback.activity.expressList.addAll(this.expressList);
        this.listCallback.cacheKeyCallback.activity.optionsPicker.setPicker(this.listCallback.cacheKeyCallback.activity.companyNames);
        this.listCallback.cacheKeyCallback.activity.optionsPicker.setCyclic(false);
        this.listCallback.cacheKeyCallback.activity.optionsPicker.show();
    }
}
