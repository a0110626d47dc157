// Stand-in: the shared part of the four ad SDK stand-ins in stubs/. No ad network is reached.
package standin;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Load callbacks are posted to the main looper, never run inline; only Close dismisses the dialog.
 */
public final class AdStandIn {
    private AdStandIn() {
    }

    /**
     * Reports later on the main thread, as a network answer would: a unit with a placement id
     * loads, one whose id is empty or null fails.
     */
    public static void load(String placementId, Runnable onLoaded, Runnable onFailed) {
        boolean loads = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(loads ? onLoaded : onFailed);
    }

    /** A loaded interstitial: a plain dialog with the word "Ad" and a Close button. */
    public static void show(Context context, Runnable onClosed) {
        new AlertDialog.Builder(context)
                .setMessage("Ad")
                .setCancelable(false)
                .setPositiveButton("Close", (dialog, which) -> onClosed.run())
                .show();
    }
}
