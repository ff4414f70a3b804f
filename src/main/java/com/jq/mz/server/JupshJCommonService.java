/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.jq.mz.server;

import cn.jpush.android.service.JCommonService;

public class JupshJCommonService extends JCommonService {
}
