/*
 * Stores the name at the picker's first-column index as the selected company and shows it on the
 * select button. option1 indexes companyNames, the list the picker was filled from, and option2
 * and option3 are ignored.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.view.pickerview.OnOptionsSelectListener;

class ExpressOptionsListener implements OnOptionsSelectListener {
    final ExpressCompanyActivity activity;

    ExpressOptionsListener(ExpressCompanyActivity expressCompanyActivity) {
        this.activity = expressCompanyActivity;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        this.activity.selectedCompany = this.activity.companyNames.get(option1);
        this.activity.goSelectButton.setText(this.activity.selectedCompany);
    }
}
