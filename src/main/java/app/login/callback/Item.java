package app.login.callback;

import android.content.Context;

/** The host of the landing sign-in flow (type 11) made without a screen: the context it was made with. */
public final class Item extends DefaultActionType {
    public Item(Context context) {
        super(context);
    }
}
