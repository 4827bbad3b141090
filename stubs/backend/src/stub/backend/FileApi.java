// Backend stand-in (replaces the dealer backend, which can't be had): files (文件).
package stub.backend;

/**
 * Domain files (文件). Seed file: data/file.json. Routes to come: file/UploadImg, FileInfo, FileDownload.
 */
public final class FileApi {

    private FileApi() {
    }

    static void register(Routes routes) {
    }
}
