/*
 * Pins the input checks of ValidationUtils and BankCardUtils with one accepted and a few refused
 * samples each, covering wrong prefixes, wrong lengths, null, a wrong check character and spaced
 * digits.
 */
package com.weltavel.huanxinji.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the order form, the user info update, the registration and the card binding check. */
public class ValidationRulesTest {
	@Test
	public void phoneNumbersAreElevenDigitsFrom13To19() {
		assertTrue(ValidationUtils.isPhoneNumber("13800138000"));
		// A 12 prefix is refused while 13 passes, and one digit short fails too.
		assertFalse(ValidationUtils.isPhoneNumber("12800138000"));
		assertFalse(ValidationUtils.isPhoneNumber("1380013800"));
		assertFalse(ValidationUtils.isPhoneNumber(null));
	}

	@Test
	public void emailsNeedANameAndADomain() {
		assertTrue(ValidationUtils.isEmail("zhangsan@shop.example"));
		assertFalse(ValidationUtils.isEmail("zhangsan@shop"));
		assertFalse(ValidationUtils.isEmail("shop.example"));
	}

	@Test
	public void idCardsCarryTheirCheckCode() {
		assertTrue(ValidationUtils.isIDCard("11010519491231002X"));
		// The final X check character is accepted in either case; changing it to 1 at the next
		// line breaks the check.
		assertTrue(ValidationUtils.isIDCard("11010519491231002x"));
		assertFalse(ValidationUtils.isIDCard("110105194912310021"));
		assertFalse(ValidationUtils.isIDCard("11010519491231002"));
	}

	@Test
	public void bankCardsPassTheLuhnCheck() {
		// Luhn trace: doubling every second digit from the right turns the leading 4 into 8 and
		// seven 1s into 2s (14), plus eight undoubled 1s. That gives 8+14+8 = 30, a multiple of
		// 10. Ending in 2 gives 31, which fails.
		assertTrue(BankCardUtils.isBankCard("4111111111111111"));
		assertFalse(BankCardUtils.isBankCard("4111111111111112"));
		assertFalse(BankCardUtils.isBankCard("41111111111111"));
		// Spaces are not stripped, so a grouped number is refused.
		assertFalse(BankCardUtils.isBankCard("4111 1111 1111 1111"));
	}
}
