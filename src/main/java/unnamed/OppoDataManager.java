/*
 * Sends launch reports through ReportClient and uses flags stored through PrefsHelper to limit
 * them to one type "1" report and one type "4" report. The first launch sends "1" and records that
 * day's date. A launch on a different date then sends "4" once, guarded by a second flag.
 */
package unnamed;

import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

class OppoDataManager {
   protected ReportRequest createRequest(Context context, String type, Map<String, String> dataMap) {
      ReportRequest request = new ReportRequest();
      request.type = type;
      request.params = dataMap;
      return request;
   }

   protected boolean isFirstLaunch() {
      // Defaults to true when the key was never written, so a fresh install counts as a first
      // launch.
      return PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST", true);
   }

   // Reports activation on first launch, then retention once on a later day.
   protected void reportOpen(Context context, String packageName, Map<String, String> dataMap) {
      ReportClient client = new ReportClient();
      if (this.isFirstLaunch()) {
         Logan.d("OppoDataManager vivo 开始上报激活 ");
         client.send(context, packageName, this.createRequest(context, "1", dataMap));
         // Both preference writes follow the send call, so they mark the first launch as handled
         // once send returns.
         PrefsHelper.put("SP_IS_LAUNCHED_FIRST", false);
         PrefsHelper.put("SP_IS_OPEN_TODAY", DateUtils.formatDate(new Date()));
      } else {
         String currentDate = DateUtils.formatDate(new Date());
         String string = PrefsHelper.getString("SP_IS_OPEN_TODAY", "");
         Logan.d("OppoDataManager vivo 已经上报激活  ");
         // The stored date is only ever the first-launch date. For example, a first launch on day
         // A stores A, a second launch on day A returns here, and a launch on day B continues.
         if (string.equals(currentDate)) {
            return;
         }
         boolean launchedFirst = PrefsHelper.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
         Logan.d("OppoDataManager vivo 开始上报留存 需要判断 留存有没有上报过  " + launchedFirst);
         // Once the retention report has been sent, this flag is true, so launches on day C and
         // later send nothing.
         if (launchedFirst) {
            return;
         }
         Logan.d("OppoDataManager vivo 开始 上报留存  ");
         client.send(context, packageName, this.createRequest(context, "4", dataMap));
         // Setting the flag after sending keeps the "4" report to a single send.
         PrefsHelper.put("SP_IS_LAUNCHED_FIRST2", true);
      }

   }
}
