// Stand-in for Google Play Games Services v2 (not served by the registry): signs in with a Google account on the
// device (AccountManager) and answers through real Tasks; it needs PlayGamesSdk.initialize and a network.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayGames {
    private static volatile String signedInAccount;

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(final Activity activity) {
        return new GamesSignInClient() {
            @Override
            public Task<AuthenticationResult> isAuthenticated() {
                ApiException error = unavailable(activity);
                return error != null ? Tasks.forException(error)
                        : Tasks.forResult(new AuthenticationResult(signedInAccount != null && onDevice(activity, signedInAccount)));
            }

            @Override
            public Task<AuthenticationResult> signIn() {
                ApiException error = unavailable(activity);
                if (error != null) {
                    return Tasks.forException(error);
                }
                // Takes the first Google account on the device without a prompt, unlike Play
                // Games, which signs in through its own UI.
                Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
                if (accounts.length == 0) {
                    return Tasks.forException(new ApiException(
                            new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "no Google account on the device")));
                }
                signedInAccount = accounts[0].name;
                return Tasks.forResult(new AuthenticationResult(true));
            }
        };
    }

    /**
     * Ignores the activity and the sign-in: all clients share one progress map, unlike Play Games,
     * where achievements belong to the signed-in player.
     */
    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClientStandIn();
    }

    private static ApiException unavailable(Context context) {
        if (!PlayGamesSdk.isInitialized()) {
            return new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "PlayGamesSdk.initialize was not called"));
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "network unavailable"));
        }
        return null;
    }

    private static boolean onDevice(Context context, String name) {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
