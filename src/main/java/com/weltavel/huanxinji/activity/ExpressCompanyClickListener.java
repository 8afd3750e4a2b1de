package com.weltavel.huanxinji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

class ExpressCompanyClickListener implements View.OnClickListener {
    final OrderManageActivity activity;

    ExpressCompanyClickListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected, a toast is shown and no screen is opened.
        if (this.activity.checkedOrders.isEmpty()) {
            Toast.makeText(this.activity, "请选择订单", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this.activity, ExpressCompanyActivity.class);
        // The cast needs checkedOrders to be a Serializable list at runtime, such as ArrayList.
        intent.putExtra("checkedList", (Serializable) this.activity.checkedOrders);
        // expressRequestCode is the request code, so the result handler must check for the same
        // value.
        this.activity.startActivityForResult(intent, OrderManageActivity.expressRequestCode);
    }
}
