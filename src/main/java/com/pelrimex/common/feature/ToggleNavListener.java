/*
 * Handles clicks on tab toggle buttons whose tag is a NavTag. It runs the tag's own click listener
 * and then does one of three things. It finishes the activity, changes to the tag's next page
 * through ActivityStarter, or starts that page inside the owner's tab view container through the
 * local activity manager and marks the button active.
 */
package com.pelrimex.common.feature;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ToggleButton;

import com.pelrimex.common.components.NavTag;
import com.pelrimex.common.database.ActivityStarter;

class ToggleNavListener implements View.OnClickListener {
    ToggleNavListener(final TabFeature feature) {
        owner = feature;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ToggleButton) {
            ToggleButton toggleButton = (ToggleButton) v;
            // A ToggleButton flips its own checked state before click listeners run, so this
            // restores the state it had before the click.
            toggleButton.setChecked(!toggleButton.isChecked());

            if (toggleButton.getTag() == null) {
                Log.w("PelrimexAndroidCommon", "按钮没有设置Tag，请确认按钮配置(页面跳转信息)正确!");
            } else {
                // Any tag of another type makes this cast throw ClassCastException.
                NavTag tag = (NavTag) toggleButton.getTag();
                if (tag.getClickListener() != null) {
                    tag.getClickListener().onClick(v);
                }
                Class<?> nextPage = tag.getNextPage();
                if (nextPage == null) {
                    // 对于空指定的页面，只有完全跳转且跳转后关闭时才可以执行返回操作。
                    if (tag.isTotalJump() && tag.isCloseAfterJump()) {
                        owner.activity.finish();
                    }
                } else {
                    // A total jump replaces the current page. It passes the tag's bundle when one
                    // is present, along with the tag's close-after-jump flag.
                    if (tag.isTotalJump()) {
                        if (tag.getBundleData() != null) {
                            ActivityStarter.changeActivity(owner.activity, nextPage, tag.isCloseAfterJump(), tag.getBundleData(), new int[0]);
                        } else {
                            ActivityStarter.changeActivity(owner.activity, nextPage, tag.isCloseAfterJump(), new int[0]);
                        }
                    } else {
                        Intent intent = new Intent(owner.activity, nextPage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (tag.getBundleData() != null) {
                            intent.putExtras(tag.getBundleData());
                        }

                        Animation animation = AnimationUtils.loadAnimation(owner.activity, owner.activity.getStartAnimation());
                        LayoutAnimationController controller = new LayoutAnimationController(animation);
                        owner.tabViewContainer.setLayoutAnimation(controller);
                        owner.tabViewContainer.startLayoutAnimation();
                        // The old page's view is removed before the new decor view is added, so
                        // the container holds one page that fills it.
                        owner.tabViewContainer.removeAllViews();
                        // The page's simple class name is the ID under which the local activity
                        // manager tracks the embedded activity, so two page classes with the same
                        // simple name share one ID.
                        owner.tabViewContainer.addView(owner.activity.getLocalActivityManager().startActivity(nextPage.getSimpleName(), intent).getDecorView(), LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                        owner.activateButton(toggleButton);
                    }
                }
            }
        }
    }

    final TabFeature owner;

}
