/*
 * Writes a plugin file and an info file into a temporary folder and checks PluginVerifier against
 * them. The info text is a version number, the separator ##### and an MD5 hex digest. Verification
 * should pass when that digest matches the plugin bytes, exposing the version and the checksum. It
 * should fail, with a null checksum, when the digest belongs to other bytes.
 */
package com.qq.e.comm.managers.plugin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The downloaded GDT plugin passes only when its info file names the checksum of its bytes. */
@RunWith(RobolectricTestRunner.class)
public class PluginVerifierTest {
    /**
     * TemporaryFolder makes a new directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x pads each byte to two lowercase hex digits, giving 32 characters for the 16-byte
        // digest.
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * Each call makes two new files, so the good and bad verifiers never share a file.
     */
    private PluginVerifier verifierFor(String info) throws Exception {
        File plugin = dir.newFile();
        // The plugin bytes are always the same, so only the digest in the info file decides the
        // outcome.
        Files.write(plugin.toPath(), "plugin code".getBytes(StandardCharsets.UTF_8));
        File infoFile = dir.newFile();
        Files.write(infoFile.toPath(), info.getBytes(StandardCharsets.UTF_8));
        return new PluginVerifier(plugin, infoFile);
    }

    @Test
    public void acceptsMatchingChecksumAndRefusesAnother() throws Exception {
        String sum = md5("plugin code".getBytes(StandardCharsets.UTF_8));
        PluginVerifier good = verifierFor("123#####" + sum);
        assertTrue(good.checkPlugin(RuntimeEnvironment.getApplication(), false));
        // The number before ##### comes back as the version, here 123.
        assertEquals(123, good.getVersion());
        assertEquals(sum, good.getChecksum());

        PluginVerifier bad = verifierFor("123#####" + md5("other".getBytes(StandardCharsets.UTF_8)));
        assertFalse(bad.checkPlugin(RuntimeEnvironment.getApplication(), false));
        // A refused plugin leaves getChecksum null.
        assertNull(bad.getChecksum());
    }
}
