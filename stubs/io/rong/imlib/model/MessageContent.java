/*
 * Stand-in for RongCloud's message content type (not served).
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
