/*
 * Holds three money amounts for an asset: transaction money, the withdrawable part and the total,
 * each as a double. Values are filled by the three-argument constructor or by setters.
 */
package com.weltavel.huanxinji.bean;

/**
 * 资产的3项金额
 *
 */

public class MoneyThree {
	
	private double TransactionPrice; //交易款
	private double WithdrawPrice;//可取现的部分
	/**
	 * Nothing ties TotalPrice to the other two amounts; the constructor and setters store each
	 * value as given, so any sum check must happen in the calling code.
	 */
	private double TotalPrice;//总金额
	public MoneyThree() {
		super();
	}
	/**
	 * Parameter order is transaction, withdraw, total. All three are doubles, so a swap compiles
	 * without warning.
	 */
	public MoneyThree(double transactionPrice, double withdrawPrice,
			double totalPrice) {
		super();
		TransactionPrice = transactionPrice;
		WithdrawPrice = withdrawPrice;
		TotalPrice = totalPrice;
	}
	public double getTotalPrice() {
		return TotalPrice;
	}
	public double getTransactionPrice() {
		return TransactionPrice;
	}
	public double getWithdrawPrice() {
		return WithdrawPrice;
	}
	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}
	public void setTransactionPrice(double transactionPrice) {
		TransactionPrice = transactionPrice;
	}
	public void setWithdrawPrice(double withdrawPrice) {
		WithdrawPrice = withdrawPrice;
	}
	@Override
	public String toString() {
		return "MoneyThree [TransactionPrice=" + TransactionPrice
				+ ", WithdrawPrice=" + WithdrawPrice + ", TotalPrice="
				+ TotalPrice + "]";
	}
	
	
}
