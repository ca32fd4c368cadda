/*
 * Part of the stand-in for the app's backend (see PetServer): the placeholder pictures it serves under
 * img/<name>.png for the image URLs of its data file. Each is a plain PNG made here: a colour picked
 * from the name with a lighter disc in the middle.
 */
package com.pet.online.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Images {

    private static final int WIDTH = 240;
    private static final int HEIGHT = 160;

    private Images() {
    }

    static byte[] placeholder(String name) throws IOException {
        int hash = name.hashCode();
        int r = 90 + (hash & 0x7f);
        int g = 90 + ((hash >> 8) & 0x7f);
        int b = 90 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int radius = HEIGHT / 3;
        for (int y = 0; y < HEIGHT; y++) {
            raw.write(0);
            for (int x = 0; x < WIDTH; x++) {
                int dx = x - WIDTH / 2;
                int dy = y - HEIGHT / 2;
                boolean disc = dx * dx + dy * dy <= radius * radius;
                raw.write(disc ? (r + 255) / 2 : r);
                raw.write(disc ? (g + 255) / 2 : g);
                raw.write(disc ? (b + 255) / 2 : b);
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(WIDTH);
        h.writeInt(HEIGHT);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
