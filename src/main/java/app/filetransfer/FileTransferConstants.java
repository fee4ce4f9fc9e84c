package app.filetransfer;

/**
 * Constants of the file transfer service.
 */
public class FileTransferConstants {
    /**
     * Identifiers of the service and its namespace.
     */
    public static final String SERVICE_NAME = "filetransfer";
    public static final String NAMESPACE = "amzn.file";
}
