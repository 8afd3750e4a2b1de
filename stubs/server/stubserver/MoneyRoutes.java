/*
 * Stand-in for the app's API server (which can't be had): the money area of the newer API. Bank
 * cards (table "bankcards"; Status 0 = deleted; the bank is named by the card's prefix in
 * "cardbins"), the income/expense records ("finance", each with the balance after it; the newest
 * balance is what can be withdrawn) and the amount still in trade ("money").
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class MoneyRoutes {
	public static final String REFUSED = "20000003";

	static void register() {
		route("GetBankCards", (r, a) -> cards(a));
		route("GetMoneyThree", (r, a) -> {
			Row m = Store.find("money", "ManagerID", a.s("ID"));
			double trade = m == null ? 0 : m.d("TransactionPrice"), balance = balance(a);
			return Json.obj("TransactionPrice", trade, "WithdrawPrice", balance, "TotalPrice", cents(trade + balance));
		});
		route("GetAndPayMoney", MoneyRoutes::records);
		route("BindBankCard", MoneyRoutes::bind);
		route("DeleteBankCard", (r, a) -> {
			Row c = card(a, r.p("bankCardID"));
			if (c == null)
				return Json.api(REFUSED, "银行卡不存在");
			c.set("Status", 0);
			return true;
		});
		route("Withdraw", MoneyRoutes::withdraw);
	}

	/** A route of the signed-in account (the cacheKey's); a reply other than a refusal is the Data. */
	private static void route(String action, BiFunction<Request, Row, Object> h) {
		Server.route("api.app.example/api/Money/" + action, r -> {
			Row a = AccountRoutes.account(r.p("cacheKey"));
			if (a == null)
				return Json.api(AccountRoutes.BAD_KEY, "登录已过期,请重新登录");
			Object out = h.apply(r, a);
			return out instanceof Map && ((Map<?, ?>) out).containsKey("Result") ? out : Json.api(Json.OK, out);
		});
	}

	private static List<Map<String, Object>> cards(Row a) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Row c : Store.table("bankcards"))
			if (c.s("ManagerID").equals(a.s("ID")) && c.i("Status") != 0)
				out.add(Json.obj("ManagerBankCardID", c.i("ManagerBankCardID"), "ManagerID", c.i("ManagerID"), "BankName", c.s("BankName"),
						"BankUserName", c.s("BankUserName"), "BankCardNO", c.s("BankCardNO"), "IsDefault", c.i("IsDefault"), "Status", c.i("Status")));
		return out;
	}

	/** The account's live card of this id, or null. */
	private static Row card(Row a, String id) {
		Row c = id == null ? null : Store.find("bankcards", "ManagerBankCardID", id.trim());
		return c != null && c.s("ManagerID").equals(a.s("ID")) && c.i("Status") != 0 ? c : null;
	}

	/** The account's records, newest first. */
	private static List<Row> finance(Row a) {
		List<Row> out = new ArrayList<>();
		for (Row f : Store.table("finance"))
			if (f.s("ManagerID").equals(a.s("ID")))
				out.add(0, f);
		return out;
	}

	private static double balance(Row a) {
		List<Row> f = finance(a);
		return f.isEmpty() ? 0 : f.get(0).d("Balance");
	}

	private static double cents(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static Object records(Request r, Row a) {
		int size = Math.max(1, r.i("pageSize", 10)), from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
		List<Row> all = finance(a);
		List<Map<String, Object>> out = new ArrayList<>();
		for (Row f : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
			double in = f.d("IncomeFinancial"), ex = f.d("expendFinancial");
			out.add(Json.obj("FinancialDetailID", f.i("FinancialDetailID"), "ManagerID", f.i("ManagerID"), "EquipmentOrderID", f.i("EquipmentOrderID"),
					"FinancialType", f.i("FinancialType"), "IncomeFinancial", in, "expendFinancial", ex, "Balance", f.d("Balance"),
					"PaymentDitch", f.i("PaymentDitch"), "Remarks", f.s("Remarks"), "CreateDate", f.s("CreateDate"), "MoneyType", in > 0, "Payment", in > 0 ? in : ex));
		}
		return out;
	}

	private static Object bind(Request r, Row a) {
		String number = String.valueOf(r.p("bankCardNO")).trim(), name = String.valueOf(r.p("bankUserName")).trim();
		if (!a.s("ID").equals(r.p("personId")))
			return Json.api(REFUSED, "用户信息有误");
		if (!number.matches("\\d{15,19}") || name.isEmpty() || name.equals("null"))
			return Json.api(REFUSED, "银行卡信息有误");
		String bank = "其他银行";
		for (Row b : Store.table("cardbins"))
			if (number.startsWith(b.s("Prefix")))
				bank = b.s("BankName");
		List<Map<String, Object>> mine = cards(a);
		int id = 0;
		for (Row c : Store.table("bankcards")) {
			id = Math.max(id, c.i("ManagerBankCardID"));
			if (c.i("Status") != 0 && c.s("BankCardNO").equals(number))
				return Json.api(REFUSED, "该银行卡已添加");
		}
		Store.add("bankcards", "ManagerBankCardID", id + 1, "ManagerID", a.s("ID"), "BankName", bank, "BankUserName", name, "BankCardNO", number,
				"IsDefault", mine.isEmpty() ? 1 : 0, "Status", 1);
		return true;
	}

	private static Object withdraw(Request r, Row a) {
		Row c = card(a, r.p("bankCardID"));
		double amount, balance = balance(a);
		try {
			amount = cents(Double.parseDouble(r.p("amount")));
		} catch (RuntimeException e) {
			amount = 0;
		}
		if (c == null)
			return Json.api(REFUSED, "请选择到账银行卡");
		if (amount <= 0 || amount > balance)
			return Json.api(REFUSED, "提现金额超出可提现余额");
		int id = 0;
		for (Row f : Store.table("finance"))
			id = Math.max(id, f.i("FinancialDetailID"));
		String number = c.s("BankCardNO");
		Store.add("finance", "FinancialDetailID", id + 1, "ManagerID", a.s("ID"), "EquipmentOrderID", 0, "FinancialType", 3, "IncomeFinancial", 0.0,
				"expendFinancial", amount, "Balance", cents(balance - amount), "PaymentDitch", 3,
				"Remarks", "提现至" + c.s("BankName") + "(尾号" + number.substring(number.length() - 4) + ")",
				"CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return Json.obj("BankName", c.s("BankName"), "BankCardNO", number, "Money", amount, "Balance", cents(balance - amount));
	}
}
