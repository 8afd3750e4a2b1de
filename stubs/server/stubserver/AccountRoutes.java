/*
 * Stand-in for the app's API server (which can't be had): the account area. Login checks the
 * stored accounts and issues a cache key; a key lives KEY_LIFE ms from its issue or its last
 * DelaySigninCache (table "keys": Key, UserName, Expires).
 */
package stubserver;

import java.util.Map;
import java.util.UUID;

public final class AccountRoutes {
	public static final String BAD_LOGIN = "20000001", BAD_KEY = "20000002";
	static final long KEY_LIFE = 30 * 60 * 1000;

	static void register() {
		for (String host : new String[] { "api.service.example", "api.recycle.example" })
			Server.route(host + "/api/Account/Login", AccountRoutes::login);
		for (String host : new String[] { "api.service.example", "api.shop.example" })
			Server.route(host + "/api/Account/CheckCacheKey", r -> account(r.p("cacheKey")) != null ? Json.old(Json.OK, true) : Json.old(BAD_KEY, false));
		Server.route("api.app.example/api/Account/CheckCacheKey", r -> Json.api(Json.OK, Json.obj("Isvalid", account(r.p("cacheKey")) != null)));
		Server.route("api.shop.example/api/Account/GetUserInfo", AccountRoutes::userInfo);
		Server.route("api.shop.example/api/Account/DelaySigninCache", r -> {
			Row k = key(r.p("key"));
			if (k == null)
				return Json.old(BAD_KEY, false);
			k.set("Expires", System.currentTimeMillis() + KEY_LIFE);
			return Json.old(Json.OK, true);
		});
		Server.route("api.shop.example/api/Account/ClearCacheKey", r -> Store.table("keys").remove(key(r.p("cacheKey"))) ? Json.old(Json.OK, true) : Json.old(BAD_KEY, false));
	}

	private static Object login(Request r) {
		Row a = Store.find("accounts", "UserName", r.p("UserName"));
		if (a == null || !a.s("Password").equals(r.p("Password")))
			return Json.old(BAD_LOGIN, "用户名或密码错误");
		String key = UUID.randomUUID().toString().replace("-", "");
		Store.add("keys", "Key", key, "UserName", a.s("UserName"), "Expires", System.currentTimeMillis() + KEY_LIFE);
		return Json.old(Json.OK, key);
	}

	private static Object userInfo(Request r) {
		Row a = account(r.p("CacheKey"));
		if (a == null)
			return Json.old(BAD_KEY, null);
		Map<String, Object> manager = Json.obj("RoleDataViewType", a.i("RoleDataViewType"), "ID", a.i("ID"), "RoleID", a.i("RoleID"), "RoleType", a.i("RoleType"),
				"UserName", a.s("UserName"), "RealName", a.s("RealName"), "Telephone", a.s("Telephone"), "Email", a.s("Email"), "IsLock", a.i("IsLock"), "AddTime", a.s("AddTime"));
		Map<String, Object> info = Json.obj("AccountUserName", a.s("UserName"), "UserID", a.i("ID"));
		for (String f : new String[] { "AgentID", "BureauID", "CityID", "ProvinceID", "CountyID", "DitchID", "IsStatementUser", "PartnerID", "RebateID", "StoreID" })
			info.put(f, a.i(f));
		return Json.old(Json.OK, Json.obj("Manager", manager, "ManagerInfo", info));
	}

	/** The live key's row, or null when the key is unknown or expired. */
	private static Row key(String key) {
		Row k = key == null ? null : Store.find("keys", "Key", key);
		return k != null && k.l("Expires") > System.currentTimeMillis() ? k : null;
	}

	/** The account signed in with this key, or null when the key is unknown or expired. */
	public static Row account(String key) {
		Row k = key(key);
		return k == null ? null : Store.find("accounts", "UserName", k.s("UserName"));
	}

	/** Lets a test expire a key at once. */
	public static void expire(String key) {
		synchronized (Store.class) {
			Store.find("keys", "Key", key).set("Expires", 0);
		}
	}
}
