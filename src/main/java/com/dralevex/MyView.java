/*
 * Draws five page bitmaps stacked top to bottom, centred horizontally using the first page's
 * width, and scrolls them vertically with a one-finger drag. setResourceArray must be called
 * before the first draw, because onDraw and onTouchEvent dereference the bitmaps that init decodes
 * and scales. A Handler started in the constructor invalidates the view every 10 ms until its
 * owner removes message 0.
 */
package com.dralevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class MyView extends View {
	Bitmap cartoon;
	Bitmap cartoon2;
	Bitmap cartoon3;
	Bitmap cartoon4;
	Bitmap cartoon5;


	Context context;
	int width;
	int height;

	int imgX = 0;
	int imgY = 0;

	int thisX;
	int thisY;
	int deltaX;
	int deltaY;
	int imgWidth;
	int imgHeight;
	int lastX;
	int lastY;
	int[] resArray;

	public MyView(Context c) {
		super(c);
		context = c;
		// handler is a field initialiser, so it is already set when the constructor body runs. The
		// loop therefore starts here, before any pages are loaded.
		handler.sendEmptyMessage(0);
	}

	public void setResourceArray(int[] arr){
		resArray = arr;
		init();
	}

	public void init(){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		// getRealMetrics gives the full display size, including system decoration areas, so width
		// and height describe the whole screen.
		display.getRealMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		Log.e("asdasd", width + " " + height);

		cartoon = BitmapFactory.decodeResource(context.getResources(), resArray[0]);
		cartoon2 = BitmapFactory.decodeResource(context.getResources(), resArray[1]);
		cartoon3 = BitmapFactory.decodeResource(context.getResources(), resArray[2]);
		cartoon4 = BitmapFactory.decodeResource(context.getResources(), resArray[3]);
		cartoon5 = BitmapFactory.decodeResource(context.getResources(), resArray[4]);

		// fit the first page to the screen width, capped at 2.25x
		float scalePer = (float) width / (float) cartoon.getWidth();
		Log.e("scale", "" + scalePer);
		// On a 1080-pixel-wide screen, a 720-pixel first page gives 1.5, so the pages become 1080
		// wide. A 400-pixel page would give 2.7, which is capped to 2.25, making it 900 wide.
		if (scalePer > (float) 2.25)
			scalePer = (float) 2.25;
		
		Log.e("size", "" + cartoon.getWidth() + "   " + cartoon.getHeight());
		// The first page's factor is applied to all five pages, so pages of other widths are not
		// fitted individually. false selects unfiltered scaling.
		cartoon = Bitmap.createScaledBitmap(cartoon,
				(int) (cartoon.getWidth() * scalePer),
				(int) (cartoon.getHeight() * scalePer), false);
		cartoon2 = Bitmap.createScaledBitmap(cartoon2,
				(int) (cartoon2.getWidth() * scalePer),
				(int) (cartoon2.getHeight() * scalePer), false);
		cartoon3 = Bitmap.createScaledBitmap(cartoon3,
				(int) (cartoon3.getWidth() * scalePer),
				(int) (cartoon3.getHeight() * scalePer), false);
		cartoon4 = Bitmap.createScaledBitmap(cartoon4,
				(int) (cartoon4.getWidth() * scalePer),
				(int) (cartoon4.getHeight() * scalePer), false);
		cartoon5 = Bitmap.createScaledBitmap(cartoon5,
				(int) (cartoon5.getWidth() * scalePer),
				(int) (cartoon5.getHeight() * scalePer), false);
		
		Log.e("size", "" + cartoon.getWidth() + "   " + cartoon.getHeight());
	}
	

	// redraws the view every 10 ms
	Handler handler = new Handler() {
		// Each message redraws the view and then queues the next one, so exactly one message is
		// pending at a time.
		public void handleMessage(Message msg) {
			invalidate();
			handler.sendEmptyMessageDelayed(0, 10);
		}
	};

	protected void onDraw(Canvas canvas) {
		canvas.save();
		// All pages share the first page's x offset, for example (1080 - 900) / 2 = 90. Each page
		// starts at imgY plus the heights of the pages above it.
		canvas.drawBitmap(cartoon, (width - cartoon.getWidth()) / 2, imgY, null);
		canvas.drawBitmap(cartoon2, (width - cartoon.getWidth()) / 2, imgY + cartoon.getHeight(), null);
		canvas.drawBitmap(cartoon3, (width - cartoon.getWidth()) / 2, imgY + cartoon.getHeight()+cartoon2.getHeight(), null);
		canvas.drawBitmap(cartoon4, (width - cartoon.getWidth()) / 2, imgY + cartoon.getHeight()+cartoon2.getHeight()+cartoon3.getHeight(), null);
		canvas.drawBitmap(cartoon5, (width - cartoon.getWidth()) / 2, imgY + cartoon.getHeight()+cartoon2.getHeight()+cartoon3.getHeight()+cartoon4.getHeight(), null);
		canvas.restore();
	}

	public boolean onTouchEvent(MotionEvent event) {
		int nowx = (int) event.getX();
		int nowy = (int) event.getY();
		int touchNumber = event.getPointerCount();

		// Multi-touch gestures are ignored entirely, and only DOWN and MOVE are handled.
		if (touchNumber == 1) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = nowx;
				lastY = nowy;
				break;
			case MotionEvent.ACTION_MOVE:
				thisX = nowx;
				thisY = nowy;

				// Movement is measured from the previous event rather than from the DOWN point, so
				// dragging down by 30 pixels raises imgY by 30.
				deltaX = thisX - lastX;
				deltaY = thisY - lastY;
				imgX += deltaX;
				imgY += deltaY;

				lastX = thisX;
				lastY = thisY;
				// keep the scroll position within the stacked pages
				if (imgY > 0)
					imgY = 0;
				// imgY stays between height minus the total page height and 0; with 5000 pixels of
				// pages on a 1920-pixel screen it ranges from -3080 to 0. If the pages are shorter
				// than the screen, this second check runs last and sets imgY to a positive value.
				if (imgY < (cartoon.getHeight()+cartoon2.getHeight()+cartoon3.getHeight()+cartoon4.getHeight()+cartoon5.getHeight())*-1 + height)
					imgY = (cartoon.getHeight()+cartoon2.getHeight()+cartoon3.getHeight()+cartoon4.getHeight()+cartoon5.getHeight())*-1 + height;
				break;
			}
		}

		// Consuming every event, including ACTION_DOWN, keeps the later MOVE events of the gesture
		// coming to this view.
		return true;
	}

}
