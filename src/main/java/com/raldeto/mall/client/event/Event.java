/*
 * Empty event type with no fields or behavior.
 */
package com.raldeto.mall.client.event;

public class Event {
}
