/*
 * A makeup painting screen: it shows a PaintView over the shared Global.tmpbitmap image and lets
 * the user pick a brush colour from four category dialogs, set brush size and transparency with
 * two sliders, and undo, redo or restart strokes. Two horizontal bars take turns on screen: the
 * main bar, and a category bar whose buttons open a colour grid. The effects button snapshots the
 * canvas into Global.tmpbitmap1 and hands over to Edit_Frame. An interstitial ad is loaded at
 * start and again after each close, and is shown on the first slider release, on a confirmed
 * restart and on leaving for effects.
 */
package com.pellavan.facemakeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Suppresses lint's API-level check, which View.setBackground on the paint view would otherwise
 * trigger.
 */
@SuppressLint("NewApi") 
public class MakeupAct extends Activity implements OnClickListener
{
	/**
	 * size feeds setSizeForBrush and trans feeds set_Alpha, each with the raw progress value, so
	 * their ranges come from the SeekBar max in the layout.
	 */
	SeekBar size,trans;
	PaintView drawView;
	/**
	 * Only one bar is meant to be visible at a time: upper is the default, beauty swaps to lower,
	 * and done1, the dialog close button and every handled colour pick swap back.
	 */
	HorizontalScrollView upper,lower;
	ImageView backward,forward,refresh,beauty,effects;
	Button done1,hair1,lips1,eyebrow1,pimples1,dialog_btn_close;
	/**
	 * Shared by every ad trigger below; it must be created before requestNewInterstitial runs,
	 * because that method dereferences it without a null check.
	 */
	InterstitialAd mInterstitialAd;
	Dialog dialog1;
	/**
	 * Latch for the slider ad: the first release of either slider clears it, so later slider
	 * releases never try to show an ad while this activity lives.
	 */
	boolean temp1=true;
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.makeup);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Reloading in onAdClosed keeps an ad pending for the next trigger after one has been
		// shown.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		
		// Starts loading at once so an ad may be ready by the first slider release.
		requestNewInterstitial();
		
		size=(SeekBar)findViewById(R.id.size);
		trans=(SeekBar)findViewById(R.id.trans);
		// These positions are set before any listener is attached, so they do not reach drawView;
		// brush size is set by hand just below, while alpha keeps whatever PaintView starts with
		// until trans is moved.
		size.setProgress(30);trans.setProgress(127);
		
		drawView=(PaintView)findViewById(R.id.drawing);
		drawView.setSizeForBrush(30);
		// Global.tmpbitmap is the image left by an earlier screen; it must be set before this
		// activity starts, and restarting a drawing reuses it.
		Drawable d = new BitmapDrawable(getResources(), Global.tmpbitmap);
    	drawView.setBackground(d);
		
		upper=(HorizontalScrollView)findViewById(R.id.upper);
		lower=(HorizontalScrollView)findViewById(R.id.lower);
		upper.setVisibility(View.VISIBLE);
		lower.setVisibility(View.GONE);
		
		backward=(ImageView)findViewById(R.id.backward);
		forward=(ImageView)findViewById(R.id.forward);
		refresh=(ImageView)findViewById(R.id.refresh);
		beauty=(ImageView)findViewById(R.id.beauty);
		effects=(ImageView)findViewById(R.id.effects);
		done1=(Button)findViewById(R.id.done1);
		
		hair1=(Button) findViewById(R.id.hair1);
		lips1=(Button) findViewById(R.id.lips1);
		eyebrow1=(Button) findViewById(R.id.eyebrow1);
		pimples1=(Button) findViewById(R.id.pimple1);
		
		// All ten controls route to onClick below, which tells them apart by view id.
		backward.setOnClickListener(this);
		forward.setOnClickListener(this);
		refresh.setOnClickListener(this);
		beauty.setOnClickListener(this);
		effects.setOnClickListener(this);
		done1.setOnClickListener(this);
		hair1.setOnClickListener(this);
		lips1.setOnClickListener(this);
		eyebrow1.setOnClickListener(this);
		pimples1.setOnClickListener(this);
				
		size.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The latch is cleared even when no ad is loaded; showInterstitial then only
				// starts a load, so that first release shows nothing and later releases never try
				// again.
				if(temp1==true){showInterstitial();temp1 = false;}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {drawView.setSizeForBrush(progress);}
		});
		
		trans.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(temp1==true){showInterstitial();temp1 = false;}
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {drawView.set_Alpha(progress);}
		});
	}
	/**
	 * Dispatches on view id; the pimples button was looked up as R.id.pimple1, so that is the id
	 * matched for category 4.
	 */
	@Override
	public void onClick(View v) 
	{		
		if(v.getId()==R.id.backward) 
		{
			drawView.onClickUndo();
		}
		else if(v.getId()==R.id.forward) 
		{
			drawView.onClickRedo();
		}
		else if(v.getId()==R.id.refresh) 
		{
			refreshmethod();
		}
		else if(v.getId()==R.id.beauty)
		{
			upper.setVisibility(View.GONE);
			lower.setVisibility(View.VISIBLE);
		}
		else if(v.getId()==R.id.effects)
		{
	        // The drawing cache includes the background, so the snapshot holds the base image plus
	        // the strokes.
	        drawView.setDrawingCacheEnabled(true);
	        // The snapshot is left in the static Global.tmpbitmap1 for the next screen, because
	        // nothing is passed in the Intent.
	        Global.tmpbitmap1 = Bitmap.createBitmap(drawView.getDrawingCache());
		    Intent i =new Intent(this, Edit_Frame.class);
		    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(i);
	        // This activity is finished first and the ad is requested afterwards, so if one is
	        // loaded it appears over the newly started screen.
	        finish();
	        showInterstitial();
		}
		else if(v.getId()==R.id.done1)
		{
			upper.setVisibility(View.VISIBLE);
			lower.setVisibility(View.GONE);
		}
		else if (v.getId() == R.id.hair1)
		{
			showview(1);
		}
		else if (v.getId() == R.id.lips1)
		{
			showview(2);
		}
		else if (v.getId() == R.id.eyebrow1)
		{
			showview(3);
		}
		else if (v.getId() == R.id.pimple1)
		{
			showview(4);
		}
	}
	/**
	 * Asks for confirmation; only Yes clears anything, and Cancel leaves the strokes and settings
	 * untouched.
	 */
	public void refreshmethod() 
	{
		AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
		newDialog.setTitle("New drawing");
		newDialog.setMessage("Start new drawing?");
		newDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
		    public void onClick(DialogInterface dialog, int which) 
		    {
		    	Drawable d = new BitmapDrawable(getResources(), Global.tmpbitmap);
		    	drawView.setBackground(d);
			    // Resets the strokes, brush size 30 and smoothStrokes; the slider positions are
			    // not moved here.
			    drawView.newStart();
			    drawView.setSizeForBrush(30);
			    drawView.smoothStrokes = false;
		    	dialog.dismiss();
		    	showInterstitial();
		    }
		});
		newDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
		    public void onClick(DialogInterface dialog, int which) 
		    {
		    	dialog.cancel();
		    }
		});
		newDialog.show();
	}
	/**
	 * num selects the category: 1 hair, 2 lips, 3 eyebrow, 4 pimples. Any other value leaves the
	 * grid without an adapter. The dialog cannot be cancelled, so only the close button or an item
	 * tap removes it.
	 */
	private void showview(final int num) 
	{
		// A new Dialog is built on each call and stored in the field, and the listeners dismiss
		// whatever dialog1 holds when they run.
		dialog1 = new Dialog(this);
		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setCancelable(false);
		dialog1.setContentView(R.layout.gridview_dialog1);

		dialog_btn_close = (Button) dialog1.findViewById(R.id.dialog_close_s);
		dialog_btn_close.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{	
				dialog1.dismiss();
				upper.setVisibility(View.VISIBLE);
				lower.setVisibility(View.GONE);
			}
		});
		
		if(num == 1)
		{
			// Each branch looks up the same grid view and gives it the adapter over the matching
			// Global list.
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterMainHair(this, Global.main_hair));
		}
		else if(num == 2)
		{
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterMainLips(this, Global.main_lips));
		}
		else if(num == 3)
		{
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterMainEyebrow(this, Global.main_eyebrow));
		}
		else if(num == 4)
		{
			GridView gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
			gridView.invalidateViews();
			gridView.setAdapter(new AdapterMainPimples(this, Global.main_pimples));
		}
		
		// One listener serves all categories; the final num captured from the call decides which
		// colour table applies.
		GridView  gridView = (GridView) dialog1.findViewById(R.id.gridview_for_pattern);
		gridView.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) 
			{

				// Each handled pair of category and position sets a fixed hex colour, closes the
				// dialog and restores the main bar. Hair handles positions 0 to 11, lips 0 to 11,
				// eyebrow 0 to 4 and pimples 0 to 7. For example, num 1 and pos 0 sets "#e7c892"
				// and brings back the upper bar, while num 3 and pos 5 sets no colour and leaves
				// the lower bar showing.
				if(num == 1)
				{
					if(pos == 0)
					{
						drawView.setColor("#e7c892");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 1)
					{
						drawView.setColor("#ecd1a4");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 2)
					{
						drawView.setColor("#c8ac87");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 3)
					{
						drawView.setColor("#cea97c");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 4)
					{
						drawView.setColor("#a06b49");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 5)
					{
						drawView.setColor("#8c442b");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 6)
					{
						drawView.setColor("#9b6330");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 7)
					{
						drawView.setColor("#713132");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 8)
					{
						drawView.setColor("#764d31");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 9)
					{
						drawView.setColor("#6e352a");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 10)
					{
						drawView.setColor("#662939");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 11)
					{
						drawView.setColor("#3D3C3A");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
				}
				else if(num == 2)
				{
					// Lip colours, positions 0 to 11.
					if(pos == 0)
					{
						drawView.setColor("#df7356");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 1)
					{
						drawView.setColor("#e4538c");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 2)
					{
						drawView.setColor("#b32e2f");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 3)
					{
						drawView.setColor("#9f4640");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 4)
					{
						drawView.setColor("#a75e2b");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 5)
					{
						drawView.setColor("#781c27");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 6)
					{
						drawView.setColor("#b3747c");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 7)
					{
						drawView.setColor("#ea2212");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 8)
					{
						drawView.setColor("#cb8d74");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 9)
					{
						drawView.setColor("#5e5da1");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 10)
					{
						drawView.setColor("#fff388");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 11)
					{
						drawView.setColor("#802717");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
				}
				else if(num == 3)
				{
					// Eyebrow colours, only positions 0 to 4.
					if(pos == 0)
					{
						drawView.setColor("#231002");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 1)
					{
						drawView.setColor("#3e3015");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 2)
					{
						drawView.setColor("#5d534a");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 3)
					{
						drawView.setColor("#28220a");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 4)
					{
						drawView.setColor("#674829");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
				}
				else if(num == 4)
				{
					// Pimple colours, only positions 0 to 7.
					if(pos == 0)
					{
						drawView.setColor("#FFDFC4");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 1)
					{
						drawView.setColor("#F0D5BE");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 2)
					{
						drawView.setColor("#EECEB3");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 3)
					{
						drawView.setColor("#E1B899");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 4)
					{
						drawView.setColor("#E5C298");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 5)
					{
						drawView.setColor("#FFDCB2");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 6)
					{
						drawView.setColor("#E5B887");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
					else if(pos == 7)
					{
						drawView.setColor("#CE967C");
						dialog1.dismiss();
						lower.setVisibility(View.GONE);
						upper.setVisibility(View.VISIBLE);
					}
				}
				// Runs after every tap, so the dialog also closes for positions with no colour
				// branch; the bars stay as they were in that case.
				dialog1.dismiss();
			}
		});
		dialog1.show();
	}
	/**
	 * When no ad is loaded yet, that trigger shows nothing and only starts a load for a later one.
	 */
	private void showInterstitial() 
	{
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
		{
			mInterstitialAd.show();
		} else {
			requestNewInterstitial();
		}
	}
	private void requestNewInterstitial() 
	{
		// Skips the request when an ad is already loaded, so the several callers never start a
		// second load for a ready ad.
		if (!mInterstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
	}
	/**
	 * Back does not use the default behaviour: it reopens Slash with CLEAR_TOP and finishes this
	 * screen, without touching the Global bitmaps.
	 */
	public void onBackPressed() {
 		Intent i =new Intent(this, Slash.class);
	    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
  	}
}
