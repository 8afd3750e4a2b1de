/*
 * Shows the about dialog when the title bar's right button is clicked, and ignores clicks that
 * come less than 500 ms after the last accepted one. The dialog body is the inflated
 * layout.common_dialog_content. When that layout cannot be inflated, the body is a built
 * LinearLayout holding one white TextView with the string.app_message_about text. Either body then
 * gets the same padding, vertical centering and minimum width, and a close button wired to
 * AboutDialogCloseListener.
 */
package com.pelrimex.common.feature;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.common.components.CenteredDialog;
import com.pelrimex.common.database.ScreenAdapter;

/**
 * 在点击关于按钮时执行对话框弹出操作。
 *
 */
class AboutClickListener implements View.OnClickListener {
    /**
     * 构造一个全新的监听器对象。
     *
     * @param feature 监听器所属的功能点。
     */
    AboutClickListener(TitleFeature feature) {
        owner = feature;
        // Starting at -1 lets the first click pass the 500 ms check, because the current time
        // minus -1 is far above 500.
        lastClickTime = -1;
    }

    /**
     * 上次执行按钮点击事件的回调时间，用来抑制快速点击产生的多次响应。
     */
    private long lastClickTime;

    @Override
    public void onClick(View view) {
        // 抑制快速连续点击造成的多次响应，仅允许最快500毫秒内执行一次操作。
        if (System.currentTimeMillis() - lastClickTime >= 500) {
            // The time is recorded before the dialog is built. So after a click accepted at 1000
            // ms, a click at 1300 ms is dropped and one at 1500 ms is accepted.
            lastClickTime = System.currentTimeMillis();
            CenteredDialog cd = new CenteredDialog(owner.activity);
            cd.setCenterX(true);
            cd.setCenterY(true);

            AlertDialog.Builder db = new AlertDialog.Builder(owner.activity);
            db.setIcon(owner.activity.findResourceId("drawable.common_title_btn_about_selector"));
            db.setTitle("关于");

            LinearLayout table = null;
            try {
                // Any inflation failure, including a root that is not a LinearLayout, is swallowed
                // and leaves table null, so the fallback below is built instead.
                table = (LinearLayout) owner.activity.inflateView(owner.activity.findResourceId("layout.common_dialog_content"));
            } catch (Exception err) {
            }
            if (table == null) {
                table = new LinearLayout(owner.activity);

                table.setGravity(Gravity.CENTER);
                TextView content = new TextView(owner.activity);
                String text = "无法找到layout.common_dialog_content或者string.app_message_about";
                int id = owner.activity.findResourceId("string.app_message_about");
                if (id != -1) {
                    text = owner.activity.getResources().getString(id);
                }
                // Html.fromHtml lets the resource string carry simple markup, such as line breaks
                // or bold text.
                content.setText(Html.fromHtml(text));
                content.setTextColor(Color.WHITE);
                content.setTextSize(ScreenAdapter.getInstance().computeFontSize(19.0F).floatValue());
                table.addView(content);
            }
            int padding = ScreenAdapter.getInstance().ComputeHeight(5);
            // 初始化边距。
            table.setPadding(padding, padding, padding, padding);
            // 初始化垂直排列
            table.setOrientation(LinearLayout.VERTICAL);
            // 初始化中心
            table.setGravity(Gravity.CENTER);
            // 初始化最小宽度。
            table.setMinimumWidth(ScreenAdapter.getInstance().ComputeWidth(320));

            db.setView(table);

            db.setPositiveButton("关闭", new AboutDialogCloseListener(this));
            AlertDialog dialog = db.show();
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 监听器所属的功能点。
     */
    final TitleFeature owner;
}
