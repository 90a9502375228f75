package com.lg.aiims.libraries.utils;

import android.util.Patterns;

/**
 * Checks for contact details typed in forms.
 */
public class ValidationUtils {

    /**
     * True only for text that looks like an email address; an empty string fails.
     */
    public static boolean checkEmail(String email) {
        // email must not be null.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * For region "IN" a 10-digit mobile number starting with 6-9, optionally written with +91, 91
     * or 0 in front; for other regions 7 to 15 digits with an optional "+". Spaces and dashes are
     * ignored.
     */
    public static boolean checkValidPhoneNumber(String phoneNumber, String regionCode) {
        // Only spaces and dashes are removed. Brackets, dots and other characters make the check
        // fail.
        String number = phoneNumber.replaceAll("[\\s-]", "");
        if ("IN".equalsIgnoreCase(regionCode)) {
            // For example, "+91 98765-43210" passes, while "5876543210" fails because it starts
            // with 5. A null regionCode takes the general rule below.
            return number.matches("(\\+91|91|0)?[6-9]\\d{9}");
        }
        return number.matches("\\+?\\d{7,15}");
    }
}
