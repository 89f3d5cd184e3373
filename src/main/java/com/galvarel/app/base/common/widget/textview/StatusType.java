package com.galvarel.app.base.common.widget.textview;

/**
 * The review state a status label shows for an entry; the server names it under "statu". No
 * screen shows one yet, so no state is listed.
 */
public enum StatusType {
}
