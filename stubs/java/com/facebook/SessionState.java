// Stand-in for the Facebook SDK 3.x SessionState the app calls (the SDK needs Facebook's servers).
package com.facebook;

public enum SessionState {
    CREATED, OPENED, CLOSED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED;
    }
}
