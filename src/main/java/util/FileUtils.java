/*
 * Opens or reads an asset of the app, decoding its bytes with the charset the caller names, either
 * as a stream or all at once.
 */
package util;

import android.content.Context;

import org.greenrobot.greendao.DbUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads assets.
 */
public final class FileUtils {

    /**
     * The caller owns the returned reader and must close it; closing it also closes the asset
     * stream under it.
     */
    public static BufferedReader openReader(Context context, String asset, String charset) throws IOException {
        return new BufferedReader(new InputStreamReader(context.getAssets().open(asset), charset));
    }

    /**
     * greenDAO's DbUtils loads all of the asset's bytes first, and they are then decoded in one
     * piece.
     */
    public static String readToString(Context context, String asset, String charset) throws IOException {
        return new String(DbUtils.readAsset(context, asset), charset);
    }
}
