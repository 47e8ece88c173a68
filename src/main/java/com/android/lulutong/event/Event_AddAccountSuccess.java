package com.android.lulutong.event;

/**
 * Posted on EventBus when an Alipay or bank account has been added or edited.
 */
public class Event_AddAccountSuccess {
}
