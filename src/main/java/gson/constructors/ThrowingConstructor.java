/*
 * A Gson object constructor that never builds anything: construct always throws JsonIOException
 * carrying the stored message, and every kind takes that same path.
 */
package gson.constructors;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingConstructor implements ObjectConstructor {
    public final int kind;
    public final String message;

    public ThrowingConstructor(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 0:
                throw new JsonIOException(message);
            case 1:
                throw new JsonIOException(message);
            default:
                throw new JsonIOException(message);
        }
    }
}
