// Backend stand-in (replaces the dealer backend, which can't be had): items, parts, set meals, stock and claims (项目/配件/套餐/库存/索赔).
package stub.backend;

/**
 * Domain items, parts, set meals, stock and claims (项目/配件/套餐/库存/索赔). Seed file: data/catalogue.json. Routes to come: repair/getSelectProject, getSelectMaterial, getSelectMaterialName, setGetOne, workHours, getAccessStockInfo, claimapplyUnused, validation; store/claimValidation.
 */
public final class CatalogueApi {

    private CatalogueApi() {
    }

    static void register(Routes routes) {
    }
}
