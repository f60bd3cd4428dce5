/*
 * Stand-in for the maker's network library: the ad server's answer, {"data": {"advertisement": ...}}.
 */
package com.bazooka.networklibs.core.network;

public class NetResponse<T> {
    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public static class Data<T> {
        private T advertisement;

        public T getAdvertisement() {
            return advertisement;
        }
    }
}
