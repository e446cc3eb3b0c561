package com.raldeto.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Amounts are integer fen; yuan text has two decimals. */
public final class MoneyUtil {
    private MoneyUtil() {
    }

    public static String getMoneyYuan(long fen) {
        // Shifts the point two places left, so 1234 gives "12.34" and -5 gives "-0.05".
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    public static String getMoneyYuan(String fen) {
        // Accepts fractional fen text, so " 12345.6 " becomes 123.456 and rounds half up to
        // "123.46". Non-numeric text throws NumberFormatException.
        return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double getMoneyYuanFloat(int fen) {
        return BigDecimal.valueOf(fen, 2).doubleValue();
    }

    public static int getMultiplyResult(String a, String b) {
        // intValue drops the fraction, so "2.5" times "3" gives 7.5, which becomes 7; results
        // beyond the int range keep only their low bits.
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).intValue();
    }
}
