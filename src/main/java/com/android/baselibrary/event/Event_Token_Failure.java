package com.android.baselibrary.event;

/**
 * Posted on EventBus when the server answers that the token is missing or no longer valid.
 */
public class Event_Token_Failure {
}
