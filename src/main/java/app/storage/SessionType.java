/*
 * Two session types, each holding a code string; toString wraps that code in a labelled form.
 */
package app.storage;

public enum SessionType {

    SZM("SZM"),
    OEWA("OEWA");

    public final String code;

    SessionType(final String state) {
        this.code = state;
    }

    @Override
    public String toString() {
        return "IOLSessionType{" +
                "state='" + code + '\'' +
                '}';
    }
}
