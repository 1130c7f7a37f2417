package app.util4;

import java.util.Random;

public class RandomUtils {

    /**
     * 取随机整数值.
     *
     * @param minValue One bound, inclusive.
     * @param maxValue The other bound, inclusive.
     */
    public static int randomInt(int minValue, int maxValue) {
        if(minValue == maxValue) {
            return minValue;
        }
        int min = Math.min(minValue, maxValue);
        int max = Math.max(minValue, maxValue);
        return new Random().nextInt(max - min + 1) + min;
    }
}
