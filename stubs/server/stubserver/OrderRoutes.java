/*
 * Stand-in for the app's API server (which can't be had): the order area. Orders live in table
 * "orders", one row per order, owned by the account (UserName) whose key created it; add() is the
 * one way to create one. Lists, detail, status changes, remarks (table "remarks") and shipping
 * (table "express") are computed from those rows; an operator may set the statuses of table
 * "order_status".
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {
	static final String BAD_ORDER = "20000010";

	static void register() {
		Server.route("api.shop.example/API/Order/GetOrderListByCacheKey", OrderRoutes::list);
		Server.route("api.service.example/API/Order/GetOrderDetailByOrderNO", OrderRoutes::detail);
		Server.route("api.shop.example/API/Order/GetOrderManagerInfoByOrderNO", OrderRoutes::managerInfo);
		Server.route("api.service.example/API/Order/UpdateOrderStatusByCacheKey", OrderRoutes::update);
		Server.route("api.shop.example/API/Order/OrderBatchDelivery", OrderRoutes::deliver);
		for (String host : new String[] { "api.shop.example", "api.service.example" })
			Server.route(host + "/API/Express/GetExpressList", r -> {
				List<Object> out = new ArrayList<>();
				for (Row e : Store.table("express"))
					if (!e.b("is_lock"))
						out.add(Json.obj("id", e.i("id"), "title", e.s("title"), "express_code", e.s("express_code"), "express_fee", e.i("express_fee"),
								"website", e.s("website"), "remark", e.s("remark"), "sort_id", e.i("sort_id"), "is_lock", 0));
				return Json.old(Json.OK, out);
			});
	}

	/** Stores a new order of the signed-in account (status 0, numbered and dated now) with the given column, value pairs. */
	public static Row add(Row account, Object... kv) {
		synchronized (Store.class) {
			int id = 0;
			for (Row o : Store.table("orders"))
				id = Math.max(id, o.i("ID"));
			Row o = Store.add("orders", "ID", ++id, "UserName", account.s("UserName"), "OrderNO", "HX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id),
					"AddTime", now(), "OrderStatus", 0);
			for (int i = 0; i < kv.length; i += 2)
				o.set((String) kv[i], kv[i + 1]);
			return o;
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The account's order with this ID, or null. */
	private static Row order(Row account, String id) {
		Row o = Store.find("orders", "ID", String.valueOf(id).trim());
		return o != null && o.s("UserName").equals(account.s("UserName")) ? o : null;
	}

	private static Row store(Row account) {
		Row s = Store.find("stores", "ID", account.s("StoreID"));
		return s == null ? new Row() : s;
	}

	private static Object list(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey"));
		if (a == null)
			return Json.old(AccountRoutes.BAD_KEY, null);
		String w = r.p("StrWhere") == null ? "" : r.p("StrWhere").trim();
		List<Row> mine = new ArrayList<>();
		for (Row o : Store.table("orders"))
			if (o.s("UserName").equals(a.s("UserName")) && (o.s("OrderNO").contains(w) || o.s("Models").contains(w) || o.s("IMEI").contains(w) || o.s("CustomerName").contains(w)))
				mine.add(0, o);
		int size = Math.max(1, r.i("PageSize", 10)), from = (Math.max(1, r.i("PageIndex", 1)) - 1) * size;
		List<Object> out = new ArrayList<>();
		for (Row o : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
			Row u = Store.find("accounts", "UserName", o.s("UserName")), s = store(u);
			out.add(Json.obj("ID", o.i("ID"), "EquipmentID", o.i("EquipmentID"), "OrderNO", o.s("OrderNO"), "RealName", u.s("RealName"), "Models", o.s("Models"),
					"IMEI", o.s("IMEI"), "Networks", o.s("Networks"), "EvaluatedPrice", o.d("EvaluatedPrice"), "RealPrice", o.d("RealPrice"), "AddTime", o.s("AddTime"),
					"OrderStatus", o.i("OrderStatus"), "LineStatus", 0, "StoreTitle", s.s("Title"), "StoreAddress", s.s("Address"), "PartnerName", s.s("PartnerName")));
		}
		return Json.old(Json.OK, out);
	}

	private static Object detail(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey")), o = a == null ? null : order(a, r.p("OrderID"));
		if (o == null)
			return Json.old(a == null ? AccountRoutes.BAD_KEY : BAD_ORDER, null);
		Map<String, Object> d = Json.obj("OrderID", o.i("ID"), "OrderNo", o.s("OrderNO"), "AddTime", o.s("AddTime"), "OrderType", o.i("OrderType"), "Status", o.i("OrderStatus"),
				"UserID", a.i("ID"), "RealName", a.s("RealName"), "EquipmentID", o.i("EquipmentID"), "Models", o.s("Models"), "IMEI", o.s("IMEI"), "Networks", o.s("Networks"),
				"EvaluatedPrice", o.d("EvaluatedPrice"), "RealPrice", o.d("RealPrice"), "BasePrice", o.d("BasePrice"), "SchemeAttributes", o.s("SchemeAttributes"),
				"CustomerName", o.s("CustomerName"), "Mobile", o.s("Mobile"), "IDCardNo", o.s("IDCardNo"), "CustomerBankCardNO", o.s("CustomerBankCardNO"),
				"CustomerBankID", o.s("CustomerBankID"), "ExpressName", o.s("ExpressName").isEmpty() ? null : o.s("ExpressName"), "ExpressNo", o.s("ExpressNo"),
				"ExpressTime", o.s("ExpressTime"));
		List<Object> remarks = new ArrayList<>(), states = new ArrayList<>();
		for (Row m : Store.table("remarks"))
			if (m.s("OrderID").equals(o.s("ID")))
				remarks.add(Json.obj("OrderID", m.i("OrderID"), "Remark", m.s("Remark"), "RealName", m.s("RealName"), "AddTime", m.s("AddTime"), "UserID", m.i("UserID")));
		for (Row s : Store.table("order_status"))
			states.add(Json.obj("ID", s.i("ID"), "IsOperation", 1, "Title", s.s("Title")));
		d.put("OrderRemark", remarks);
		d.put("OrderStatusInfo", states);
		return Json.old(Json.OK, d);
	}

	private static Object managerInfo(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey")), o = a == null ? null : order(a, r.p("OrderID"));
		if (o == null)
			return Json.old(a == null ? AccountRoutes.BAD_KEY : BAD_ORDER, null);
		Row s = store(a);
		return Json.old(Json.OK, List.of(Json.obj("StoreTitle", s.s("Title"), "StoreAddress", s.s("Address"), "PartnerName", s.s("PartnerName"), "real_name", a.s("RealName"),
				"telephone", a.s("Telephone"), "DtichTitle", s.s("DitchTitle"), "AgentTitle", s.s("AgentTitle"), "UserID", a.i("ID"))));
	}

	/** Status change, cancel, remark or single shipment, as the four callers spell their fields. */
	private static Object update(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey")), o = a == null ? null : order(a, r.p("OrderID"));
		if (o == null)
			return Json.old(a == null ? AccountRoutes.BAD_KEY : BAD_ORDER, false);
		Row express = r.p("expressID") == null ? null : Store.find("express", "id", r.p("expressID"));
		int status = r.i("status", -99);
		if (r.p("OrderNo") != null && !r.p("OrderNo").equals(o.s("OrderNO")) || status != o.i("OrderStatus") && Store.find("order_status", "ID", String.valueOf(status)) == null
				|| r.p("expressID") != null && (express == null || r.p("expressNo") == null || r.p("expressNo").isBlank()))
			return Json.old(BAD_ORDER, false);
		o.set("OrderStatus", status);
		if (express != null)
			ship(o, express, r.p("expressNo"));
		if (r.p("remark") != null && !r.p("remark").isBlank())
			Store.add("remarks", "OrderID", o.s("ID"), "Remark", r.p("remark"), "RealName", a.s("RealName"), "AddTime", now(), "UserID", a.s("ID"));
		return Json.old(Json.OK, true);
	}

	private static void ship(Row o, Row express, String no) {
		o.set("OrderStatus", 2).set("ExpressID", express.s("id")).set("ExpressName", express.s("title")).set("ExpressNo", no.trim()).set("ExpressTime", now());
	}

	private static Object deliver(Request r) {
		Row a = AccountRoutes.account(r.p("CacheKey"));
		if (a == null)
			return Json.old(AccountRoutes.BAD_KEY, null);
		Row express = Store.find("express", "id", String.valueOf(r.p("ExpressID")));
		if (express == null || r.p("IDList") == null || r.p("ExpressNo") == null || r.p("ExpressNo").isBlank())
			return Json.old(BAD_ORDER, null);
		List<Object> out = new ArrayList<>();
		for (String id : r.p("IDList").split(",")) {
			Row o = order(a, id);
			int code = o == null ? 1 : o.i("OrderStatus") == 1 ? 2 : 0;
			if (code == 0)
				ship(o, express, r.p("ExpressNo"));
			out.add(Json.obj("ID", id.trim(), "OrderNO", o == null ? "" : o.s("OrderNO"), "Code", code, "Message", code == 0 ? "发货成功" : code == 1 ? "订单不存在" : "订单已取消"));
		}
		return Json.old(Json.OK, out);
	}
}
