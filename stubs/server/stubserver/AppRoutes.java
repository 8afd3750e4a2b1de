/*
 * Stand-in for the app's API server (which can't be had): the newer screens' area. Unread notices
 * and the home notice (table "notices": ReadBy lists, comma separated, the UserNames that read a
 * notice), orders in trade ("ordings", paged by Status), and the three-step registration: image code ("imagecodes", served
 * as a PNG), SMS code ("smscodes"), AppRegister (a new account, store and key), the areas
 * ("areas") and SubmitOrdingInfo (step 3: name, area, photo; 4: ID card).
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class AppRoutes {
	static final String BAD = "20000003";
	private static final Random random = new Random();
	// segments a-g of each digit, as in a seven-segment display
	private static final int[] SEGMENTS = { 0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F };

	static void register() {
		String app = "api.app.example/api/", service = "api.service.example/api/";
		Server.route(app + "Notice/GetAllNoticeNum", AppRoutes::unread);
		Server.route(app + "Notice/GetTopNotice", r -> Json.api(Json.OK, topNotice()));
		Server.route(app + "Order/QueryOrderList", AppRoutes::orders);
		Server.route(app + "Message/SendMessage", AppRoutes::sendMessage);
		Server.route(app + "Account/SubmitOrdingInfo", AppRoutes::submit);
		Server.route(service + "Message/GetVerificationCode", AppRoutes::imageCode);
		Server.route(service + "Account/AppRegister", AppRoutes::appRegister);
		Server.route(service + "StoreArea/GetAllArea", r -> {
			List<Object> areas = new ArrayList<>();
			for (Row a : Store.table("areas"))
				areas.add(Json.obj("AreaID", a.i("AreaID"), "ParentID", a.i("ParentID"), "Title", a.s("Title")));
			return Json.old(Json.OK, areas);
		});
	}

	/** Whether the user has read the notice. */
	public static boolean read(Row notice, String userName) {
		return Arrays.asList(notice.s("ReadBy").split(",")).contains(userName);
	}

	private static Object unread(Request r) {
		Row a = AccountRoutes.account(r.p("cacheKey"));
		if (a == null)
			return Json.api(AccountRoutes.BAD_KEY, null);
		int n = 0;
		for (Row notice : Store.table("notices"))
			if (!read(notice, a.s("UserName")))
				n++;
		return Json.api(Json.OK, Json.obj("unReadCount", n));
	}

	private static Object topNotice() {
		Row top = null;
		for (Row n : Store.table("notices"))
			if (top == null || n.s("AddTime").compareTo(top.s("AddTime")) > 0)
				top = n;
		return top == null ? null : Json.obj("ID", top.i("ID"), "Title", top.s("Title"), "Zhaiyao", top.s("Zhaiyao"), "content", top.s("Content"),
				"AddTime", top.s("AddTime"), "UpdateTime", top.s("UpdateTime"), "sortID", top.i("SortID"));
	}

	private static Object orders(Request r) {
		Row a = AccountRoutes.account(r.p("cacheKey"));
		if (a == null)
			return Json.api(AccountRoutes.BAD_KEY, null);
		List<Row> found = new ArrayList<>();
		for (Row o : Store.table("ordings"))
			if (o.s("UserName").equals(a.s("UserName")) && o.s("Status").equals(r.p("status")))
				found.add(o);
		Comparator<Row> byTime = Comparator.comparingLong(o -> o.l("Ordertimestamp"));
		found.sort("true".equals(r.p("asc")) ? byTime : byTime.reversed());
		int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageIndex", 1));
		List<Object> rows = new ArrayList<>();
		for (Row o : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
			Map<String, Object> m = Json.obj();
			for (String col : new String[] { "postId", "phoneName", "cashPrice", "cashPrice2", "imagePath", "phoneCode", "orderNumber", "inspector", "orderMemo",
					"applyTime", "vipLevel", "icoSmallUrl", "masterName" })
				m.put(col, o.s(col));
			for (String col : new String[] { "orderState", "timeSpan", "difference" })
				m.put(col, o.i(col));
			m.put("Ordertimestamp", o.l("Ordertimestamp"));
			m.put("isvalid", o.b("isvalid"));
			m.put("isGuarantor", o.b("isGuarantor"));
			rows.add(m);
		}
		return Json.api(Json.OK, Json.obj("PageData", Json.obj("PageCount", (found.size() + size - 1) / size, "Data", rows)));
	}

	private static Object imageCode(Request r) throws Exception {
		String mobile = r.p("mobile"), code = String.format("%04d", random.nextInt(10000));
		Store.table("imagecodes").remove(Store.find("imagecodes", "Mobile", mobile));
		Store.add("imagecodes", "Mobile", mobile, "Code", code);
		BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 120, 40);
		g.setColor(Color.DARK_GRAY);
		for (int i = 0; i < 4; i++) {
			int s = SEGMENTS[code.charAt(i) - '0'], x = 12 + i * 26;
			int[][] bars = { { x, 6, 14, 3 }, { x + 14, 6, 3, 14 }, { x + 14, 20, 3, 14 }, { x, 32, 14, 3 }, { x - 3, 20, 3, 14 }, { x - 3, 6, 3, 14 }, { x, 19, 14, 3 } };
			for (int b = 0; b < 7; b++)
				if ((s >> b & 1) == 1)
					g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return new Reply(200, "image/png", out.toByteArray());
	}

	private static Object sendMessage(Request r) {
		Row image = Store.find("imagecodes", "Mobile", String.valueOf(r.p("mobile")));
		if (image == null || !image.s("Code").equals(r.p("verificationCode")))
			return Json.api(BAD, "图片验证码错误");
		Store.table("imagecodes").remove(image);
		Store.table("smscodes").remove(Store.find("smscodes", "Mobile", image.s("Mobile")));
		Store.add("smscodes", "Mobile", image.s("Mobile"), "Code", String.format("%06d", random.nextInt(1000000)));
		return Json.api(Json.OK, null);
	}

	private static Object appRegister(Request r) {
		String mobile = String.valueOf(r.p("mobile")), password = r.p("password");
		Row sms = Store.find("smscodes", "Mobile", mobile);
		if (sms == null || !sms.s("Code").equals(r.p("verificationcode")))
			return Json.old(BAD, "短信验证码错误");
		if (Store.find("accounts", "UserName", mobile) != null)
			return Json.old(BAD, "该手机号已注册");
		if (password == null || password.isEmpty())
			return Json.old(BAD, "密码不能为空");
		Store.table("smscodes").remove(sms);
		int id = 0, store = 0;
		for (Row a : Store.table("accounts")) {
			id = Math.max(id, a.i("ID"));
			store = Math.max(store, a.i("StoreID"));
		}
		Store.add("accounts", "UserName", mobile, "Password", password, "ID", id + 1, "RoleID", 3, "RoleType", 2, "RoleDataViewType", 1, "Telephone", mobile,
				"IsLock", 0, "AddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "StoreID", store + 1);
		String key = UUID.randomUUID().toString().replace("-", "");
		Store.add("keys", "Key", key, "UserName", mobile, "Expires", System.currentTimeMillis() + AccountRoutes.KEY_LIFE);
		return Json.old(Json.OK, Json.obj("CacheKey", key, "StoreID", String.valueOf(store + 1)));
	}

	private static Object submit(Request r) {
		Row a = AccountRoutes.account(r.p("cacheKey"));
		if (a == null)
			return Json.api(AccountRoutes.BAD_KEY, null);
		if (!a.s("StoreID").equals(r.p("storeId")))
			return Json.api(BAD, "门店不符");
		String photo = String.valueOf(r.p("photo"));
		if ("4".equals(r.p("step"))) {
			if (photo.isEmpty())
				return Json.api(BAD, "请上传身份证照片");
			a.set("IDCard", photo);
			return Json.api(Json.OK, null);
		}
		for (String id : new String[] { r.p("province"), r.p("city"), r.p("district") })
			if (Store.find("areas", "AreaID", String.valueOf(id)) == null)
				return Json.api(BAD, "地区不存在");
		if (String.valueOf(r.p("name")).isEmpty())
			return Json.api(BAD, "姓名不能为空");
		a.set("RealName", r.p("name")).set("ProvinceID", r.p("province")).set("CityID", r.p("city")).set("CountyID", r.p("district"))
				.set("AreaID", r.p("areaId")).set("Address", String.valueOf(r.p("address"))).set("UserImage", photo);
		return Json.api(Json.OK, null);
	}
}
