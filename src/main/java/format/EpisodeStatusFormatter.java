/*
 * Writes a series' episode label into a TextView and runs the app-update prompt. The update flow
 * compares the server's version with this build. When the server's is newer, it posts a pause
 * event on the bus, shows a DialogX custom dialog, and posts the matching resume event when the
 * user cancels. A forced update hides the cancel button, so the dialog stays up.
 */
package format;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.AppUpdateResponse;

import bus.EventBus;
import bus.EventMessage;
import toast.ToastUtils;
import util.AppVersionUtils;

/**
 * A series' episode count ("更新至N集" while running, "全N集" when finished) and the app-update
 * dialog.
 */
public final class EpisodeStatusFormatter {

    public static void setStatusText(Integer status, String totalEpisodeNum, TextView textView) {
        String total = totalEpisodeNum == null ? "" : totalEpisodeNum;
        // Only plain digit strings are capped, and the digit check comes first so parseLong never
        // sees other text: "1500" becomes "999+", while "" or "12a" pass through unchanged.
        if (total.matches("\\d+") && Long.parseLong(total) > 999) {
            total = "999+";
        }
        // Any other status, including null, leaves the TextView's current text in place.
        if (status != null && status == 0) {
            textView.setText("更新至" + total + "集");
        } else if (status != null && status == 1) {
            textView.setText("全" + total + "集");
        }
    }

    /**
     * Offers the update when the server's version is newer than this one; a check the user asked
     * for says so when there is none. Playback pauses while the dialog shows.
     */
    public static void showUpdateDialog(Context context, AppUpdateResponse update, boolean manual) {
        // An equal or older server version ends here, before anything is paused.
        if (AppVersionUtils.compare(update.androidPubVersion, AppVersionUtils.getVersionName()) <= 0) {
            if (manual) {
                ToastUtils.show("已是最新版本");
            }
            return;
        }
        // true asks listeners to pause; the cancel button posts false under the same key.
        EventBus.getInstance().post(new EventMessage("pause_play_when_show_update_dialog", true));
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_app_update) {
            @Override
            public void onBind(CustomDialog dialog, View view) {
                ((TextView) view.findViewById(R.id.title)).setText("发现新版本 v" + update.androidPubVersion);
                ((TextView) view.findViewById(R.id.desc)).setText(update.androidVersionUpdate);
                View cancel = view.findViewById(R.id.cancel);
                // With forceUpdate there is no cancel button, and setCancelable(false) below also
                // blocks back, so the dialog cannot be closed.
                cancel.setVisibility(update.forceUpdate ? View.GONE : View.VISIBLE);
                cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    EventBus.getInstance().post(new EventMessage("pause_play_when_show_update_dialog", false));
                });
                // Confirm hands the download URL to whatever handles ACTION_VIEW. It does not
                // dismiss the dialog or post the resume event.
                view.findViewById(R.id.confirm).setOnClickListener(v -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(update.androidDownloadUrl))));
            }
        }).setMaskColor(Color.parseColor("#b2000000")).setCancelable(false);
    }
}
