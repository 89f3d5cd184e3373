package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands content to other apps through the system's share chooser.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /**
     * Shares an image file, offered through the app's FileProvider, under the chooser's title.
     */
    public static void shareFile(Activity activity, String title, File file) {
        Uri uri = FileProvider.getUriForFile(activity, AppUtils.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }

    /**
     * Shares an article or video (its type and web page) through the system's share chooser: the
     * server's share text, the title and the short link the server made of the page.
     */
    public static void shareLink(Activity activity, String type, String url, String title) {
        ShareApi api = new ShareApi();
        api.fetchShareConfig(new ActionTarget<String>() {
            @Override
            public void onSuccess(String text) {
                api.fetchShortUrl(type, url, new FailureCallback<ShortUrlData>() {
                    @Override
                    public void onSuccess(ShortUrlData link) {
                        activity.runOnUiThread(() -> AppUtils.shareText(text + title + " " + link.getShortUrl()));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        activity.runOnUiThread(() -> ToastUtils.show(msg));
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                activity.runOnUiThread(() -> ToastUtils.show(msg));
            }
        });
    }
}
