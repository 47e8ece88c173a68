package com.android.lulutong.bean;

public class Home_MsgInfo {
    public int id;// "<Integer>": 2,
    public String title;// "<String>": "ces",
    public String content;// "<String>": "body",
    public int osType;// "<Integer>": 5,1\/ios 2\/android 3\/pc 4\/h5 5\/min_program
    public int isRead;// "<Integer>": 0,1-已读 0-未读
    /**
     * Kept as the server's text, e.g. "2023-05-29 17:19:08", not parsed.
     */
    public String createTime;// "<String>": "2023-05-29 17:19:08"
}
