package unnamed;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * The device's own network address, as the report services take it.
 */
public final class ClientIpHelper {

    private ClientIpHelper() {
    }

    /**
     * The first IPv4 address of the device's interfaces that is not the loopback; "" when none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logan.w4(e);
        }
        return "";
    }
}
