/*
 * Format checks for mobile numbers, email addresses and 18-character ID numbers.
 */
package com.weltavel.huanxinji.utils;

public class ValidationUtils {
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    public static boolean isPhoneNumber(String value) {
        // Eleven digits that start with 1 and have a second digit from 3 to 9.
        return value != null && value.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String value) {
        return value != null && value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isIDCard(String value) {
        if (value == null || !value.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (value.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, mod 11, indexes the check-code text; a
        // remainder of 2 requires X, accepted in either case.
        return ID_CARD_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(value.charAt(17));
    }
}
