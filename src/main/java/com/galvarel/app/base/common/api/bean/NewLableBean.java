package com.galvarel.app.base.common.api.bean;

/**
 * A label marked new, as the server sends it.
 */
public class NewLableBean {
}
