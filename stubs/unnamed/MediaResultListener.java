/*
 * Stand-in for OnResultCallbackListener of PictureSelector (com.luck.picture.lib.listener),
 * which no registry here serves, under the name the app's code gives it.
 */
package unnamed;

import java.util.ArrayList;

public interface MediaResultListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
