package com.jq.mz.jobs.account;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** What the account screens send. */
final class Account {
    private Account() {
    }

    /** MD5 digest in lower-case hex, as the app sends passwords. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
