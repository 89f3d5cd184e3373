/*
 * Static hooks that each receive a push event listener along with event data. The switch, tag,
 * config, alias and push-event hooks do nothing. The two token-report hooks forward to the
 * listener, and passThroughList returns its list.
 */
package unnamed;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

public final class PushCallbackDispatcher {

  public static void onSwitchChanged(PushEventListener pushEventListener, boolean pushStatus) {
  }

  public static void onTagsSet(PushEventListener pushEventListener, List tags) {
  }

  public static void onConfigBuilt(PushEventListener pushEventListener, PushConfig.Builder cfgBuilder) {
  }

  public static void onAliasSet(PushEventListener pushEventListener, List data) {
  }

  public static void onPushEvent(
      PushEventListener pushEventListener,
      PushType pushType,
      long pushMessageId,
      String payload) {
  }

  public static void reportTokenResult(
      PushEventListener pushEventListener,
      PushType reportType,
      int resultCode,
      PushType tokenType,
      String callerPackage,
      String target) {
    // Forwards four values to onTokenReportResult; target is not passed on.
    pushEventListener.onTokenReportResult(reportType, resultCode, tokenType, callerPackage);
  }

  public static void reportTokenResultWithExtra(
      PushEventListener pushEventListener,
      PushType reportType,
      int resultCode,
      PushType tokenType,
      String callerPackage,
      String target,
      Map extra) {
    // This overload passes target as a fifth argument; the extra map is not passed on.
    pushEventListener.onTokenReportResult(
        reportType, resultCode, tokenType, callerPackage, target);
  }

  public static List passThroughList(PushEventListener pushEventListener, List dataList) {
    // Returns the same list object it was given.
    return dataList;
  }
}
