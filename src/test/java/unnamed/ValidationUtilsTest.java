/*
 * Checks ValidationUtils' field rules on sample inputs: usernames, phone numbers by region code,
 * nicknames and GBK length. It also checks the phone formatter and AlphanumericLengthFilter on
 * real EditText views, which is why it runs under Robolectric.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in and registration field rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void characterClassesTakeNoPipe() {
        assertTrue(ValidationUtils.isValidUsername("abc123"));
        assertFalse(ValidationUtils.isValidUsername("abc|123"));
        // "abc12" fails only on length, since "abc123" passes with the same kinds of characters.
        assertFalse(ValidationUtils.isValidUsername("abc12"));
        assertTrue(ValidationUtils.isValidPhone("86", "19912345678"));
        assertFalse(ValidationUtils.isValidPhone("86", "1|812345678"));
        // For region 86, eleven digits are not enough: "12812345678" fails where "19912345678"
        // passes, so the digits after the leading 1 matter.
        assertFalse(ValidationUtils.isValidPhone("86", "12812345678"));
    }

    @Test
    public void eachRegionHasItsOwnNumberRule() {
        assertTrue(ValidationUtils.isValidPhone("60", "0123456789"));
        // For region 60 the second digit matters: "01…" passes and "09…" fails at the same length.
        assertFalse(ValidationUtils.isValidPhone("60", "0923456789"));
        assertTrue(ValidationUtils.isValidPhone("63", "09123456789"));
        assertTrue(ValidationUtils.isValidPhone("852", "12345678"));
        assertFalse(ValidationUtils.isValidPhone("855", "1234567"));
        assertTrue(ValidationUtils.isValidPhone("1", "123456"));
        // Region 86 rejects a ten-digit number on length alone.
        assertFalse(ValidationUtils.isValidPhoneLength("86", "1381234567"));
        assertTrue(ValidationUtils.isValidNickname("球迷fan1"));
        assertFalse(ValidationUtils.isValidNickname("球迷 fan"));
        // The two Chinese characters count two each in GBK and the two ASCII letters one each: 2×2
        // + 2 = 6.
        assertEquals(6, ValidationUtils.getGbkLength("球迷ab"));
    }

    @Test
    public void phoneInputIsGroupedAndATypedSpaceGoes() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // "1381" becomes "138 1", with a space after the third digit, and the cursor moves to 5,
        // the end of the grouped text.
        ValidationUtils.formatPhoneInput(edit, "1381", 3, 0);
        assertEquals("138 1", edit.getText().toString());
        assertEquals(5, edit.getSelectionStart());
        // A space typed at the end is dropped: "13 " becomes "13" and the cursor stays at 2.
        ValidationUtils.formatPhoneInput(edit, "13 ", 2, 0);
        assertEquals("13", edit.getText().toString());
        assertEquals(2, edit.getSelectionStart());
    }

    @Test
    public void alphanumericFieldTakesOnlyLettersAndDigitsUpToItsLength() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new AlphanumericLengthFilter(6)});
        edit.setText("abcd");
        // Each insert holding a character that is not a letter or digit is dropped whole, so
        // "abcd" is unchanged.
        edit.getText().append("a b");
        edit.getText().append("a|b");
        assertEquals("abcd", edit.getText().toString());
        // Only "ef" of "efgh" fits under the six-character limit, giving "abcdef".
        edit.getText().append("efgh");
        assertEquals("abcdef", edit.getText().toString());
    }
}
