/*
 * Holds one file path string and builds its ExceptionsKt superclass with the fixed value 17.
 */
package coil3.decode;

import kotlin.ExceptionsKt;

public final class AssetMetadata extends ExceptionsKt {
    public final String filePath;

    public AssetMetadata(String filePath) {
        super(17);
        this.filePath = filePath;
    }
}
