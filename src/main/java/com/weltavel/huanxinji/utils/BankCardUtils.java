/*
 * Checks bank card numbers by their length and the Luhn checksum.
 */
package com.weltavel.huanxinji.utils;

public class BankCardUtils {
	/**
	 * 15-19 digits whose last digit is the Luhn check digit of the others.
	 */
	public static boolean isBankCard(String cardNumber) {
		if (cardNumber == null || !cardNumber.matches("\\d{15,19}")) {
			return false;
		}
		int sum = 0;
		for (int i = cardNumber.length() - 1, odd = 1; i >= 0; i--, odd ^= 1) {
			// Every second digit from the right is doubled; a doubled 7 gives 14, which is counted
			// as 5.
			int d = (cardNumber.charAt(i) - '0') * (odd == 1 ? 1 : 2);
			sum += d > 9 ? d - 9 : d;
		}
		return sum % 10 == 0;
	}
}
