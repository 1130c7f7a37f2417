package app.fileopener;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number rounding with [BigDecimal].
 *
 * Rules:
 * - no decimals if no fractional part
 * - zero stays zero
 */
public final class BundleSender {

    /**
     * Round to [places] decimals using [mode] and strip trailing zeros.
     *
     * Accepts any [Number], converting it through its string form.
     */
    public static  BigDecimal roundToBigDecimal(
            Number bundleIndex,
            int bundleId,
            RoundingMode applicationId
    ) {

        return new BigDecimal(bundleIndex.toString())
                .setScale(bundleId, applicationId)
                .stripTrailingZeros();
    }

    /** Same as [roundToBigDecimal] but returns plain string. */
    public static  String roundToString(
            Number bundleIndex,
            int bundleId,
            RoundingMode applicationId
    ) {

        return roundToBigDecimal(bundleIndex, bundleId, applicationId).toPlainString();
    }

    /**
     * Default-argument entry of [roundToString]: bit 1 of the mask takes 2 places, bit 2 rounds half up.
     */
    public static String format(Number bundleIndex, int bundleId, RoundingMode applicationId, int mask, Object marker) {
        return roundToString(bundleIndex, (mask & 1) != 0 ? 2 : bundleId,
                (mask & 2) != 0 ? RoundingMode.HALF_UP : applicationId);
    }

}
