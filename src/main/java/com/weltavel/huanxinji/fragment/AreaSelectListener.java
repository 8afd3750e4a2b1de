/*
 * Applies a picker choice to Register2Fragment. It stores the three indexes, shows the names
 * joined by spaces and looks up the district's id.
 */
package com.weltavel.huanxinji.fragment;

import com.weltavel.huanxinji.view.pickerview.OnOptionsSelectListener;

/**
 * 选中地区: 显示省市区, 记下各级位置和区县ID
 */
class AreaSelectListener implements OnOptionsSelectListener {
    private final Register2Fragment fragment;

    AreaSelectListener(Register2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // A choice is ignored until the area list has loaded, since the nested lookups would fail
        // on empty lists.
        if (fragment.provinces.isEmpty()) {
            return;
        }
        fragment.provinceIndex = options1;
        fragment.cityIndex = option2;
        fragment.districtIndex = options3;
        String district = fragment.districts.get(options1).get(option2).get(options3);
        fragment.areaTextView.setText(fragment.provinces.get(options1) + " " + fragment.cities.get(options1).get(option2) + " " + district);
        // The id is found by district name; a name missing from the map gives the text "null".
        fragment.areaId = String.valueOf(fragment.districtIdMap.get(district));
    }
}
