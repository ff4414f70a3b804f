/*
 * Builds a password change body. memberId is stored as given, but both passwords pass through
 * Tool.getMd5 first, so oldPwd and newPwd hold that call's output and not the raw input.
 */
package com.jq.mz.network.models.requests;

import com.jq.mz.utils.Tool;

public class UppasswordRequest {
    public String memberId;
    public String oldPwd;
    public String newPwd;

    public UppasswordRequest(String memberId, String oldPassword, String newPassword) {
        this.memberId = memberId;
        this.oldPwd = Tool.getMd5(oldPassword);
        this.newPwd = Tool.getMd5(newPassword);
    }
}
