/*
 * Stand-in for the account (sign-in) server, which is outside code and not reachable here. It knows only the accounts
 * that were signed up through it (register), answers a sign-in with those credentials, or a session token it gave
 * out, with a session as JSON, and refuses everything else (other sign-in kinds, guests). It signs no one in by itself.
 */
package org.n.account.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountServer {

    public static final int ERROR_CREDENTIALS = -1;
    public static final int ERROR_SESSION = -2;
    public static final int ERROR_UNAVAILABLE = -3;

    /** The server's refusal: its code and message. */
    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Map<String, String[]> accounts = new HashMap<>();
    static final Map<String, String> sessions = new HashMap<>();

    private AccountServer() {
    }

    /** Signs up an account (what a user does on the account service's own pages). */
    public static synchronized void register(String account, String password, String nickname) {
        accounts.put(account, new String[]{password, nickname, String.valueOf(100000 + accounts.size())});
    }

    public static synchronized String login(String account, String password) throws Failure {
        String[] known = account == null ? null : accounts.get(account);
        if (known == null || !known[0].equals(password)) {
            throw new Failure(ERROR_CREDENTIALS, "wrong account or password");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return session(token, known);
    }

    public static synchronized String loginWithToken(String token) throws Failure {
        String account = token == null ? null : sessions.get(token);
        if (account == null) {
            throw new Failure(ERROR_SESSION, "session expired");
        }
        return session(token, accounts.get(account));
    }

    /** Sign-in kinds other than password and session token (e-mail, message code, third party): not offered. */
    public static synchronized String signIn(String kind, String credential) throws Failure {
        throw new Failure(ERROR_UNAVAILABLE, "sign-in kind not offered: " + kind);
    }

    public static synchronized String registerGuest() throws Failure {
        throw new Failure(ERROR_UNAVAILABLE, "guest sign-up unavailable");
    }

    /** Forgets all accounts and sessions. */
    public static synchronized void reset() {
        accounts.clear();
        sessions.clear();
    }

    static String session(String token, String[] known) {
        try {
            return new JSONObject()
                    .put("token", token)
                    .put("nickname", known[1])
                    .put("supa_no", known[2])
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
