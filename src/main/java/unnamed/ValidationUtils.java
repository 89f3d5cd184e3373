/*
 * Static input checks for account forms: regex tests for username, nickname, verification code,
 * email-or-phone and per-region phone numbers, a GBK byte count, and a formatter that spaces out a
 * phone number while it is typed. Each Pattern is compiled once, and every regex test calls
 * matches(), so the whole string must fit, not just part of it.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

public class ValidationUtils {
    /**
     * Six to twelve ASCII letters or digits, e.g. "abc123" passes and "abc12" fails.
     */
    private static Pattern usernamePattern = Pattern.compile("[0-9A-Za-z]{6,12}");
    private static Pattern sixDigitPattern = Pattern.compile("^\\d{6}$");
    /**
     * One or more ASCII letters, digits or CJK ideographs in that range, with no length cap; an
     * empty string fails.
     */
    private static Pattern nicknamePattern = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    /**
     * Eleven digits: 1, then 3 to 9, then nine more.
     */
    private static Pattern mainlandPhonePattern = Pattern.compile("^1[3-9][0-9]\\d{8}$");
    private static Pattern philippinesPhonePattern = Pattern.compile("^9\\d{9}$");
    private static Pattern malaysiaPhonePattern = Pattern.compile("^1\\d{8}$");
    /**
     * Either an email-like address of word characters with dots and an @, or 1 followed by exactly
     * ten digits.
     */
    private static Pattern emailOrPhonePattern = Pattern.compile("^(?:\\w+\\.?)*\\w+@(?:\\w+\\.)+\\w+|(^1\\d{10})$");

    public static boolean isValidNickname(String str) {
        return nicknamePattern.matcher(str).matches();
    }

    public static boolean isSixDigitCode(String str) {
        return sixDigitPattern.matcher(str).matches();
    }

    public static boolean isValidUsername(String str) {
        return usernamePattern.matcher(str).matches();
    }

    /**
     * The region is a dialing code; a null region or number throws. 852 and 855 only count
     * characters, so any eight characters pass. Example: ("60", "0123456789") drops the leading 0
     * and "123456789" matches.
     */
    public static boolean isValidPhone(String region, String number) {
        switch (region) {
            case "60":
                return isMalaysiaPhone(number);
            case "63":
                return isPhilippinesPhone(number);
            case "86":
                return isMainlandPhone(number);
            case "852":
                return isEightDigits(number);
            case "855":
                return number.length() == 8;
            default:
                return number.length() >= 6 && number.length() <= 20;
        }
    }

    /**
     * Only a minimum length is checked; "60" has no case and falls to the default of six.
     */
    public static boolean isValidPhoneLength(String region, String number) {
        int len = number.length();
        switch (region) {
            case "63":
                return len >= 10;
            case "86":
                return len >= 11;
            case "852":
            case "855":
                return len >= 8;
            default:
                return len >= 6;
        }
    }

    /**
     * ASCII takes one byte and a Chinese character two, so "ab中" gives 4. Any exception, including
     * a null input, gives 0.
     */
    public static int getGbkLength(String input) {
        try {
            return input.getBytes("gbk").length;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isEmailOrPhone(String input) {
        return emailOrPhonePattern.matcher(input).matches();
    }

    private static boolean isMainlandPhone(String input) {
        return mainlandPhonePattern.matcher(input).matches();
    }

    private static boolean isEightDigits(String input) {
        return input.length() == 8;
    }

    private static boolean isMalaysiaPhone(String input) {
        // Only one leading zero is removed, so "0012345678" keeps a zero and fails.
        if (input.startsWith("0")) {
            input = input.substring(1);
        }
        return malaysiaPhonePattern.matcher(input).matches();
    }

    private static boolean isPhilippinesPhone(String input) {
        if (input.startsWith("0")) {
            input = input.substring(1);
        }
        return philippinesPhonePattern.matcher(input).matches();
    }

    /**
     * Groups digits as 3-4-4 with spaces: "13812345678" becomes "138 1234 5678". Characters at
     * input indexes 3 and 8 are always kept, so existing separators survive, while other spaces
     * are dropped. Example: typing "1381" with cursorPosition 3 and insertType 0 gives "138 1";
     * the cursor goes to 4, the character at 3 is a space, so it moves to 5, the end.
     */
    public static void formatPhoneInput(EditText editText, CharSequence s, int cursorPosition, int insertType) {
        if (s != null && !s.toString().isEmpty()) {
            StringBuilder inputText = new StringBuilder();
            int length = s.toString().length() - 1;
            for (int i = 0; i <= length; i++) {
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    inputText.append(s.charAt(i));
                    if ((inputText.length() == 4 || inputText.length() == 9) && inputText.charAt(inputText.length() - 1) != ' ') {
                        inputText.insert(inputText.length() - 1, ' ');
                    }
                }
            }
            // The text is set only when formatting changed it, so a repeat call on formatted text
            // does nothing.
            if (!TextUtils.equals(inputText.toString(), s.toString())) {
                int cursorPosition2 = cursorPosition + 1;
                // insertType 0 steps the cursor past a space; 1 steps it back. The cursor stays
                // inside the formatted text, which is shorter than the input when spaces went.
                if (cursorPosition < inputText.length() && inputText.charAt(cursorPosition) == ' ') {
                    if (insertType == 0) {
                        cursorPosition2++;
                    } else {
                        cursorPosition2--;
                    }
                } else if (insertType == 1) {
                    cursorPosition2--;
                }
                editText.setText(inputText.toString());
                editText.setSelection(Math.min(cursorPosition2, inputText.length()));
            }
        }
    }
}
