package com.zalrevo.mr.utils;

import java.util.regex.Pattern;

/**
 * Checks of account fields typed by the user.
 */
public class AccountValidatorUtils {

    /**
     * A mainland-China mobile number: 11 digits, starting with 1 and a second digit of 3 to 9.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }
}
