/*
 * Applies a picker choice. Only the first-level index is used: it picks a name from expressNames,
 * the name is looked up in expressIdMap for its id, and the button shows the name.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.pickerview.OnOptionsSelectListener;

/**
 * 描述: 选择快递公司回调 
 */
class ExpressPickerListener implements OnOptionsSelectListener {

    final OrderExpressInfoActivity activity;

    ExpressPickerListener(OrderExpressInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int option3) {
        // 返回的分别是三个级别的选中位置
        activity.selectedExpressName = activity. expressNames.get(options1);
        activity. selectedExpressId = activity.expressIdMap. get(activity. selectedExpressName);
        activity.  goSelectButton.setText(activity. expressNames.get(options1));
    }
}
