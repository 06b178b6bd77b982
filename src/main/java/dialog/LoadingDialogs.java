/*
 * Builds a modal loading dialog entirely in code, with no layout file: a centred vertical column
 * holding a spinner above a label. The caller shows the returned dialog and later dismisses it.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner over a short text.
 */
public final class LoadingDialogs {
    public static Dialog create(Activity host, String text) {
        LinearLayout content = new LinearLayout(host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The padding values are raw pixels, not dp.
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(host));
        TextView label = new TextView(host);
        label.setText(text);
        content.addView(label);
        Dialog dialog = new Dialog(host);
        dialog.setContentView(content);
        // Back presses and taps outside do not close it, so only code can dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }
}
