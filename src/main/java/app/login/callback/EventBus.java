/*
 * Defines the contract that login handlers implement: prepare with a bundle and a callback, and
 * cancel. ActionItem is a factory that maps an int action code to a concrete handler, taking
 * either a ready ActionType or a Context from which it builds one. Unsupported codes raise
 * CallException, and a supported code with no matching branch yields null.
 */
package app.login.callback;

import android.content.Context;
import android.os.Bundle;
import app.cache.error.CallException;
import app.login.flow.AltLoginFragment;
import app.login.flow.ApkUtils;
import app.login.flow.CacheStore;
import app.login.flow.DefaultLoginPreparer;
import app.login.flow.FallbackLoginPreparer;
import app.login.flow.LoginFlow;
import app.login.flow.LoginFragment;
import app.login.flow.LoginPreparer;
import app.cache.util.CursorCloser;
import app.sdk.core.common.StringDecoder;

public interface EventBus {
    void cancel(Callback callback);

    void prepare(Bundle bundle, Callback callback);

    public class ActionItem {

        // Picks the login flow that handles the given action code
        public static EventBus create(ActionType actionType, int i) throws CallException {
            // The support check runs first, so an unsupported code throws even if a branch below
            // would match it.
            if (!CursorCloser.isSupported(i)) {
                throw new CallException(i, StringDecoder.decode(""));
            } else if (i == 3) {
                return new ApkUtils(actionType, i);
            } else if (i == 7) {
                return new LoginFragment(actionType, i);
            } else if (i == 8) {
                return new DefaultLoginPreparer(actionType, i);
            } else if (i == 9) {
                return new AltLoginFragment(actionType, i);
            } else if (i == 11) {
                return new LoginFlow(actionType, i);
            } else if (i == 12) {
                return new CacheStore(actionType, i);
            } else if (i == 14) {
                return new LoginPreparer(actionType, i);
            } else if (i != 15) {
                return null;
            } else {
                return new FallbackLoginPreparer(actionType, i);
            }
        }

        /**
         * Code 11 wraps the context in an Item and every other code in a DefaultActionType; the
         * chosen type is then passed to the code-based overload, which may still throw or return
         * null.
         */
        public static EventBus create(Context context, int i) throws CallException {
            ActionType actionType;
            if (i == 11) {
                actionType = new Item(context);
            } else {
                actionType = new DefaultActionType(context);
            }
            return create(actionType, i);
        }
    }
}
