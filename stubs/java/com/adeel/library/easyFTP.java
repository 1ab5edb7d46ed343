// Stand-in for easyFTP (com.adeel.library, not served here): connects, logs in and downloads a
// file through Apache Commons Net's FTPClient.
package com.adeel.library;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class easyFTP {

    private final FTPClient ftpClient = new FTPClient();

    /**
     * Connects to the host on the FTP port ("host", or "host:port" for another port) and logs in;
     * binary transfers in passive mode.
     */
    public void connect(String address, String user, String password) throws IOException {
        int colon = address.lastIndexOf(':');
        if (colon > 0 && address.indexOf(':') == colon) {
            ftpClient.connect(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } else {
            ftpClient.connect(address);
        }
        if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
            String reply = ftpClient.getReplyString();
            ftpClient.disconnect();
            throw new IOException("FTP server refused connection: " + reply);
        }
        if (!ftpClient.login(user, password)) {
            String reply = ftpClient.getReplyString();
            ftpClient.disconnect();
            throw new IOException("FTP login failed: " + reply);
        }
        ftpClient.enterLocalPassiveMode();
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
    }

    /**
     * Downloads the remote file into the local file path, replacing it; a failed transfer leaves
     * no local file.
     */
    public void downloadFile(String remoteFilePath, String localFilePath) throws IOException {
        File localFile = new File(localFilePath);
        boolean done = false;
        OutputStream out = new FileOutputStream(localFile);
        try {
            done = ftpClient.retrieveFile(remoteFilePath, out);
        } finally {
            out.close();
            if (!done) {
                localFile.delete();
            }
        }
        if (!done) {
            throw new IOException("FTP download failed: " + ftpClient.getReplyString());
        }
    }
}
