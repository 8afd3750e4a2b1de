/*
 * Two public double prices, base and evaluation, with getters only. They stay at 0.0 unless they
 * are assigned directly.
 */
package com.weltavel.huanxinji.bean;

public class EvaluationPrice {

	public double BasePrice;
	public double EvaluationPrice;

	public EvaluationPrice() {
		super();
	}

	public double getBasePrice() {
		return BasePrice;
	}

	public double getEvaluationPrice() {
		return EvaluationPrice;
	}

}
