package stubserver;

/** A refused call: answered with this code and message (and data, e.g. the rejected tasks). */
class Fail extends RuntimeException {
    final int code;
    final Object data;

    Fail(int code, String msg) {
        this(code, msg, null);
    }

    Fail(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
