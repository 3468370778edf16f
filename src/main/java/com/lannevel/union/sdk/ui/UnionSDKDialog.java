/*
 * Builds the SDK's download confirmation dialog in code rather than from a layout. It is a
 * vertical column holding an optional icon and the app name, under a fixed title. Its cancel and
 * download buttons forward to a listener the caller supplies. The dialog is returned unshown, so
 * the caller decides when to show it.
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The SDK's own dialogs.
 */
public class UnionSDKDialog {

    /**
     * Builds, without showing it, the dialog that confirms a download: the app's icon and name,
     * a cancel and a download button. Each button calls the listener, then the dialog closes.
     * It is built on the current activity when there is one, else on the given context.
     */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo adInfo) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        // An AlertDialog shown on a non-activity context normally fails, so the current activity
        // is preferred and the passed context is only the fallback.
        Context ctx = activity != null ? activity : context;
        float density = ctx.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes are dp scaled by density: at density 3.0 the padding is 48 px and the icon 168 px,
        // and the int cast drops any fraction.
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        // The icon view is added only when there is a URL, so a null adInfo or an empty icon URL
        // gives a dialog with just the name.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.iconUrl)) {
            ImageView icon = new ImageView(ctx);
            int size = (int) (56 * density);
            content.addView(icon, new LinearLayout.LayoutParams(size, size));
            Glide.with(ctx).load(adInfo.iconUrl).into(icon);
        }
        TextView name = new TextView(ctx);
        // With no adInfo the text is set to null, which TextView shows as empty.
        name.setText(adInfo != null ? adInfo.appName : null);
        name.setTextSize(18);
        name.setGravity(Gravity.CENTER);
        content.addView(name);

        return new AlertDialog.Builder(ctx)
                .setTitle(R.string.download_dialog_title)
                .setView(content)
                .setNegativeButton(R.string.download_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed here, and AlertDialog still dismisses after
                        // either button.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(R.string.download_dialog_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDownload();
                        }
                    }
                })
                .create();
    }

    public interface OnDownloadDialogBtnClickListener {

        void onCancel();

        void onDownload();
    }
}
