package com.weltavel.huanxinji.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.NumberPicker;

import com.weltavel.huanxinji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with one wheel per list; the second and third lists hang off the selected item
 * of the one before. "确定" reports the selected indexes.
 */
public class OptionsPickerView<T> extends Dialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {

	private final NumberPicker[] columns = new NumberPicker[3];
	private ArrayList<ArrayList<T>> options2;
	private ArrayList<ArrayList<ArrayList<T>>> options3;
	private OnOptionsSelectListener listener;
	private boolean cyclic = true;

	public OptionsPickerView(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.widget_options_picker);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int[] ids = { R.id.picker_options1, R.id.picker_options2, R.id.picker_options3 };
		for (int i = 0; i < 3; i++) {
			columns[i] = (NumberPicker) findViewById(ids[i]);
			columns[i].setOnValueChangedListener(this);
		}
		findViewById(R.id.picker_submit).setOnClickListener(this);
	}

	public void setPicker(ArrayList<T> options1) {
		setPicker(options1, null, null);
	}

	public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, ArrayList<ArrayList<ArrayList<T>>> options3) {
		this.options2 = options2;
		this.options3 = options3;
		fill(0, options1, 0);
		onValueChange(columns[0], 0, 0);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		for (NumberPicker column : columns) {
			column.setWrapSelectorWheel(cyclic);
		}
	}

	public void setSelectOptions(int option1) {
		columns[0].setValue(option1);
		onValueChange(columns[0], 0, columns[0].getValue());
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == columns[0]) {
			fill(1, at(options2, newVal), 0);
		}
		if (picker != columns[2]) {
			fill(2, at(at(options3, columns[0].getValue()), columns[1].getValue()), 0);
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener != null) {
			listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
		}
	}

	private void fill(int column, List<T> items, int value) {
		NumberPicker picker = columns[column];
		picker.setVisibility(items == null ? View.GONE : View.VISIBLE);
		String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
		names[0] = "";
		for (int i = 0; items != null && i < items.size(); i++) {
			names[i] = String.valueOf(items.get(i));
		}
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(value);
		picker.setWrapSelectorWheel(cyclic);
	}

	private static <E> E at(List<E> list, int index) {
		return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
	}
}
