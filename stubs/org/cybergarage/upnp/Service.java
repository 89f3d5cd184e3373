/*
 * Stand-in for CyberGarage UPnP's service of a device (not reachable from here): its actions.
 */
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

public class Service {
    private final String serviceType;
    private final Map<String, Action> actions = new HashMap<>();

    public Service(String serviceType, String... actionNames) {
        this.serviceType = serviceType;
        for (String name : actionNames) {
            actions.put(name, new Action());
        }
    }

    public String getServiceType() {
        return serviceType;
    }

    public Action getAction(String name) {
        return actions.get(name);
    }
}
