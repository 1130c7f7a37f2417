/*
 * Stand-in for the sign-in flow of type 15 (a third-party sign-in that ships outside the app's code, not served):
 * it reports that this way of signing in is not available, so the account stays signed out.
 */
package app.login.flow;

import app.login.callback.LoginFragment;

public class FallbackLoginPreparer extends UnavailablePage {
    public FallbackLoginPreparer(LoginFragment fragment, int mode) {
        super(fragment, mode);
    }
}
