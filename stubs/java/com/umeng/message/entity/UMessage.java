/*
 * Stand-in for Umeng's com.umeng.message.entity.UMessage (the Umeng push SDK is served by no
 * registry): a push as delivered, with the sender's custom key-value pairs in extra.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();
}
