/*
 * Stand-in for the app's API server (which can't be had): the personal-info area. UpdateUserInfo
 * writes the fields sent (realName, email, telephone, passWord) to the account signed in with
 * cacheKey, which must be the account userID.
 */
package stubserver;

final class UserInfoRoutes {
	private static final String[][] FIELDS = { { "realName", "RealName" }, { "email", "Email" }, { "telephone", "Telephone" }, { "passWord", "Password" } };

	static void register() {
		Server.route("api.service.example/API/Account/UpdateUserInfo", r -> {
			Row a = AccountRoutes.account(r.p("cacheKey"));
			if (a == null || a.i("ID") != r.i("userID", -1))
				return Json.old(AccountRoutes.BAD_KEY, false);
			for (String[] f : FIELDS)
				if (r.p(f[0]) != null)
					a.set(f[1], r.p(f[0]));
			return Json.old(Json.OK, true);
		});
	}
}
