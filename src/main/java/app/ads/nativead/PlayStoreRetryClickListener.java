/*
 * Handles a click by launching the store listing for a captured package. It tries the market
 * scheme first and the web details page second. If neither intent resolves it shows a short toast,
 * and the view argument is unused.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreRetryClickListener implements View.OnClickListener {
    public final Activity context;
    public final String packageNameApp;

    public PlayStoreRetryClickListener(Activity activity, String str) {
        this.context = activity;
        this.packageNameApp = str;
    }

    @Override
    public final void onClick(View view) {
        Context context2 = this.context;
        String str = this.packageNameApp;
        // Both values are null-checked; the package name is checked a second time under another
        // label.
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(str, "$packageNameApp");
        Intrinsics.checkNotNullParameter(str, "packageName");
        try {
            // The id is appended without encoding. ActivityNotFoundException signals that no app
            // handles the market scheme, so control moves to the web attempt.
            context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", str))));
        } catch (ActivityNotFoundException unused) {
            try {
                // Same id, web details page.
                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", str))));
            } catch (ActivityNotFoundException unused2) {
                // Shown only when both launches fail; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context2, "Couldn't find PlayStore on this device", 0).show();
            }
        }
    }
}
