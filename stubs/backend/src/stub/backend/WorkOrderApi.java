// Backend stand-in (replaces the dealer backend, which can't be had): work orders and settlement (维修工单/结算).
package stub.backend;

/**
 * Domain work orders and settlement (维修工单/结算). Seed file: data/workorder.json. Routes to come: store/create, MaintainsUpdate, MaintainsFind, ..., SettlementOrganize, SettlementSave; repair/getContractAll/Unfinished/Finished, ContractAll_PC, MaintainsList, MaintainsGet.
 */
public final class WorkOrderApi {

    private WorkOrderApi() {
    }

    static void register(Routes routes) {
    }
}
