// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): an advertisement and the page it links to.
package com.easefun.polyvsdk.vo;

public class PolyvADMatterVO {
    private final String addrUrl;
    private final String type;

    public PolyvADMatterVO(String addrUrl, String type) {
        this.addrUrl = addrUrl;
        this.type = type;
    }

    public String getAddrUrl() {
        return addrUrl;
    }

    public String getType() {
        return type;
    }
}
