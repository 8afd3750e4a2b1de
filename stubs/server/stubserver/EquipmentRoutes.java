/*
 * Stand-in for the app's API server (which can't be had): the create-order area. Models are the
 * rows of table "equipment" (EquipmentID, EquipmentTitle, BrandID, CategoryID, BasePrice);
 * every model is priced on the one scheme of table "schemeattributes" (AttributesID, ParentID 0
 * for a section, SortID, AttributesTitle, IsMultiSelect, Rate: the percent of the base price a
 * ticked option adds or takes off). AddOrderByCacheKey stores an order through OrderRoutes.add.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class EquipmentRoutes {
	public static final String NO_EQUIPMENT = "20000401", BAD_ATTRIBUTES = "20000402";

	static void register() {
		Server.route("api.shop.example/api/Equipment/GetEquipmentList", EquipmentRoutes::list);
		Server.route("api.service.example/api/Equipment/GetEquipment", EquipmentRoutes::equipment);
		Server.route("api.recycle.example/api/Evaluation/GetPrice", EquipmentRoutes::price);
		Server.route("api.service.example/api/Order/AddOrderByCacheKey", EquipmentRoutes::addOrder);
		for (Row e : Store.table("equipment")) {
			int id = e.i("EquipmentID");
			for (String host : new String[] { "apiimg.tradein.example", "apiimg.recycle.example" })
				Server.route(host + String.format("/upload/thumb/150x150/%d/%<d.jpg", id), r -> thumb(id));
		}
	}

	private static Object list(Request r) {
		String word = r.p("strWhere") == null ? "" : r.p("strWhere").trim().toLowerCase(Locale.ROOT);
		int brand = r.i("brandID", 0), category = r.i("categoryID", 0), size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageIndex", 1));
		List<Object> found = new ArrayList<>();
		for (Row e : Store.table("equipment"))
			if ((brand == 0 || e.i("BrandID") == brand) && (category == 0 || e.i("CategoryID") == category)
					&& e.s("EquipmentTitle").toLowerCase(Locale.ROOT).contains(word))
				found.add(model(e));
		List<Object> rows = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
		return Json.old(Json.OK, Json.obj("List", rows, "RecordCount", found.size()));
	}

	private static Map<String, Object> model(Row e) {
		return Json.obj("EquipmentID", e.i("EquipmentID"), "EquipmentTitle", e.s("EquipmentTitle"), "BrandID", e.i("BrandID"),
				"CategoryID", e.i("CategoryID"), "EvaluationPrice", e.i("BasePrice"));
	}

	private static Object equipment(Request r) {
		Row e = model(r.i("id", 0));
		if (e == null)
			return Json.old(NO_EQUIPMENT, null);
		List<Object> attributes = new ArrayList<>();
		for (Row a : Store.table("schemeattributes"))
			attributes.add(Json.obj("AttributesID", a.i("AttributesID"), "ParentID", a.i("ParentID"), "SortID", a.i("SortID"),
					"AttributesTitle", a.s("AttributesTitle"), "IsMultiSelect", a.i("IsMultiSelect")));
		return Json.old(Json.OK, Json.obj("Equipment", model(e), "SchemeAttributes", attributes));
	}

	private static Row model(int id) {
		return Store.find("equipment", "EquipmentID", String.valueOf(id));
	}

	/** The price of model e with these ticked attribute ids (their titles go to titles), or null for an unknown model or id. */
	private static Double evaluate(Row e, String attributes, List<String> titles) {
		if (e == null)
			return null;
		int rate = 100;
		for (String id : attributes.split("[,\\s]+")) {
			if (id.isEmpty())
				continue;
			Row a = Store.find("schemeattributes", "AttributesID", id);
			if (a == null || a.i("ParentID") == 0)
				return null;
			rate += a.i("Rate");
			titles.add(a.s("AttributesTitle"));
		}
		return Math.max(0, Math.round(e.d("BasePrice") * rate) / 100.0);
	}

	private static Object price(Request r) {
		String data = String.valueOf(r.p("data"));
		Matcher id = Pattern.compile("\"EquipmentID\"\\s*:\\s*(\\d+)").matcher(data), list = Pattern.compile("\"Attributes\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(data);
		Row e = id.find() && list.find() ? model(Integer.parseInt(id.group(1))) : null;
		Double p = evaluate(e, e == null ? "" : list.group(1), new ArrayList<>());
		return p == null ? Json.old(BAD_ATTRIBUTES, null) : Json.old(Json.OK, Json.obj("BasePrice", e.d("BasePrice"), "EvaluationPrice", p));
	}

	private static Object addOrder(Request r) {
		Row account = AccountRoutes.account(r.p("CacheKey"));
		if (account == null)
			return Json.old(AccountRoutes.BAD_KEY, null);
		Row e = model(r.i("EquipmentID", 0));
		List<String> titles = new ArrayList<>();
		Double p = evaluate(e, String.valueOf(r.p("SelectedAttributes")), titles);
		if (p == null)
			return Json.old(BAD_ATTRIBUTES, null);
		Row o = OrderRoutes.add(account, "EquipmentID", e.i("EquipmentID"), "Models", e.s("EquipmentTitle"), "OrderType", r.i("OrderType", 0),
				"CustomerName", r.p("UserName"), "IMEI", r.p("IMEI"), "Networks", r.p("Networks"), "Mobile", r.p("Mobile"), "IDCardNo", r.p("IDCardNo"),
				"SchemeAttributes", String.join(",", titles), "BasePrice", e.d("BasePrice"), "EvaluatedPrice", p, "RealPrice", 0);
		return Json.old(Json.OK, Json.obj("ID", o.i("ID"), "OrderNO", o.s("OrderNO"), "EquipmentID", o.i("EquipmentID"), "Models", o.s("Models"),
				"RealName", account.s("RealName"), "IMEI", o.s("IMEI"), "Networks", o.s("Networks"), "EvaluatedPrice", p, "RealPrice", 0,
				"AddTime", o.s("AddTime"), "OrderStatus", 0, "LineStatus", 0));
	}

	/** A small PNG in a colour of the model's own. */
	private static Reply thumb(int id) throws Exception {
		BufferedImage img = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(Color.getHSBColor(id * 0.13f, 0.5f, 0.9f));
		g.fillRect(0, 0, 150, 150);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return new Reply(200, "image/png", out.toByteArray());
	}
}
