package unnamed;

import java.math.BigDecimal;

/**
 * Shows an amount of money with at most two decimals and no trailing zeros: "5.00" gives "5",
 * "1.505" gives "1.51". Text that is no number gives "0".
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }
}
