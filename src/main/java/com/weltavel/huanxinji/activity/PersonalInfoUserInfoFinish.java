/*
 * Runs after the user-info success dialog closes. It stores the fetched Manager in the static
 * PersonalInfoActivity.currentManager, which is shared beyond this activity instance. It then
 * copies real name, email, telephone and user name into the text fields and turns the numeric role
 * ID into a role label.
 */
package com.weltavel.huanxinji.activity;

import com.weltavel.huanxinji.bean.Manager;
import com.weltavel.huanxinji.utils.FinishCallBack;

class PersonalInfoUserInfoFinish implements FinishCallBack {

	final PersonalInfoUserInfoCallback parent;

	private final Manager manager;

	PersonalInfoUserInfoFinish(PersonalInfoUserInfoCallback parent,
			Manager manager) {
		this.parent = parent;
		this.manager = manager;
	}

	@Override
	public void onFinish() {

		PersonalInfoActivity.currentManager = manager;
		parent.parent.activity.realNameText
				.setText(PersonalInfoActivity.currentManager.getRealName());
		parent.parent.activity.emailText.setText(PersonalInfoActivity.currentManager
				.getEmail());
		parent.parent.activity.telephoneText.setText(PersonalInfoActivity.currentManager
				.getTelephone());
		parent.parent.activity.userNameText.setText(PersonalInfoActivity.currentManager
				.getUserName());
		// Role IDs map to fixed labels: 1 super admin group, 2 system admin group, 3 regional
		// manager, 4 store customer service, 5 store manager, 6 system user, 10 inspector, 11
		// channel management, 12 finance, 13 settlement clerk, 14 logistics customer service, 15
		// delivery role.
		switch (PersonalInfoActivity.currentManager.getRoleID()) {
		case 1:
			parent.parent.activity.limitText.setText("超级管理组");
			break;
		case 2:
			parent.parent.activity.limitText.setText("系统管理组");
			break;
		case 3:
			parent.parent.activity.limitText.setText("区域经理");
			break;
		case 4:
			parent.parent.activity.limitText.setText("门店客服");
			break;
		case 5:
			parent.parent.activity.limitText.setText("门店经理");
			break;
		case 6:
			parent.parent.activity.limitText.setText("系统用户");
			break;
		case 10:
			parent.parent.activity.limitText.setText("验机师");
			break;
		case 11:
			parent.parent.activity.limitText.setText("渠道管理");
			break;
		case 12:
			parent.parent.activity.limitText.setText("财务");
			break;
		case 13:
			parent.parent.activity.limitText.setText("结算制单员");
			break;
		case 14:
			parent.parent.activity.limitText.setText("物流客服");
			break;
		case 15:
			parent.parent.activity.limitText.setText("派送员角色");
			break;
		// Any other ID, such as 7, 8, 9 or 0, leaves the label empty.
		default:
			parent.parent.activity.limitText.setText("");
		}

	}

}
