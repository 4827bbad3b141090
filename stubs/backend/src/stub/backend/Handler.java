// Backend stand-in (replaces the dealer backend, which can't be had): one route's handler.
package stub.backend;

/**
 * Answers one route. Domain classes register handlers with {@link Routes#add}.
 */
public interface Handler {

    Reply handle(Request request) throws Exception;
}
