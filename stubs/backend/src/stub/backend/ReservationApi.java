// Backend stand-in (replaces the dealer backend, which can't be had): reservations (预约).
package stub.backend;

/**
 * Domain reservations (预约). Seed file: data/reservation.json. Routes to come: repair/appointmentCreate, details, trace, getOrderNo, orderVin; store/getStoreInfo, getStoreChangeStatus, getStoreDetail, getIntoMaintenance.
 */
public final class ReservationApi {

    private ReservationApi() {
    }

    static void register(Routes routes) {
    }
}
