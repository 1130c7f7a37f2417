package app.asset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A versioned, deflated data file newer than the bundled asset is the one that is read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetLoaderTest {

    private static byte[] versioned(int version, byte[] data, long crc) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(raw, new Deflater(Deflater.DEFAULT_COMPRESSION, true))) {
            out.write(data);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(file);
        dos.write(2);
        dos.writeInt(version);
        dos.writeShort(data.length);
        dos.writeShort((int) (crc >>> 16));
        dos.writeShort((int) (crc & 0xffff));
        dos.write(raw.toByteArray());
        return file.toByteArray();
    }

    @Test
    public void newerLocalFileIsInflatedAndCheckedAgainstItsCrc() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] data = "rule table v7".getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(data);

        try (FileOutputStream out = new FileOutputStream(app.getFileStreamPath("rules.dat"))) {
            out.write(versioned(7, data, crc.getValue()));
        }
        ByteBuffer buffer = AssetLoader.loadBuffer(app, "rules.dat");
        assertArrayEquals(data, buffer.array());

        try (FileOutputStream out = new FileOutputStream(app.getFileStreamPath("broken.dat"))) {
            out.write(versioned(7, data, crc.getValue() ^ 1));
        }
        assertNull(AssetLoader.loadBuffer(app, "broken.dat"));
    }
}
