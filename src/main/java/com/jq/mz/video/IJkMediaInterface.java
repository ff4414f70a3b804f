package com.jq.mz.video;

import cn.jzvd.Jzvd;

/**
 * Media engine for live streams; same engine as JZMediaIjk.
 */
public class IJkMediaInterface extends JZMediaIjk {

    public IJkMediaInterface(Jzvd jzvd) {
        super(jzvd);
    }
}
