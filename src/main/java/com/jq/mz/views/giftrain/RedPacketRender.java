/*
 * Draws a falling red-packet rain on a TextureView from its own thread. The TextureView callbacks,
 * which run on the UI thread, store the view size and hand over the SurfaceTexture under mLock,
 * waking run(). doAnimation then builds a fixed pool of template packets and ribbons. It clones a
 * few at a time into the falling lists, and every frame of about 15 ms it moves, animates and
 * draws them. It keeps adding batches until its packet budget is used up, then calls halt(). Touch
 * handling on another thread looks up hits in the falling list and marks packets opened through
 * openBoom and openGift; the render loop then plays their animation.
 */
package com.jq.mz.views.giftrain;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.jq.mz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketRender extends Thread implements TextureView.SurfaceTextureListener {


    private static final String TAG = "xyz RedPacketRender";

    /**
     * Added to a packet's y to push it far below the view, so a later frame sees y past mHeight
     * and removes it.
     */
    private static final int INVISIBLE_Y = 5000;
    private final Object mLock = new Object();        // guards mSurfaceTexture, mDone
    private SurfaceTexture mSurfaceTexture;
    /**
     * Decoded bitmaps keyed by drawable id; getBitmapFromRes fills it lazily, and it is emptied
     * when doAnimation finishes.
     */
    private Map<Integer, Bitmap> mBitmapMap = new ConcurrentHashMap<>();
    /**
     * Template pool that is never drawn; shuffling it and taking the first few entries picks which
     * packets fall next.
     */
    private CopyOnWriteArrayList<RedPacket> mRedPackets = new CopyOnWriteArrayList<>();   //红包列表
    private CopyOnWriteArrayList<RedPacket> mRibbons = new CopyOnWriteArrayList<>();  //丝带列表
    /**
     * Clones currently falling. The render thread iterates this list while touch queries read it;
     * copy-on-write lets the loop remove entries during a for-each without errors.
     */
    private CopyOnWriteArrayList<RedPacket> mFallingRedPackets = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<RedPacket> mFallingRibbons = new CopyOnWriteArrayList<>();
    /**
     * Volatile because getClickRedPacket reads it without taking mLock.
     */
    private volatile boolean mDone = false;
    private Context mContext;
    private Resources mResources;
    private Random mRandom = new Random();
    /**
     * Written on the UI thread and read by the render loop every frame.
     */
    private int mWidth;      // from width/height query on TexureView
    private int mHeight;
    private Paint mPaint;
    /**
     * Fall distance in pixels per 15 ms frame at speed 1; doAnimation replaces it with four times
     * the display density.
     */
    private int BLOCK_SPEED = 10;                   // speed of red packet
    private int BASE_BLOCK_SPEED = 1;          // base speed for redpacket
    /**
     * Only checked when the 15% very-fast draw fails, so about 0.85 × 0.4 = 34% of templates get
     * the fast speed.
     */
    private double FAST_BLOCK_SPEED_PECENT = 0.4;//可能的快速掉落比例
    private double VERY_FAST_BLOCK_SPEED_PECENT = 0.15;//可能的快速掉落比例
    /**
     * Its size, not each packet's own image, sets the column layout, the hit box and the opening
     * offsets for every packet.
     */
    private Bitmap mStandardBitmap;//用于作为标准

    /**
     * Each image of the opening animation stays on screen for five frames.
     */
    private static final float GIFT_PER_TIME = 5f;//礼物可能每5帧一帧图
    private static final float BOOM_PER_TIME = 5f;//爆炸5帧一帧图
    /**
     * Number of templates in each pool.
     */
    private static int REDPACKET_SAMPLE_MAX_NUM = 20;//所有红包样本
    /**
     * Target frame length, and also the time base used to scale fall distance to real elapsed
     * time.
     */
    private static final int SLEEP_TIME = 15;//15ms一帧

    private OnStateChangeListener mOnStateChangeListener;//事件监听

    /**
     * Packets still to release; doAnimation resets it to five per unit of mRainTime.
     */
    private int redpackeNum = 20;//一次雨中红包数量
    /**
     * Size of the first batch; later batches hold one or two.
     */
    private static int EVERY_TIME_ADD_REDPACKET_NUM = 3;//一次每次加入多少个红包
    private int mRainTime;//红包雨的持续时间
    private String mRainType;//红包雨类型
    /**
     * Chance that a template becomes a bomb, because only a random value above it makes a gift;
     * 0.2 gives about 20% bombs.
     */
    private final double mBombPercent;

    /**
     * Decodes the reference bitmap once, on the thread that builds the renderer.
     */
    public RedPacketRender(Context context, String mRainType, int rainTime, double bombPercent) {
        super("TextureViewCanvas Renderer");
        mContext = context;
        mResources = this.mContext.getResources();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStandardBitmap = BitmapFactory.decodeResource(mResources, R.drawable.img_red_packet);
        this.mRainTime = rainTime;
        this.mRainType = mRainType;
        this.mBombPercent = bombPercent;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    /**
     * Waits for a surface, runs one rain on it, and repeats until halt() sets mDone.
     */
    @Override
    public void run() {
        //红包雨运动的回调
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onRun();
        }
        mDone = false;
        while (!mDone) {
            SurfaceTexture surfaceTexture = null;
            synchronized (mLock) {
                // Loops to survive spurious wakeups, and rechecks mDone so a halt() that comes
                // before any surface still ends the thread.
                while (!mDone && (surfaceTexture = mSurfaceTexture) == null) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException ie) {
                        throw new RuntimeException(ie); // not expected
                    }
                }
                if (mDone) {
                    break;
                }
            }
            Log.d(TAG, "Got surfaceTexture=" + surfaceTexture);

            // doAnimation returns when mDone is set, when no surface is present, or when locking
            // or posting a canvas fails; the outer loop then waits again for a surface.
            try {
                doAnimation();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        Log.d(TAG, "Renderer thread exiting");
    }

    private void doAnimation() throws CloneNotSupportedException {
        final Surface surface;
        // The Surface is created under the lock so the texture cannot be cleared by
        // onSurfaceTextureDestroyed halfway through.
        synchronized (mLock) {
            SurfaceTexture surfaceTexture = mSurfaceTexture;
            if (surfaceTexture == null) {
                Log.d(TAG, "ST null on entry");
                return;
            }
            surface = new Surface(surfaceTexture);
        }

        // Empties the pools so a repeated run builds fresh templates.
        mRedPackets.clear();
        mRibbons.clear();
        // With density 3 this gives 12 px per frame.
        BLOCK_SPEED = (int) (mContext.getResources().getDisplayMetrics().density * 4);
        // A rain time of 10 allows 50 packets in total.
        redpackeNum = mRainTime * 5;
        // Rightmost x that still keeps a whole packet on screen.
        int redpacketMaxX = mWidth - mStandardBitmap.getWidth();
        // Subtracts only 35/230 of the packet width, so ribbons can start much further right than
        // packets.
        int ribbonMaxX = mWidth - mStandardBitmap.getWidth() * 35 / 230;

        // Splits the usable width into six columns; with redpacketMaxX 600 the columns start at 0,
        // 100, 200, 300, 400 and 500.
        final int redpacketX1 = (redpacketMaxX * 1) / 6;
        final int redpacketX2 = (redpacketMaxX * 2) / 6;
        final int redpacketX3 = (redpacketMaxX * 3) / 6;
        final int redpacketX4 = (redpacketMaxX * 4) / 6;
        final int redpacketX5 = (redpacketMaxX * 5) / 6;
        // A packet counts as visible once its top edge is above minus its height, which is when
        // any part of it shows.
        final int yInDisplay = -mStandardBitmap.getHeight();
        /*红包显示的底部Y*/
        final int bottomY = mStandardBitmap.getHeight() * 1;
        // Templates start 70% of a packet height above the top edge.
        final int redpackeRangeY = mStandardBitmap.getHeight() * 7 / 10;
        // offset that keeps the larger opened image centred over the packet
        int widthDiff = mStandardBitmap.getWidth() * 368 / 230;
        // The opened images are taken to be 368/230 as wide and 400/250 as tall as the packet. The
        // margins are half the difference: a 230×250 packet gives offsets of 69 and 75.
        int heightDiff = mStandardBitmap.getHeight() * 400 / 250;
        int redpacketMarginX = (widthDiff - mStandardBitmap.getWidth()) / 2;
        int redpacketMarginY = (heightDiff - mStandardBitmap.getHeight()) / 2;
        // Random shift within a column; max(0) keeps the nextInt bound at least 1. With
        // redpacketMaxX 600 and width 100, n is 83, so column 1 spans x 100 to 183.
        int n = Math.max(0, (redpacketMaxX - mStandardBitmap.getWidth()) / 6);
        for (int i = 0; i < REDPACKET_SAMPLE_MAX_NUM; i++) {
            double blockSpeed = BASE_BLOCK_SPEED;
            double speedRandom = mRandom.nextDouble();
            // The top 15% of draws get a multiplier from 2 to 3; a separate draw then gives 40% of
            // the rest a multiplier from 1 to 2, and all others keep 1.
            if (speedRandom > (1 - VERY_FAST_BLOCK_SPEED_PECENT)) {
                blockSpeed = BASE_BLOCK_SPEED + mRandom.nextDouble() + 1;
            } else if (mRandom.nextDouble() > (1 - FAST_BLOCK_SPEED_PECENT)) {
                blockSpeed = BASE_BLOCK_SPEED + mRandom.nextDouble();
            }
            int type = RedPacket.TYPE_BOOM_UNCLICKED;
            if (mRandom.nextDouble() > mBombPercent) {//非爆炸式红包
                type = RedPacket.TYPE_GIFT_UNCLICKED;
            }

            RedPacket redPacket;
            int areaId = mRandom.nextInt(6);
            int sground = mRandom.nextInt(n + 1);
            switch (areaId) {
                case 0:
                    redPacket = new RedPacket(type, blockSpeed, 0 + sground, -redpackeRangeY);
                    break;
                case 1:
                    redPacket = new RedPacket(type, blockSpeed, redpacketX1 + sground, -redpackeRangeY);
                    break;
                case 2:
                    redPacket = new RedPacket(type, blockSpeed, redpacketX2 + sground, -redpackeRangeY);
                    break;
                case 3:
                    redPacket = new RedPacket(type, blockSpeed, redpacketX3 + sground, -redpackeRangeY);
                    break;
                case 4:
                    redPacket = new RedPacket(type, blockSpeed, redpacketX4 + sground, -redpackeRangeY);
                    break;
                case 5:
                    redPacket = new RedPacket(type, blockSpeed, redpacketX5 + sground, -redpackeRangeY);
                    break;
                default:
                    redPacket = new RedPacket(type, blockSpeed, 0 + sground, -redpackeRangeY);
                    break;
            }
            // Christmas gifts record which variant they are so the matching opening animation can
            // be found later; the other types use a fixed image per rain type.
            if (redPacket.getType() == RedPacket.TYPE_GIFT_UNCLICKED) {
                if (RedPacketRes.RED_PACKET_TYPR_CHRISTMAS.equals(mRainType)) {
                    redPacket.setmRedPacketTypeIndex(mRandom.nextInt(RedPacketRes.TYPE_CHRISTMAS_RED_PACKET_LIST.length));
                    redPacket.setImageRes(RedPacketRes.getChristmasRedPacket(redPacket.getmRedPacketTypeIndex()));
                } else {
                    redPacket.setImageRes(R.drawable.img_red_packet);
                }
            } else {
                if (RedPacketRes.RED_PACKET_TYPR_CHRISTMAS.equals(mRainType)) {
                    redPacket.setImageRes(R.drawable.img_red_packet_boom_snowball);
                } else {
                    redPacket.setImageRes(R.drawable.img_red_packet_boom);
                }
            }
            // Records the template's pool position; clones keep it even after the pool is
            // shuffled.
            redPacket.setIndex(i);
            mRedPackets.add(redPacket);

            // Ribbons always fall at 1.5 times base speed, from an x spread evenly over
            // ribbonMaxX.
            double ribbonBlockSpeed = BASE_BLOCK_SPEED + 0.5;
            final int ribbonX = (int) (ribbonMaxX * mRandom.nextFloat());
            RedPacket ribbon = new RedPacket(RedPacket.TYPE_RIBBON, ribbonBlockSpeed, ribbonX, -redpackeRangeY);
            ribbon.setImageRes(RedPacketRes.getRibbon(mRandom));
            mRibbons.add(ribbon);
        }
        // Releases the first three templates; no ribbon comes with this batch because ribbons only
        // go with batches of one.
        addRedPacketAndRibbons(EVERY_TIME_ADD_REDPACKET_NUM);

        // A previous time of 0 marks the first frame, which moves by exactly BLOCK_SPEED.
        long prevTimeNanos = 0;
        long curTimeNanos = 0;
        long sleepTime = 0;

        while (!mDone) {
            long fxStartNanos = System.nanoTime();
            Canvas canvas = null;
            try {
                // A null dirty rect locks the whole surface; an exception is treated like a null
                // canvas and ends the loop.
                canvas = surface.lockCanvas(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (canvas == null) {
                Log.d(TAG, "lockCanvas() failed");
                break;
            }
            try {
                // A size mismatch is only logged; drawing goes on with the stored size.
                if (canvas.getWidth() != mWidth || canvas.getHeight() != mHeight) {
                    Log.d(TAG, "WEIRD: width/height mismatch");
                }

                // Clear the whole canvas, since some devices keep what was drawn
                // in earlier frames.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // Advance time forward.
                curTimeNanos = System.nanoTime();
                int blockDelta;
                // Scales the distance by the real frame time, so the fall speed does not depend on
                // frame rate: with BLOCK_SPEED 12 and 30 ms elapsed, round(30 × 12 / 15) gives 24
                // px.
                if (prevTimeNanos == 0) {
                    blockDelta = BLOCK_SPEED;
                } else {
                    blockDelta = Math.round((curTimeNanos - prevTimeNanos) / 1000000f * BLOCK_SPEED / SLEEP_TIME);
                }

                //该标记是否需要添加下一波循环（因为红包是一次一次加入）
                int numTouchBottom = 0;

                //先计算红包掉落
                for (RedPacket redPacket : mFallingRedPackets) {
                    // Moves by the time-scaled distance times the packet's own multiplier,
                    // truncated to whole pixels; nextX(0) only reads x.
                    int y = redPacket.nextY((int) (blockDelta * redPacket.getmBlockSpeed()));
                    int x = redPacket.nextX(0);
                    // Counts packets still in the top band, including those that are above the
                    // screen.
                    if (y <= bottomY) {
                        numTouchBottom += 1;
                    }
                    // Only visible packets advance their frame counter and are drawn; a packet
                    // above the top is neither drawn nor removed.
                    if (y > yInDisplay && y < mHeight) {//在显示区域中
                        // Subtracting one makes the first frame after a type change index 0,
                        // because setType reset the counter.
                        int animateIndex = redPacket.addTypeIndex(1) - 1;
                        Bitmap bitmap;
                        switch (redPacket.getType()) {
                            case RedPacket.TYPE_GIFT_CLICKED:
                                // Holds each image for five frames, so frame 12 shows image 2.
                                int giftIndex = (int) (animateIndex / GIFT_PER_TIME);
                                if (RedPacket.OPEN_TYPE_CLICK.equals(redPacket.getOpenType())) {
                                    if (giftIndex < RedPacketRes.RED_PACKET_BOOMING_LIST.length) {
                                        //红包头
                                        redPacket.setImageRes(RedPacketRes.RED_PACKET_BOOMING_LIST[giftIndex]);
                                        // On the first opening frame only, shifts the packet up
                                        // and left by the margins so the larger opening image is
                                        // centred over it.
                                        if (animateIndex == 0) {
                                            x = redPacket.nextX(-redpacketMarginX);
                                            y = redPacket.nextY(-redpacketMarginY);
                                        }
                                    } else {
                                        // Once the images run out, the packet is pushed below the
                                        // view so it is removed.
                                        redPacket.nextY(INVISIBLE_Y);
                                    }
                                } else {
                                    if (RedPacketRes.RED_PACKET_TYPR_CHRISTMAS.equals(mRainType)) {
                                        if (giftIndex < RedPacketRes.getChristmasRedPacketOpen(redPacket.getmRedPacketTypeIndex()).length) {
                                            redPacket.setImageRes(RedPacketRes.getChristmasRedPacketOpen(redPacket.getmRedPacketTypeIndex())[giftIndex]);
                                            if (animateIndex == 0) {
                                                x = redPacket.nextX(-redpacketMarginX);
                                                y = redPacket.nextY(-redpacketMarginY);
                                            }
                                        } else {
                                            redPacket.nextY(INVISIBLE_Y);
                                        }
                                    } else {
                                        if (giftIndex < RedPacketRes.RED_PACKET_OPEN_LIST.length) {
                                            redPacket.setImageRes(RedPacketRes.RED_PACKET_OPEN_LIST[giftIndex]);
                                            if (animateIndex == 0) {
                                                x = redPacket.nextX(-redpacketMarginX);
                                                y = redPacket.nextY(-redpacketMarginY);
                                            }
                                        } else {
                                            redPacket.nextY(INVISIBLE_Y);
                                        }
                                    }
                                }
                                break;
                            case RedPacket.TYPE_BOOM_CLICKED:
                                int boomIndex = (int) (animateIndex / BOOM_PER_TIME);
                                // Shows the explosion image for the first five frames, vibrating
                                // for 80 ms each frame, then pushes the packet off screen.
                                if (boomIndex < 1) {
                                    redPacket.setImageRes(R.drawable.img_red_packet_boom_booming);
                                    vibrate(80);
                                } else {//每个boom只爆炸一次，爆炸消失后就让他从视野中消失
                                    redPacket.nextY(INVISIBLE_Y);
                                }
                                break;
                            default:
                        }
                        // Unopened packets draw the image they were given as templates.
                        bitmap = getBitmapFromRes(redPacket.getImageRes());
                        canvas.drawBitmap(bitmap, x, y, mPaint);
                    } else if (y > mHeight) {
                        mFallingRedPackets.remove(redPacket);
                    }
                }

                // Ribbons are drawn every frame wherever they are, and removed after passing the
                // bottom edge.
                for (RedPacket redPacket : mFallingRibbons) {
                    int y = redPacket.nextY((int) (blockDelta * redPacket.getmBlockSpeed()));
                    int x = redPacket.nextX(0);
                    Bitmap bitmap = getBitmapFromRes(redPacket.getImageRes());
                    canvas.drawBitmap(bitmap, x, y, mPaint);
                    if (y > mHeight) {
                        mFallingRibbons.remove(redPacket);
                    }
                }

                // Adds a batch only when no packet is left in the top band and fewer than 20 are
                // falling. numRandom is nextInt(2) + 1, so each batch holds 1 or 2. With 3 left
                // and a draw of 2, two are added and 1 remains; the next time the else branch adds
                // that last one.
                if (0 == numTouchBottom && mFallingRedPackets.size() < 20) {
                    int numRandom = mRandom.nextInt(EVERY_TIME_ADD_REDPACKET_NUM - 1) + 1;
                    if (redpackeNum > numRandom) {
                        // Shuffling means the sublist taken next is a random choice of templates.
                        Collections.shuffle(mRedPackets);
                        Collections.shuffle(mRibbons);
                        addRedPacketAndRibbons(numRandom);
                        redpackeNum -= numRandom;
                    } else {
                        if (redpackeNum > 0) {
                            Collections.shuffle(mRedPackets);
                            Collections.shuffle(mRibbons);
                            addRedPacketAndRibbons(redpackeNum);
                            redpackeNum = 0;
                        }

                    }
                }

                prevTimeNanos = curTimeNanos;

                // The same frame that spends the last of the budget clears every list and calls
                // halt(), so the loop ends after this frame is posted.
                if (redpackeNum == 0) {
                    mRedPackets.clear();
                    mRibbons.clear();
                    mFallingRedPackets.clear();
                    mFallingRibbons.clear();
                    halt();
                }
            } finally {
                // Publish the frame.
                //
                // If the SurfaceTexture has been destroyed, this will throw an exception.
                try {
                    // Runs in finally so every locked canvas is posted even if drawing throws;
                    // IllegalArgumentException means the surface is gone, which ends the loop.
                    surface.unlockCanvasAndPost(canvas);
                } catch (IllegalArgumentException iae) {
                    Log.d(TAG, "unlockCanvasAndPost failed: " + iae.getMessage());
                    break;
                }
            }

            // Sleep for the rest of the frame time, minus the time it took to draw.
            long fxDurationNanos = System.nanoTime() - fxStartNanos;
            // Sleeps for what is left of the 15 ms; a 4 ms frame sleeps 11 ms, and a frame longer
            // than 15 ms does not sleep.
            sleepTime = SLEEP_TIME - (fxDurationNanos / 1000000);
            if (sleepTime > 0) {
                SystemClock.sleep(sleepTime);
            }
        }

        // Releases the Surface built at the start and drops the cached bitmaps once the loop ends.
        surface.release();
        mRedPackets.clear();
        mRibbons.clear();
        mFallingRedPackets.clear();
        mFallingRibbons.clear();
        mBitmapMap.clear();
    }

    /**
     * Clones the first numRandom templates, so each falling copy moves and changes type on its own
     * while the template keeps its starting state. numRandom must not exceed the 20 templates, or
     * subList throws.
     */
    private void addRedPacketAndRibbons(int numRandom) throws CloneNotSupportedException {
        List<RedPacket> redPackets = mRedPackets.subList(0, numRandom);
        for (RedPacket redPacket : redPackets) {
            mFallingRedPackets.add((RedPacket) redPacket.clone());
        }

        // Only a batch of one brings a ribbon with it.
        if (numRandom == 1) {
            RedPacket ribbon = mRibbons.get(0);
            mFallingRibbons.add((RedPacket) ribbon.clone());
        }
    }

    /**
     * Decodes each drawable id once and serves later calls from the cache.
     */
    private Bitmap getBitmapFromRes(int imageRes) {
        Bitmap bitmap;
        if (mBitmapMap.containsKey(imageRes)) {
            bitmap = mBitmapMap.get(imageRes);
        } else {
            bitmap = BitmapFactory.decodeResource(mResources, imageRes);
            mBitmapMap.put(imageRes, bitmap);
        }
        return bitmap;
    }

    /**
     * Walks from the end so the most recently added packet, which is drawn on top, wins. The hit
     * box has the reference bitmap's size at the packet's position, and any exception gives null.
     */
    public RedPacket getClickRedPacket(int x, int y) {//需要看看到底点击了哪个红包
        try {
            if (mDone || mStandardBitmap == null) {
                return null;
            }
            if (mFallingRedPackets.size() > 0) {//先将逻辑放在判断语句中，剩下的丝带不在判断范围
                for (int i = mFallingRedPackets.size() - 1; i > -1; i--) {
                    RedPacket redPacket = mFallingRedPackets.get(i);
                    if (redPacket.isClickable()) {
                        if (redPacket.isInArea(x, y, mStandardBitmap.getWidth(), mStandardBitmap.getHeight())) {
                            return redPacket;
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like getClickRedPacket but returns every clickable packet under the point, newest first, and
     * an empty list on any exception.
     */
    public List<RedPacket> getClickRedPackets(int x, int y) {
        List<RedPacket> redPackets = new ArrayList<>();
        try {
            if (mDone || mStandardBitmap == null) {
                return redPackets;
            }
            if (mFallingRedPackets.size() > 0) {//由于是滑动操作，所以返回的是一个集合
                for (int i = mFallingRedPackets.size() - 1; i > -1; i--) {
                    RedPacket redPacket = mFallingRedPackets.get(i);
                    if (redPacket.isClickable()) {
                        if (redPacket.isInArea(x, y, mStandardBitmap.getWidth(), mStandardBitmap.getHeight())) {
                            redPackets.add(redPacket);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return redPackets;
    }

    /**
     * setType resets the frame counter, so the render loop starts the explosion from its first
     * image.
     */
    public void openBoom(RedPacket redPacket) {
        if (redPacket != null) {
            redPacket.setType(RedPacket.TYPE_BOOM_CLICKED);
        }
    }

    /**
     * nextY(0) reads y; a packet already at or below the bottom edge is moved to the centre so its
     * opening stays visible.
     */
    public void openGift(RedPacket redPacket) {
        if (redPacket != null) {
            redPacket.setType(RedPacket.TYPE_GIFT_CLICKED);
            if (redPacket.nextY(0) >= mHeight) {
                redPacket.setXY(mWidth / 2, mHeight / 2);
            }
        }
    }

    /**
     * Tells the thread to stop running.
     */
    public void halt() {
        // notify wakes run() if it is still waiting for a surface, so the thread can exit.
        synchronized (mLock) {
            mDone = true;
            mLock.notify();
        }
        // The listener is called on the thread that called halt, and the lists are cleared here
        // only when a listener is set.
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onHalt();
            mRedPackets.clear();
            mRibbons.clear();
            mFallingRedPackets.clear();
            mFallingRibbons.clear();
        }
    }

    @Override   // will be called on UI thread
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable(" + width + "x" + height + ")");
        // The size is stored before the texture is published, so the render thread sees it when it
        // wakes.
        mWidth = width;
        mHeight = height;
        synchronized (mLock) {
            mSurfaceTexture = st;
            mLock.notify();
        }
    }

    @Override   // will be called on UI thread
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged(" + width + "x" + height + ")");
        // Only the size changes; the column layout and band lines computed at the start of
        // doAnimation are kept, while the bottom-edge checks use the new height.
        mWidth = width;
        mHeight = height;
    }

    @Override   // will be called on UI thread
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Log.d(TAG, "onSurfaceTextureDestroyed");

        synchronized (mLock) {
            // Returning true lets the TextureView release the texture. The render loop finds out
            // when locking or posting a canvas fails, then waits for a new surface.
            mSurfaceTexture = null;
        }
        return true;
    }

    @Override   // will be called on UI thread
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    //代表开始和结束
    public interface OnStateChangeListener {
        /**
         * Called on the render thread when run() starts.
         */
        void onRun();

        /**
         * Called from halt(), on the render thread when the budget runs out, or on whichever
         * thread calls halt.
         */
        void onHalt();
    }

    /**
     * 振动
     */
    public void vibrate(long milliseconds) {
        // Called from the render thread on every explosion frame.
        if (mContext != null) {
            Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(milliseconds);
        }
    }
}
