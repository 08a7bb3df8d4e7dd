/*
 * Loads a packaged binary configuration once and exposes its values through a lazily created
 * singleton. getInstance reads the resource bytes through readConfigBytes and decodes them with
 * IBH.decodeXorVB1. It then checks a leading 32-bit marker and reads the fields in a fixed order,
 * keeping the orientation flag, coin rate, level and notify URI. Other classes read isLandscape
 * and coinRate from this shared instance.
 */
package com.belsanex.cn.ganga.qihoo.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class ConfigLoader {
    private static ConfigLoader instance;
    private int landscapeFlag = 0;

    /**
     * This default survives when loading fails before the coin-rate field is read, and
     * QihooCharger falls back to it.
     */
    public String coinRate = "1";
    public SdkConfig sdkConfig;
    public int level = 0;
    public String notifyUri = "";

    public static ConfigLoader getInstance() {
        if (instance == null) {
            try {
                // The instance is assigned before parsing starts. A failed load therefore still
                // leaves a non-null instance holding whatever fields were already set, and later
                // calls return it without retrying.
                instance = new ConfigLoader();

                // 1. read config bin
                byte[] configBytes = IBH.decodeXorVB1(readConfigBytes().toByteArray(), 7);

                // 2. parse config items
                IPR reader = new IPR(configBytes);
                int magic = reader.readI32();
                // Any other leading value aborts parsing through the catch below, so no later
                // field is read.
                if (magic != -1995896575) {
                    throw new Exception();
                }

                // These discarded reads still advance the reader. The read order must match the
                // file layout exactly, or every later value shifts.
                reader.readUTF8AsStringWithLength(2);
                reader.readUTF8AsStringWithLength(2);
                reader.readUTF8AsStringWithLength(2);
                instance.landscapeFlag = reader.readI32();
                reader.readI32();
                reader.readUTF8AsStringWithLength(2);
                instance.coinRate = reader.readUTF8AsStringWithLength(2);
                instance.level = reader.readI32();
                instance.notifyUri = reader.readUTF8AsStringWithLength(2);

            } catch (Throwable t) {
                new Exception("don't find the necessary configuration file").printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Copies the whole resource stream into an IPW buffer in 1024-byte chunks until read returns a
     * negative count. On any error it returns null, which makes getInstance fail at toByteArray
     * and fall into its catch.
     */
    private static IPW readConfigBytes() {
        InputStream is = null;
        try {
            is = ConfigLoader.class.getResourceAsStream(IR.Base() + new String(ResourceBytes.resourceName));
            final IPW os = new IPW();
            final byte[] buf = new byte[1024];
            int l;
            while ((l = is.read(buf, 0, buf.length)) >= 0) {
                os.write(buf, 0, l);
            }
            return os;
        } catch (Throwable t) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Any non-zero flag from the file counts as landscape. Zero, including the default when
     * loading failed, means portrait.
     */
    public final boolean isLandscape() {
        return this.landscapeFlag != 0;
    }
}
