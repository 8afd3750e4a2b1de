/*
 * Represents one ledger entry for a manager. Each row records money in and money out, the balance,
 * the payment channel, a remark and its creation time, and is tagged with one of the three
 * transaction types explained in the field comments. Amounts are doubles, so summing many entries
 * can pick up small binary rounding errors. The record is only data: nothing here checks signs,
 * type codes or channel codes.
 */
package com.weltavel.huanxinji.bean;

/** 
 * @ClassName: GetAndPayList 
 * @Description: 获取与平台交易信息 
 */
public class GetAndPayList {

	private int FinancialDetailID;	// 系统自增长ID
	private int ManagerID;	// 管家id
	/**
	 * Real order IDs are non-zero, so a zero here marks an entry that belongs to no order.
	 */
	private int EquipmentOrderID;	// 订单归属 系统默认自增长非0 排除订单之外的数据
	private int FinancialType;	// 财务类型 返回此交易所属的类型 ：零余额交易 收益交易 提现交易
	// 说明：1、零余额交易：此部分数据影响零余额，既计算与平台交易。如收入为与平台交易中的应收款 支出项为已交到平台的费用
	// 2、收益交易：此部分数据影响 收益信息，参与综合计算。如收入项为接单收入，支出项为租机/返利暂扣部分 等
	// 3、提现交易：此部分数据影响与零余额交易部分 同时参与综合计算。收入项为在年检等节日里，平台为鼓励提现的额外补贴，但此项平台 是可以在后台设置为 取消等；支出项为提现金额。
	private double IncomeFinancial;	// 收入项
	private double expendFinancial;	// 支出项
	/**
	 * Balance is stored as given rather than computed from IncomeFinancial and expendFinancial, so
	 * it can disagree with them.
	 */
	private double Balance;	// 结余/目前已经与平台交易完成应收款
	/**
	 * PaymentDitch is an int code for the channel, and this class gives the numbers no meaning of
	 * its own.
	 */
	private int PaymentDitch;	// 交易渠道：微信、支付宝、银联等
	private String Remarks;	// 备注
	private String CreateDate;	// 添加时间
	
	public GetAndPayList() {
		super();
	}

	public GetAndPayList(int financialDetailID, int managerID,
			int equipmentOrderID, int financialType, double incomeFinancial,
			double expendFinancial, double balance, int paymentDitch,
			String remarks, String createDate) {
		super();
		FinancialDetailID = financialDetailID;
		ManagerID = managerID;
		EquipmentOrderID = equipmentOrderID;
		FinancialType = financialType;
		IncomeFinancial = incomeFinancial;
		// This line needs this. because the parameter shares the lowercase field name; the other
		// fields are capitalised and can be assigned without it.
		this.expendFinancial = expendFinancial;
		Balance = balance;
		PaymentDitch = paymentDitch;
		Remarks = remarks;
		CreateDate = createDate;
	}

	public double getBalance() {
		return Balance;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public int getEquipmentOrderID() {
		return EquipmentOrderID;
	}

	public double getExpendFinancial() {
		return expendFinancial;
	}

	public int getFinancialDetailID() {
		return FinancialDetailID;
	}

	public int getFinancialType() {
		return FinancialType;
	}

	public double getIncomeFinancial() {
		return IncomeFinancial;
	}

	public int getManagerID() {
		return ManagerID;
	}

	public int getPaymentDitch() {
		return PaymentDitch;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setBalance(double balance) {
		Balance = balance;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setEquipmentOrderID(int equipmentOrderID) {
		EquipmentOrderID = equipmentOrderID;
	}

	public void setExpendFinancial(double expendFinancial) {
		this.expendFinancial = expendFinancial;
	}

	public void setFinancialDetailID(int financialDetailID) {
		FinancialDetailID = financialDetailID;
	}

	public void setFinancialType(int financialType) {
		FinancialType = financialType;
	}

	public void setIncomeFinancial(double incomeFinancial) {
		IncomeFinancial = incomeFinancial;
	}

	public void setManagerID(int managerID) {
		ManagerID = managerID;
	}

	public void setPaymentDitch(int paymentDitch) {
		PaymentDitch = paymentDitch;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	@Override
	public String toString() {
		return "GetAndPayList [FinancialDetailID=" + FinancialDetailID
				+ ", ManagerID=" + ManagerID + ", EquipmentOrderID="
				+ EquipmentOrderID + ", FinancialType=" + FinancialType
				+ ", IncomeFinancial=" + IncomeFinancial + ", expendFinancial="
				+ expendFinancial + ", Balance=" + Balance + ", PaymentDitch="
				+ PaymentDitch + ", Remarks=" + Remarks + ", CreateDate="
				+ CreateDate + "]";
	}
	
}
