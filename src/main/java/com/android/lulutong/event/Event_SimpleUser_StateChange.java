package com.android.lulutong.event;

/**
 * Posted on EventBus when a sub user's 做单 state (allowed or stopped) has changed.
 */
public class Event_SimpleUser_StateChange {
}
