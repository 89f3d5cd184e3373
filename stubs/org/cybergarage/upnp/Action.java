/*
 * Stand-in for CyberGarage UPnP's control action (not reachable from here): it keeps its
 * arguments; posting it needs a renderer on the network, which there is not, so it fails.
 */
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Action {
    private final Map<String, String> arguments = new HashMap<>();

    public void setArgumentValue(String argument, String value) {
        arguments.put(argument, value);
    }

    public void setArgumentValue(String argument, int value) {
        arguments.put(argument, String.valueOf(value));
    }

    public boolean postControlAction() {
        return false;
    }
}
