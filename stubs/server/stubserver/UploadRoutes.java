/*
 * Stand-in for the app's API server (which can't be had): photo uploads. Img/imgUpload takes the
 * multipart fields CacheKey and file, stores the file for the signed-in user (table "images": ID,
 * UserName, Name, Data as Base64) and answers the URL that serves it back, upload/img?id=N.
 */
package stubserver;

import java.net.URLConnection;
import java.util.Base64;
import java.util.Objects;

public final class UploadRoutes {
	public static final String NO_FILE = "30000001";

	static void register() {
		Server.route("api.upload.example/API/Img/imgUpload", UploadRoutes::upload);
		Server.route("api.upload.example/upload/img", r -> {
			Row image = Store.find("images", "ID", String.valueOf(r.i("id", 0)));
			return image == null ? null : new Reply(200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(image.s("Name")), "application/octet-stream"),
					Base64.getDecoder().decode(image.s("Data")));
		});
	}

	private static Object upload(Request r) {
		Row account = AccountRoutes.account(r.p("CacheKey"));
		if (account == null)
			return Json.old(AccountRoutes.BAD_KEY, "登录已过期");
		for (Request.Part p : r.parts)
			if ("file".equals(p.name) && p.fileName != null && p.data.length > 0) {
				int id = Store.table("images").size() + 1;
				Store.add("images", "ID", id, "UserName", account.s("UserName"), "Name", p.fileName, "Data", Base64.getEncoder().encodeToString(p.data));
				return Json.old(Json.OK, "http://api.upload.example/upload/img?id=" + id);
			}
		return Json.old(NO_FILE, "没有上传文件");
	}
}
