/*
 * Lists four result outcomes, each tagged with a fixed integer code from 0 to 3.
 */
package app.measurement;

public enum ResultStatus {
    UNKNOWN(0), SUCCESS(1), FAILURE(2), BACKOFF(3);

    public final int code;

    ResultStatus(int code) {
        this.code = code;
    }
}
