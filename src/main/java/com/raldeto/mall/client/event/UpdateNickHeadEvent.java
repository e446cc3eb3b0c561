/*
 * Event type with no fields, so its only information is its own class.
 */
package com.raldeto.mall.client.event;

public class UpdateNickHeadEvent {
}
