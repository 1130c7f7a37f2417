package app.login.callback;

import android.content.Context;

/** The sign-in screen that hosts a sign-in page ({@link BasePage}). */
public interface LoginFragment {

    Context getContext();
}
