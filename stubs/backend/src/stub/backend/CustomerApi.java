// Backend stand-in (replaces the dealer backend, which can't be had): customers and vehicles (客户/车辆).
package stub.backend;

/**
 * Domain customers and vehicles (客户/车辆). Seed file: data/customer.json. Routes to come: repair/vehCustomerSearch, SearchLastTimeVin, warning, serviceWarning, ServiceSearch.
 */
public final class CustomerApi {

    private CustomerApi() {
    }

    static void register(Routes routes) {
    }
}
