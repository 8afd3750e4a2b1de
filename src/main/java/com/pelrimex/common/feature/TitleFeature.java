/*
 * Builds the shared title bar. onCreate asks for a window without the platform title and inflates
 * layout.common_title. It then looks up the inner container, title text and left and right buttons
 * by resource name, and styles them only if every lookup succeeded. The inflated root and the
 * inner container reach callers through getContentView, and the order value of 100 replaces the
 * base default of -1. getComponent gives access to parts of the bar by number and caches each
 * lookup in the matching field. The left button gets a BackClickListener and the right one an
 * AboutClickListener.
 */
package com.pelrimex.common.feature;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.common.activities.AbstractBaseActivity;
import com.pelrimex.common.database.ScreenAdapter;

/**
 * 通用标题功能点。
 */
public class TitleFeature extends Feature {
	/**
	 * 构造一个新的功能点。
	 * 
	 * @param owner 拥有此功能点的Activity。
	 */
	public TitleFeature(final AbstractBaseActivity owner) {
		super(owner);
	}

	/**
	 * 处理与通用标题相关的View。
	 * 
	 * @return {@code true}表示处理成功；{@code false}表示处理过程中出现错误。
	 */
	private boolean initViews() {
		// This flag stays true while every lookup succeeds and is the return
		// value, so true means success.
		boolean allFound = true;

		// 获取标题View的布局ID，调用inflate，并再次调用findViewById获取要显示的内容
		int layoutID = activity.findResourceId("layout.common_title");
		if (layoutID == -1) {
			allFound = false;
			Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
					+ " : 无法找到通用标题的布局文件ID：(layout.common_title)，不能初始化可能存在的组件。");
		} else {
			rootLayout = (LinearLayout) activity.inflateView(layoutID);
			if (rootLayout == null) {
				allFound = false;
				Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
						+ " : 无法根据布局文件创建通用标题的容器：(layout.common_title)");
			} else {
				// Each later lookup runs only while allFound is still true, so the first missing
				// part stops the rest. For example, a missing inner container leaves titleView and
				// both buttons null.
				int resID = activity.findResourceId("R.id.commontitle_innerContainer");
				if (resID != -1) {
					innerContainer = (LinearLayout) rootLayout.findViewById(resID);
					if (innerContainer == null) {
						allFound = false;
						Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
								+ " : 无法根据通用标题的内部容器ID找到对应的控件：(R.id.commontitle_innerContainer)");
					}
				} else {
					allFound = false;
					Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
							+ " : 无法找到通用标题的内部容器ID：(R.id.commontitle_innerContainer)。");
				}
				if (allFound) {
					resID = activity.findResourceId("R.id.commontitle_txtTitle");
					if (resID != -1) {
						titleView = (TextView) rootLayout.findViewById(resID);
						if (titleView == null) {
							allFound = false;
							Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
									+ " : 无法根据通用标题的标题ID找到对应的控件：(R.id.commontitle_txtTitle)");
						}
					} else {
						allFound = false;
						Log.d("PelrimexAndroidCommon", getClass().getSimpleName() + " : 无法找到通用标题的标题ID：(R.id.commontitle_txtTitle)。");
					}
				}
				if (allFound) {
					resID = activity.findResourceId("R.id.commontitle_btnLeftBaseButton");
					if (resID != -1) {
						leftButton = (Button) rootLayout.findViewById(resID);
						if (leftButton == null) {
							allFound = false;
							Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
									+ " : 无法根据通用标题的左侧按钮ID找到对应的控件：(R.id.commontitle_btnLeftBaseButton)");
						}
					} else {
						allFound = false;
						Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
								+ " : 无法找到通用标题的左侧按钮ID：(R.id.commontitle_btnLeftBaseButton)。");
					}
				}
				if (allFound) {
					resID = activity.findResourceId("R.id.commontitle_btnRightBaseButton");
					if (resID != -1) {
						rightButton = (Button) rootLayout.findViewById(resID);
						if (rightButton == null) {
							allFound = false;
							Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
									+ " : 无法根据通用标题的右侧按钮ID找到对应的控件：(R.id.commontitle_btnRightBaseButton)");
						}
					} else {
						allFound = false;
						Log.d("PelrimexAndroidCommon", getClass().getSimpleName()
								+ " : 无法找到通用标题的右侧按钮ID：(R.id.commontitle_btnRightBaseButton)。");
					}
				}
			}
		}
		// onCreate calls setupTitleBar only when this is true, which guarantees that titleView and
		// both buttons are non-null there.
		return allFound;
	}

	/**
	 * 设置标题栏样式。
	 */
	private void setupTitleBar() {
		// Padding and font sizes come from ScreenAdapter scaling. The font sizes are applied with
		// COMPLEX_UNIT_PX, so the ScreenAdapter result is used as pixels and not scaled again as
		// sp.
		int padding = ScreenAdapter.getInstance().ComputeHeight(5.0F).intValue();
		titleView.setPadding(padding, padding, padding, padding);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstance().computeFontSize(22.0F).floatValue());
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.getPaint().setFakeBoldText(true);
		// Shows the activity's title at creation; later changes go through setTitle.
		titleView.setText(activity.getTitle());
		titleView.setGravity(Gravity.CENTER);

		leftButton.setTypeface(Typeface.DEFAULT_BOLD);
		leftButton.getPaint().setFakeBoldText(true);
		String btnText = "返回";
		// Without the string.app_back_button_caption resource (ID -1), the built-in caption
		// literal stays.
		int btnTextId = activity.findResourceId("string.app_back_button_caption");
		if (btnTextId != -1) {
			btnText = activity.getResources().getString(btnTextId);
		}
		leftButton.setText(btnText);
		leftButton.setOnClickListener(new BackClickListener(this));
		rightButton.setTypeface(Typeface.DEFAULT_BOLD);
		rightButton.getPaint().setFakeBoldText(true);
		// Each setup creates a new AboutClickListener that holds this feature as owner, so the
		// dialog opens on this feature's activity.
		rightButton.setOnClickListener(new AboutClickListener(this));
		Button[] btns = {leftButton, rightButton};
		// Both buttons share white text and a font size scaled from 19.
		for (int index = 0; index < btns.length; index++) {
			Button btn = btns[index];
			btn.setTextColor(Color.WHITE);
			btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstance().computeFontSize(19.0F).floatValue());
		}
	}

	/**
	 * 管理标题的容器。
	 */
	private LinearLayout rootLayout = null;
	
	/**
	 * 内部容器。
	 */
	private LinearLayout innerContainer = null;

	/**
	 * 显示标题文字的控件。
	 */
	private TextView titleView = null;
	
	/**
	 * 标题容器。
	 */
	private LinearLayout titleContainer = null;

	/**
	 * 左侧按钮。
	 */
	private Button leftButton = null;
	
	/**
	 * 左侧按钮容器。
	 */
	private LinearLayout leftButtonContainer = null;

	/**
	 * 右侧按钮。
	 */
	private Button rightButton = null;
	
	/**
	 * 右侧按钮容器。
	 */
	private LinearLayout rightButtonContainer = null;

	@Override
	public int contentViewSetOrder() {
		return 100;
	}

	/**
	 * 根据组件类型获取通用标题中的组件，未知的类型按控件ID查找。
	 * 
	 * @param componentType 组件类型或控件ID。
	 * @return 对应的组件；标题容器未初始化时返回{@code null}。
	 */
	public Object getComponent(final int componentType) {
		View view = null;
		// Before onCreate inflates the root, or if inflation failed, every type returns null.
		if (rootLayout != null) {
			switch (componentType) {
			case 223: {
				// Each numbered case looks up its part only while the cached field is null and
				// then reuses it. Parts that initViews does not look up, such as the title and
				// button containers, are found here on first request.
				if (titleView == null) {
					titleView = (TextView) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_txtTitle"));
				}
				view = titleView;
			}
				break;
			case 123: {
				if (titleContainer == null) {
					titleContainer = (LinearLayout) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_layoutTitleContainer"));
				}
				view = titleContainer;
			}
				break;
			case 323: {
				if (leftButtonContainer == null) {
					leftButtonContainer = (LinearLayout) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_layoutLeftButtonContainer"));
				}
				view = leftButtonContainer;
			}
				break;
			case 423: {
				if (leftButton == null) {
					leftButton = (Button) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_btnLeftBaseButton"));
				}
				view = leftButton;
			}
				break;
			case 523: {
				if (rightButtonContainer == null) {
					rightButtonContainer = (LinearLayout) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_layoutRightButtonContainer"));
				}
				view = rightButtonContainer;
			}
				break;
			case 623: {
				if (rightButton == null) {
					rightButton = (Button) rootLayout.findViewById(activity.findResourceId("R.id.commontitle_btnRightBaseButton"));
				}
				view = rightButton;
			}
				break;
			default:
				// Any other number is taken as a view ID inside the title root.
				view = rootLayout.findViewById(componentType);
			}
		}
		return view;
	}

	@Override
	public ContainerHolder getContentView() {
		ContainerHolder holder = null;
		// A holder is returned only when both the root and the inner container exist. Otherwise
		// callers such as getFeatureComponnet get null and log their own error.
		if (rootLayout == null) {
			Log.e("PelrimexAndroidCommon", "没有找到包含有通用标题功能的外部容器。请确认通用标题功能初始化正常。");
		} else if (innerContainer == null) {
			Log.e("PelrimexAndroidCommon", "没有找到通用标题功能的内部容器。请确认通用标题功能初始化正常。");
		} else {
			holder = new ContainerHolder();
			holder.setOuterContainer(rootLayout);
			holder.setInnerContainer(innerContainer);
		}

		return holder;
	}

	@Override
	public int getFeatureType() {
		return 224;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// 清除Bar的默认设置，
		try {
			// The platform rejects this request once content has been set. The exception is
			// swallowed so that title inflation still goes ahead.
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		catch (Exception exp) {
		}

		// 初始化界面
		if (initViews()) {
			// 显示相关的处理
			setupTitleBar();
		}
	}

	@Override
	public void setTitle(final CharSequence title) {
		// Calls made before a successful onCreate, or after a failed titleView lookup, are
		// ignored.
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}
