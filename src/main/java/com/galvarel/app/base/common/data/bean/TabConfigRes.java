package com.galvarel.app.base.common.data.bean;

import java.util.List;

/**
 * Which tabs and features the current version opens for the build's channel: every module's tab
 * but those of closedTabs (the modules' route groups, such as "LIVE").
 */
public class TabConfigRes {
    private List<String> closedTabs;

    /**
     * Whether the tab of the screen at this route is open; a tab without a route always is.
     */
    public boolean isOpen(String route) {
        return route == null || closedTabs == null || !closedTabs.contains(route.split("/")[1]);
    }
}
