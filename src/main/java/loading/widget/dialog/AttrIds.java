package loading.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog: a plain dialog in the given theme; its caller sets the loading layout as its content.
 */
public class AttrIds extends Dialog {
    public AttrIds(Context context, int themeResId) {
        super(context, themeResId);
    }
}
