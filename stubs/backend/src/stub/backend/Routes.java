// Backend stand-in (replaces the dealer backend, which can't be had): the route table.
package stub.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps "service/method" paths (no leading slash, any HTTP verb) to handlers.
 */
public final class Routes {

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /**
     * Registers a handler; a path may be registered once only.
     */
    public void add(String path, Handler handler) {
        if (handlers.putIfAbsent(path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    public Handler get(String path) {
        return handlers.get(path);
    }
}
