package com.mivotor.app.painter.domain_library.domain.ext;

import java.io.Serializable;

/**
 * One certificate file of the user; the full address is the certificate path plus filename.
 */
public class CertificateDataModel implements Serializable {

    private String filename = "";

    public String getFilename() {
        return filename;
    }
}
