/*
 * Stand-in for the maker's network library: the navigate ad, with the country it was looked up
 * for.
 */
package com.bazooka.networklibs.core.model;

public class Advertisement {
    private String local;

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    @Override
    public String toString() {
        return "Advertisement{local=" + local + "}";
    }
}
