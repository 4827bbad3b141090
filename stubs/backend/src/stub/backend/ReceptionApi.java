// Backend stand-in (replaces the dealer backend, which can't be had): receptions and inspections (接车/环检).
package stub.backend;

/**
 * Domain receptions and inspections (接车/环检). Seed file: data/reception.json. Routes to come: repair/getReceptionSave, receptionPage.
 */
public final class ReceptionApi {

    private ReceptionApi() {
    }

    static void register(Routes routes) {
    }
}
