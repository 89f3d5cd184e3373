/*
 * Drives a UPnP media renderer through the CyberGarage library. playUri sets the transport URI and
 * then sends Play, setVolume sends SetVolume on RenderingControl, and stop sends Stop. Each method
 * looks up the service by URN and the action by name. It returns false if either is missing or an
 * exception is thrown, and otherwise returns the result of postControlAction. An optional
 * ControllerListener hears whether the SetAVTransportURI and Stop actions were found.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

public class DlnaPlaybackController {
    private final String avTransportUrn = "urn:schemas-upnp-org:service:AVTransport:1";
    private final String renderingControlUrn = "urn:schemas-upnp-org:service:RenderingControl:1";
    private ControllerListener listener;
    /**
     * Created on the constructing thread's Looper; playUri posts its listener callback through it,
     * so that callback runs on that thread.
     */
    private Handler handler = new Handler();

    private void notifySetUriResult(final Device device, final Action action) {
        // Reports only whether the action existed, not whether the device accepted the URI.
        listener.onSetUriResult(device, action != null);
    }

    public boolean playUri(final Device device, final String uri) {
        try {
            final Service service = device.getService(avTransportUrn);
            if (service == null)
                return false;

            final Action action = service.getAction("SetAVTransportURI");
            if (listener != null) {
                handler.post(() -> notifySetUriResult(device, action));
            }

            if (action == null)
                return false;

            final Action playAction = service.getAction("Play");
            // Both actions are checked before any request is sent, so an empty uri or a missing
            // Play sends nothing.
            if (playAction == null || TextUtils.isEmpty(uri))
                return false;

            action.setArgumentValue("InstanceID", 0);
            action.setArgumentValue("CurrentURI", uri);
            action.setArgumentValue("CurrentURIMetaData", 0);
            // Play is sent only after the device accepted the new URI.
            if (!action.postControlAction()) {
                return false;
            }

            playAction.setArgumentValue("InstanceID", 0);
            playAction.setArgumentValue("Speed", "1");

            return playAction.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setVolume(final Device device, final int volume) {
        try {
            final Service service = device.getService(renderingControlUrn);
            if (service == null)
                return false;

            final Action action = service.getAction("SetVolume");
            if (action == null)
                return false;

            action.setArgumentValue("InstanceID", "0");
            action.setArgumentValue("Channel", "Master");
            // The given volume is multiplied by ten before sending, e.g. 5 becomes DesiredVolume
            // 50.
            action.setArgumentValue("DesiredVolume", volume * 10);

            return action.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean stop(final Device device) {
        try {
            final Service avTransportService = device
                    .getService(avTransportUrn);
            if (avTransportService == null)
                return false;

            final Action stopAction = avTransportService.getAction("Stop");
            if (listener != null) {
                // Unlike playUri, stop calls the listener synchronously on the caller's thread.
                listener.onStopResult(device, stopAction != null);
            }
            if (stopAction == null)
                return false;

            stopAction.setArgumentValue("InstanceID", 0);
            return stopAction.postControlAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOnControllerListener(ControllerListener listener) {
        this.listener = listener;
    }

    public interface ControllerListener {
        void onSetUriResult(Device device, boolean success);

        void onStopResult(Device device, boolean success);
    }
}
