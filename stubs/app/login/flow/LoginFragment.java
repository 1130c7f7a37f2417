/*
 * Stand-in for the sign-in flow of type 7 (a third-party sign-in that ships outside the app's code, not served):
 * it reports that this way of signing in is not available, so the account stays signed out.
 */
package app.login.flow;

public class LoginFragment extends UnavailablePage {
    public LoginFragment(app.login.callback.LoginFragment fragment, int mode) {
        super(fragment, mode);
    }
}
