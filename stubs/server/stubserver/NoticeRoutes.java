/*
 * Stand-in for the app's API server (which can't be had): the message centre's notices (table
 * "notices", read state in ReadBy as AppRoutes keeps it), the feedback (table "feedback") and the
 * web pages the app opens (table "pages": Url = host + path, Title, Body).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class NoticeRoutes {
	public static final String NO_NOTICE = "20000301", NO_CONTENT = "20000302";

	static void register() {
		Server.route("api.app.example/api/Notice/GetAllNotice", NoticeRoutes::notices);
		Server.route("api.app.example/api/Notice/GetNoticeInfo", NoticeRoutes::notice);
		Server.route("api.app.example/api/Feedback/SubmitFeedback", NoticeRoutes::feedback);
		for (Row p : Store.table("pages"))
			Server.route(p.s("Url"), r -> {
				Row page = Store.find("pages", "Url", p.s("Url"));
				String html = "<html><head><title>" + page.s("Title") + "</title></head><body>" + page.s("Body") + "</body></html>";
				return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			});
	}

	/** Page pageIndex (from 1) of pageSize notices, newest first, and the number of all notices. */
	private static Object notices(Request r) {
		List<Row> all = new ArrayList<>(Store.table("notices"));
		all.sort(Comparator.comparing((Row n) -> n.s("AddTime")).reversed());
		int size = Math.max(1, r.i("pageSize", 10)), from = Math.min(all.size(), Math.max(0, r.i("pageIndex", 1) - 1) * size);
		List<Object> page = new ArrayList<>();
		for (Row n : all.subList(from, Math.min(all.size(), from + size)))
			page.add(Json.obj("ID", n.i("ID"), "Title", n.s("Title"), "AddTime", n.s("AddTime")));
		return Json.api(Json.OK, Json.obj("ArticleList", page, "recordCount", all.size()));
	}

	/** One notice with its body; reading it marks it read by the key's user. */
	private static Object notice(Request r) {
		Row a = AccountRoutes.account(r.p("cacheKey")), n = Store.find("notices", "ID", String.valueOf(r.i("noticeId", 0)));
		if (a == null || n == null)
			return Json.api(a == null ? AccountRoutes.BAD_KEY : NO_NOTICE, null);
		if (!AppRoutes.read(n, a.s("UserName")))
			n.set("ReadBy", n.s("ReadBy").isEmpty() ? a.s("UserName") : n.s("ReadBy") + "," + a.s("UserName"));
		return Json.api(Json.OK, Json.obj("ID", n.i("ID"), "Title", n.s("Title"), "AddTime", n.s("AddTime"), "content", n.s("Content")));
	}

	private static Object feedback(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey"));
		String text = r.p("Content") == null ? "" : r.p("Content").trim();
		if (a == null || text.isEmpty())
			return Json.api(a == null ? AccountRoutes.BAD_KEY : NO_CONTENT, false);
		Store.add("feedback", "UserName", a.s("UserName"), "Type", r.p("Type"), "Content", text,
				"AddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return Json.api(Json.OK, true);
	}
}
