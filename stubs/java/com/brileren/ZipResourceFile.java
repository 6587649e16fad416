package com.brileren;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the expansion-file library's zip reader: the entries of one expansion file.
 */
public class ZipResourceFile {

    private final ZipFile zipFile;

    public ZipResourceFile(File file) throws IOException {
        zipFile = new ZipFile(file);
    }

    /**
     * The entry's content, or null when the file holds no such entry.
     */
    public InputStream getInputStream(String entry) throws IOException {
        ZipEntry zipEntry = zipFile.getEntry(entry);
        return zipEntry == null ? null : zipFile.getInputStream(zipEntry);
    }
}
