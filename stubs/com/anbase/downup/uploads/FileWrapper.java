// Stand-in for the down/up transfer framework's file part: its multipart header and content.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String name;
    public final String fileName;
    public final String filePath;
    public final String mime;

    public FileWrapper(String name, String fileName, String filePath, String mime) {
        this.name = name;
        this.fileName = fileName;
        this.filePath = filePath;
        this.mime = mime;
    }

    public byte[] getHeaderBytes() {
        return ("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + mime + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream openStream() throws IOException {
        return new FileInputStream(filePath);
    }

    public long getLength() {
        return new File(filePath).length();
    }
}
