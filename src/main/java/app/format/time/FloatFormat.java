package app.format.time;

import java.text.DecimalFormat;

import app2.ui.widget.ActionItem.StringDecoder;

public class FloatFormat {

    public static String format(float number) {
        return new DecimalFormat(StringDecoder.decode("QU9E")).format(number);
    }
}
