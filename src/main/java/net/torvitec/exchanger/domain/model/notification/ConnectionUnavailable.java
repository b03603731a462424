/*
 * One shared notification value for a missing connection; equals accepts any
 * ConnectionUnavailable, and hashCode and toString return fixed values, so all instances compare
 * and print alike.
 */
package net.torvitec.exchanger.domain.model.notification;

public final class ConnectionUnavailable implements Notification {

    public static final ConnectionUnavailable INSTANCE = new ConnectionUnavailable();

    private ConnectionUnavailable() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConnectionUnavailable;
    }

    @Override
    public int hashCode() {
        return -236540628;
    }

    @Override
    public String toString() {
        return "ConnectionUnavailable";
    }
}
