package app.login.callback;

import android.content.Context;

/** The host of a sign-in flow made without a screen ({@link EventBus.ActionItem#create(Context, int)}): the context it was made with. */
public class DefaultActionType implements ActionType {
    public final Context context;

    public DefaultActionType(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
