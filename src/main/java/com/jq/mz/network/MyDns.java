/*
 * Resolves a host name with the system resolver for OkHttp and reorders the addresses so IPv4 ones
 * come before IPv6 ones, which lets OkHttp try IPv4 first.
 */
package com.jq.mz.network;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class MyDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null or empty name fails at once with UnknownHostException.
        if (TextUtils.isEmpty(hostname)) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> addresses = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                // Each IPv4 address is put at index 0, which reverses their order: for resolver
                // output [v6, a, b] with a and b IPv4, the list becomes [a, v6] and then [b, a,
                // v6].
                if (address instanceof Inet4Address) {
                    // IPV4优先
                    addresses.add(0, address);
                } else {
                    addresses.add(address);
                }
            }
            return addresses;
        } catch (NullPointerException e) {
            // A NullPointerException from the resolver is rethrown as UnknownHostException with
            // the cause kept, since OkHttp's Dns contract reports lookup failures with that type.
            UnknownHostException unknownHostException =
                    new UnknownHostException("Brokeen system behaviour for...");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
