/*
 * Stand-in for the app's API server (which can't be had): the list of areas, one line each.
 * Git merges this file with merge=union: add your line, change nothing else.
 */
package stubserver;

final class Areas {
	static void register() {
		AccountRoutes.register();
		UserInfoRoutes.register();
		EquipmentRoutes.register();
		OrderRoutes.register();
		UploadRoutes.register();
		AppRoutes.register();
		NoticeRoutes.register();
		MoneyRoutes.register();
	}
}
