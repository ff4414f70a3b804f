/*
 * Draws a tapering white trail behind a one-finger swipe. The owner forwards MotionEvents to
 * touchEvent: DOWN and UP clear the samples, MOVE appends the point while keeping only the newest
 * few, and every single-pointer event triggers a redraw. onDraw calls calcVertexs to offset each
 * segment's midpoint to both sides by a half-width that grows toward the newest point, then fills
 * the polygon they outline. The width scales with the screen width.
 */
package com.jq.mz.views.giftrain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class ShadeView extends View {

	private static final int alpha_full = 255;
	private static final int MIN_TIME_INTERVAL = 10;
	/**
	 * addtexs drops the oldest sample only when the size exceeds 10, so a stroke holds at most 11
	 * points.
	 */
	static final int MAX_POINTS_NUM = 10;
	/**
	 * Half-width of the trail as a share of screen width; a 1080 px wide screen gives 21.6 px.
	 */
	static final float SHAPE_RATIO = 0.02f;
	/**
	 * 0.5 places each offset centre at the midpoint of its segment.
	 */
	static final float CENTER_RATIO = 0.5f;
	private static long last_time;
	private static final int gestureColor = Color.rgb(0x99, 0x99, 0x99);
	private static final int alpha = 220;
	private Paint paint;
	List<Vertex> leftVertexs=new ArrayList<Vertex>(10);
	List<Vertex> rightVertexs=new ArrayList<Vertex>(10);
	List<Vertex> sampleVertexs=new ArrayList<Vertex>(10);
	
	float shape_width=10;
	
	public ShadeView(Context context) {
		super(context);
		paint = new Paint();
		paint.setStyle(Style.FILL);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		display.getMetrics(dm);
		shape_width=dm.widthPixels*SHAPE_RATIO;
	}

	public ShadeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setStyle(Style.FILL);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display=wm.getDefaultDisplay();
		display.getMetrics(dm);
		shape_width=dm.widthPixels*SHAPE_RATIO;
	}


	/**
	 * For each segment i-1 to i, the half-width is shape_width * i / len, except segment len-2,
	 * which gets the full width. With 11 samples and a width of 21.6 that gives about 1.96 at i=1,
	 * 21.6 at i=9 and 19.6 at i=10, so the trail is thin at the old end and widest just before the
	 * tip.
	 */
	private void calcVertexs(){

		int len=sampleVertexs.size();
		leftVertexs.clear();
		rightVertexs.clear();
		for(int i=1;i<len;i++){
			Vertex vertex=sampleVertexs.get(i);
			Vertex lastii=sampleVertexs.get(i-1);
			Vertex center=new Vertex();
			center.x=vertex.x-(vertex.x-lastii.x)*CENTER_RATIO;
			center.y=vertex.y-(vertex.y-lastii.y)*CENTER_RATIO;
			float ratio_1=shape_width*i/len;
			if(i==len-2){
				ratio_1=shape_width;
			}

			float k=vertex.x-lastii.x;
			// A vertical segment divides a nonzero float by zero, giving infinity and an angle of
			// plus or minus pi/2; identical points get angle 0 instead of NaN.
			double adian=(k==0&&vertex.y==lastii.y)?0:Math.atan((vertex.y - lastii.y) / k);
			
			Vertex left=new Vertex();
			Vertex right=new Vertex();
			
			// atan loses which way x is heading, so the sides are swapped for leftward motion to
			// keep left and right consistent relative to the direction of travel. The offset (sin,
			// -cos) is perpendicular to the segment direction (cos, sin).
			if(vertex.x>lastii.x){
				left.x=(float)(center.x+Math.sin(adian)*ratio_1);
				left.y=(float) (center.y-Math.cos(adian)*ratio_1);
				right.x=(float) (center.x-Math.sin(adian)*ratio_1);
				right.y=(float) (center.y+Math.cos(adian)*ratio_1);
			}
			else{
				right.x=(float) (center.x+Math.sin(adian)*ratio_1);
				right.y=(float) (center.y-Math.cos(adian)*ratio_1);
				left.x=(float)(center.x-Math.sin(adian)*ratio_1);
				left.y=(float) (center.y+Math.cos(adian)*ratio_1);
			}
			
			leftVertexs.add(left);
			rightVertexs.add(right);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		Path path=new Path();
		if(sampleVertexs.size()>1){
			calcVertexs();
			Vertex mostLeft=sampleVertexs.get(0);
			Vertex mostRight=sampleVertexs.get(sampleVertexs.size()-1);
			path.moveTo(mostLeft.x, mostLeft.y);
			for(int i=0;i<leftVertexs.size();i++){
				Vertex ver=leftVertexs.get(i);
				path.lineTo(ver.x, ver.y);
			}
			path.lineTo(mostRight.x, mostRight.y);
			
			for(int i=rightVertexs.size()-1;i>=0;i--){
				Vertex ver=rightVertexs.get(i);
				path.lineTo(ver.x, ver.y);
			}
			paint.setColor(0xffffffff);
			paint.setAlpha(alpha_full);
			canvas.drawPath(path, paint);
		}

		super.onDraw(canvas);
	}

	/**
	 * Clearing on DOWN starts each stroke fresh, and clearing on UP makes the trail vanish when
	 * the finger lifts.
	 */
	public void touchEvent(MotionEvent event) {
		if (event.getPointerCount() == 1) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					clearTexs();
					break;
				case MotionEvent.ACTION_MOVE:
					addtexs(event);
					break;
				case MotionEvent.ACTION_UP:
					clearTexs();
					break;
				default:
					break;
			}
			invalidate();
		}
	}

	private void addtexs(MotionEvent event) {
		last_time = event.getEventTime();

		// Drops the oldest sample so the trail follows only the latest part of the stroke.
		if (sampleVertexs.size() > MAX_POINTS_NUM) {
			sampleVertexs.remove(0);
		}
		Vertex newVertex=new Vertex(event.getX(), event.getY());
		sampleVertexs.add(newVertex);
	}

	private void clearTexs() {
		leftVertexs.clear();
		rightVertexs.clear();
		sampleVertexs.clear();
	}


static class Vertex{
		public Vertex(float x,float y){
			this.x=x;
			this.y=y;
		}

	public Vertex() {
		
	}

	public float x;
		public float y;
	}
}
