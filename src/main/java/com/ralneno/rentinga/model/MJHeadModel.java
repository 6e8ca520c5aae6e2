/*
 * Holds the version and client strings as two independent values; neither is parsed or compared
 * here, and both stay null until set.
 */
package com.ralneno.rentinga.model;

/**
 * 请求头 mojo_version 的内容
 */
public class MJHeadModel {

    private String version;
    private String client;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
