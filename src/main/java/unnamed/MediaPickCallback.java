package unnamed;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * What MediaPickerHelper reports: the picked files' paths, their content URIs and their entries
 * (index-aligned), or that picking was cancelled.
 */
public interface MediaPickCallback {

    void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items);

    void cancel();
}
