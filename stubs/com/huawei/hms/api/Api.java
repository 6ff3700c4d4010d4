// Stand-in for the Huawei HMS SDK (com.huawei.hms.api): names an HMS service a client connects to.
package com.huawei.hms.api;

public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
