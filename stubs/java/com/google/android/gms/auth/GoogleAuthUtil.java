// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil: OAuth2 tokens are
// the ones AccountManager holds for its "com.google" accounts, one per scope.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class GoogleAuthUtil {

    /**
     * Action of the intent that asks the user to grant the scope to this app.
     */
    private static final String ACTION_GRANT = "com.google.android.gms.auth.GRANT";

    /**
     * The token AccountManager holds for the account and scope. An account it does not hold fails
     * for good; a scope not granted yet throws UserRecoverableAuthException with the grant intent.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        // Play services are never consulted, so this never throws
        // GooglePlayServicesAvailabilityException, which the real getToken throws when the
        // services are missing or out of date.
        AccountManager accountManager = AccountManager.get(context);
        for (Account account : accountManager.getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                String token;
                try {
                    token = accountManager.blockingGetAuthToken(account, scope, false);
                } catch (OperationCanceledException | AuthenticatorException e) {
                    throw new GoogleAuthException(e.getMessage());
                }
                if (token == null) {
                    throw new UserRecoverableAuthException("NeedPermission", new Intent(ACTION_GRANT)
                            .putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName)
                            .putExtra(AccountManager.KEY_AUTH_TOKEN_LABEL, scope));
                }
                return token;
            }
        }
        throw new GoogleAuthException("BadUsername");
    }

    /**
     * Drops a token the server refused, so the next getToken does not return it.
     */
    public static void clearToken(Context context, String token) {
        AccountManager.get(context).invalidateAuthToken("com.google", token);
    }
}
